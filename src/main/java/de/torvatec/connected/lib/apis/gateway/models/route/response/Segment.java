/*
 * Read-only response segment that Gson fills from the condition, start and end keys. The Integer
 * getters return null when a key is absent, so callers should not unbox them without checking.
 */
package de.torvatec.connected.lib.apis.gateway.models.route.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Segment {

    @Expose
    @SerializedName("condition")
    private String condition;
    @Expose
    @SerializedName("start")
    private Integer start;
    @Expose
    @SerializedName("end")
    private Integer end;

    /**
     * @return The condition
     */
    public String getCondition() {
        return condition;
    }

    /**
     * @return The start
     */
    public Integer getStart() {
        return start;
    }

    /**
     * @return The end
     */
    public Integer getEnd() {
        return end;
    }
}
