/*
 * Holds integer identifiers grouped by kind in five nested classes: id, drawable, event, layout
 * and string. Each value is a compile-time constant, so code that uses one gets the number inlined
 * and must be recompiled when a value here changes. The kinds occupy separate ranges: events 0x01
 * to 0x0a, layouts 0x0b to 0x1a, ids 0x1b to 0x9c, drawables 0x9d to 0xac, and strings 0xad and
 * 0xae. No number therefore appears in two kinds.
 */
package com.sysalio.connected.car.internal.remoting.res;

public final class CarR {

    
    /**
     * Ids are declared by screen rather than by value. Values for one screen mostly form
     * consecutive runs, and the runs for different screens interleave across the range.
     */
    public static final class id {
        /**
         * The player ids run consecutively from 0x55 to 0x60. The split variants continue at 0x61
         * to 0x6b, and the eight toolbar buttons follow at 0x6c to 0x73.
         */
        public static final int player_imgBackground = 0x55;
        public static final int player_imgBig = 0x56;
        public static final int player_imgLogo = 0x57;
        public static final int player_imgArtist = 0x58;
        public static final int player_imgAlbum = 0x59;
        public static final int player_imgTitle = 0x5a;
        public static final int player_lblArtist = 0x5b;
        public static final int player_lblAlbum = 0x5c;
        public static final int player_lblTitle = 0x5d;
        public static final int player_lblProgressLeft = 0x5e;
        public static final int player_lblProgressRight = 0x5f;
        public static final int player_gaugeProgess = 0x60;
        /**
         * bt_playerN equals 0x6c + N. For example, bt_player5 is 0x6c + 5 = 0x71.
         */
        public static final int bt_player0 = 0x6c;
        public static final int bt_player1 = 0x6d;
        public static final int bt_player2 = 0x6e;
        public static final int bt_player3 = 0x6f;
        public static final int bt_player4 = 0x70;
        public static final int bt_player5 = 0x71;
        public static final int bt_player6 = 0x72;
        public static final int bt_player7 = 0x73;
        /**
         * 0x80 sits between browser group 0, which ends at 0x7f, and the waiting labels at 0x81
         * and 0x82.
         */
        public static final int lbl_error_text = 0x80;
        /**
         * list_filtered, bt_filter (0x3d), sep_filter (0x3e) and list_options (0x40) fill the gap
         * between browser groups 1 and 2.
         */
        public static final int list_filtered = 0x3f;
        /**
         * Each browser_listGN is one above its browser_lbl_listGN, and labels and lists alternate.
         * For example, lbl01 is 0x76, list01 is 0x77 and lbl02 is 0x78.
         */
        public static final int browser_list01 = 0x77;
        public static final int browser_list02 = 0x79;
        public static final int browser_list03 = 0x7b;
        public static final int browser_list04 = 0x7d;
        public static final int browser_list05 = 0x7f;
        public static final int browser_list11 = 0x34;
        public static final int browser_list12 = 0x36;
        public static final int browser_list13 = 0x38;
        public static final int browser_list14 = 0x3a;
        public static final int browser_list15 = 0x3c;
        public static final int browser_list21 = 0x44;
        public static final int browser_list22 = 0x46;
        public static final int browser_list23 = 0x48;
        public static final int browser_list24 = 0x4a;
        public static final int browser_list25 = 0x4c;
        public static final int browser_list31 = 0x86;
        public static final int browser_list32 = 0x88;
        public static final int browser_list33 = 0x8a;
        public static final int browser_list34 = 0x8c;
        public static final int browser_list35 = 0x8e;
        public static final int browser_list41 = 0x28;
        public static final int browser_list42 = 0x2a;
        public static final int browser_list43 = 0x2c;
        public static final int browser_list44 = 0x2e;
        public static final int browser_list45 = 0x30;
        /**
         * Each browser group G spans twelve consecutive values: waiting header G, error body G,
         * then five label/list pairs. For G = 2 the header is 0x41, so lbl2n = 0x41 + 2n and
         * list2n = 0x42 + 2n. That gives browser_list23 = 0x42 + 6 = 0x48.
         */
        public static final int browser_lbl_list01 = 0x76;
        public static final int browser_lbl_list02 = 0x78;
        public static final int browser_lbl_list03 = 0x7a;
        public static final int browser_lbl_list04 = 0x7c;
        public static final int browser_lbl_list05 = 0x7e;
        public static final int browser_lbl_list11 = 0x33;
        public static final int browser_lbl_list12 = 0x35;
        public static final int browser_lbl_list13 = 0x37;
        public static final int browser_lbl_list14 = 0x39;
        public static final int browser_lbl_list15 = 0x3b;
        public static final int browser_lbl_list21 = 0x43;
        public static final int browser_lbl_list22 = 0x45;
        public static final int browser_lbl_list23 = 0x47;
        public static final int browser_lbl_list24 = 0x49;
        public static final int browser_lbl_list25 = 0x4b;
        public static final int browser_lbl_list31 = 0x85;
        public static final int browser_lbl_list32 = 0x87;
        public static final int browser_lbl_list33 = 0x89;
        public static final int browser_lbl_list34 = 0x8b;
        public static final int browser_lbl_list35 = 0x8d;
        public static final int browser_lbl_list41 = 0x27;
        public static final int browser_lbl_list42 = 0x29;
        public static final int browser_lbl_list43 = 0x2b;
        public static final int browser_lbl_list44 = 0x2d;
        public static final int browser_lbl_list45 = 0x2f;
        /**
         * bt_playerN_id5 equals 0x4d + N, so the eight values end at 0x54, just below the player
         * ids at 0x55.
         */
        public static final int bt_player0_id5 = 0x4d;
        public static final int bt_player1_id5 = 0x4e;
        public static final int bt_player2_id5 = 0x4f;
        public static final int bt_player3_id5 = 0x50;
        public static final int bt_player4_id5 = 0x51;
        public static final int bt_player5_id5 = 0x52;
        public static final int bt_player6_id5 = 0x53;
        public static final int bt_player7_id5 = 0x54;
        public static final int bt_filter = 0x3d;
        public static final int sep_filter = 0x3e;
        public static final int list_options = 0x40;
        /**
         * The detail ids run consecutively from 0x8f to 0x9a but are declared out of order. The
         * sequence is header, date/time, separator, body headline, image, body text, then bt1 to
         * bt6 at 0x95 to 0x9a.
         */
        public static final int detail_lstBodyText = 0x94;
        public static final int detail_bt1 = 0x95;
        public static final int detail_bt2 = 0x96;
        public static final int detail_bt3 = 0x97;
        public static final int detail_bt4 = 0x98;
        public static final int detail_bt5 = 0x99;
        public static final int detail_bt6 = 0x9a;
        public static final int waiting_lblHeader = 0x81;
        public static final int waiting_lblBody = 0x82;
        /**
         * The suffix on these header/body pairs is not ordered by value: 0x74, 0x31, 0x41, 0x83,
         * 0x25. Each pair directly precedes the first label of the browser group with the same
         * digit.
         */
        public static final int browser_lbl_waiting_header0 = 0x74;
        public static final int browser_lbl_waiting_error_body0 = 0x75;
        public static final int browser_lbl_waiting_header1 = 0x31;
        public static final int browser_lbl_waiting_error_body1 = 0x32;
        public static final int browser_lbl_waiting_header2 = 0x41;
        public static final int browser_lbl_waiting_error_body2 = 0x42;
        public static final int browser_lbl_waiting_header3 = 0x83;
        public static final int browser_lbl_waiting_error_body3 = 0x84;
        public static final int browser_lbl_waiting_header4 = 0x25;
        public static final int browser_lbl_waiting_error_body4 = 0x26;
        /**
         * The popup ids 0x22 and 0x23 lie between inputSpeller_freetext at 0x21 and
         * inputSpeller_search at 0x24.
         */
        public static final int popup_lstHeader = 0x22;
        public static final int popup_lstActions = 0x23;
        public static final int inputSpeller_freetext = 0x21;
        public static final int inputSpeller_search = 0x24;
        /**
         * The bigimage ids 0x1c to 0x20 follow dummy_bigimage at 0x1b, the lowest id.
         */
        public static final int bigimage_list11 = 0x1c;
        public static final int bigimage_imgBig = 0x1d;
        public static final int bigimage_lbl0 = 0x1e;
        public static final int bigimage_lbl1 = 0x1f;
        public static final int bigimage_lbl2 = 0x20;
        public static final int dummy_bigimage = 0x1b;
        public static final int detail_lstHeader = 0x8f;
        public static final int detail_lstDateTime = 0x90;
        public static final int detail_sep = 0x91;
        public static final int detail_lblBodyHeadline = 0x92;
        public static final int detail_imgBody = 0x93;
        
        /**
         * basecore (0x9b) and instrumentCluster (0x9c) are the two highest ids, directly below the
         * first drawable at 0x9d.
         */
        public static final int basecore = 0x9b;
        public static final int instrumentCluster = 0x9c;
        /**
         * The split ids mirror most of the player ids. There is no split background or logo, and
         * player_lblCoverSubTitle at 0x68 has no unsplit counterpart.
         */
        public static final int player_imgBig_split = 0x61;
        public static final int player_imgArtist_split = 0x62;
        public static final int player_imgAlbum_split = 0x63;
        public static final int player_imgTitle_split = 0x64;
        public static final int player_lblArtist_split = 0x65;
        public static final int player_lblAlbum_split = 0x66;
        public static final int player_lblTitle_split = 0x67;
        public static final int player_lblCoverSubTitle = 0x68;
        public static final int player_lblProgressLeft_split = 0x69;
        public static final int player_lblProgressRight_split = 0x6a;
        public static final int player_gaugeProgess_split = 0x6b;
    }

    /**
     * The sixteen drawables run consecutively from 0x9d to 0xac. PLAYERSCREEN_ICON_TOOLBAR_N
     * equals 0xa5 + N, so TOOLBAR_7 is 0xac.
     */
    public static final class drawable {
        public static final int APPLICATION_ICON_57X51 = 0x9d;
        public static final int PLAYERSCREEN_COVER_200X200 = 0x9e;
        public static final int PLAYERSCREEN_COVER_320X320 = 0x9f;
        public static final int PLAYERSCREEN_ICON_ALBUM_65X51 = 0xa0;
        public static final int PLAYERSCREEN_ICON_CHECKMARK_65X51 = 0xa1;
        public static final int PLAYERSCREEN_ICON_INTERPRET_65X51 = 0xa2;
        public static final int PLAYERSCREEN_ICON_SHUFFLE_ON_65X51 = 0xa3;
        public static final int PLAYERSCREEN_ICON_TITLE_65X51 = 0xa4;
        public static final int PLAYERSCREEN_ICON_TOOLBAR_0 = 0xa5;
        public static final int PLAYERSCREEN_ICON_TOOLBAR_1 = 0xa6;
        public static final int PLAYERSCREEN_ICON_TOOLBAR_2 = 0xa7;
        public static final int PLAYERSCREEN_ICON_TOOLBAR_3 = 0xa8;
        public static final int PLAYERSCREEN_ICON_TOOLBAR_4 = 0xa9;
        public static final int PLAYERSCREEN_ICON_TOOLBAR_5 = 0xaa;
        public static final int PLAYERSCREEN_ICON_TOOLBAR_6 = 0xab;
        public static final int PLAYERSCREEN_ICON_TOOLBAR_7 = 0xac;
    }

    /**
     * Events hold the lowest values, 0x01 to 0x0a in declaration order.
     */
    public static final class event {
        public static final int PopupEvent = 0x01;
        public static final int WaitingPopupEvent = 0x02;
        public static final int startNavigation = 0x03;
        public static final int callNumber = 0x04;
        public static final int myNotificationIconEvent = 0x05;
        public static final int DefaultCommunicationSystemEvent = 0x06;
        public static final int DefaultFocusEvent = 0x07;
        public static final int DefaultMultimediaInfoEvent = 0x08;
        public static final int DefaultNavigationSystemEvent = 0x09;
        public static final int DefaultStatusbarEvent = 0x0a;        
    }

    /**
     * Layouts cover 0x0b to 0x1a but are not declared in value order. The digit in a List name
     * does not follow the value: List0 is 0x16, List1 0x10, List2 0x13, List3 0x19 and List4 0x0f.
     */
    public static final class layout {
        public static final int List1 = 0x10;
        public static final int List4 = 0x0f;
        public static final int FilterOptions = 0x12;
        public static final int Filter = 0x11;
        public static final int List2 = 0x13;
        public static final int PlayerId5 = 0x14;
        public static final int Player = 0x15;
        public static final int List0 = 0x16;
        public static final int Error = 0x17;
        public static final int InputSpellerSearch = 0x0e;
        public static final int WaitingPopupState = 0x18;
        public static final int List3 = 0x19;
        
        public static final int InputSpellerFreetext = 0x0c;
        public static final int Popup = 0x0d;
        public static final int BigImage = 0x0b;
        public static final int Detail = 0x1a;
    }

    public static final class string {
        /**
         * 0xaD and 0xaE mix letter case, but hex digits ignore case, so they equal 0xad and 0xae.
         * They continue directly after the last drawable at 0xac.
         */
        public static final int TITLE = 0xaD;
        public static final int ERROR_TEXT = 0xaE;
    }
}
