/*
 * Translates symbolic resource names into the integer ids used by the remote car UI, using five
 * static name-to-id tables, one per kind: layouts, element ids, events, drawables and strings.
 * Each CarResource getter reads only its own table and returns 0 for a name that is absent; no
 * entry here maps to 0, so 0 means "not mapped". The tables are filled once by double-brace
 * initializers when the class loads and are shared by every instance. The same keys carry
 * different numbers in CarRv4, so which class is used decides which id set the caller gets.
 */
package com.sysalio.connected.car.internal.remoting.res;

import com.sysalio.connected.car.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Lookup map for resources.
 */
public class CarRv3
        implements CarResource {

    private static final Logger sLogger =
            Logger.getLogger("connected.car.core");

    /**
     * Contains the layouts and their ids.
     */
    protected static Map<String, Integer> mLayoutIdMap = new HashMap<String, Integer>() {
        {

            // Each put runs inside the instance initializer of an anonymous HashMap subclass, so
            // the table is complete as soon as the field is assigned; the sixteen layouts take the
            // distinct ids 9 through 24, e.g. "Player" is 10.
            put("BigImage", 12);
            put("Detail", 23);
            put("Error", 9);
            put("Filter", 17);
            put("FilterOptions", 18);
            put("InputSpellerFreetext", 14);
            put("InputSpellerSearch", 15);
            put("List0", 16);
            put("List1", 11);
            put("List2", 21);
            put("List3", 20);
            put("List4", 22);
            put("Player", 10);
            put("PlayerId5", 24);
            put("Popup", 13);
            put("WaitingPopupState", 19);


        }
    };

    /**
     * Contains the names and corresponding ids of the mapped resources.
     */
    protected static Map<String, Integer> mIdMap = new HashMap<String, Integer>() {
        {

            // Keys are matched exactly and case-sensitively by getId; a repeated put with the same
            // key would silently replace the earlier id, so each name must appear once.
            put("basecore", 145);
            put("bigimage_imgBig", 71);
            put("bigimage_lbl0", 72);
            put("bigimage_lbl1", 73);
            put("bigimage_lbl2", 74);
            put("bigimage_list11", 70);
            // Each browser group n uses a block of twelve consecutive ids: waiting header, waiting
            // error body, then five label/list pairs with the label odd and its list the next id,
            // e.g. group 1 runs 57 to 68 and browser_lbl_list13 is 63 with browser_list13 at 64.
            put("browser_lbl_list01", 81);
            put("browser_lbl_list02", 83);
            put("browser_lbl_list03", 85);
            put("browser_lbl_list04", 87);
            put("browser_lbl_list05", 89);
            put("browser_lbl_list11", 59);
            put("browser_lbl_list12", 61);
            put("browser_lbl_list13", 63);
            put("browser_lbl_list14", 65);
            put("browser_lbl_list15", 67);
            put("browser_lbl_list21", 111);
            put("browser_lbl_list22", 113);
            put("browser_lbl_list23", 115);
            put("browser_lbl_list24", 117);
            put("browser_lbl_list25", 119);
            put("browser_lbl_list31", 99);
            put("browser_lbl_list32", 101);
            put("browser_lbl_list33", 103);
            put("browser_lbl_list34", 105);
            put("browser_lbl_list35", 107);
            put("browser_lbl_list41", 123);
            put("browser_lbl_list42", 125);
            put("browser_lbl_list43", 127);
            put("browser_lbl_list44", 129);
            put("browser_lbl_list45", 131);
            put("browser_lbl_waiting_error_body0", 80);
            put("browser_lbl_waiting_error_body1", 58);
            put("browser_lbl_waiting_error_body2", 110);
            put("browser_lbl_waiting_error_body3", 98);
            put("browser_lbl_waiting_error_body4", 122);
            put("browser_lbl_waiting_header0", 79);
            put("browser_lbl_waiting_header1", 57);
            put("browser_lbl_waiting_header2", 109);
            put("browser_lbl_waiting_header3", 97);
            put("browser_lbl_waiting_header4", 121);
            put("browser_list01", 82);
            put("browser_list02", 84);
            put("browser_list03", 86);
            put("browser_list04", 88);
            put("browser_list05", 90);
            put("browser_list11", 60);
            put("browser_list12", 62);
            put("browser_list13", 64);
            put("browser_list14", 66);
            put("browser_list15", 68);
            put("browser_list21", 112);
            put("browser_list22", 114);
            put("browser_list23", 116);
            put("browser_list24", 118);
            put("browser_list25", 120);
            put("browser_list31", 100);
            put("browser_list32", 102);
            put("browser_list33", 104);
            put("browser_list34", 106);
            put("browser_list35", 108);
            put("browser_list41", 124);
            put("browser_list42", 126);
            put("browser_list43", 128);
            put("browser_list44", 130);
            put("browser_list45", 132);
            put("bt_filter", 91);
            // The eight player buttons take consecutive ids 49 to 56, so bt_playerN is 49 plus N
            // here (bt_player3 gives 52).
            put("bt_player0", 49);
            put("bt_player1", 50);
            put("bt_player2", 51);
            put("bt_player3", 52);
            put("bt_player4", 53);
            put("bt_player5", 54);
            put("bt_player6", 55);
            put("bt_player7", 56);
            put("detail_bt1", 139);
            put("detail_bt2", 140);
            put("detail_bt3", 141);
            put("detail_bt4", 142);
            put("detail_bt5", 143);
            put("detail_bt6", 144);
            put("detail_imgBody", 137);
            put("detail_lblBodyHeadline", 136);
            put("detail_lstBodyText", 138);
            put("detail_lstDateTime", 134);
            put("detail_lstHeader", 133);
            put("detail_sep", 135);
            put("dummy_bigimage", 69);
            put("inputSpeller_freetext", 77);
            put("inputSpeller_search", 78);
            put("instrumentCluster", 146);
            put("lbl_error_text", 25);
            put("list_filtered", 93);
            put("list_options", 94);
            // Each player element has a separate "_split" id in the 38 to 48 range next to its
            // plain id in 26 to 37, so the two variants never share an id.
            put("player_gaugeProgess", 37);
            put("player_gaugeProgess_split", 48);
            put("player_imgAlbum", 30);
            put("player_imgAlbum_split", 40);
            put("player_imgArtist", 29);
            put("player_imgArtist_split", 39);
            put("player_imgBackground", 26);
            put("player_imgBig", 27);
            put("player_imgBig_split", 38);
            put("player_imgLogo", 28);
            put("player_imgTitle", 31);
            put("player_imgTitle_split", 41);
            put("player_lblAlbum", 33);
            put("player_lblAlbum_split", 43);
            put("player_lblArtist", 32);
            put("player_lblArtist_split", 42);
            put("player_lblCoverSubTitle", 45);
            put("player_lblProgressLeft", 35);
            put("player_lblProgressLeft_split", 46);
            put("player_lblProgressRight", 36);
            put("player_lblProgressRight_split", 47);
            put("player_lblTitle", 34);
            put("player_lblTitle_split", 44);
            put("popup_lstActions", 76);
            put("popup_lstHeader", 75);
            put("sep_filter", 92);
            put("waiting_lblBody", 96);
            put("waiting_lblHeader", 95);

            // id5
            put("bt_player0_id5", 644);
            put("bt_player1_id5", 645);
            put("bt_player2_id5", 646);
            put("bt_player3_id5", 647);
            put("bt_player4_id5", 648);
            put("bt_player5_id5", 649);

        }
    };

    /**
     * Maps event names to their ids.
     */
    protected static Map<String, Integer> mEventIdMap = new HashMap<String, Integer>() {
        {

            // The eight events use each id from 1 to 8 exactly once, e.g. "startNavigation" is 2
            // and "callNumber" is 3.
            put("DefaultFocusEvent", 6);
            put("DefaultMultimediaInfoEvent", 7);
            put("DefaultStatusbarEvent", 8);
            put("PopupEvent", 1);
            put("WaitingPopupEvent", 5);
            put("callNumber", 3);
            put("myNotificationIconEvent", 4);
            put("startNavigation", 2);

        }
    };

    /**
     * Maps drawable names to their ids.
     */
    protected static Map<String, Integer> mDrawableIdMap = new HashMap<String, Integer>() {
        {
            // The application icon is 162, the top of the drawable range; the player drawables
            // below it run consecutively from 147 to 161.
            put("APPLICATION_ICON_57X51", 162);
            
            put("PLAYERSCREEN_COVER_200X200", 147);
            put("PLAYERSCREEN_COVER_320X320", 148);
            put("PLAYERSCREEN_ICON_ALBUM_65X51", 149);
            put("PLAYERSCREEN_ICON_CHECKMARK_65X51", 150);
            put("PLAYERSCREEN_ICON_INTERPRET_65X51", 151);
            put("PLAYERSCREEN_ICON_SHUFFLE_ON_65X51", 152);
            put("PLAYERSCREEN_ICON_TITLE_65X51", 153);
            put("PLAYERSCREEN_ICON_TOOLBAR_0", 154);
            put("PLAYERSCREEN_ICON_TOOLBAR_1", 155);
            put("PLAYERSCREEN_ICON_TOOLBAR_2", 156);
            put("PLAYERSCREEN_ICON_TOOLBAR_3", 157);
            put("PLAYERSCREEN_ICON_TOOLBAR_4", 158);
            put("PLAYERSCREEN_ICON_TOOLBAR_5", 159);
            put("PLAYERSCREEN_ICON_TOOLBAR_6", 160);
            put("PLAYERSCREEN_ICON_TOOLBAR_7", 161);

        }
    };

    /**
     * Maps string names to their ids.
     */
    protected static Map<String, Integer> mStringIdMap = new HashMap<String, Integer>() {
        {
            // String ids follow right after the drawables, with TITLE at 163 and ERROR_TEXT at
            // 164.
            put("ERROR_TEXT", 164);
            put("TITLE", 163);
        }
    };

    /**
     * Looks the name up in the layout table, e.g. "Player" gives 10; an unknown or differently
     * cased name such as "player", or null, which HashMap accepts as a key, finds no entry and
     * yields 0.
     */
    @Override
    public int getLayout(String layoutName) {
        Integer result = mLayoutIdMap.get(layoutName);
        if (result == null) {
            // Replacing null before the return matters because unboxing a null Integer to int
            // would throw NullPointerException.
            result = 0;
        }
        return result;
    }

    /**
     * Resolves an element name through mIdMap, e.g. "browser_list23" gives 116; any name not
     * listed returns 0.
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
     * Resolves an event name through mEventIdMap, e.g. "callNumber" gives 3; unknown names return
     * 0.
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
     * Resolves a drawable name through mDrawableIdMap, e.g. "PLAYERSCREEN_COVER_320X320" gives
     * 148; unknown names return 0.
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
     * Resolves a string name through mStringIdMap, e.g. "TITLE" gives 163; any other name returns
     * 0.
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
