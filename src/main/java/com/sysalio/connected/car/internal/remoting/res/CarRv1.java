/*
 * Maps symbolic resource names to integer ids for the CarResource lookups, using five fixed tables
 * for layouts, widget ids, events, drawables and strings. The tables are static and shared by
 * every instance. The class's static initializer fills them once, before any instance can call a
 * getter. Each getter reads one table and turns a missing name into 0 instead of null. The numbers
 * sit in separate ranges per table: events 1 to 7, layouts 8 to 21, ids 22 to 141, drawables 142
 * to 157, and strings 158 and 159.
 */
package com.sysalio.connected.car.internal.remoting.res;

import com.sysalio.connected.car.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Instances carry no fields of their own, so every instance answers from the same static tables
 * and creating several adds no extra lookup data.
 */
public class CarRv1 implements CarResource {

    private static final Logger sLogger = Logger.getLogger("connected.car.core");

    /** @hide */
    protected static Map<String, Integer> mLayoutIdMap;

    /** @hide */
    protected static Map<String, Integer> mIdMap;

    /** @hide */
    protected static Map<String, Integer> mEventIdMap;

    /** @hide */
    protected static Map<String, Integer> mDrawableIdMap;

    /** @hide */
    protected static Map<String, Integer> mStringIdMap;

    static {
        // Each table is built as an anonymous HashMap subclass whose instance initializer calls
        // put, so the map is filled as it is constructed; a key put twice would keep only its last
        // value.
        mLayoutIdMap = new HashMap<String, Integer>() {
            {
                // Example: getLayout("List4") returns 8 and getLayout("Detail") returns 20, while
                // a name not listed here, such as "Popup", comes back as 0.
                put("BigImage", 18);
                put("Detail", 20);
                put("Error", 12);
                put("Filter", 13);
                put("FilterOptions", 14);
                put("InputSpellerFreetext", 15);
                put("InputSpellerSearch", 10);
                put("List0", 21);
                put("List1", 17);
                put("List2", 16);
                put("List3", 11);
                put("List4", 8);
                put("Player", 19);
                put("WaitingPopupState", 9);
            }
        };

        // Widget ids run 22 to 141 in one flat table keyed by names that carry a screen prefix
        // (bigimage_, browser_, detail_, player_ and so on), so a name must be unique across all
        // screens.
        mIdMap = new HashMap<String, Integer>() {
            {
                put("basecore", 140);
                put("bigimage_imgBig", 81);
                put("bigimage_lbl0", 82);
                put("bigimage_lbl1", 83);
                put("bigimage_lbl2", 84);
                put("bigimage_list11", 80);
                // Each browser label number is one less than the list number with the same suffix,
                // for example browser_lbl_list01 is 130 and browser_list01 is 131, and
                // browser_lbl_list41 is 24 and browser_list41 is 25.
                put("browser_lbl_list01", 130);
                put("browser_lbl_list02", 132);
                put("browser_lbl_list03", 134);
                put("browser_lbl_list04", 136);
                put("browser_lbl_list05", 138);
                put("browser_lbl_list11", 69);
                put("browser_lbl_list12", 71);
                put("browser_lbl_list13", 73);
                put("browser_lbl_list14", 75);
                put("browser_lbl_list15", 77);
                put("browser_lbl_list21", 57);
                put("browser_lbl_list22", 59);
                put("browser_lbl_list23", 61);
                put("browser_lbl_list24", 63);
                put("browser_lbl_list25", 65);
                put("browser_lbl_list31", 39);
                put("browser_lbl_list32", 41);
                put("browser_lbl_list33", 43);
                put("browser_lbl_list34", 45);
                put("browser_lbl_list35", 47);
                put("browser_lbl_list41", 24);
                put("browser_lbl_list42", 26);
                put("browser_lbl_list43", 28);
                put("browser_lbl_list44", 30);
                put("browser_lbl_list45", 32);
                put("browser_lbl_waiting_error_body0", 129);
                put("browser_lbl_waiting_error_body1", 68);
                put("browser_lbl_waiting_error_body2", 56);
                put("browser_lbl_waiting_error_body3", 38);
                put("browser_lbl_waiting_error_body4", 23);
                // Waiting headers and error bodies pair up the same way, header first:
                // browser_lbl_waiting_header0 is 128 and browser_lbl_waiting_error_body0 is 129.
                put("browser_lbl_waiting_header0", 128);
                put("browser_lbl_waiting_header1", 67);
                put("browser_lbl_waiting_header2", 55);
                put("browser_lbl_waiting_header3", 37);
                put("browser_lbl_waiting_header4", 22);
                put("browser_list01", 131);
                put("browser_list02", 133);
                put("browser_list03", 135);
                put("browser_list04", 137);
                put("browser_list05", 139);
                put("browser_list11", 70);
                put("browser_list12", 72);
                put("browser_list13", 74);
                put("browser_list14", 76);
                put("browser_list15", 78);
                put("browser_list21", 58);
                put("browser_list22", 60);
                put("browser_list23", 62);
                put("browser_list24", 64);
                put("browser_list25", 66);
                put("browser_list31", 40);
                put("browser_list32", 42);
                put("browser_list33", 44);
                put("browser_list34", 46);
                put("browser_list35", 48);
                put("browser_list41", 25);
                put("browser_list42", 27);
                put("browser_list43", 29);
                put("browser_list44", 31);
                put("browser_list45", 33);
                put("bt_filter", 50);
                // The eight player buttons, bt_player0 to bt_player7, take the consecutive numbers
                // 108 to 115.
                put("bt_player0", 108);
                put("bt_player1", 109);
                put("bt_player2", 110);
                put("bt_player3", 111);
                put("bt_player4", 112);
                put("bt_player5", 113);
                put("bt_player6", 114);
                put("bt_player7", 115);
                put("detail_bt1", 122);
                put("detail_bt2", 123);
                put("detail_bt3", 124);
                put("detail_bt4", 125);
                put("detail_bt5", 126);
                put("detail_bt6", 127);
                put("detail_imgBody", 120);
                put("detail_lblBodyHeadline", 119);
                put("detail_lstBodyText", 121);
                put("detail_lstDateTime", 117);
                put("detail_lstHeader", 116);
                put("detail_sep", 118);
                put("dummy_bigimage", 79);
                put("inputSpeller_freetext", 54);
                put("inputSpeller_search", 36);
                put("instrumentCluster", 141);
                put("lbl_error_text", 49);
                put("list_filtered", 52);
                put("list_options", 53);
                put("player_gaugeProgess", 96);
                // Split variants get numbers of their own, for example player_imgBig is 86 and
                // player_imgBig_split is 97, so the two are looked up separately.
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
                put("sep_filter", 51);
                put("waiting_lblBody", 35);
                put("waiting_lblHeader", 34);
            }
        };

        // Event numbers run from 1 to 7 without gaps, the lowest range of the five tables.
        mEventIdMap = new HashMap<String, Integer>() {
            {
                put("DefaultFocusEvent", 5);
                put("DefaultMultimediaInfoEvent", 6);
                put("DefaultStatusbarEvent", 7);
                put("WaitingPopupEvent", 1);
                put("callNumber", 3);
                put("myNotificationIconEvent", 4);
                put("startNavigation", 2);
            }
        };

        // Drawable numbers run from 142 to 157, starting right after the highest widget id,
        // instrumentCluster at 141.
        mDrawableIdMap = new HashMap<String, Integer>() {
            {
                put("APPLICATION_ICON_57X51", 157);
                put("PLAYERSCREEN_COVER_200X200", 142);
                put("PLAYERSCREEN_COVER_320X320", 143);
                put("PLAYERSCREEN_ICON_ALBUM_65X51", 144);
                put("PLAYERSCREEN_ICON_CHECKMARK_65X51", 145);
                put("PLAYERSCREEN_ICON_INTERPRET_65X51", 146);
                put("PLAYERSCREEN_ICON_SHUFFLE_ON_65X51", 147);
                put("PLAYERSCREEN_ICON_TITLE_65X51", 148);
                put("PLAYERSCREEN_ICON_TOOLBAR_0", 149);
                put("PLAYERSCREEN_ICON_TOOLBAR_1", 150);
                put("PLAYERSCREEN_ICON_TOOLBAR_2", 151);
                put("PLAYERSCREEN_ICON_TOOLBAR_3", 152);
                put("PLAYERSCREEN_ICON_TOOLBAR_4", 153);
                put("PLAYERSCREEN_ICON_TOOLBAR_5", 154);
                put("PLAYERSCREEN_ICON_TOOLBAR_6", 155);
                put("PLAYERSCREEN_ICON_TOOLBAR_7", 156);
            }
        };

        // Only two string names exist here, so any other name passed to getString yields 0.
        mStringIdMap = new HashMap<String, Integer>() {
            {
                put("ERROR_TEXT", 159);
                put("TITLE", 158);
            }
        };
    }

    /**
     * {@inheritDoc}
     * 
     * @see CarResource#getLayout(String)
     */
    @Override
    public int getLayout(String layoutIdName) {
        // 0 is the not-found result, and no table holds 0, so a caller can tell an unknown name
        // from a real one.
        int id = 0;
        // The match is exact and case-sensitive, so "list4" misses; a null name also misses
        // because no null key is stored, and both cases return 0.
        Integer value = mLayoutIdMap.get(layoutIdName);
        if (value != null) {
            // Unboxing happens only after the null check; assigning the map result straight to an
            // int would throw NullPointerException for an unknown name.
            id = value;
        }
        return id;
    }

    /**
     * {@inheritDoc}
     * 
     * @see CarResource#getId(java.lang.String)
     */
    @Override
    public int getId(String idName) {
        // Same lookup as getLayout but over the widget table: getId("bt_filter") gives 50, and a
        // name absent from the table gives 0.
        int id = 0;
        Integer value = mIdMap.get(idName);
        if (value != null) {
            id = value;
        }
        return id;
    }

    /**
     * {@inheritDoc}
     * 
     * @see CarResource#getEvent(java.lang.String)
     */
    @Override
    public int getEvent(String eventIdName) {
        // Event lookup: getEvent("startNavigation") is 2, and an event name missing from the
        // table, such as "PopupEvent", yields 0.
        int id = 0;
        Integer value = mEventIdMap.get(eventIdName);
        if (value != null) {
            id = value;
        }
        return id;
    }

    /**
     * {@inheritDoc}
     * 
     * @see CarResource#getDrawable(java.lang.String)
     */
    @Override
    public int getDrawable(String drawableIdName) {
        // Drawable lookup: getDrawable("PLAYERSCREEN_ICON_TOOLBAR_0") is 149, and because drawable
        // numbers start at 142, any nonzero result here is at least 142.
        int id = 0;
        Integer value = mDrawableIdMap.get(drawableIdName);
        if (value != null) {
            id = value;
        }
        return id;
    }

    /**
     * {@inheritDoc}
     * 
     * @see CarResource#getString(java.lang.String)
     */
    @Override
    public int getString(String stringIdName) {
        // String lookup: getString("TITLE") is 158 and getString("ERROR_TEXT") is 159.
        int id = 0;
        Integer value = mStringIdMap.get(stringIdName);
        if (value != null) {
            id = value;
        }
        return id;
    }

}
