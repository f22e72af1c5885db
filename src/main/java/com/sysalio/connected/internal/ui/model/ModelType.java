/*
 * Enumerates the model types an RHMI file can name, and each constant prints a display name
 * through its own toString. readFromString maps a name to a constant by comparing the whole
 * string, ignoring case, so most display names parse back to their own constant; for example
 * "Richtext" gives RICHTEXT. Vehicle names are the exception: they are matched by substring and
 * stored in a static field that VEHICLE.toString returns.
 */
package com.sysalio.connected.internal.ui.model;

/**
 * An enumeration of basic Model types.
 */
public enum ModelType {
    BIGNUMBER {
        @Override
        public String toString() {
            return "BigNumber";
        }
    },
    DATE {
        @Override
        public String toString() {
            return "Date";
        }
    },
    HEADERANDDETAIL {
        @Override
        public String toString() {
            return "HeaderAndDetail";
        }
    },
    INFO {
        @Override
        public String toString() {
            return "Info";
        }
    },
    RICHTEXT {
        @Override
        public String toString() {
            return "Richtext";
        }
    },
    TIME {
        @Override
        public String toString() {
            return "Time";
        }
    },
    ADDRESS {
        @Override
        public String toString() {
            return "Address";
        }
    },
    DATETIME {
        @Override
        public String toString() {
            return "DateTime";
        }
    },
    URL {
        @Override
        public String toString() {
            return "URL";
        }
    },
    BALANCE {
        @Override
        public String toString() {
            return "Balance";
        }
    },
    PHONENUMBER {
        @Override
        public String toString() {
            return "Phonenumber";
        }
    },
    PROGRESS {
        @Override
        public String toString() {
            return "Progress";
        }
    },
    VEHICLE {
        @Override
        public String toString() {
            // Returns whatever string readFromString last stored for a vehicle match, not a fixed
            // name. Until such a match happens it returns the field's initial value.
            return ModelType.VEHICLETYPE;
        }
    },
    ENT_IC_DETAILS {
        @Override
        public String toString() {
            return "EntICDetails";
        }
    },
    ENT_IC_PLAYLIST {
        @Override
        public String toString() {
            return "EntICPlaylist";
        }
    },
    PREVIEW_CONTENT {
        @Override
        public String toString() {
            return "ContentPreview";
        }
    },
    PREVIEW_ENTERTAINMENT_DETAILS {
        @Override
        public String toString() {
            return "EntertainmentDetails";
        }
    },
    PREVIEW_ENTERTAINMENT_DETAILS_EX {
        @Override
        public String toString() {
            return "EntertainmentDetailsEx";
        }
    },

    CUSTOM_MAPPING {
        @Override
        public String toString() {
            return "CustomMapping";
        }
    };

    // Last vehicle type string read, returned by VEHICLE.toString()
    private static String VEHICLETYPE = "";

    /**
     * Read a {@link ModelType} from a string. Used in app creation.
     * 
     * @param string
     *            String to read model type from
     * @return the parsed {@link ModelType}
     */
    public static ModelType readFromString(String string) {
        // Stays null when the input is null or matches none of the tests below, so callers get
        // null and not an exception.
        ModelType model = null;
        if (string != null) {
            // Tests run top to bottom and the first match wins. "datetime" does not stop at the
            // "date" test because equalsIgnoreCase needs the whole string to match.
            if (string.equalsIgnoreCase("bignumber")) {
                model = BIGNUMBER;
            } else if (string.equalsIgnoreCase("date")) {
                model = DATE;
            } else if (string.equalsIgnoreCase("headeranddetail")) {
                model = HEADERANDDETAIL;
            } else if (string.equalsIgnoreCase("info")) {
                model = INFO;
            } else if (string.equalsIgnoreCase("richtext")) {
                model = RICHTEXT;
            } else if (string.equalsIgnoreCase("time")) {
                model = TIME;
            } else if (string.equalsIgnoreCase("address")) {
                model = ADDRESS;
            } else if (string.equalsIgnoreCase("datetime")) {
                model = DATETIME;
            } else if (string.equalsIgnoreCase("url")) {
                model = URL;
            } else if (string.equalsIgnoreCase("balance")) {
                model = BALANCE;
            } else if (string.equalsIgnoreCase("phonenumber")) {
                model = PHONENUMBER;
            } else if (string.equalsIgnoreCase("progress")) {
                model = PROGRESS;
            } else if (string.contains("vehicle")) {
                model = VEHICLE;
                // Overwrites shared static state, so every later VEHICLE.toString call returns the
                // most recent vehicle string parsed. Reading "vehicleA" and then "vehicleB" leaves
                // all VEHICLE uses printing "vehicleB".
                VEHICLETYPE = string;
            } else if (string.equalsIgnoreCase("EntICDetails")) {
                model = ENT_IC_DETAILS;
            } else if (string.equalsIgnoreCase("EntICPlaylist")) {
                model = ENT_IC_PLAYLIST;
            } else if (string.equalsIgnoreCase("ContentPreview")) {
                model = PREVIEW_CONTENT;
            } else if (string.equalsIgnoreCase("EntertainmentDetails")) {
                model = PREVIEW_ENTERTAINMENT_DETAILS;
            } else if (string.equalsIgnoreCase("EntertainmentDetailsEx")) {
                model = PREVIEW_ENTERTAINMENT_DETAILS_EX;
            } else if (string.equalsIgnoreCase("CustomMapping")) {
                model = CUSTOM_MAPPING;
            }
        }
        return model;
    }
}
