package de.torvatec.connected.lib.gear_watch.response;

import com.google.gson.annotations.SerializedName;

/**
 * The result codes sent to the wearable; each serialized name matches the constant name.
 */
public enum OperationResult
{

    @SerializedName(a = "SUCCESS")
    SUCCESS("SUCCESS"),
    @SerializedName(a = "ERROR")
    ERROR("ERROR"),
    @SerializedName(a = "NOT_AUTHENTICATED")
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
