package com.sysalio.connected.internal.ui.custom;

/**
 * One column of a list model: a key, its value type and a default value, all fixed once built.
 */
public class ListModelColumn {

    private final String mKey;

    private final TargetType mTargetType;

    private final Object mDefaultValue;

    /**
     * Creates a ListModelColumn which represents one attribute of the whole model.
     * 
     * @param key The key which could be used to map the type in the RhmiListModel.
     * @param type The TargetType which represents the value.
     * @param defaultValue The default value of the value type.
     */
    public ListModelColumn(String key, TargetType type, Object defaultValue) {
        // Nothing is checked, so the key, type and default may each be null, and the default is
        // not tested against the type.
        mKey = key;
        mTargetType = type;
        mDefaultValue = defaultValue;
    }

    /**
     * @return The default value of this attribute.
     */
    public Object getDefaultValue() {
        return mDefaultValue;
    }

    /**
     * @return The key of this attribute.
     */
    public String getKey() {
        return mKey;
    }

    /**
     * @return The TargetType of this attribute.
     */
    public TargetType getTargetType() {
        return mTargetType;
    }
}
