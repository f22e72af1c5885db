package de.torvatec.connected.lib.permission;

import io.reactivex.Observable;

import java.util.List;

/**
 * Tracks whether a session has been registered with permissions and exposes its status as streams.
 */
public interface SessionController {

  /**
   * Check if the current client/app is ready by initiating all account
   * hierarchies/permission.
   *
   * The emitted data will always be replaying the last value, or a default
   * value if there is no last value.
   *
   * @return A relay emitting whether the client is ready for these
   * permissions.
   */
  com.jakewharton.rxrelay2.BehaviorRelay<Boolean> observeReady();

  /**
   * Checks whether a {@link SessionController} has been initialized or not.
   */
  boolean isActive();

  /**
   * Trigger the {@link SessionController} to be initialized with the given
   * permissions lists.
   *
   * @param authorityId
   *            The hierarchy Id that grants the permissions to the given resources
   *
   * @param grantedPermissions
   *            The permission given by the authority.
   *
   * @param givenResources
   *            The scopes related to these permissions.
   */
  boolean register(String authorityId, List<String> grantedPermissions,
    List<Integer> givenResources);

  /**
   * Reset the previously registered sessions.
   */
  void reset();

  /**
   * Uses the same relay type as observeReady.
   */
  com.jakewharton.rxrelay2.BehaviorRelay<Boolean> observeEnabled();

  /**
   * Uses the same relay type as observeReady.
   */
  com.jakewharton.rxrelay2.BehaviorRelay<Boolean> observeConnected();

  /**
   * Uses the same relay type as observeReady.
   */
  com.jakewharton.rxrelay2.BehaviorRelay<Boolean> observeLoading();

  /**
   * Unlike the other status methods this returns a plain Observable.
   */
  Observable<Boolean> observeState();

  /**
   * Provides the valid scope list that is configured.
   *
   * @return Returns the valid scope list
   */
  String[] getPermissions();

  /**
   * Converts the given list of strings into an array.
   */
  String[] toArray(List<String> list);
}
