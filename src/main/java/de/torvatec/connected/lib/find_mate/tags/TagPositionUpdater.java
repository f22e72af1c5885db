/*
 * Stamps connected tags with the device's current location and the time. Construction subscribes
 * at once to the collection's tag list and to the location stream, and neither subscription is
 * kept. A new tag list updates every tag in it with the latest location. A location update
 * refreshes every active tag unless it lies within radiusMeters of lastPosition. A tag that enters
 * a connection state is updated on its own. lastPosition, shared by these paths, moves only when a
 * connected tag actually receives a position.
 */
package de.torvatec.connected.lib.find_mate.tags;

import android.annotation.SuppressLint;

import com.velmeto.api.maps.VelmeToUtil;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.find_mate.tag.Tag;
import de.torvatec.connected.lib.find_mate.tag.TagState;
import de.torvatec.connected.lib.location.LatLngWrapper;
import de.torvatec.connected.lib.location.tracker.LocationSource2;

import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This updates the position of all the tags that are currently registered.
 * It also listens to new tags that get registered and updates their position.
 */
public class TagPositionUpdater implements TagStateListener
{

    private static final Logger log = LoggerFactory.getLogger("app");

    private LocationSource2 locationSource;
    private TagCollection       tagRegistry;
    /**
     * Last position written to a tag; while it is null, every location update refreshes all active
     * tags.
     */
    private LatLng                               lastPosition;
    /**
     * Threshold compared with the VelmeToUtil distance; the log messages treat it as meters.
     */
    private int radiusMeters;

    public TagPositionUpdater(LocationSource2 locationSource, TagCollection tagRegistry, int radiusMeters)
    {

        this.locationSource = locationSource;
        this.tagRegistry = tagRegistry;
        this.radiusMeters = radiusMeters;

        observeTags();
        observeLocation();
    }

    @SuppressLint("RxLeakedSubscription")
    private void observeTags()
    {
        tagRegistry.observeTags().subscribe(
                new Consumer<List<Tag>>()
                {
                    @Override
                    public void accept(List<Tag> tagCollection) throws Exception
                    {
                        onTagsUpdated(tagCollection);
                    }

                    public void onTagsUpdated(List<Tag> tagCollection)
                    {
                        // Uses the location source's current value, which may be null, in which
                        // case each tag is logged and skipped.
                        updateAllTags(tagCollection, locationSource.getLatLng());
                    }
                },
                new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        onError(throwable);
                    }

                    public void onError(Throwable error)
                    {
                        log.error("Unable to get tag collection updates", error);
                    }
                }
        );
    }

    @SuppressLint("RxLeakedSubscription")
    private void observeLocation()
    {
        locationSource.observeLatLng().subscribe(
                new Consumer<LatLngWrapper>()
                {
                    @Override
                    public void accept(LatLngWrapper latLngWrapper) throws Exception
                    {
                        onLocationChanged(latLngWrapper);
                    }

                    public void onLocationChanged(LatLngWrapper latLngWrapper) throws Exception
                    {
                        // With no lastPosition every update goes through; otherwise, with
                        // radiusMeters 50, a distance of 50 is skipped and 50.1 updates all active
                        // tags, because the check is strictly greater than.
                        if ((lastPosition != null) && !isBeyondRadius(lastPosition, latLngWrapper.getLatLng()))
                        {
                            log.trace("New Position is within a " + radiusMeters + "m radius. No need to update the position on the BluetoothTags.");
                        } else
                        {
                            // When lastPosition is null and the update carries no coordinates,
                            // updateTagPosition skips each tag with a log line.
                            updateAllTags(tagRegistry.getActiveTags(), latLngWrapper.getLatLng());
                        }
                    }
                },
                new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) throws Exception
                    {
                        log.warn("error from FindMate position update stream", throwable);
                    }
                }
        );
    }

    @Override
    public void onTagStateChanged(final Tag tag, final TagState fromState, final TagState toState)
    {
        // A missing tag or state ends the call without logging.
        if (tag == null || toState == null || fromState == null)
        {
            return;
        }
        // Only a move from outside into a connection state counts; changes between connected
        // states, or out of them, leave the position alone.
        if (fromState
                .isInConnectionState() == false && toState
                .isInConnectionState() == true)
        {
            log.info("BluetoothTag \"" + tag.getTagName() + "\" (" + tag.getIdentifier() + ") went from connection state " + fromState.name() + " to " + toState
                    .name() + ".");
            // Uses the location source's current value and skips the radius check.
            updateTagPosition(tag, locationSource.getLatLng());
        }
    }

    private void updateAllTags(List<Tag> tags, LatLng latLng)
    {
        for (Tag tag : tags)
        {
            updateTagPosition(tag, latLng);
        }
    }

    private void updateTagPosition(Tag tag, LatLng latLng)
    {
        if (latLng == null)
        {
            log.info("Cannot set new Position to tag \"" + tag.getTagName() + "\" (" + tag.getIdentifier() + ") because the new position is null");
            return;
        }

        // Checked after the null-position test, so a null position is logged even for a tag that
        // is not connected.
        if (!tag.getState().isInConnectionState())
        {
            log.info("Won't set new Position to tag \"" + tag
                    .getTagName() + "\" (" + tag.getIdentifier() + ") because the connection state is: " + tag.getState().name());
            return;
        }

        // Set once for each connected tag that is updated, so the radius check measures from the
        // last written position; while no tag is connected it never moves.
        lastPosition = latLng;

        Date newSeenDate = new Date();
        tag.setLastAvailableLocation(latLng);
        tag.setLastSeenDate(newSeenDate);

        log.info("Setting new position (" + latLng.latitude + ", " + latLng.longitude + ") to tag \"" + tag
                .getTagName() + "\" (" + tag.getIdentifier() + ")");
    }

    /**
     * The lastPosition parameter shadows the field; the only caller passes the field after
     * checking that it is non-null.
     */
    private boolean isBeyondRadius(final LatLng lastPosition, final LatLng latestPosition)
    {
        boolean isBeyond = false;

        // A null latest position counts as inside the radius, so onLocationChanged skips that
        // update when lastPosition is set.
        if (latestPosition != null)
        {
            float  distance   = VelmeToUtil.distanceBetween(lastPosition.latitude, lastPosition.longitude, latestPosition.latitude, latestPosition.longitude);

            log.trace("New position is " + distance + "m away from the last position.");

            isBeyond = (distance > radiusMeters);
        }
        return isBeyond;
    }

}
