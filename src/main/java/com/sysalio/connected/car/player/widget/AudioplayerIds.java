package com.sysalio.connected.car.player.widget;

/**
 * Class definition of the compile time constants.
 * 
 */
public class AudioplayerIds {

    /**
     * ID of the artist button.
     */
    public static final int artistButton = 7001;

    /**
     * ID of the album button.
     */
    public static final int albumButton = 7002;

    /**
     * ID of the cover image.
     */
    public static final int coverImage = 7003;

    /**
     * ID of the progress bar.
     */
    public static final int progressBar = 7004;

    /**
     * ID of the alternative text label.
     */
    public static final int alternativeTextLabel = 7005;

    /**
     * ID of the track text label.
     */
    public static final int trackTextLabel = 7006;

    /**
     * ID of the elapsed time.
     */
    public static final int currentTimeLabel = 7007;

    /**
     * ID of the total elapsing time.
     */
    public static final int elapsingTimeLabel = 7008;

    /**
     * ID of the provider logo.
     */
    public static final int providerLogoImage = 7009;

    /**
     * ID of the status bar image.
     */
    public static final int statusBarImage = 7010;

    /**
     * ID of the play list.
     */
    public static final int playList = 7011;
}
