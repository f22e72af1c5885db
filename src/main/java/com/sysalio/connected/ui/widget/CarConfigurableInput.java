package com.sysalio.connected.ui.widget;

/**
 * A widget for allows the user to enter a text. The component consists of two
 * rows: the first row (upper) contains a list of suggestions. The second row
 * (lower) is the input field for the user entry.
 * <h3>Lifecycle and location</h3>
 * <p>
 * CarInput are public remote widgets and may be used to place on any other
 * remote widget that supports child widget. Their lifecycle has no connection
 * to the parent widget.
 * </p>
 * <h3>Draw position</h3>
 * <p>
 * The top left corner of the input is always aligned to the draw position. This
 * means {@link #setTopPosition(int)} and {@link #setLeftPosition(int)} are
 * effectively applied to both rows at the same time. The child location is
 * limited to its parent. Out of bound positions will be corrected and will
 * error or exception.
 * </p>
 * <p>
 * The origin of the coordinate system is in the top left corner of the screen.
 * Positive left values will move the child to the right. All coordinates are
 * measured in pixel. The minimum value for top and left is 0. Negative values
 * will be clipped to 0
 * </p>
 * <h3>Size</h3>
 * <p>
 * The size of an entry component is only configured implicit by the children.
 * </p>
 * <p>
 * The height of the upper row is calculated by the maximum height of all the
 * suggestions. If there are no suggestions this value will be 0.
 * </p>
 * <p>
 * The height of the lower row is variable by configuration from 0 up to 100
 * pixel and the width of both is equal for a single entry.
 * </p>
 * <h3>Listener and animations</h3>
 * <p>
 * Widgets that supports animation may be marked with start 'waiting animation'
 * and stop 'waiting animation'. This should animate the widget if possible. If
 * the widget does not support an animation then the button must visualize that
 * there is a running animation indirectly. Both listener needs to be notified.
 * The listener will be notified about drag or swipe events and which entry was
 * hit.
 * </p>
 * <h3>Text</h3>
 * <p>
 * Text may be set via constructor and is displayed if this CarInput is added to
 * a parent Stage. There is always a special 'empty' suggestion which is hidden
 * in the list. A change to the text needs to be propagated optionally to the
 * view. This text will be set to all 'empty' suggestions and should be used for
 * the textfield of the lower row.
 * </p>
 */
public class CarConfigurableInput extends CarInput {

	/**
	 * The two modes a configurable input can report; the builder stores a plain index and
	 * getCharsetMode maps it onto one of these.
	 */
	public enum CharsetMode {
		NUMBERS, TELEPHONE;
	}

	/**
	 * Index 1 selects {@link CharsetMode#NUMBERS}, any other value
	 * {@link CharsetMode#TELEPHONE}.
	 */
	private final int mCharsetIndex;
	
	private final boolean mPasswordMode;
	
	/**
	 * Index 1 yields NUMBERS; every other value, including the builder default 0 and any negative
	 * or unknown index, yields TELEPHONE.
	 */
	public CharsetMode getCharsetMode() {
		if(mCharsetIndex == 1) {
			return CharsetMode.NUMBERS;
		}
		
		return CharsetMode.TELEPHONE;
	}
	
	public boolean isPasswordMode() {
		return mPasswordMode;
	}

	/**
	 * Builder for a configurable input; adds charset index and password mode on top of the
	 * inherited input settings, both defaulting to 0 and false when not set.
	 */
	public static class Builder extends CarInput.Builder {
		private int mCharsetIndex;
		private boolean mPasswordMode;
		
		/**
		 * Sets the charset to index. Currently Numbers {@link CharsetMode#NUMBERS} and Telephone {@link CharsetMode#TELEPHONE} is supported
		 * @param index
		 * @return builder for chaining
		 */
		public Builder charsetIndex(final int index) {
			// No range check is done here, so any int is accepted and only index 1 later selects
			// NUMBERS.
			mCharsetIndex = index;
			return this;
		}
		
		/**
		 * Sets the password mode enabled or disabled
		 * @param option true to enable password mode
		 * @return builder for chaining
		 */
		public Builder passwordMode(final boolean option) {
			mPasswordMode = option;
			return this;
		}

		@Override
		public CarConfigurableInput build() {
			return new CarConfigurableInput(this);
		}

		@Override
		protected Builder getThis() {
			return this;
		}

	}

	/**
	 * Copies the builder values once; later changes to the builder do not affect a built widget.
	 */
	private CarConfigurableInput(final Builder builder) {
		super(builder);
		mCharsetIndex = builder.mCharsetIndex;
		mPasswordMode = builder.mPasswordMode;
	}

}
