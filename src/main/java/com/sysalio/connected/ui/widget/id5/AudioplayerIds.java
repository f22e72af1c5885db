package com.sysalio.connected.ui.widget.id5;

/**
 * Contains resource ids that have to be used when creating an {@link CarAudioplayerView}.
 */
public class AudioplayerIds {
    /** Resource id for the artist button. */
    public static final int artistButton = 7001;
    /** Resource id for the album button. */
    public static final int albumButton = 7002;
    /** Resource id for the cover image. */
    public static final int coverImage = 7003;
    /** Resource id for the progress bar. */
    public static final int progressBar = 7004;
    /** Resource id for the alternative text label. */
    public static final int alternativeTextLabel = 7005;
    /** Resource id for the text label representing the current track. */
    public static final int trackTextLabel = 7006;
    /** Resource id for the label representing the passed time. */
    public static final int currentTimeLabel = 7007;
    /** Resource id for the label representing the left time. */
    public static final int elapsingTimeLabel = 7008;
    /** Resource id for the provider logo image. */
    public static final int providerLogoImage = 7009;
    /** Resource id for the status bar image. */
    public static final int statusBarImage = 7010;
    /** Resource id for the playlist. */
    public static final int playList = 7011;
}
