/*
 * Deprecated helpers that wrap view events as RxJava 1 observables built from the OnSubscribe
 * classes in this package, and that return observers which push booleans into a view's enabled,
 * visibility or checked state. Each subscription to an event stream installs its own listener
 * through those classes. The returned observers ignore completion and rethrow errors as
 * RuntimeException.
 */
package de.torvatec.connected.lib.common.binding.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import java.util.List;

import rx.Observer;
import rx.functions.Func1;

@Deprecated
public class ViewBindings {
    @Deprecated
    public static rx.Observable<Void> clicks(View view) {
        return rx.Observable.create(new ViewClickOnSubscribe(view));
    }

    @Deprecated
    public static rx.Observable<Boolean> checkedChanges(CompoundButton compoundButton) {
        return rx.Observable.create(new CompoundButtonOnSubscribe(compoundButton));
    }

    @Deprecated
    public static rx.Observable<Integer> radioCheckedChanges(RadioGroup radioGroup) {
        return rx.Observable.create(new RadioGroupOnSubscribe(radioGroup));
    }

    @Deprecated
    public static rx.Observable<Boolean> focusChanges(View view) {
        return rx.Observable.create(new ViewFocusOnSubscribe(view));
    }

    @Deprecated
    public static rx.Observable<MotionEvent> touchesWithActions(final View view, final List<Integer> actions) {
        // The touch listener from ViewTouchOnSubscribe consumes every event, so each event is
        // passed to the view's own onTouchEvent here before filtering. Only events whose getAction
        // value is in the list go on. For example, with ACTION_DOWN and ACTION_UP listed, moves
        // still reach the view but are not emitted. getAction keeps the pointer index bits, so a
        // secondary pointer event matches only if that combined value is listed.
        return touches(view).filter(new Func1() {
            @Override
            public Object call(Object o) {
                return handle((MotionEvent) o);
            }

            public Boolean handle(MotionEvent motionEvent) {
                view.onTouchEvent(motionEvent);
                return actions.contains(motionEvent.getAction());
            }
        });
    }

    @Deprecated
    private static rx.Observable<MotionEvent> touches(View view) {
        return rx.Observable.create(new ViewTouchOnSubscribe(view));
    }

    @Deprecated
    public static Observer<Boolean> enabledObserver(final View view) {
        return new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                throw new RuntimeException("ControlProperty binding error", e);
            }

            @Override
            public void onNext(Object o) {
                setEnabled((Boolean) o);
            }

            public void setEnabled(Boolean b) {
                view.setEnabled(b);
            }
        };
    }

    /**
     * @param view       The view to set visible/invisible
     * @param whenHidden View.INVISIBLE or View.GONE
     */
    @Deprecated
    public static Observer<Boolean> visibilityObserver(final View view, final int whenHidden) {
        // Checked once here, so a wrong value fails when the observer is built rather than on the
        // first false.
        if (whenHidden != View.INVISIBLE && whenHidden != View.GONE) {
            throw new IllegalArgumentException("visibility when not visible should be View.INVISIBLE or View.GONE");
        }
        return new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                throw new RuntimeException("ControlProperty binding error", e);
            }

            @Override
            public void onNext(Object o) {
                setVisible((Boolean) o);
            }

            public void setVisible(Boolean isVisible) {
                // true shows the view; false applies whenHidden, where View.GONE also frees the
                // view's layout space and View.INVISIBLE keeps it.
                if (isVisible) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(whenHidden);
                }
            }
        };
    }

    @Deprecated
    public static Observer<Boolean> checkedObserver(final CompoundButton compoundButton) {
        return new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                 throw new RuntimeException("ControlProperty binding error", e);
            }

            @Override
            public void onNext(Object o) {
                 setChecked((Boolean) o);
            }

            public void setChecked(Boolean isChecked) {
                compoundButton.setChecked(isChecked);
            }
        };
    }
}
