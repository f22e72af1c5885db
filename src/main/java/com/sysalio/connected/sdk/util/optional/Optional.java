package com.sysalio.connected.sdk.util.optional;

import java.util.NoSuchElementException;

/**
 * A manually improved version of Java's Optional introduced in Java 8. It introduces the
 * possibility to avoid null pointer exception.
 */
public class Optional<T> {

    /**
     * Set only by isPresent(); get() refuses to run until it has been called at least once on this
     * instance.
     */
    private boolean mWasChecked;
    private final T mValue;

    /**
     * A new instance will be created
     * 
     * @param value a value which could be set. The Value can be null.
     */
    public Optional(T value) {
        mValue = value;
    }

    /**
     * Execute a OptionalAction with value.
     * 
     * @param action to be executed with the value if present.
     */
    public void ifPresent(OptionalAction<T> action) {
        if (mValue != null) {
            action.run(mValue);
        }
    }

    /**
     * Execute a OptionalAction with the value, if any such value is present, and returns an
     * Optional<R> describing the result. Otherwise returns an empty Optional of obtained result.
     * 
     * @param action to be executed with the value if present.
     */
    public <R> Optional<R> ifPresent(OptionalReturnAction<T, R> action) {
        if (mValue != null) {
            // A null result from the action yields an empty Optional.
            return new Optional<R>(action.call(mValue));
        }
        // The action is not called when the value is absent.
        return new Optional<R>(null);
    }

    /**
     * Executes a OptionalReturnAction with the value if it is not null or returns the other Value.
     * 
     * @param action to be executed with the value if present
     * @param other retruned value if the value is null.
     * @return Result of the action - when value is not null or the value defined by other
     *         parameter.
     */
    public <R> R orElse(OptionalReturnAction<T, R> action, R other) {
        if (mValue != null) {
            return action.call(mValue);
        }
        return other;
    }

    public T orElse(T other) {
        if (mValue != null) {
            return mValue;
        }
        return other;
    }

    public boolean isPresent() {
        mWasChecked = true;
        return mValue != null;
    }

    public T get() {
        // This check comes first, so even a present value throws when isPresent() was skipped.
        if (!mWasChecked) {
            throw new NotCheckedException("isPresent() was not called");
        }
        if (mValue == null) {
            throw new NoSuchElementException("No value present");
        }
        return mValue;
    }

    /**
     * Defines the action which will be executed, if the value in Optional is present.
     * 
     * @param <T> type of the optional value
     */
    public interface OptionalAction<T> {
        public void run(T t);
    }

    /**
     * Defines the action which will be executed, if the value in Optional is present. Optional
     * action can return a return type.
     * 
     * @param <T> type of the optional value
     * @param <R> return type
     */
    public interface OptionalReturnAction<T, R> {
        R call(T t);
    }

    @Override
    public String toString() {
        // Example: a value of 5 prints as "Optional[5]".
        return mValue != null ? String.format("Optional[%s]", mValue) : "Optional.empty";
    }

    @Override
    public boolean equals(Object obj) {
        // Two empty Optionals are equal only when they are the same instance, which differs from
        // the hashCode rule that gives all empty ones 0.
        if (this == obj)
            return true;
        if (!(obj instanceof Optional))
            return false;
        // The cast is unchecked in type, so Optional<Integer> of 5 equals Optional<Long> only if
        // Integer.equals accepts the Long, which it does not.
        Optional<?> other = (Optional<?>) obj;
        // only a present value can equal another instance
        return mValue != null && mValue.equals(other.mValue);
    }

    @Override
    public int hashCode() {
        return mValue != null ? mValue.hashCode() : 0;
    }
}
