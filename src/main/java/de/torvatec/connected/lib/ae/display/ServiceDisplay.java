/*
 * Contract for turning remote service types and execution statuses into icons, titles, status
 * labels and error messages; ContextServiceDisplay implements it with Android resources.
 */
package de.torvatec.connected.lib.ae.display;

import android.graphics.drawable.Drawable;

import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

public interface ServiceDisplay {
  int getIconResource(RemoteServiceType system);

  Drawable getIcon(RemoteServiceType system);

  String getTitle(RemoteServiceType system);

  String getStatusText(RemoteExecutionStatus status);

  String getErrorMessage(RemoteServiceType system);
}
