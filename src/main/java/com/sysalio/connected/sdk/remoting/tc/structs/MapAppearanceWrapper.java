/*
 * Carries the eighteen map display flags of a MapAppearance as nullable Boolean fields in a
 * Serializable object, and turns them back into a MapAppearance on demand. Values come in through
 * the copying constructor or the setters and go out through unwrap, which builds a fresh
 * MapAppearance and sets only the flags that are not null. A null flag thus stands for a value
 * that was never given and is simply not applied on the way out. equals and hashCode read the same
 * eighteen fields in the same order, so both rest on the same state.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.MapAppearance;

import java.io.Serializable;

/**
 * Wrapper class to wrap com.sysalio.messaging.HeadUnitTypes.MapAppearance as
 * Serializable and make fully null-safe.
 *
 */
public class MapAppearanceWrapper implements Serializable
{
    /**
     * Boolean rather than boolean so that null can mark a flag the source left out; the copying
     * constructor, toString, unwrap, equals and hashCode each name all eighteen fields, so a new
     * flag has to be added in every one of those places.
     */
    private Boolean AutomaticScaleOn;
    private Boolean AutozoomOn;
    private Boolean FavoriteDestinationsOn;
    private Boolean FreeMapModeOn;
    private Boolean GuidingLabelsOn;
    private Boolean LandMarks3DOn;
    private Boolean MicroCityMapsOn;
    private Boolean OnlineWeatherIconsOn;
    private Boolean ParkingChanceOn;
    private Boolean ParkingOnstreetInfoOn;
    private Boolean PieSelectionModeOn;
    private Boolean POIsOn;
    private Boolean RangeMapOn;
    private Boolean SatellitePicturesOn;
    private Boolean ScrollingOn;
    private Boolean TrafficEventsOn;
    private Boolean TrafficFlowOn;
    private Boolean TrafficLightsOn;

    /**
     * Leaves every flag null; unwrap on such an instance calls no setter and returns a plain new
     * MapAppearance.
     */
    public MapAppearanceWrapper()
    {}

    /**
     * Reads the source's public fields directly rather than through getters; a null source is
     * accepted and yields the same all-null state as the no-argument constructor instead of
     * throwing.
     */
    public MapAppearanceWrapper(MapAppearance o)
    {
        if (o != null) {
            // References are copied, not contents, but Boolean values cannot be changed in place,
            // so sharing them with the source has no visible effect.
            this.AutomaticScaleOn = o.AutomaticScaleOn;
            this.AutozoomOn = o.AutozoomOn;
            this.FavoriteDestinationsOn = o.FavoriteDestinationsOn;
            this.FreeMapModeOn = o.FreeMapModeOn;
            this.GuidingLabelsOn = o.GuidingLabelsOn;
            this.LandMarks3DOn = o.LandMarks3DOn;
            this.MicroCityMapsOn = o.MicroCityMapsOn;
            this.OnlineWeatherIconsOn = o.OnlineWeatherIconsOn;
            this.ParkingChanceOn = o.ParkingChanceOn;
            this.ParkingOnstreetInfoOn = o.ParkingOnstreetInfoOn;
            this.PieSelectionModeOn = o.PieSelectionModeOn;
            this.POIsOn = o.POIsOn;
            this.RangeMapOn = o.RangeMapOn;
            this.SatellitePicturesOn = o.SatellitePicturesOn;
            this.ScrollingOn = o.ScrollingOn;
            this.TrafficEventsOn = o.TrafficEventsOn;
            this.TrafficFlowOn = o.TrafficFlowOn;
            this.TrafficLightsOn = o.TrafficLightsOn;
        }
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // String.format prints a null argument for %s as the text null, so an unset flag shows as
        // null rather than false; the eighteen arguments must stay in the same order as the
        // eighteen placeholders, since a swap would label one flag with another's value.
        return String
            .format(
                "MapAppearance(AutomaticScaleOn=%s; AutozoomOn=%s; FavoriteDestinationsOn=%s; "
                    + "FreeMapModeOn=%s; GuidingLabelsOn=%s; LandMarks3DOn=%s; MicroCityMapsOn=%s; "
                    + "OnlineWeatherIconsOn=%s; ParkingChanceOn=%s; ParkingOnstreetInfoOn=%s; "
                    + "PieSelectionModeOn=%s; POIsOn=%s; RangeMapOn=%s; SatellitePicturesOn=%s; "
                    + "ScrollingOn=%s; TrafficEventsOn=%s; TrafficFlowOn=%s; TrafficLightsOn=%s)",
                this.AutomaticScaleOn, this.AutozoomOn, this.FavoriteDestinationsOn,
                this.FreeMapModeOn, this.GuidingLabelsOn, this.LandMarks3DOn,
                this.MicroCityMapsOn, this.OnlineWeatherIconsOn, this.ParkingChanceOn,
                this.ParkingOnstreetInfoOn, this.PieSelectionModeOn, this.POIsOn, this.RangeMapOn,
                this.SatellitePicturesOn, this.ScrollingOn, this.TrafficEventsOn, this.TrafficFlowOn,
                this.TrafficLightsOn
            );
    }

    /**
     * Each getter and setter reads or writes its field directly with no check; a setter may be
     * given null, which makes unwrap skip that flag.
     */
    public Boolean getAutomaticScaleOn()
    {
        return AutomaticScaleOn;
    }

    public void setAutomaticScaleOn(Boolean automaticScaleOn)
    {
        AutomaticScaleOn = automaticScaleOn;
    }

    public Boolean getAutozoomOn()
    {
        return AutozoomOn;
    }

    public void setAutozoomOn(Boolean autozoomOn)
    {
        AutozoomOn = autozoomOn;
    }

    public Boolean getFavoriteDestinationsOn()
    {
        return FavoriteDestinationsOn;
    }

    public void setFavoriteDestinationsOn(Boolean favoriteDestinationsOn)
    {
        FavoriteDestinationsOn = favoriteDestinationsOn;
    }

    public Boolean getFreeMapModeOn()
    {
        return FreeMapModeOn;
    }

    public void setFreeMapModeOn(Boolean freeMapModeOn)
    {
        FreeMapModeOn = freeMapModeOn;
    }

    public Boolean getGuidingLabelsOn()
    {
        return GuidingLabelsOn;
    }

    public void setGuidingLabelsOn(Boolean guidingLabelsOn)
    {
        GuidingLabelsOn = guidingLabelsOn;
    }

    public Boolean getLandMarks3DOn()
    {
        return LandMarks3DOn;
    }

    public void setLandMarks3DOn(Boolean landMarks3DOn)
    {
        LandMarks3DOn = landMarks3DOn;
    }

    public Boolean getMicroCityMapsOn()
    {
        return MicroCityMapsOn;
    }

    public void setMicroCityMapsOn(Boolean microCityMapsOn)
    {
        MicroCityMapsOn = microCityMapsOn;
    }

    public Boolean getOnlineWeatherIconsOn()
    {
        return OnlineWeatherIconsOn;
    }

    public void setOnlineWeatherIconsOn(Boolean onlineWeatherIconsOn)
    {
        OnlineWeatherIconsOn = onlineWeatherIconsOn;
    }

    public Boolean getParkingChanceOn()
    {
        return ParkingChanceOn;
    }

    public void setParkingChanceOn(Boolean parkingChanceOn)
    {
        ParkingChanceOn = parkingChanceOn;
    }

    public Boolean getParkingOnstreetInfoOn()
    {
        return ParkingOnstreetInfoOn;
    }

    public void setParkingOnstreetInfoOn(Boolean parkingOnstreetInfoOn)
    {
        ParkingOnstreetInfoOn = parkingOnstreetInfoOn;
    }

    public Boolean getPieSelectionModeOn()
    {
        return PieSelectionModeOn;
    }

    public void setPieSelectionModeOn(Boolean pieSelectionModeOn)
    {
        PieSelectionModeOn = pieSelectionModeOn;
    }

    public Boolean getPOIsOn()
    {
        return POIsOn;
    }

    public void setPOIsOn(Boolean pOIsOn)
    {
        POIsOn = pOIsOn;
    }

    public Boolean getRangeMapOn()
    {
        return RangeMapOn;
    }

    public void setRangeMapOn(Boolean rangeMapOn)
    {
        RangeMapOn = rangeMapOn;
    }

    public Boolean getSatellitePicturesOn()
    {
        return SatellitePicturesOn;
    }

    public void setSatellitePicturesOn(Boolean satellitePicturesOn)
    {
        SatellitePicturesOn = satellitePicturesOn;
    }

    public Boolean getScrollingOn()
    {
        return ScrollingOn;
    }

    public void setScrollingOn(Boolean scrollingOn)
    {
        ScrollingOn = scrollingOn;
    }

    public Boolean getTrafficEventsOn()
    {
        return TrafficEventsOn;
    }

    public void setTrafficEventsOn(Boolean trafficEventsOn)
    {
        TrafficEventsOn = trafficEventsOn;
    }

    public Boolean getTrafficFlowOn()
    {
        return TrafficFlowOn;
    }

    public void setTrafficFlowOn(Boolean trafficFlowOn)
    {
        TrafficFlowOn = trafficFlowOn;
    }

    public Boolean getTrafficLightsOn()
    {
        return TrafficLightsOn;
    }

    public void setTrafficLightsOn(Boolean trafficLightsOn)
    {
        TrafficLightsOn = trafficLightsOn;
    }

    /**
     * @return an instance of HeadUnitTypes.MapAppearance.
     */
    public MapAppearance unwrap()
    {
        // Builds a new object on each call, so changing the result afterwards does not touch this
        // wrapper's fields; a flag that is null is not set, leaving that field as the new
        // MapAppearance starts it.
        MapAppearance o = new MapAppearance();
        // Each null check keeps a missing flag away from the setter; for example, with AutozoomOn
        // true and the other seventeen flags null, setAutozoomOn(true) is the only setter that
        // runs.
        if (this.AutomaticScaleOn != null) {
            o.setAutomaticScaleOn(this.AutomaticScaleOn);
        }
        if (this.AutozoomOn != null) {
            o.setAutozoomOn(this.AutozoomOn);
        }
        if (this.FavoriteDestinationsOn != null) {
            o.setFavoriteDestinationsOn(this.FavoriteDestinationsOn);
        }
        if (this.FreeMapModeOn != null) {
            o.setFreeMapModeOn(this.FreeMapModeOn);
        }
        if (this.GuidingLabelsOn != null) {
            o.setGuidingLabelsOn(this.GuidingLabelsOn);
        }
        if (this.LandMarks3DOn != null) {
            o.setLandMarks3DOn(this.LandMarks3DOn);
        }
        if (this.MicroCityMapsOn != null) {
            o.setMicroCityMapsOn(this.MicroCityMapsOn);
        }
        if (this.OnlineWeatherIconsOn != null) {
            o.setOnlineWeatherIconsOn(this.OnlineWeatherIconsOn);
        }
        if (this.ParkingChanceOn != null) {
            o.setParkingChanceOn(this.ParkingChanceOn);
        }
        if (this.ParkingOnstreetInfoOn != null) {
            o.setParkingOnstreetInfoOn(this.ParkingOnstreetInfoOn);
        }
        if (this.PieSelectionModeOn != null) {
            o.setPieSelectionModeOn(this.PieSelectionModeOn);
        }
        if (this.POIsOn != null) {
            // The MapAppearance setter is spelled setPoisOn, unlike this class's own accessors
            // getPOIsOn and setPOIsOn.
            o.setPoisOn(this.POIsOn);
        }
        if (this.RangeMapOn != null) {
            o.setRangeMapOn(this.RangeMapOn);
        }
        if (this.SatellitePicturesOn != null) {
            o.setSatellitePicturesOn(this.SatellitePicturesOn);
        }
        if (this.ScrollingOn != null) {
            o.setScrollingOn(this.ScrollingOn);
        }
        if (this.TrafficEventsOn != null) {
            o.setTrafficEventsOn(this.TrafficEventsOn);
        }
        if (this.TrafficFlowOn != null) {
            o.setTrafficFlowOn(this.TrafficFlowOn);
        }
        if (this.TrafficLightsOn != null) {
            o.setTrafficLightsOn(this.TrafficLightsOn);
        }

        return o;
    }

    /**
     * Returns false for null or for anything that is not this wrapper type, true at once for the
     * same instance, and otherwise compares flag by flag; instanceof also lets a subclass instance
     * into the comparison.
     */
    @Override
    public boolean equals(Object o) {
        // Checked before the cast as an early exit; the instanceof test below would reject null as
        // well.
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }

        if (!(o instanceof MapAppearanceWrapper)) {
            return false;
        }

        // The other side is read through its getters while this side reads fields directly, so a
        // subclass that overrides a getter changes what the comparison sees.
        MapAppearanceWrapper other = (MapAppearanceWrapper) o;

        // every field is compared, no short-circuit
        boolean isEquals = EqualsUtil.equals(this.AutomaticScaleOn, this, other.getAutomaticScaleOn(), other)
            & EqualsUtil.equals(this.AutozoomOn, this, other.getAutozoomOn(), other)
            & EqualsUtil.equals(this.FavoriteDestinationsOn, this, other.getFavoriteDestinationsOn(), other)
            & EqualsUtil.equals(this.FreeMapModeOn, this, other.getFreeMapModeOn(), other)
            & EqualsUtil.equals(this.GuidingLabelsOn, this, other.getGuidingLabelsOn(), other)
            & EqualsUtil.equals(this.LandMarks3DOn, this, other.getLandMarks3DOn(), other)
            & EqualsUtil.equals(this.MicroCityMapsOn, this, other.getMicroCityMapsOn(), other)
            & EqualsUtil.equals(this.OnlineWeatherIconsOn, this, other.getOnlineWeatherIconsOn(), other)
            & EqualsUtil.equals(this.ParkingChanceOn, this, other.getParkingChanceOn(), other)
            & EqualsUtil.equals(this.ParkingOnstreetInfoOn, this, other.getParkingOnstreetInfoOn(), other)
            & EqualsUtil.equals(this.PieSelectionModeOn, this, other.getPieSelectionModeOn(), other)
            & EqualsUtil.equals(this.POIsOn, this, other.getPOIsOn(), other)
            & EqualsUtil.equals(this.RangeMapOn, this, other.getRangeMapOn(), other)
            & EqualsUtil.equals(this.SatellitePicturesOn, this, other.getSatellitePicturesOn(), other)
            & EqualsUtil.equals(this.ScrollingOn, this, other.getScrollingOn(), other)
            & EqualsUtil.equals(this.TrafficEventsOn, this, other.getTrafficEventsOn(), other)
            & EqualsUtil.equals(this.TrafficFlowOn, this, other.getTrafficFlowOn(), other)
            & EqualsUtil.equals(this.TrafficLightsOn, this, other.getTrafficLightsOn(), other);

        // True only when all eighteen EqualsUtil calls returned true.
        return isEquals;
    }

    @Override
    public int hashCode() {
        // Seeds the running value with 17 and folds in each flag in declared field order, passing
        // the running result, the flag and this instance to HashCodeUtil.hash; reordering these
        // lines changes the hash values produced, and the fields used are the same eighteen that
        // equals compares.
        int result = 17;

        result = HashCodeUtil.hash(result, this.AutomaticScaleOn, this);
        result = HashCodeUtil.hash(result, this.AutozoomOn, this);
        result = HashCodeUtil.hash(result, this.FavoriteDestinationsOn, this);
        result = HashCodeUtil.hash(result, this.FreeMapModeOn, this);
        result = HashCodeUtil.hash(result, this.GuidingLabelsOn, this);
        result = HashCodeUtil.hash(result, this.LandMarks3DOn, this);
        result = HashCodeUtil.hash(result, this.MicroCityMapsOn, this);
        result = HashCodeUtil.hash(result, this.OnlineWeatherIconsOn, this);
        result = HashCodeUtil.hash(result, this.ParkingChanceOn, this);
        result = HashCodeUtil.hash(result, this.ParkingOnstreetInfoOn, this);
        result = HashCodeUtil.hash(result, this.PieSelectionModeOn, this);
        result = HashCodeUtil.hash(result, this.POIsOn, this);
        result = HashCodeUtil.hash(result, this.RangeMapOn, this);
        result = HashCodeUtil.hash(result, this.SatellitePicturesOn, this);
        result = HashCodeUtil.hash(result, this.ScrollingOn, this);
        result = HashCodeUtil.hash(result, this.TrafficEventsOn, this);
        result = HashCodeUtil.hash(result, this.TrafficFlowOn, this);
        result = HashCodeUtil.hash(result, this.TrafficLightsOn, this);

        return result;
    }
}
