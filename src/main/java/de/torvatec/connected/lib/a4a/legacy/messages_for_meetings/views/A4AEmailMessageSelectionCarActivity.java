package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views;

import android.content.res.Resources;
import android.os.Bundle;

import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.jakewharton.rxrelay.Relay;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.common.annotations.ThreadSafe;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import static de.torvatec.connected.lib.common.safecall.CarActivityUtils.runOnCarThread;

/**
 * Car activity for email selection screen.
 */
public class A4AEmailMessageSelectionCarActivity extends CarActivity {

    Resources resources;

    IA4AHelper a4aHelper;

    private CarButton runningLateButton;

    private CarButton startWithoutMeButton;

    private CarButton needToRescheduleButton;

    /**
     * Messages published here are read by the compose and send view models, which receive a relay
     * of the same type.
     */
    Relay<String, String> emailMessageRelay;

    @Override
    public void onCreate() {
        super.onCreate();

        // Resources, helper and relay are assigned here, so the click handlers depend on this
        // running first.
        AppComponentHolder.getInstance3().getAppComponent().inject(this);

        findCarWidgets();
    }

    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);

        setupViews();
        setButtonActions();
    }

    @Override
    public int getStateId() {
        // This value returns this screen's state id.
        return 18;
    }

    @CarThread
    private void findCarWidgets() {
        // The widget ids come from the car UI layout.
        runningLateButton = (CarButton) findWidgetById(71);
        startWithoutMeButton = (CarButton) findWidgetById(72);
        needToRescheduleButton = (CarButton) findWidgetById(73);
    }

    @CarThread
    private void setupViews() {
        setButtonText(runningLateButton, resources.getString(ResourceIds.StringResources.a4a_email_message_running_late));
        setButtonText(startWithoutMeButton, resources.getString(ResourceIds.StringResources.a4a_email_message_start_without_me));
        setButtonText(needToRescheduleButton, resources.getString(ResourceIds.StringResources.a4a_email_message_need_to_reschedule));
    }

    @CarThread
    private void setButtonActions() {
        a4aHelper.setOnClickListener(runningLateButton, getOnClickEventHandlers(runningLateButton));
        a4aHelper.setOnClickListener(startWithoutMeButton, getOnClickEventHandlers(startWithoutMeButton));
        a4aHelper.setOnClickListener(needToRescheduleButton, getOnClickEventHandlers(needToRescheduleButton));
    }

    /**
     * The match is by reference against the fields. Any other button, or a call before
     * findCarWidgets, returns null.
     */
    private CarButton.OnClickListener getOnClickEventHandlers(CarButton button) {
        if (button == runningLateButton) {
            return new CarButton.OnClickListener() {
                @Override
                public void onClick(CarButton carButton) {
                    // The relay receives the same localized text that is shown on the button.
                    emailMessageRelay.
                            call(resources.getString(ResourceIds.StringResources.a4a_email_message_running_late));
                }
            };
        } else if (button == startWithoutMeButton) {
            return new CarButton.OnClickListener() {
                @Override
                public void onClick(CarButton carButton) {
                    emailMessageRelay.
                            call(resources.getString(ResourceIds.StringResources.a4a_email_message_start_without_me));
                }
            };
        } else if (button == needToRescheduleButton) {
            return new CarButton.OnClickListener() {
                @Override
                public void onClick(CarButton carButton) {
                    emailMessageRelay.
                            call(resources.getString(ResourceIds.StringResources.a4a_email_message_need_to_reschedule));
                }
            };
        }
        return null;
    }

    /**
     * Posting through runOnCarThread makes this safe to call from any thread.
     */
    @ThreadSafe
    private void setButtonText(final CarButton carButton, final String text) {
        runOnCarThread(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                a4aHelper.postMessage(carButton, text);

                return null;
            }
        });
    }
}
