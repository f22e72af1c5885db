/*
 * Maps numeric property ids to enum constants and back, and reports the Java type of each
 * property's value. Each constant stores its id through the constructor, toInteger returns that
 * id, and readFromInt switches over the same numbers, so the numbering is written down twice and
 * both copies must agree. Constants without a body inherit getType's Boolean.class default, and
 * those with a body override it with Integer.class or String.class. Ids not listed in the switch,
 * such as 0, 27 to 34 or 54, map to null.
 */
package com.sysalio.connected.internal.ui;

import java.lang.reflect.Type;

/**
 * The RhmiPropertyType holds information about available properties and
 * provides information about their types.
 * 
 */
public enum RhmiPropertyType {
    //@formatter:off
    ENABLED(1),
    SELECTABLE(2),
    VISIBLE(3),
    VALID(4),
    TOOLBARHMISTATE_PAGING(5),
    /**
     * A body here replaces the Boolean default, so this property's value is read as a String.
     */
    LIST_COLUMNWIDTH(6) {
        @Override
        public Type getType() {
            return String.class;
        }
    },
    LIST_HASIDCOLUMN(7),
    LABEL_WAITINGANIMATION(8),
    /**
     * WIDTH, HEIGHT and the offset and position constants all report Integer.class, so their
     * values are numbers rather than flags.
     */
    WIDTH(9) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    HEIGHT(10) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    TERMINALUI_VIDEOVIEWPORT(11),
    TERMINALUI_SCREENVIEWPORT(12),
    TERMINALUI_FULLSCREEN(13),
    TERMINALUI_AUDIOMODE(14),
    TERMINALUI_VIDEOMODE(15),
    TERMINALUI_LEAVE(16),
    ALIGNMENT(17) {
        @Override
        public Type getType() {
            return String.class;
        }
    },
    OFFSET_X(18) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    OFFSET_Y(19) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    POSITION_X(20) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    POSITION_Y(21) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    BOOKMARKABLE(22),
    SPEAKABLE(23) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    HMISTATE_TABLETYPE(24) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    CURSOR_WIDTH(25) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    HMISTATE_TABLELAYOUT(26) {
        @Override
        public Type getType() {
            return String.class;
        }
    },
    /**
     * The ids jump from 26 to 35, and readFromInt has no cases for 27 to 34, so those ids come
     * back as null.
     */
    TOOLBARHMISTATE_PAGING_LIMITED(35),
    SPEEDLOCK(36),
    CUTTYPE(37) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    TABSTOPOFFSET(38) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    BACKGROUND(39) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    TERMINALUI_REGISTER_INPUTEVENT(40),
    TERMINALUI_DEREGISTER_INPUTEVENT(41),
    LIST_RICHTEXT_MAX_ROWCOUNT(42) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    LIST_RICHTEXT_LAST_LINE_WITH_THREE_DOTS(43) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    TERMINALUI_SET_CONTRAST(44),
    TERMINALUI_SET_BRIGHTNESS(45),
    TERMINALUI_SET_COLOR(46),
    TERMINALUI_SET_TINT(47),
    TERMINALUI_STATUSBAR(48),
    TERMINALUI_VIDEOVISIBLE(49),
    TERMINALUI_SET_TUIMODE(50),
    GET_VALUES(51),
    TERMINALUI_SET_TUIUSER(52),
    CHECKED(53),
    /**
     * Id 54 is skipped, so readFromInt(54) returns null; UUID carries a String value.
     */
    UUID(55){
    	@Override
    	public Type getType(){
    		return String.class;
    	}
    },
    /**
     * MODAL has the highest id, 56, and keeps the Boolean default type.
     */
    MODAL(56);
    //@formatter:on

    private final int mId;

    /**
     * An enum constructor is implicitly private; it only records the id from the constant's
     * declaration, and nothing here checks that ids are unique.
     */
    private RhmiPropertyType(final int id) {
        mId = id;
    }

    /**
     * @return the {@link Type} of the property.
     */
    public Type getType() {
        // This is the type for every constant without its own body, for example ENABLED, VISIBLE
        // and CHECKED all yield Boolean.class.
        return Boolean.class;
    }

    /**
     * Converts the given id into the corresponding {@link RhmiPropertyType}.
     * 
     * @param types
     *            the property id
     * @return contains an element of {@link RhmiPropertyType}, or null for an unknown id.
     */
    public static RhmiPropertyType readFromInt(final int types) {
        // @formatter:off
        switch (types) {
            // Each case must return the constant declared with the same number, so that a round
            // trip holds: readFromInt(9) gives WIDTH, and WIDTH.toInteger() gives 9 again.
            case 1:
                return RhmiPropertyType.ENABLED;
            case 2:
                return RhmiPropertyType.SELECTABLE;
            case 3:
                return RhmiPropertyType.VISIBLE;
            case 4:
                return RhmiPropertyType.VALID;
            case 5:
                return RhmiPropertyType.TOOLBARHMISTATE_PAGING;
            case 6:
                return RhmiPropertyType.LIST_COLUMNWIDTH;
            case 7:
                return RhmiPropertyType.LIST_HASIDCOLUMN;
            case 8:
                return RhmiPropertyType.LABEL_WAITINGANIMATION;
            case 9:
                return RhmiPropertyType.WIDTH;
            case 10:
                return RhmiPropertyType.HEIGHT;
            case 11:
                return RhmiPropertyType.TERMINALUI_VIDEOVIEWPORT;
            case 12:
                return RhmiPropertyType.TERMINALUI_SCREENVIEWPORT;
            case 13:
                return RhmiPropertyType.TERMINALUI_FULLSCREEN;
            case 14:
                return RhmiPropertyType.TERMINALUI_AUDIOMODE;
            case 15:
                return RhmiPropertyType.TERMINALUI_VIDEOMODE;
            case 16:
                return RhmiPropertyType.TERMINALUI_LEAVE;
            case 17:
                return RhmiPropertyType.ALIGNMENT;
            case 18:
                return RhmiPropertyType.OFFSET_X;
            case 19:
                return RhmiPropertyType.OFFSET_Y;
            case 20:
                return RhmiPropertyType.POSITION_X;
            case 21:
                return RhmiPropertyType.POSITION_Y;
            case 22:
                return RhmiPropertyType.BOOKMARKABLE;
            case 23:
                return RhmiPropertyType.SPEAKABLE;
            case 24:
                return RhmiPropertyType.HMISTATE_TABLETYPE;
            case 25:
                return RhmiPropertyType.CURSOR_WIDTH;
            case 26:
                return RhmiPropertyType.HMISTATE_TABLELAYOUT;
            case 35:
                return RhmiPropertyType.TOOLBARHMISTATE_PAGING_LIMITED;
            case 36:
                return RhmiPropertyType.SPEEDLOCK;
            case 37:
                return RhmiPropertyType.CUTTYPE;
            case 38:
                return RhmiPropertyType.TABSTOPOFFSET;
            case 39:
                return RhmiPropertyType.BACKGROUND;
            case 40:
                return RhmiPropertyType.TERMINALUI_REGISTER_INPUTEVENT;
            case 41:
                return RhmiPropertyType.TERMINALUI_DEREGISTER_INPUTEVENT;
            case 42:
                return RhmiPropertyType.LIST_RICHTEXT_MAX_ROWCOUNT;
            case 43:
                return RhmiPropertyType.LIST_RICHTEXT_LAST_LINE_WITH_THREE_DOTS;
            case 44:
                return RhmiPropertyType.TERMINALUI_SET_CONTRAST;
            case 45:
                return RhmiPropertyType.TERMINALUI_SET_BRIGHTNESS;
            case 46:
                return RhmiPropertyType.TERMINALUI_SET_COLOR;
            case 47:
                return RhmiPropertyType.TERMINALUI_SET_TINT;
            case 48:
                return RhmiPropertyType.TERMINALUI_STATUSBAR;
            case 49:
                return RhmiPropertyType.TERMINALUI_VIDEOVISIBLE;
            case 50:
                return RhmiPropertyType.TERMINALUI_SET_TUIMODE;
            case 51:
                return RhmiPropertyType.GET_VALUES;
            case 52:
                return RhmiPropertyType.TERMINALUI_SET_TUIUSER;
            case 53:
                return RhmiPropertyType.CHECKED;
            case 55:
                return RhmiPropertyType.UUID;
            case 56:
                return RhmiPropertyType.MODAL;
            // Unknown ids, including zero and negative numbers, return null rather than throwing,
            // so callers must check for null before calling getType or toInteger.
            default:
                return null;
        }
        // @formatter:on
    }

    /**
     * @return the integer representation of the property type id.
     */
    public int toInteger() {
        // This returns the declared id, not ordinal(); for example TOOLBARHMISTATE_PAGING_LIMITED
        // has ordinal 26 but id 35, so the two must not be swapped.
        return mId;
    }
}
