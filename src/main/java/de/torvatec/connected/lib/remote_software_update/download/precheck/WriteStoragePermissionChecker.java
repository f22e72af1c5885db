/*
 * Turns the first value of the controller's observeLoading stream into a Completable: true
 * completes, and false fails with DownloadException.ConnectionLost after a debug log. Each
 * subscription also calls reset on the controller.
 */
package de.torvatec.connected.lib.remote_software_update.download.precheck;

import de.torvatec.connected.lib.permission.SessionController;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Completes if the permission to write to external storage has been granted, errors otherwise.
 */
public final class WriteStoragePermissionChecker implements DownloadException {

  private final SessionController permissionService;

  /**
   * The Logger.
   */
  private final Logger logger = LoggerFactory.getLogger("rsu");

  /**
   * Instantiates a new Write storage permission checker.
   *
   * @param permissionService the permission service
   */
  public WriteStoragePermissionChecker(SessionController permissionService) {
        this.permissionService = permissionService;
    }

    @Override
    public Completable checkStoragePermission() {
        // take(1) makes the check finish after one value; a stream that completes without any
        // value makes flatMapCompletable complete, so the check passes.
        Completable completable = permissionService.observeLoading().take(1L).flatMapCompletable(new Function<Boolean, CompletableSource>() {

            @Override
            public CompletableSource apply(Boolean isGranted) {
                if (isGranted) {
                    return Completable.complete();
                }
                logger.debug("Determined that no Storage Write Permission has been granted (for " + "RSU)");
                return Completable.error(new DownloadException.ConnectionLost());
            }
        }).doOnSubscribe(
                        new Consumer<Disposable>() {
                          @Override
                          public void accept(Disposable it) {
                            // Runs on every subscription, not when checkStoragePermission is
                            // called, so a Completable built early and subscribed later, as in an
                            // andThen chain, resets only when it is actually reached.
                            permissionService.reset();
                          }
                        });

        return completable;
    }

}
