/*
 * Builds its whole view in code: a vertical list inside a ScrollView holding, for each
 * NotificationKind in declaration order, a header and the buttons that addSection picks for that
 * kind. Every button sends one enum value to the injected DebugPushController. The controller is
 * started once the layout is set, and its event stream is held in disposables. onDestroy undoes
 * onCreate in reverse: it clears the subscription, stops the controller, then releases the shared
 * debug injector.
 */
package de.torvatec.connected.lib.bender.views;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

import de.torvatec.connected.lib.bender.BenderActivity;
import de.torvatec.connected.lib.bender.debug.DebugPushController;
import de.torvatec.connected.lib.bender.routes.NavigationTarget;
import de.torvatec.connected.lib.bender.samples.NotificationKind;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.notifications.push.event.PushEventType;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Debug screen that posts sample notifications: one button per remote service type and per smart
 * access push type, handed to the injected push controller. A navigation event from the
 * controller closes the screen.
 */
public final class DebugNotificationsActivity extends BenderActivity {

    /**
     * Set by the debug injector in onCreate and null before that, so neither the button listeners
     * nor the subscription may run before injection.
     */
    public DebugPushController viewModel;

    /**
     * Holds the event subscription from onCreate so that onDestroy can drop it. clear() leaves the
     * container usable, unlike dispose().
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the section loop and before start(), because every listener and the
        // subscription go through viewModel.
        AppComponentHolder.getInstance().getDebugInjector().inject(this);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (NotificationKind kind : NotificationKind.values()) {
            addSection(list, kind);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);

        viewModel.start();
        // The NavigationTarget value is never looked at: any event at all ends the screen.
        disposables.add(viewModel.observeEvents().subscribe(new Consumer<NavigationTarget>() {
            @Override
            public void accept(NavigationTarget target) {
                finish();
            }
        }));
    }

    private void addSection(LinearLayout list, NotificationKind kind) {
        TextView header = new TextView(this);
        header.setText(kind.name());
        list.addView(header);
        // The case number is looked up in the switch table by the kind's ordinal and is not the
        // ordinal itself. Case 1 adds remote service buttons, case 2 adds push event buttons, and
        // any other value leaves the section with only its header.
        switch (NotificationTypeSwitchMap.$SwitchMap$de$bmw$connected$lib$bender$notifications$NotificationType[kind.ordinal()]) {
            case 1:
                // type is final, so each anonymous listener captures its own constant. An enum
                // with N values adds N buttons under the header.
                for (final RemoteServiceType type : RemoteServiceType.values()) {
                    addButton(list, type.name(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            viewModel.onRemoteMessage(type);
                        }
                    });
                }
                break;
            case 2:
                for (final PushEventType type : PushEventType.values()) {
                    addButton(list, type.name(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            viewModel.onPushNotification(type);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    private void addButton(LinearLayout list, String title, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(title);
        button.setOnClickListener(listener);
        list.addView(button);
    }

    @Override
    protected void onDestroy() {
        // Clearing first means no event reaches finish() while the controller is being stopped,
        // and the injector is released only after the controller is done.
        disposables.clear();
        viewModel.stop();
        AppComponentHolder.getInstance().clearDebugInjector();
        super.onDestroy();
    }
}
