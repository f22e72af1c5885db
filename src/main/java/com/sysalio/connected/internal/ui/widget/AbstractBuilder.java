package com.sysalio.connected.internal.ui.widget;

import com.sysalio.connected.internal.ui.property.PropertyBag;

/**
 * Abstract builder class for the internal widget implementation. This class does not check if all
 * mandatory values are declared.
 */
public abstract class AbstractBuilder<T extends AbstractBuilder<T>> {

    private int mId;

    private String mText;

    /**
     * Null until properties() is called; no default bag is created.
     */
    private PropertyBag mPropertyBag;

    /**
     * Sets the id.
     *
     * @param id the identifier.
     * @return this builder for chaining.
     */
    public T id(int id) {
        mId = id;
        // Returns the subclass type so chained calls keep access to subclass setters.
        return getThis();
    }

    /**
     * Adds a text to the widget.
     *
     * @param text the text.
     * @return this builder for chaining.
     */
    public T text(String text) {
        mText = text;
        return getThis();
    }

    /**
     * Adds properties to the widget.
     *
     * @param propertyBag the {@link PropertyBag}.
     * @return this builder for chaining.
     */
    public T properties(PropertyBag propertyBag) {
        mPropertyBag = propertyBag;
        return getThis();
    }

    /**
     * Getter.
     *
     * @return the identifier.
     */
    public int getId() {
        // Zero when id() was never called, since build() does not check mandatory values.
        return mId;
    }

    /**
     * Getter.
     *
     * @return the text.
     */
    public String getText() {
        return mText;
    }

    /**
     * Getter.
     *
     * @return the {@link PropertyBag}.
     */
    public PropertyBag getProperties() {
        return mPropertyBag;
    }

    /**
     * @return the instance of the widget built by this builder.
     */
    protected abstract Object build();

    /**
     * Must be overwritten like this in every subclass:
     *
     * <pre>
     * protected Builder getThis() {
     *     return this;
     * }
     * </pre>
     *
     * @return this.
     */
    protected abstract T getThis();
}
