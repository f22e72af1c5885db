package de.torvatec.connected.lib.remote_software_update.download;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type Rsu download broadcast receiver members injector.
 */
public final class RsuDownloadBroadcastReceiverMembersInjector implements MembersInjector<RsuDownloadBroadcastReceiver> {
  private final Provider<RsuDownloadManager> rsuDownloadManagerProvider;

  /**
   * Every call asks the provider again, so the scope of the provider binding decides whether
   * receivers share one manager.
   */
  @Override public void injectMembers(RsuDownloadBroadcastReceiver instance) {
    // A null receiver fails fast instead of failing later on the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.rsuDownloadManager = rsuDownloadManagerProvider.get();
  }

  /**
   * Instantiates a new Rsu download broadcast receiver members injector.
   *
   * @param rsuDownloadManagerProvider the rsu download manager provider
   */
  public RsuDownloadBroadcastReceiverMembersInjector(
      Provider<RsuDownloadManager> rsuDownloadManagerProvider) {
    // This check runs only when assertions are enabled, so a null provider can otherwise get
    // through and fail at injection time.
    assert rsuDownloadManagerProvider != null;
    this.rsuDownloadManagerProvider = rsuDownloadManagerProvider;
  }

  /**
   * Create members injector.
   *
   * @param rsuDownloadManagerProvider the rsu download manager provider
   * @return the members injector
   */
  public static MembersInjector<RsuDownloadBroadcastReceiver> create(
      Provider<RsuDownloadManager> rsuDownloadManagerProvider) {
    return new RsuDownloadBroadcastReceiverMembersInjector(
        rsuDownloadManagerProvider);
  }
}
