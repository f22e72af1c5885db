/*
 * Drives the AppDynamics runtime Instrumentation API. start builds an agent configuration from the
 * given key and collector URL, the application context, and an application name taken from
 * resources. enable and disable restart or shut down the agent, depending on whether it is
 * initialized at the time.
 */
package de.torvatec.connected.lib.appdynamics;

import android.content.Context;
import android.content.res.Resources;

import com.appdynamics.eumagent.runtime.AgentConfiguration;

import de.torvatec.connected.lib.ConnectedApp;
import de.torvatec.connected.lib.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultAppDynamicsAgent implements AppDynamicsAgent {
  private final Resources resources;
  private final ConnectedApp application;

  public void start(String appKey, String url) {
    Intrinsics.checkParameterIsNotNull(appKey, "appKey");
    Intrinsics.checkParameterIsNotNull(url, "url");
    // Debug builds get logging level 1, and all other builds get level 3.
    int logLevel;
    if (this.application.isDebug()) {
      logLevel = 1;
    } else {
      logLevel = 3;
    }

    com.appdynamics.eumagent.runtime.Instrumentation.start(AgentConfiguration.builder()
        .withAppKey(appKey)
        .withContext((Context) this.application)
        .withLoggingLevel(logLevel)
        .withCollectorURL(url)
        .withApplicationName(this.resources.getString(ResourceIds.StringResources.APPLICATION_BUNDLE_ID))
        .withInteractionCaptureMode(-1)
        .build());
  }

  /**
   * Restarts the agent only when it is not initialized, so calling this on a running agent does
   * nothing.
   */
  public void enable() {
    if (!com.appdynamics.eumagent.runtime.Instrumentation.isInitialized()) {
      com.appdynamics.eumagent.runtime.Instrumentation.restartAgent();
    }

  }

  /**
   * Shuts the agent down only when it is initialized, so a second call in a row does nothing.
   */
  public void disable() {
    if (com.appdynamics.eumagent.runtime.Instrumentation.isInitialized()) {
      com.appdynamics.eumagent.runtime.Instrumentation.shutdownAgent();
    }

  }

  public DefaultAppDynamicsAgent(Resources resources, ConnectedApp application) {
    Intrinsics.checkParameterIsNotNull(resources, "resources");
    Intrinsics.checkParameterIsNotNull(application, "application");
    this.resources = resources;
    this.application = application;
  }
}
