/*
 * Holds one immutable combination of three display flags: loading, error and success. The
 * presenter produces these states, and the view renders from them. Equality and hashing use all
 * three flags, so two states with the same flags compare equal even if they are different objects.
 */
package de.prinolix.bmw.humorbot50.user_interface.presenter;

/**
 * Model all the possible configurations of the View.
 * Note, the resulting view will depend on the combinations that arise.
 */
public final class ViewState {

    private final boolean isLoading;
    private final boolean shouldShowError;
    private final boolean shouldShowSuccess;

    public ViewState(boolean isLoading, boolean shouldShowError, boolean shouldShowSuccess) {
        this.isLoading = isLoading;
        this.shouldShowError = shouldShowError;
        this.shouldShowSuccess = shouldShowSuccess;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final boolean shouldShowError() {
        return this.shouldShowError;
    }

    public final boolean shouldShowSuccess() {
        return this.shouldShowSuccess;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ViewState) {
            ViewState viewState = (ViewState) object;
            return (isLoading == viewState.isLoading)
                    && (shouldShowError == viewState.shouldShowError)
                    && (shouldShowSuccess == viewState.shouldShowSuccess);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each flag counts as 0 or 1, combined as a base-31 polynomial. For example, loading only
        // gives (1*31+0)*31+0 = 961, error only gives 31, and success only gives 1.
        return ((((isLoading ? 1 : 0) * 31) + (shouldShowError ? 1 : 0)) * 31) + (shouldShowSuccess ? 1 : 0);
    }

    @Override
    public String toString() {
        // The label printed is Humorbot50ViewState, not the class name.
        return "Humorbot50ViewState(" +
                "isLoading=" + isLoading +
                ", shouldShowError=" + shouldShowError +
                ", shouldShowSuccess=" + shouldShowSuccess +
                ")";
    }
}
