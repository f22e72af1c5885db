package com.sysalio.connected.internal.ui.action;

/**
 * Available action types of a RHMI action.
 * 
 */
public enum ActionType {

    /** <code>Call</code> action type. */
    CALL {
        @Override
        public String toString() {
            return "call";
        }
    },

    /** <code>Dictate</code> action type. */
    DICTATE {
        @Override
        public String toString() {
            // This is the only constant whose text starts with a capital, so toString on DICTATE
            // gives "Dictate" while the others are lowercase.
            return "Dictate";
        }
    },

    /** <code>Lookup</code> action type. */
    LOOKUP {
        @Override
        public String toString() {
            return "lookup";
        }
    },

    /** <code>Navigate</code> action type. */
    NAVIGATE {
        @Override
        public String toString() {
            return "navigate";
        }
    },

    /** <code>Open</code> action type. */
    OPEN {
        @Override
        public String toString() {
            return "open";
        }
    },

    /** <code>Readout</code> action type. */
    READOUT {
        @Override
        public String toString() {
            return "readout";
        }
    },

    /** <code>Record</code> action type. */
    RECORD {
        @Override
        public String toString() {
            return "record";
        }
    },

    /** <code>Showmessages</code> action type. */
    SHOWMESSAGES {
        @Override
        public String toString() {
            return "showmessages";
        }
    },

    /** <code>Spellword</code> action type. */
    SPELLWORD {
        @Override
        public String toString() {
            return "spellword";
        }
    };

    /**
     * Takes a <code>String<code> representation of the {@link ActionType} and returns the
     * corresponding enum item.
     * 
     * @param value The <code>String</code> representation of the <code>ActionType</code> item.
     * 
     * @return The corresponding enum value or <code>null</code> in case of an invalid value.
     */
    public static ActionType readFromString(String value) {
        // Matching ignores case, so "Dictate", "dictate" and "DICTATE" all give DICTATE and each
        // toString value reads back to its constant.
        if (value != null) {
            if (value.equalsIgnoreCase("call")) {
                return ActionType.CALL;
            } else if (value.equalsIgnoreCase("dictate")) {
                return ActionType.DICTATE;
            } else if (value.equalsIgnoreCase("open")) {
                return ActionType.OPEN;
            } else if (value.equalsIgnoreCase("lookup")) {
                return ActionType.LOOKUP;
            } else if (value.equalsIgnoreCase("navigate")) {
                return ActionType.NAVIGATE;
            } else if (value.equalsIgnoreCase("readout")) {
                return ActionType.READOUT;
            } else if (value.equalsIgnoreCase("record")) {
                return ActionType.RECORD;
            } else if (value.equalsIgnoreCase("showmessages")) {
                return ActionType.SHOWMESSAGES;
            } else if (value.equalsIgnoreCase("spellword")) {
                return ActionType.SPELLWORD;
            }
        }
        // Null input and any unknown text both end here, so callers must handle a null result.
        return null;
    }
}
