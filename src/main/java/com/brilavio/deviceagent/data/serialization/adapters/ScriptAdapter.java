/*
 * Converts between the domain Script and its JSON record, carrying the target, the command list
 * and the stop-on-error flag. The list is read through getCapdus and arrives from the JSON field
 * capdu.
 */
package com.brilavio.deviceagent.data.serialization.adapters;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.brilavio.deviceagent.data.serialization.model.ScriptJson;
import com.brilavio.deviceagent.domain.model.payloadvalue.Script;

import java.io.IOException;

public class ScriptAdapter {

    @ToJson
    public ScriptJson toJson(Script script) {
        return new ScriptJson(script.getTarget(), script.getCapdus(), script.isStopOnError());
    }

    @FromJson
    public Script toScript(ScriptJson scriptJson) throws IOException {
        // Argument order is target, command list, stop-on-error flag, the same as on the write
        // side.
        return new Script(scriptJson.target, scriptJson.capdu, scriptJson.stopOnError);
    }
}
