package com.sysalio.connected.internal.ui.action;

/**
 * Class of a RHMI action.
 * 
 */
public enum ActionClass {

    /** HMI action class. */
    HMI_ACTION {
        @Override
        public String toString() {
            // These lowercase-camel strings are what toString yields; any code matching on them
            // depends on the exact spelling and case.
            return "hmiAction";
        }
    },

    /** RA action class. */
    RA_ACTION {
        @Override
        public String toString() {
            return "raAction";
        }
    },

    /** Comined action class. */
    COMBINED_ACTION {
        @Override
        public String toString() {
            return "combinedAction";
        }
    },

    /** Link action class. */
    LINK_ACTION {
        @Override
        public String toString() {
            return "linkAction";
        }
    };

}
