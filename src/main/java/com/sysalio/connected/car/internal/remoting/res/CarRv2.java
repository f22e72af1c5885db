/*
 * Resolves resource names to integer ids through five static lookup tables, for layouts, widget
 * ids, events, drawables and strings, behind the CarResource getters. The class's static
 * initializer fills the tables once, before any getter can run, and every instance reads the same
 * tables. A getter looks the name up in its table and returns the stored number, or 0 when the
 * name is absent. The ranges per table do not overlap: events 1 to 8, layouts 9 to 23, ids 24 to
 * 145, drawables 146 to 161, and strings 162 and 163.
 */
package com.sysalio.connected.car.internal.remoting.res;

import com.sysalio.connected.car.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Besides the names CarRv1 knows, this class also answers the popup names: the Popup layout,
 * PopupEvent, and the popup_lstActions and popup_lstHeader ids. Shared names map to different
 * numbers than in CarRv1; for example, Detail is 14 here and 20 there.
 */
public class CarRv2 implements CarResource {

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
        // Built as an anonymous HashMap subclass filled by its instance initializer; if a key were
        // put twice, only the later number would remain.
        mLayoutIdMap = new HashMap<String, Integer>() {
            {
                // Layout numbers span 9 to 23; for example, getLayout("Popup") returns 15 and
                // getLayout("List0") returns 10.
                put("BigImage", 19);
                put("Detail", 14);
                put("Error", 22);
                put("Filter", 20);
                put("FilterOptions", 21);
                put("InputSpellerFreetext", 23);
                put("InputSpellerSearch", 17);
                put("List0", 10);
                put("List1", 12);
                put("List2", 18);
                put("List3", 11);
                put("List4", 9);
                put("Player", 16);
                put("Popup", 15);
                put("WaitingPopupState", 13);
            }
        };

        // Widget ids occupy 24 to 145 in one flat table keyed by names with a screen prefix, so
        // every name must be distinct across all screens.
        mIdMap = new HashMap<String, Integer>() {
            {
                put("basecore", 144);
                put("bigimage_imgBig", 134);
                put("bigimage_lbl0", 135);
                put("bigimage_lbl1", 136);
                put("bigimage_lbl2", 137);
                put("bigimage_list11", 133);
                // Each browser label number is one below its list partner with the same suffix:
                // browser_lbl_list01 is 38 and browser_list01 is 39, and browser_lbl_list21 is 122
                // and browser_list21 is 123.
                put("browser_lbl_list01", 38);
                put("browser_lbl_list02", 40);
                put("browser_lbl_list03", 42);
                put("browser_lbl_list04", 44);
                put("browser_lbl_list05", 46);
                put("browser_lbl_list11", 62);
                put("browser_lbl_list12", 64);
                put("browser_lbl_list13", 66);
                put("browser_lbl_list14", 68);
                put("browser_lbl_list15", 70);
                put("browser_lbl_list21", 122);
                put("browser_lbl_list22", 124);
                put("browser_lbl_list23", 126);
                put("browser_lbl_list24", 128);
                put("browser_lbl_list25", 130);
                put("browser_lbl_list31", 50);
                put("browser_lbl_list32", 52);
                put("browser_lbl_list33", 54);
                put("browser_lbl_list34", 56);
                put("browser_lbl_list35", 58);
                put("browser_lbl_list41", 26);
                put("browser_lbl_list42", 28);
                put("browser_lbl_list43", 30);
                put("browser_lbl_list44", 32);
                put("browser_lbl_list45", 34);
                put("browser_lbl_waiting_error_body0", 37);
                put("browser_lbl_waiting_error_body1", 61);
                put("browser_lbl_waiting_error_body2", 121);
                put("browser_lbl_waiting_error_body3", 49);
                put("browser_lbl_waiting_error_body4", 25);
                // Waiting headers and error bodies pair up the same way, header first:
                // browser_lbl_waiting_header2 is 120 and browser_lbl_waiting_error_body2 is 121.
                put("browser_lbl_waiting_header0", 36);
                put("browser_lbl_waiting_header1", 60);
                put("browser_lbl_waiting_header2", 120);
                put("browser_lbl_waiting_header3", 48);
                put("browser_lbl_waiting_header4", 24);
                put("browser_list01", 39);
                put("browser_list02", 41);
                put("browser_list03", 43);
                put("browser_list04", 45);
                put("browser_list05", 47);
                put("browser_list11", 63);
                put("browser_list12", 65);
                put("browser_list13", 67);
                put("browser_list14", 69);
                put("browser_list15", 71);
                put("browser_list21", 123);
                put("browser_list22", 125);
                put("browser_list23", 127);
                put("browser_list24", 129);
                put("browser_list25", 131);
                put("browser_list31", 51);
                put("browser_list32", 53);
                put("browser_list33", 55);
                put("browser_list34", 57);
                put("browser_list35", 59);
                put("browser_list41", 27);
                put("browser_list42", 29);
                put("browser_list43", 31);
                put("browser_list44", 33);
                put("browser_list45", 35);
                put("bt_filter", 138);
                // The eight player buttons run consecutively from 111 (bt_player0) to 118
                // (bt_player7).
                put("bt_player0", 111);
                put("bt_player1", 112);
                put("bt_player2", 113);
                put("bt_player3", 114);
                put("bt_player4", 115);
                put("bt_player5", 116);
                put("bt_player6", 117);
                put("bt_player7", 118);
                put("detail_bt1", 80);
                put("detail_bt2", 81);
                put("detail_bt3", 82);
                put("detail_bt4", 83);
                put("detail_bt5", 84);
                put("detail_bt6", 85);
                put("detail_imgBody", 78);
                put("detail_lblBodyHeadline", 77);
                put("detail_lstBodyText", 79);
                put("detail_lstDateTime", 75);
                put("detail_lstHeader", 74);
                put("detail_sep", 76);
                put("dummy_bigimage", 132);
                put("inputSpeller_freetext", 143);
                put("inputSpeller_search", 119);
                put("instrumentCluster", 145);
                put("lbl_error_text", 142);
                put("list_filtered", 140);
                put("list_options", 141);
                // Split variants have numbers of their own; for example, player_gaugeProgess is 99
                // but player_gaugeProgess_split is 110.
                put("player_gaugeProgess", 99);
                put("player_gaugeProgess_split", 110);
                put("player_imgAlbum", 92);
                put("player_imgAlbum_split", 102);
                put("player_imgArtist", 91);
                put("player_imgArtist_split", 101);
                put("player_imgBackground", 88);
                put("player_imgBig", 89);
                put("player_imgBig_split", 100);
                put("player_imgLogo", 90);
                put("player_imgTitle", 93);
                put("player_imgTitle_split", 103);
                put("player_lblAlbum", 95);
                put("player_lblAlbum_split", 105);
                put("player_lblArtist", 94);
                put("player_lblArtist_split", 104);
                put("player_lblCoverSubTitle", 107);
                put("player_lblProgressLeft", 97);
                put("player_lblProgressLeft_split", 108);
                put("player_lblProgressRight", 98);
                put("player_lblProgressRight_split", 109);
                put("player_lblTitle", 96);
                put("player_lblTitle_split", 106);
                // The popup widgets sit at 86 (popup_lstHeader) and 87 (popup_lstActions),
                // directly before player_imgBackground at 88.
                put("popup_lstActions", 87);
                put("popup_lstHeader", 86);
                put("sep_filter", 139);
                put("waiting_lblBody", 73);
                put("waiting_lblHeader", 72);
            }
        };

        // Event numbers 1 to 8 form the lowest range, and PopupEvent takes 2.
        mEventIdMap = new HashMap<String, Integer>() {
            {
                put("DefaultFocusEvent", 6);
                put("DefaultMultimediaInfoEvent", 7);
                put("DefaultStatusbarEvent", 8);
                put("PopupEvent", 2);
                put("WaitingPopupEvent", 1);
                put("callNumber", 4);
                put("myNotificationIconEvent", 5);
                put("startNavigation", 3);
            }
        };

        // Drawables start at 146, one past instrumentCluster's 145, and end with
        // APPLICATION_ICON_57X51 at 161.
        mDrawableIdMap = new HashMap<String, Integer>() {
            {
                put("APPLICATION_ICON_57X51", 161);
                put("PLAYERSCREEN_COVER_200X200", 146);
                put("PLAYERSCREEN_COVER_320X320", 147);
                put("PLAYERSCREEN_ICON_ALBUM_65X51", 148);
                put("PLAYERSCREEN_ICON_CHECKMARK_65X51", 149);
                put("PLAYERSCREEN_ICON_INTERPRET_65X51", 150);
                put("PLAYERSCREEN_ICON_SHUFFLE_ON_65X51", 151);
                put("PLAYERSCREEN_ICON_TITLE_65X51", 152);
                put("PLAYERSCREEN_ICON_TOOLBAR_0", 153);
                put("PLAYERSCREEN_ICON_TOOLBAR_1", 154);
                put("PLAYERSCREEN_ICON_TOOLBAR_2", 155);
                put("PLAYERSCREEN_ICON_TOOLBAR_3", 156);
                put("PLAYERSCREEN_ICON_TOOLBAR_4", 157);
                put("PLAYERSCREEN_ICON_TOOLBAR_5", 158);
                put("PLAYERSCREEN_ICON_TOOLBAR_6", 159);
                put("PLAYERSCREEN_ICON_TOOLBAR_7", 160);
            }
        };

        // Only TITLE (162) and ERROR_TEXT (163) resolve through getString.
        mStringIdMap = new HashMap<String, Integer>() {
            {
                put("ERROR_TEXT", 163);
                put("TITLE", 162);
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
        // The result starts at 0, which no table uses, so 0 marks a name the layout table lacks.
        int id = 0;
        // The match is exact and case-sensitive; null and misspelled names both find no entry and
        // leave id at 0.
        Integer value = mLayoutIdMap.get(layoutIdName);
        if (value != null) {
            // Unboxing only after the null test keeps a missing name from raising
            // NullPointerException.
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
        // Widget lookup with the same 0 fallback; for example, getId("popup_lstActions") returns
        // 87.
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
        // Event lookup: getEvent("callNumber") returns 4, and a name outside the eight listed
        // events returns 0.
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
        // Drawable lookup: getDrawable("PLAYERSCREEN_COVER_200X200") gives 146, and any nonzero
        // result falls between 146 and 161.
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
        // String lookup: getString("ERROR_TEXT") is 163, while lowercase "title" misses and
        // returns 0.
        int id = 0;
        Integer value = mStringIdMap.get(stringIdName);
        if (value != null) {
            id = value;
        }
        return id;
    }

}
