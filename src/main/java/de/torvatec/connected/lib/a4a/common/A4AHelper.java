/*
 * Implements IA4AHelper by wrapping car widget changes in Function0 blocks that safeWrap passes to
 * SafeCallsKt.runSafely. Small changes are written inline as anonymous blocks that skip null
 * widgets, adapters and lists. The other changes are separate closure classes handed to run, which
 * casts them to Function0. callNumber and notification creation bypass safeWrap. Navigation keeps
 * state between calls: a main-looper handler made on first use, and retryEndTimestamp. Every
 * navigateToLocation call resets both before the closure from doNavigateToLocation runs once.
 */
package de.torvatec.connected.lib.a4a.common;

import android.os.Handler;
import android.os.Looper;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.ui.NotificationCenter;
import com.sysalio.connected.internal.ui.notifcation.Notification;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarInput;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarNotification;
import com.sysalio.connected.ui.widget.CarRadioButtonGroup;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.ui.widget.CarWidget;
import com.sysalio.connected.ui.CarUiException;

import de.torvatec.connected.lib.common.safecall.CarAppUtils;
import de.torvatec.connected.lib.common.safecall.SafeCallsKt;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Changes the car's widgets, lists and notifications on the car thread; each change runs through
 * safeWrap, so a lost connection is passed on and a widget in the wrong state is only logged.
 * Navigation that the head unit refuses for the moment is retried for a while.
 */
public final class A4AHelper implements IA4AHelper {

    /**
     * Package-visible a4a logger; in this class it records notification updates that the car
     * rejects.
     */
    final Logger logger = LoggerFactory.getLogger("a4a");

    /**
     * Delay between two navigation attempts after the head unit refused one.
     */
    final long RETRY_NAVIGATION_FREQUENCY_MS = TimeUnit.SECONDS.toMillis(5);

    /**
     * How long refused navigation requests are retried.
     */
    private static final long RETRY_NAVIGATION_DURATION_MS = TimeUnit.MINUTES.toMillis(1);

    /**
     * Null until the first navigateToLocation call, which binds it to the main looper; it is
     * package-visible, and the same instance then serves every later request.
     */
    Handler retryNavigationHandler;
    /**
     * Epoch milliseconds, one minute after the latest navigateToLocation call; for example, a call
     * at t = 1,000,000 ms sets it to 1,060,000 ms. It is package-visible.
     */
    long retryEndTimestamp;

    /**
     * Every wrapped change reaches runSafely through this single route, so how failures are
     * handled is decided there and nowhere else in this class.
     */
    final void safeWrap(Function0<Unit> func) {
        SafeCallsKt.runSafely(func);
    }

    /**
     * Only builds the attempt: the returned closure holds this helper together with the target and
     * the name, and nothing happens until run is called on it.
     */
    final Runnable doNavigateToLocation(CarApplication carApplication, double latitude, double longitude, String locationName) {
        return new A4AHelperDoNavigateToLocationClosure(this, locationName, carApplication, latitude, longitude);
    }

    /**
     * Accepts the closure classes as Object and casts them, unchecked, to Function0<Unit>. Each
     * object passed here must implement Function0, or the cast throws ClassCastException before
     * safeWrap is reached.
     */
    @SuppressWarnings("unchecked")
    private void run(Object closure) {
        safeWrap((Function0<Unit>) closure);
    }

    @Override
    public void setOnClickListener(CarButton carButton, CarButton.OnClickListener listener) {
        // Like the other setters below, builds one closure object per call and hands it to run;
        // the closure receives the widget and the listener as given, null included.
        run(new A4AHelperSetOnClickListenerClosure(carButton, listener));
    }

    @Override
    public void setAdapter(CarList carList, CarListAdapter<?> carListAdapter) {
        run(new A4AHelperSetAdapterClosure(carList, carListAdapter));
    }

    @Override
    public <T> void addToCarListAdapter(final CarListAdapter<T> carListAdapter, final T model) {
        safeWrap(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Both the adapter and the model must be non-null; otherwise the call does nothing
                // and no item is added.
                if (carListAdapter != null && model != null) {
                    carListAdapter.addItem(model);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public <T> void addToCarListAdapter(final CarListAdapter<T> carListAdapter, final List<? extends T> collection) {
        safeWrap(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // A null adapter or collection makes this a no-op; a non-null collection, even an
                // empty one, is handed to addItems as a whole.
                if (carListAdapter != null && collection != null) {
                    carListAdapter.addItems(collection);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public <T> void clearCarListAdapter(final CarListAdapter<T> carListAdapter) {
        safeWrap(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (carListAdapter != null) {
                    carListAdapter.clear();
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void setOnItemSelectedListener(CarList carList, CarList.OnItemSelectedListener listener) {
        run(new A4AHelperSetOnItemSelectedListenerClosure(carList, listener));
    }

    @Override
    public void setOnItemClickListener(CarList carList, CarList.OnItemClickListener listener) {
        run(new A4AHelperSetOnItemClickListenerClosure(carList, listener));
    }

    @Override
    public void setElementVisibility(CarWidget widget, boolean visible) {
        run(new A4AHelperSetElementVisibilityClosure(widget, visible));
    }

    @Override
    public void setElementsVisibility(List<? extends CarWidget> elements, boolean visible) {
        // A null list is ignored, and an empty one does nothing. Each widget gets its own run
        // call, so each change is wrapped on its own instead of the loop being wrapped as a whole.
        if (elements == null) {
            return;
        }
        for (CarWidget widget : elements) {
            // The closure also receives this helper along with the widget and the flag.
            run(new A4AHelperSetElementsVisibilityInlinedForEachLambda1(widget, this, visible));
        }
    }

    @Override
    public void setElementsVisibilityById(CarActivity activity, List<Integer> elements, boolean visible) {
        if (elements == null) {
            return;
        }
        for (Integer id : elements) {
            // Ids are handled one at a time, and each closure is given the id, this helper, the
            // activity and the flag.
            run(new A4AHelperSetElementsVisibilityByIdInlinedForEachLambda1(id, this, activity, visible));
        }
    }

    @Override
    public void setElementEnabledAndSelectable(final CarWidget widget, final boolean enabled) {
        safeWrap(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // One flag drives both properties: false makes the widget disabled and
                // unselectable, and true restores both.
                if (widget != null) {
                    widget.setEnabled(enabled);
                    widget.setSelectable(enabled);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void setElementEnabled(CarWidget carWidget, boolean enabled) {
        run(new A4AHelperSetElementEnabledClosure(carWidget, enabled));
    }

    @Override
    public void checkRadioButtonGroupItem(final CarRadioButtonGroup carRadioButtonGroup, final int idx) {
        safeWrap(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // A null group is skipped, and idx is passed to check without any range test here.
                if (carRadioButtonGroup != null) {
                    carRadioButtonGroup.check(idx);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void setOnCheckedChangedListener(CarRadioButtonGroup carRadioButtonGroup,
                                            CarRadioButtonGroup.OnCheckedChangedListener listener) {
        run(new A4AHelperSetOnCheckedChangedListenerClosure(carRadioButtonGroup, listener));
    }

    @Override
    public void setOnInputKeyListener(CarInput carInput, CarInput.OnInputKeyListener listener) {
        run(new A4AHelperSetOnInputKeyListenerClosure(carInput, listener));
    }

    @Override
    public void setOnInputSuggestionListener(CarInput carInput, CarInput.OnInputSuggestionListener listener) {
        run(new A4AHelperSetOnInputSuggestionListenerClosure(carInput, listener));
    }

    @Override
    public void changeImagePosition(final CarImage carImage, final int posX, final int posY) {
        safeWrap(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Both coordinates change in one wrapped block, X before Y; a null image is
                // skipped.
                if (carImage != null) {
                    carImage.setPositionX(posX);
                    carImage.setPositionY(posY);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void focus(CarActivity carActivity, int id) {
        run(new A4AHelperFocusClosure(carActivity, id));
    }

    /**
     * Shows the message as the widget's text (a string, or a text resource id).
     */
    @Override
    public void postMessage(final CarWidget carWidget, final Object message) {
        safeWrap(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // An Integer is taken as a text resource id and anything else as text. Example:
                // Integer 42 calls setText(42), while the String "42" shows the characters 42.
                if (message instanceof Integer) {
                    int textId = (Integer) message;
                    if (carWidget instanceof CarLabel) {
                        ((CarLabel) carWidget).setText(textId);
                    } else if (carWidget instanceof CarButton) {
                        ((CarButton) carWidget).setText(textId);
                    } else if (carWidget instanceof CarInput) {
                        ((CarInput) carWidget).setText(textId);
                    }
                } else {
                    // null shows as an empty text, and other objects show as their toString(). A
                    // widget that is null, or is not a label, button or input, is left unchanged.
                    String text = message == null ? "" : message.toString();
                    if (carWidget instanceof CarLabel) {
                        ((CarLabel) carWidget).setText(text);
                    } else if (carWidget instanceof CarButton) {
                        ((CarButton) carWidget).setText(text);
                    } else if (carWidget instanceof CarInput) {
                        ((CarInput) carWidget).setText(text);
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Shows the text resource eventType, formatted with the arguments, as the widget's text.
     */
    @Override
    public void postMessage(final CarWidget carWidget, final int eventType, final Object... arguments) {
        safeWrap(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Labels and buttons get the resource id with its arguments, while an input gets
                // only the id and the arguments are not used. Other widget types, and null, are
                // skipped.
                if (carWidget instanceof CarLabel) {
                    ((CarLabel) carWidget).setText(eventType, arguments);
                } else if (carWidget instanceof CarButton) {
                    ((CarButton) carWidget).setText(eventType, arguments);
                } else if (carWidget instanceof CarInput) {
                    ((CarInput) carWidget).setText(eventType);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void callNumber(CarApplication carApplication, String phonenumber) {
        // Runs directly, without safeWrap.
        CarAppUtils.callNumber(carApplication, phonenumber);
    }

    @Override
    public void navigateToLocation(CarApplication carApplication, double latitude, double longitude, String formattedAddress) {
        // Created once per helper on the main looper, so anything posted to it runs on the main
        // thread, whichever thread calls this method.
        if (retryNavigationHandler == null) {
            retryNavigationHandler = new Handler(Looper.getMainLooper());
        }
        // Removes every pending callback and message of the handler, so work queued for an earlier
        // request cannot run after a new request starts.
        retryNavigationHandler.removeCallbacksAndMessages(null);
        // The window is restarted, not extended: two calls 30 s apart leave the end 60 s after the
        // second call.
        retryEndTimestamp = System.currentTimeMillis() + RETRY_NAVIGATION_DURATION_MS;
        // The first attempt runs at once on the calling thread, not through the handler.
        doNavigateToLocation(carApplication, latitude, longitude, formattedAddress).run();
    }

    @Override
    public void setButtonIcon(CarButton button, int resourceId) {
        run(new A4AHelperSetButtonIconClosure(button, resourceId));
    }

    @Override
    public void setButtonTooltip(CarToolbarButton button, int resourceId) {
        run(new A4AHelperSetButtonTooltipClosure(button, resourceId));
    }

    /**
     * An enabled button gets the given icon and tooltip; a disabled one the disabled icon.
     */
    @Override
    public void setToolbarButtonEnabledStatus(CarToolbarButton carToolbarButton, boolean isEnabled, int enabledResId,
                                              int disabledResId) {
        // Only the enabled branch passes resource ids on. The disabled closure receives the button
        // alone, so disabledResId is used only when isEnabled is true.
        if (isEnabled) {
            run(new A4AHelperSetToolbarButtonEnabledStatusClosure2(carToolbarButton, enabledResId, disabledResId));
        } else {
            run(new A4AHelperSetToolbarButtonEnabledStatusClosure(carToolbarButton));
        }
    }

    @Override
    public void setButtonStatus(CarButton button, boolean isEnabled) {
        run(new A4AHelperSetButtonStatusClosure(button, isEnabled));
    }

    @Override
    public void setListEntertainmentDetailsPreview(CarList carList, String lastDat, int carListType) {
        run(new A4AHelperSetListEntertainmentDetailsPreviewClosure(carList, lastDat, carListType));
    }

    /**
     * Creates the notification in the car's notification center and shows it; null without a
     * notification center.
     */
    @Override
    public Notification createNotificationInNotificationCenter(CarApplication carApplication,
                                                               String titleResource,
                                                               String messageResource,
                                                               NotificationCenter.Category category,
                                                               int priority,
                                                               int messageLength,
                                                               int showDuration,
                                                               CarNotification.OnNotificationClickListener carNotificationOnClickListener) {
        // A null application is treated like one without a notification center: nothing is
        // created, and null is returned.
        NotificationCenter notificationCenter = carApplication == null ? null : carApplication.getNotificationCenter();
        if (notificationCenter == null) {
            return null;
        }
        // Creation is outside both safeWrap and the try block, so any exception from
        // createNotification reaches the caller.
        Notification notification = notificationCenter.createNotification(titleResource, messageResource, category,
                priority, messageLength, showDuration, carNotificationOnClickListener);
        try {
            // Only a CarUiException from update is caught and logged, and the notification is
            // still returned whether the car showed it or not.
            notificationCenter.update(notification);
        } catch (CarUiException e) {
            logger.warn("Notification not shown in the car", e);
        }
        return notification;
    }

    @Override
    public void destroyNotification(CarApplication carApplication, Notification notification) {
        // Destroying a notification, like the status bar and animation calls below, goes through
        // run with one closure per call.
        run(new A4AHelperDestroyNotificationClosure(carApplication, notification));
    }

    @Override
    public void showStatusBarIcon(CarApplication carApplication, int resourceId) {
        run(new A4AHelperShowStatusBarIconClosure(carApplication, resourceId));
    }

    @Override
    public void hideStatusBarIcon(CarApplication carApplication) {
        run(new A4AHelperHideStatusBarIconClosure(carApplication));
    }

    @Override
    public void startWaitingAnimation(CarLabel label) {
        run(new A4AHelperStartWaitingAnimationClosure(label));
    }

    @Override
    public void stopWaitingAnimation(CarLabel label) {
        run(new A4AHelperStopWaitingAnimationClosure(label));
    }
}
