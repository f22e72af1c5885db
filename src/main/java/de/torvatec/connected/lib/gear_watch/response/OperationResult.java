/*
 * Outcome codes for watch responses; each constant's JSON name and stored string equal its own
 * name.
 */
package de.torvatec.connected.lib.gear_watch.response;

import com.google.gson.annotations.SerializedName;

public enum OperationResult
{

    @SerializedName(value = "SUCCESS")
    SUCCESS("SUCCESS"),
    @SerializedName(value = "ERROR")
    ERROR("ERROR"),
    @SerializedName(value = "NOT_AUTHENTICATED")
    NOT_AUTHENTICATED("NOT_AUTHENTICATED");


    /**
     * Same text as the constant's name, so `getResult()` matches what Gson writes.
     */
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
