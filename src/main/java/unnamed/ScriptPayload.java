/*
 * Runs every script in a ScriptsContainer through ScriptExecutor, surrounding the run with script
 * start and end notifications to the listener. The start notification carries the total number of
 * command APDUs across all scripts, which gives the listener a count before execution begins.
 */
package unnamed;

import com.brilavio.deviceagent.DeviceAgentListener;
import com.brilavio.deviceagent.domain.model.payloadvalue.Script;
import com.brilavio.deviceagent.domain.model.payloadvalue.ScriptsContainer;

import java.util.List;

/**
 * Runs the scripts of a Script payload on the secure element, telling the listener when the
 * script starts and ends.
 */
public class ScriptPayload implements NotificationTask {

    public final DeviceAgentContext context;
    public final ScriptsContainer scriptsContainer;
    public final DeviceAgentListener listener;

    public ScriptPayload(DeviceAgentContext context, ScriptsContainer scriptsContainer) {
        this.context = context;
        this.scriptsContainer = scriptsContainer;
        this.listener = context.getDeviceAgentListener();
    }

    /**
     * Returns the List<ScriptResponse> as Object, as NotificationTask requires.
     */
    @Override
    public Object execute() {
        return getScriptResponses();
    }

    public List<ScriptResponse> getScriptResponses() {
        // Sums the command APDUs over all scripts; for scripts holding 3 and 4 APDUs the listener
        // gets 7.
        int apduCount = 0;
        for (Script script : scriptsContainer.getScripts()) {
            apduCount += script.getCapdus().size();
        }
        // Sent before any script runs, with the total computed above.
        listener.notifyScriptStart(apduCount);
        // A new executor per call, built from the same context and container.
        List<ScriptResponse> responses = new ScriptExecutor(context, scriptsContainer).executeScripts();
        // Comes after executeScripts has returned its responses.
        listener.notifyScriptEnd();
        return responses;
    }
}
