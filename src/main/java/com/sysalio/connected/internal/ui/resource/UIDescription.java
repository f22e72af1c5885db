package com.sysalio.connected.internal.ui.resource;

/**
 * Simple wrapper class around package resources. <br/>
 * 
 * <h3>Static TTS Resources</h3> All static text strings needed by text to speech feature are
 * declared in this class.
 * 
 */
public final class UIDescription {

    /**
     * The text to speech resources Class.
     */
    public static final class tts {

        /**
         * The Class layout.
         */
        public static final class layout {

            /** The Constant HST. */
            public static final int HST = 4500;
        }

        /**
         * The Class id.
         */
        public static final class id {

            /** The Constant BTN_PLAY_PAUSE. */
            public static final int BTN_PLAY_PAUSE = 4501;
            
            /** The Constant BTN_PREVIOUS_BLOCK. */
            public static final int BTN_PREVIOUS_BLOCK = 4502;

            /** The Constant BTN_NEXT_BLOCK. */
            public static final int BTN_NEXT_BLOCK = 4503;

            /** The Constant BTN_PREVIOUS_ARTICLE. */
            public static final int BTN_PREVIOUS_ARTICLE = 4504;

            /** The Constant BTN_NEXT_ARTICLE. */
            public static final int BTN_NEXT_ARTICLE = 4505;

            /** The Constant IMG_STATUS. */
            public static final int IMG_STATUS = 4506;

            /** The Constant LBL_STATUS. */
            public static final int LBL_STATUS = 4507;
        }

        /**
         * The Class drawable.
         */
        public static final class drawable {

            /** The Constant ICON_PLAY. */
            public static final int ICON_PLAY = 58001;

            /** The Constant ICON_PAUSE. */
            public static final int ICON_PAUSE = 58002;

            /** The Constant ICON_NEXT_PARAGRAPH. */
            public static final int ICON_NEXT_PARAGRAPH = 58004;

            /** The Constant ICON_PREVIOUS_PARAGRAPH. */
            public static final int ICON_PREVIOUS_PARAGRAPH = 58003;

            /** The Constant ICON_PREVIOUS_ARTICLE. */
            public static final int ICON_PREVIOUS_ARTICLE = 58005;

            /** The Constant ICON_NEXT_ARTICLE. */
            public static final int ICON_NEXT_ARTICLE = 58006;

            /** The Constant ICON_READOUT_ACTIVE. */
            public static final int ICON_READOUT_ACTIVE = 58007;

            /** The Constant ICON_READOUT_PAUSED. */
            public static final int ICON_READOUT_PAUSED = 58008;

            /** The Constant ICON_READOUT_STOPPED. */
            public static final int ICON_READOUT_STOPPED = 58009;

        }

        /**
         * The Class string.
         */
        public static final class string {

            /** The Constant TXT_CONTROLBAR_PLAY_PAUSE_TOGGLE_ROLLOVER_PLAY. */
            public static final int TXT_CONTROLBAR_PLAY_PAUSE_TOGGLE_ROLLOVER_PLAY = 59001;

            /** The Constant TXT_CONTROLBAR_PLAY_PAUSE_TOGGLE_ROLLOVER_PAUSE. */
            public static final int TXT_CONTROLBAR_PLAY_PAUSE_TOGGLE_ROLLOVER_PAUSE = 59002;

            /**
             * The Constant TXT_CONTROLBAR_ROLLOVER_PREVIOUS_PARAGRAPH.
             */
            public static final int TXT_CONTROLBAR_ROLLOVER_PREVIOUS_PARAGRAPH = 59003;

            /**
             * The Constant TXT_CONTROLBAR_ROLLOVER_NEXT_PARAGRAPH.
             */
            public static final int TXT_CONTROLBAR_ROLLOVER_NEXT_PARAGRAPH = 59004;

            /**
             * The Constant TXT_CONTROLBAR_ROLLOVER_PREVIOUS_ARTICLE.
             */
            public static final int TXT_CONTROLBAR_ROLLOVER_PREVIOUS_ARTICLE = 59005;

            /**
             * The Constant TXT_CONTROLBAR_ROLLOVER_NEXT_ARTICLE.
             */
            public static final int TXT_CONTROLBAR_ROLLOVER_NEXT_ARTICLE = 59006;

            /**
             * The Constant TXT_CONTROLBAR_ROLLOVER_GOTO_BEGINNING.
             */
            public static final int TXT_CONTROLBAR_ROLLOVER_GOTO_BEGINNING = 59011;
            
            /** The Constant TXT_READOUT_ACTIVE. */
            public static final int TXT_READOUT_ACTIVE = 59007;

            /** The Constant TXT_READOUT_PAUSED. */
            public static final int TXT_READOUT_PAUSED = 59008;

            /** The Constant TXT_READOUT_STOPPED. */
            public static final int TXT_READOUT_STOPPED = 59009;

            /** The Constant TXT_READOUT_TITLE. */
            public static final int TXT_READOUT_TITLE = 59010;

            /** The Constant TXT_RHMI_SUBSTITUTION_LINK_HTTP. */
            public static final int TXT_RHMI_SUBSTITUTION_LINK_HTTP = 59012;

            /** The Constant TXT_RHMI_SUBSTITUTION_LINK_FTP. */
            public static final int TXT_RHMI_SUBSTITUTION_LINK_FTP = 59013;

            /** The Constant TXT_RHMI_SUBSTITUTION_LINK_OTHER. */
            public static final int TXT_RHMI_SUBSTITUTION_LINK_OTHER = 59014;

        }

    }
}
