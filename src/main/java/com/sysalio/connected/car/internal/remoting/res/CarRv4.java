/*
 * Maps the same resource names as CarRv3 to a different set of integer ids, using five static
 * tables for layouts, element ids, events, drawables and strings. Each CarResource getter reads
 * only its own table and turns a missing name into 0, which no entry uses. The tables are built
 * once at class load by double-brace initializers and are shared by every instance. Unlike CarRv3,
 * this table set also holds id5 entries for player buttons 6 and 7.
 */
package com.sysalio.connected.car.internal.remoting.res;

import com.sysalio.connected.car.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Lookup map for resources.
 */
public class CarRv4
        implements CarResource {

    private static final Logger sLogger =
            Logger.getLogger("connected.car.core");

    /**
     * Contains the layouts and their ids.
     */
    protected static Map<String, Integer> mLayoutIdMap = new HashMap<String, Integer>() {
        {

            // The sixteen layouts take the distinct ids 11 through 26 in a different order than
            // CarRv3, e.g. "Player" is 21 here and "PlayerId5" is 20.
            put("BigImage", 11);
            put("Detail", 26);
            put("Error", 23);
            put("Filter", 17);
            put("FilterOptions", 18);
            put("InputSpellerFreetext", 12);
            put("InputSpellerSearch", 14);
            put("List0", 22);
            put("List1", 16);
            put("List2", 19);
            put("List3", 25);
            put("List4", 15);
            put("Player", 21);
            put("PlayerId5", 20);
            put("Popup", 13);
            put("WaitingPopupState", 24);
        }
    };

    /**
     * Contains the names and corresponding ids of the mapped resources.
     */
    protected static Map<String, Integer> mIdMap = new HashMap<String, Integer>() {
        {

            // Keys are matched exactly and case-sensitively; putting a key twice would keep only
            // the later id, so each name must appear once.
            put("basecore", 155);
            put("bigimage_imgBig", 29);
            put("bigimage_lbl0", 30);
            put("bigimage_lbl1", 31);
            put("bigimage_lbl2", 32);
            put("bigimage_list11", 28);
            // Each browser group n still takes a block of twelve consecutive ids: header, error
            // body, then five label/list pairs with the list one above its label. The blocks are
            // placed out of order, e.g. group 4 runs 37 to 48 and group 0 runs 116 to 127.
            put("browser_lbl_list01", 118);
            put("browser_lbl_list02", 120);
            put("browser_lbl_list03", 122);
            put("browser_lbl_list04", 124);
            put("browser_lbl_list05", 126);
            put("browser_lbl_list11", 51);
            put("browser_lbl_list12", 53);
            put("browser_lbl_list13", 55);
            put("browser_lbl_list14", 57);
            put("browser_lbl_list15", 59);
            put("browser_lbl_list21", 67);
            put("browser_lbl_list22", 69);
            put("browser_lbl_list23", 71);
            put("browser_lbl_list24", 73);
            put("browser_lbl_list25", 75);
            put("browser_lbl_list31", 133);
            put("browser_lbl_list32", 135);
            put("browser_lbl_list33", 137);
            put("browser_lbl_list34", 139);
            put("browser_lbl_list35", 141);
            put("browser_lbl_list41", 39);
            put("browser_lbl_list42", 41);
            put("browser_lbl_list43", 43);
            put("browser_lbl_list44", 45);
            put("browser_lbl_list45", 47);
            put("browser_lbl_waiting_error_body0", 117);
            put("browser_lbl_waiting_error_body1", 50);
            put("browser_lbl_waiting_error_body2", 66);
            put("browser_lbl_waiting_error_body3", 132);
            put("browser_lbl_waiting_error_body4", 38);
            put("browser_lbl_waiting_header0", 116);
            put("browser_lbl_waiting_header1", 49);
            put("browser_lbl_waiting_header2", 65);
            put("browser_lbl_waiting_header3", 131);
            put("browser_lbl_waiting_header4", 37);
            put("browser_list01", 119);
            put("browser_list02", 121);
            put("browser_list03", 123);
            put("browser_list04", 125);
            put("browser_list05", 127);
            put("browser_list11", 52);
            put("browser_list12", 54);
            put("browser_list13", 56);
            put("browser_list14", 58);
            put("browser_list15", 60);
            put("browser_list21", 68);
            put("browser_list22", 70);
            put("browser_list23", 72);
            put("browser_list24", 74);
            put("browser_list25", 76);
            put("browser_list31", 134);
            put("browser_list32", 136);
            put("browser_list33", 138);
            put("browser_list34", 140);
            put("browser_list35", 142);
            put("browser_list41", 40);
            put("browser_list42", 42);
            put("browser_list43", 44);
            put("browser_list44", 46);
            put("browser_list45", 48);
            // bt_filter, sep_filter, list_filtered and list_options take the consecutive ids 61 to
            // 64.
            put("bt_filter", 61);
            // The eight player buttons run consecutively from 108 to 115, so bt_playerN is 108
            // plus N (bt_player3 gives 111).
            put("bt_player0", 108);
            put("bt_player1", 109);
            put("bt_player2", 110);
            put("bt_player3", 111);
            put("bt_player4", 112);
            put("bt_player5", 113);
            put("bt_player6", 114);
            put("bt_player7", 115);
            put("detail_bt1", 149);
            put("detail_bt2", 150);
            put("detail_bt3", 151);
            put("detail_bt4", 152);
            put("detail_bt5", 153);
            put("detail_bt6", 154);
            put("detail_imgBody", 147);
            put("detail_lblBodyHeadline", 146);
            put("detail_lstBodyText", 148);
            put("detail_lstDateTime", 144);
            put("detail_lstHeader", 143);
            put("detail_sep", 145);
            put("dummy_bigimage", 27);
            put("inputSpeller_freetext", 33);
            put("inputSpeller_search", 36);
            put("instrumentCluster", 156);
            put("lbl_error_text", 128);
            put("list_filtered", 63);
            put("list_options", 64);
            // Plain player elements take 85 to 96 and their "_split" variants 97 to 107, so no
            // plain and split name share an id.
            put("player_gaugeProgess", 96);
            put("player_gaugeProgess_split", 107);
            put("player_imgAlbum", 89);
            put("player_imgAlbum_split", 99);
            put("player_imgArtist", 88);
            put("player_imgArtist_split", 98);
            put("player_imgBackground", 85);
            put("player_imgBig", 86);
            put("player_imgBig_split", 97);
            put("player_imgLogo", 87);
            put("player_imgTitle", 90);
            put("player_imgTitle_split", 100);
            put("player_lblAlbum", 92);
            put("player_lblAlbum_split", 102);
            put("player_lblArtist", 91);
            put("player_lblArtist_split", 101);
            put("player_lblCoverSubTitle", 104);
            put("player_lblProgressLeft", 94);
            put("player_lblProgressLeft_split", 105);
            put("player_lblProgressRight", 95);
            put("player_lblProgressRight_split", 106);
            put("player_lblTitle", 93);
            put("player_lblTitle_split", 103);
            put("popup_lstActions", 35);
            put("popup_lstHeader", 34);
            put("sep_filter", 62);
            put("waiting_lblBody", 130);
            put("waiting_lblHeader", 129);

            // id5
            put("bt_player0_id5", 77);
            put("bt_player1_id5", 78);
            put("bt_player2_id5", 79);
            put("bt_player3_id5", 80);
            put("bt_player4_id5", 81);
            put("bt_player5_id5", 82);
            put("bt_player6_id5", 83);
            put("bt_player7_id5", 84);

        }
    };

    /**
     * Maps event names to their ids.
     */
    protected static Map<String, Integer> mEventIdMap = new HashMap<String, Integer>() {
        {

            // Event ids are not contiguous: the three Default events use 7, 8 and 10, the others 1
            // to 5, and neither 6 nor 9 appears.
            put("DefaultFocusEvent", 7);
            put("DefaultMultimediaInfoEvent", 8);
            put("DefaultStatusbarEvent", 10);

            put("PopupEvent", 1);
            put("WaitingPopupEvent", 2);
            put("startNavigation", 3);
            put("callNumber", 4);
            put("myNotificationIconEvent", 5);

        }
    };

    /**
     * Maps drawable names to their ids.
     */
    protected static Map<String, Integer> mDrawableIdMap = new HashMap<String, Integer>() {
        {
            // The application icon comes first in the drawable range at 157, and the player
            // drawables follow consecutively from 158 to 172.
            put("APPLICATION_ICON_57X51", 157);
            
            put("PLAYERSCREEN_COVER_200X200", 158);
            put("PLAYERSCREEN_COVER_320X320", 159);
            put("PLAYERSCREEN_ICON_ALBUM_65X51", 160);
            put("PLAYERSCREEN_ICON_CHECKMARK_65X51", 161);
            put("PLAYERSCREEN_ICON_INTERPRET_65X51", 162);
            put("PLAYERSCREEN_ICON_SHUFFLE_ON_65X51", 163);
            put("PLAYERSCREEN_ICON_TITLE_65X51", 164);
            put("PLAYERSCREEN_ICON_TOOLBAR_0", 165);
            put("PLAYERSCREEN_ICON_TOOLBAR_1", 166);
            put("PLAYERSCREEN_ICON_TOOLBAR_2", 167);
            put("PLAYERSCREEN_ICON_TOOLBAR_3", 168);
            put("PLAYERSCREEN_ICON_TOOLBAR_4", 169);
            put("PLAYERSCREEN_ICON_TOOLBAR_5", 170);
            put("PLAYERSCREEN_ICON_TOOLBAR_6", 171);
            put("PLAYERSCREEN_ICON_TOOLBAR_7", 172);
        }
    };

    /**
     * Maps string names to their ids.
     */
    protected static Map<String, Integer> mStringIdMap = new HashMap<String, Integer>() {
        {
            // String ids follow the drawables, with TITLE at 173 and ERROR_TEXT at 174.
            put("ERROR_TEXT", 174);
            put("TITLE", 173);
        }
    };

    /**
     * Returns the layout id for the name, e.g. "Popup" gives 13; a name with no entry, including
     * null, which HashMap allows as a key, gives 0.
     */
    @Override
    public int getLayout(String layoutName) {
        Integer result = mLayoutIdMap.get(layoutName);
        // The null check comes before the return because unboxing a null Integer into the int
        // result would throw NullPointerException.
        if (result == null) {
            result = 0;
        }
        return result;
    }

    /**
     * Resolves an element name through mIdMap, e.g. "bt_player0_id5" gives 77; names not listed
     * return 0.
     */
    @Override
    public int getId(String connectedID) {
        Integer result = mIdMap.get(connectedID);
        if (result == null) {
            result = 0;
        }
        return result;
    }

    /**
     * Resolves an event name through mEventIdMap, e.g. "startNavigation" gives 3 here against 2 in
     * CarRv3; unknown names return 0.
     */
    @Override
    public int getEvent(String eventName) {
        Integer result = mEventIdMap.get(eventName);
        if (result == null) {
            result = 0;
        }
        return result;
    }

    /**
     * Resolves a drawable name through mDrawableIdMap, e.g. "PLAYERSCREEN_ICON_TOOLBAR_0" gives
     * 165; unknown names return 0.
     */
    @Override
    public int getDrawable(String drawableName) {
        Integer result = mDrawableIdMap.get(drawableName);
        if (result == null) {
            result = 0;
        }
        return result;
    }

    /**
     * Resolves a string name through mStringIdMap, e.g. "ERROR_TEXT" gives 174; any other name
     * returns 0.
     */
    @Override
    public int getString(String stringName) {
        Integer result = mStringIdMap.get(stringName);
        if (result == null) {
            result = 0;
        }
        return result;
    }
}
