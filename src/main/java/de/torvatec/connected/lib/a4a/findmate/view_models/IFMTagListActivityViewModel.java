package de.torvatec.connected.lib.a4a.findmate.view_models;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.findmate.models.FMImageIdTextStringImageIdContainer;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.find_mate.tag.Tag;

import io.reactivex.Observable;

import java.util.List;

/**
 * Defines operations for the implementation concerning the FM onboarding list representation.
 */
public interface IFMTagListActivityViewModel extends Initializable {

    /**
     * Emits the complete list of tag list items.
     *
     * @return Observable relay
     */
    Observable<List<FMImageIdTextStringImageIdContainer>> findMateTagListUpdate();

    /**
     * Emits an updated tag list item together with its list position.
     *
     * @return Observable relay
     */
    Observable<Pair<Integer, FMImageIdTextStringImageIdContainer>> findMateTagItemUpdate();

    /**
     * Emits a tag if it is out of range and the HMI notification for this tag
     * is enabled.
     *
     * @return Observable relay
     */
    Observable<Tag> tagIsOutOfRangeUpdate();

    /**
     * Emits the location and name of a tag to which a navigation should be started.
     *
     * @return Observable relay
     */
    Observable<Pair<LatLng, String>> onStartNavigationToIntent();

    /**
     * Indicates that a list entry was pressed at {@code position}.
     *
     * @param position
     *         the index of the pressed list entry
     */
    void onListEntryPressed(int position);

}
