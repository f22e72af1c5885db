package com.sysalio.connected.internal.ui.model;

public class GaugeModel extends DataModel {

    /**
     * The gauge bounds and step are final; only the current value can change after build.
     */
    private final int mIncrement;
    private final int mMax;
    private final int mMin;
    private int mValue;

    /**
     * Any setter left uncalled keeps Java's default: 0 for the ints and null for the model type.
     */
    public static class Builder {
        private final int mId;
        private ModelType mType;
        private int mIncrement;
        private int mMax;
        private int mMin;
        private int mValue;

        /**
         * Creates a {@link GaugeModel.Builder} instance with specified
         * parameter(s). To create the instance of GaugeModel, call
         * {@link #build()}.
         * 
         * @param id
         *            RHMI id related to the specific GaugeModel.
         */
        public Builder(int id) {
            mId = id;
        }

        public Builder modelType(ModelType type) {
            mType = type;
            return this;
        }

        public Builder increment(int increment) {
            mIncrement = increment;
            return this;
        }

        public Builder maxValue(int max) {
            mMax = max;
            return this;
        }

        public Builder minValue(int min) {
            mMin = min;
            return this;
        }

        public Builder currentValue(int current) {
            mValue = current;
            return this;
        }

        /**
         * Nothing checks that min is at most max, or that the value lies between them. For
         * example, min 10, max 0 and value 50 all build.
         */
        public GaugeModel build() {
            return new GaugeModel(this);
        }
    }

    /**
     * Creates an instance of {@link GaugeModel}. Using
     * {@link GaugeModel.Builder} is the preferred way to create a new instance.
     * 
     * @param builder
     *            builder instance which holds the parameters of the gauge.
     */
    private GaugeModel(GaugeModel.Builder builder) {
        super(builder.mId, builder.mType);
        mIncrement = builder.mIncrement;
        mMax = builder.mMax;
        mMin = builder.mMin;
        // The value is stored as given, without clamping to the min and max range.
        setValue(builder.mValue);
    }

    /**
     * Returns the increment step for the gauge as set during creation.
     * 
     * @return the increment as {@link Integer}
     */
    public int getIncrement() {
        return mIncrement;
    }

    /**
     * Returns the maximum value the gauge can show.
     * 
     * @return the maximum as {@link Integer}
     */
    public int getMax() {
        return mMax;
    }

    /**
     * Returns the minimum value the gauge can show.
     * 
     * @return the minimum as {@link Integer}
     */
    public int getMin() {
        return mMin;
    }

    /**
     * Sets the current value of the gauge
     * 
     * @param data
     *            the current value as {@link Integer}
     */
    public void setValue(int data) {
        // No range check is made against min or max.
        mValue = data;
    }

    /**
     * Returns the current value of the gauge. Initially set by
     * {@link GaugeModel.Builder#currentValue(int)}.
     * 
     * @return the current value.
     */
    public int getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        // Each field is printed on its own newline-terminated line after the base id and type
        // lines.
        String str = super.toString() + " increment = " + mIncrement + "\n";
        str += " min = " + mMin + "\n";
        str += " max = " + mMax + "\n";
        str += " value = " + mValue + "\n";
        return str;
    }

    /**
     * {@inheritDoc}
     */
	@Override
	String getModelClass() {
		return "raGaugeModel";
	}
}
