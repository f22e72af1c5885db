package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.edrive.views.EdriveAboutDialogFragment;

/**
 * Injector for the e-drive about dialog, reached through eDriveComponent of the app injector.
 */
public interface EDriveInjector {

    /**
     * Entry point for injection into {@link EdriveAboutDialogFragment}
     * @param injectee The fragment to inject into
     */
    void inject(EdriveAboutDialogFragment injectee);

}
