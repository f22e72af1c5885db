/*
 * Runs the scripts of one container in order against one secure element, sharing a single
 * ChannelManager so each script's target AID is selected only when it differs from the previous
 * one. Every script produces one ScriptResponse: the sender's result, an error response from a
 * ScriptException, or an "unavailable-se" response for any other exception. A stop-on-error script
 * ends the run early, and the missing entries are filled with "skipped" responses.
 */
package unnamed;

import com.brilavio.deviceagent.DeviceAgentListener;
import com.brilavio.deviceagent.SecureElementListener;
import com.brilavio.deviceagent.domain.model.payloadvalue.Script;
import com.brilavio.deviceagent.domain.model.payloadvalue.ScriptsContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ScriptExecutor {
    public static final String logTag = "a2";
    public final SecureElementListener secureElementListener;
    public final DeviceAgentListener deviceAgentListener;

    public DeviceAgentContext agentContext;
    public ScriptsContainer scriptsContainer;

    public ScriptExecutor(DeviceAgentContext agentContext, ScriptsContainer scriptsContainer) {
        this.secureElementListener = agentContext.getSecureElementListener();
        this.deviceAgentListener = agentContext.getDeviceAgentListener();

        this.agentContext = agentContext;
        this.scriptsContainer = scriptsContainer;
    }

    /**
     * Executes the scripts; the result list always has as many entries as
     * the container has scripts.
     */
    public List<ScriptResponse> executeScripts() {
        ArrayList<ScriptResponse> scriptResponses = new ArrayList<>();
        // Created per call, so channel state never carries over between executeScripts calls.
        ChannelManager channelManager = new ChannelManager(secureElementListener, scriptsContainer.getSecureElementId(), deviceAgentListener);

        for (Script script : scriptsContainer.getScripts()) {
            try {
                checkFirstScript(scriptsContainer.getScripts(), script);
                // A null target on a later script leaves the current channel open and in use.
                channelManager.openChannel(script.getTarget());
                ScriptResponse scriptResponse = executeScript(script, channelManager);
                scriptResponses.add(scriptResponse);
            } catch (ScriptException scriptException) {
                // On stop-on-error the loop breaks before closeChannelIfLast, so the channel is
                // closed here instead.
                scriptResponses.add(scriptErrorResponse(scriptException));
                if (script.isStopOnError()) {
                    channelManager.closeChannelIfOpen();
                    break;
                }
            } catch (Exception e) {
                scriptResponses.add(unavailableResponse(e));
                if (script.isStopOnError()) {
                    channelManager.closeChannelIfOpen();
                    break;
                }
            }
            closeChannelIfLast(script, channelManager);
        }
        // With five scripts and a stop at the second, two responses exist and three "skipped" ones
        // are added.
        scriptResponses.addAll(remainingResponses(scriptResponses));

        return scriptResponses;
    }

    public final ScriptResponse unavailableResponse(Exception e) {
        AgentLogger.error(logTag, e.getMessage());
        // No responses are attached, only the status and the stack trace text.
        return new ScriptResponse("unavailable-se", null, stackTraceOf(e));
    }

    public final ScriptResponse executeScript(Script script, ChannelManager channelManager) throws ScriptException {
        return new ApduSender(agentContext, channelManager).sendApdus(script.getCapdus());
    }

    public final Collection<ScriptResponse> remainingResponses(ArrayList<ScriptResponse> scriptResponses) {
        if (scriptsContainer.getScripts().size() > scriptResponses.size()) {
            return skippedResponses(scriptsContainer.getScripts().size() - scriptResponses.size());
        } else {
            return Collections.emptyList();
        }
    }

    public final ScriptResponse scriptErrorResponse(ScriptException scriptException) {
        AgentLogger.error(logTag, scriptException.getErrorMessage());
        // Reports the script error to the listener as well as building the response.
        deviceAgentListener.scriptError(scriptException.getScriptError());
        return new ScriptResponse(scriptException.getStatus(), scriptException.getRapdus(), stackTraceOf(scriptException));
    }

    public final String stackTraceOf(Exception exception) {
        return new StackTraceFormatter().formatStackTrace(exception);
    }

    public final void checkFirstScript(List<Script> scripts, Script script) throws ScriptException {
        // indexOf uses equals, so a later script equal to the first one is also checked as first.
        if (scripts.indexOf(script) == 0 && script.getTarget() == null)
            throw new ScriptException("unknown-content-type", "Target in first script is not set");
    }

    public final void closeChannelIfLast(Script script, ChannelManager channelManager) {
        if (isLastScript(script, scriptsContainer.getScripts())) {
            channelManager.closeChannelIfOpen();
        }
    }

    public final boolean isLastScript(Script script, List<Script> scripts) {
        // True when the script's first index is the final position; an equal script earlier in the
        // list makes this false.
        return scripts.size() - scripts.indexOf(script) == 1;

    }

    public final Collection<ScriptResponse> skippedResponses(int size) {
        // All entries are the same ScriptResponse instance.
        return Collections.nCopies(size, new ScriptResponse("skipped", null));
    }

}
