package de.torvatec.connected.lib.gear_watch.response;

import com.google.b.a.c_2;

/**
 * The result codes sent to the wearable; each serialized name matches the constant name.
 */
public enum OperationResult
{

    @c_2(a = "SUCCESS")
    SUCCESS("SUCCESS"),
    @c_2(a = "ERROR")
    ERROR("ERROR"),
    @c_2(a = "NOT_AUTHENTICATED")
    NOT_AUTHENTICATED("NOT_AUTHENTICATED");


    private final String result;

    OperationResult(String res)
    {
        this.result = res;
    }

    public String getResult()
    {
        return this.result;
    }
}
