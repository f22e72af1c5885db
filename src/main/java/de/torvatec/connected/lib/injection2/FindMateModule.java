/*
 * Static builders wire the tag-finding feature. Four read integer settings from resources; the
 * rest create callbacks, events, tag storage, position tracking and image files. The parameters
 * fix the build order: tag creator, then tag collection, then callbacks and state listener, then
 * repository, then events, then data source. The repository and the state listener both take a
 * `TagCollection`, and the events, data source and repository all take the callbacks, so each of
 * them works with whichever instances the caller passes in. No method keeps state between calls.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import android.content.res.Resources;
import java.io.File;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.bluetooth.BluetoothStateProvider;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.find_mate.presentation.TagDetailsMapperImpl;
import de.torvatec.connected.lib.find_mate.presentation.TagViewModelFactory;
import de.torvatec.connected.lib.find_mate.services.FindMateEventHandler;
import de.torvatec.connected.lib.find_mate.services.FindMateEvents;
import de.torvatec.connected.lib.find_mate.settings.FindMateSettings;
import de.torvatec.connected.lib.find_mate.tag.DefaultTagFactory;
import de.torvatec.connected.lib.find_mate.tag.FindMateCallbacks;
import de.torvatec.connected.lib.find_mate.tag.FindMateForwarder;
import de.torvatec.connected.lib.find_mate.tag.TagCreator;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import de.torvatec.connected.lib.find_mate.tags.FindMatePresenter;
import de.torvatec.connected.lib.find_mate.tags.TagCollection;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;
import de.torvatec.connected.lib.find_mate.tags.TagImageFileManager;
import de.torvatec.connected.lib.find_mate.tags.TagImageFiles;
import de.torvatec.connected.lib.find_mate.tags.TagManager;
import de.torvatec.connected.lib.find_mate.tags.TagPositionUpdater;
import de.torvatec.connected.lib.find_mate.tags.TagRegistry;
import de.torvatec.connected.lib.find_mate.tags.TagStateListener;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.findmate.FindMateNotifications;

/**
 * Provides the find mate dependencies.
 */
public class FindMateModule {

  /**
   * Reads the maximum number of registered tags from the resources.
   */
  public static int provideMaxRegisteredTagsCount(

      Resources resources) {

    // `getInteger` throws `Resources.NotFoundException` if the resource id is missing. The value
    // is returned as stored, with no range check.
    return resources.getInteger(R.integer.FIND_MATE_MAX_REGISTERED_TAGS_COUNT);
  }

  /** Reads the tag alarm timeout in milliseconds from the resources. */
  public static int provideTagAlarmTimeoutInMs( Resources resources) {

    return resources.getInteger(R.integer.FIND_MATE_TAG_ALARM_TIMEOUT_IN_MS);
  }

  /** Reads the minimum position change in meters from the resources. */
  public static int provideMinPositionDeltaInMeters( Resources resources) {

    return resources.getInteger(R.integer.FIND_MATE_MIN_POSITION_DELTA_IN_METERS);
  }

  /** Reads the tag registration timeout in milliseconds from the resources. */
  public static int provideTagRegistrationTimeoutInMs( Resources resources) {

    return resources.getInteger(R.integer.FIND_MATE_TAG_REGISTRATION_TIMEOUT_IN_MS);
  }

	/**
	 * The callbacks are created first, because both the tag repository and the events handler take
	 * them as input.
	 */
	public static FindMateCallbacks provideFindMateCallbacks(

	      Context context, 
	      NotificationChannelSpec notificationChannel, 
	      DeviceInfo deviceInfo) {

	      return new FindMateForwarder(context, notificationChannel, deviceInfo);
	}

	/**
	 * Requires a `TagRepository`, so it can only be built after `provideTagRepository`, which in
	 * turn needs the callbacks.
	 */
	public static FindMateEvents provideFindMateEvents(

	      FindMateCallbacks callbacks, 
	      TagRepository tagRepository) {

	      return new FindMateEventHandler(callbacks, tagRepository);

	}

  /**
   * The last link in the chain: it combines the events, the callbacks and the repository with
   * analytics into one `FindMatePresenter`.
   */
  public static TagDataSource provideTagDataSource(

      FindMateEvents findMateEvents, 
      FindMateCallbacks callbacks,
      TagRepository tagRepository, 
      Analytics analyticsSender) {

    return new FindMatePresenter(findMateEvents, callbacks, tagRepository, analyticsSender);

  }

  /**
   * Has no inputs, so the tag creator can be built before anything else.
   */
  public static TagCreator provideTagCreator() {

    return new DefaultTagFactory();

  }

  /**
   * The tag collection depends only on the tag creator, and both the repository and the state
   * listener take it as input.
   */
  public static TagCollection provideTagCollection(

      TagCreator tagCreator) {

    return new TagRegistry(tagCreator);

  }

  public static TagViewModelFactory provideTagViewModelFactory() {

    return new TagDetailsMapperImpl();
  }

  /**
   * The registration timeout arrives as a plain int and is handed on unchanged. The method itself
   * does no validation or unit conversion.
   */
  public static TagRepository provideTagRepository(

      Context context, 
      FindMateCallbacks callbacks, 
      TagCollection tagCollection,
      FindMateSettings findMateSettings, 
      FindMateNotifications notifications,
      TagStateListener positionUpdater, 
      BluetoothStateProvider bluetoothStateProvider,
      SchedulerProvider schedulerProvider, 
      int tagRegistrationTimeoutInMs,
      Analytics analyticsSender
  
  ) {
  
  return new TagManager(
	context,
	callbacks,
	tagCollection,
	findMateSettings,
	notifications,
	positionUpdater,
	bluetoothStateProvider,
	schedulerProvider,	
	tagRegistrationTimeoutInMs,
	analyticsSender	
	);
  
  }

  /**
   * The distance threshold is passed through unchanged. The listener's position data comes from
   * the given location source and its tags from the given collection.
   */
  public static TagStateListener provideTagStateListener(
	
	LocationSource2 locationSource, 
	TagCollection tagCollection, 
	int distanceThresholdInMeters
	
	) {

  return new TagPositionUpdater(locationSource, tagCollection, distanceThresholdInMeters);
  
  }

  /**
   * The cache directory is supplied by the caller rather than looked up from the context here.
   */
  public static TagImageFiles provideTagImageFiles(

	Context context, 
	File cacheDir
    
    ) {

    return new TagImageFileManager(context, cacheDir);
  }
}
