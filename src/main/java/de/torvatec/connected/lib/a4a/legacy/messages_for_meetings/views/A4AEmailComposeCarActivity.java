package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views;

import android.os.Bundle;

import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.common.annotations.ThreadSafe;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.common.EmailSendingState;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailComposeViewModel;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import static de.torvatec.connected.lib.common.safecall.CarActivityUtils.runOnCarThread;

/**
 * Car Activity for email composing.
 */
public class A4AEmailComposeCarActivity extends CarActivity {

    private static Logger LOGGER = LoggerFactory.getLogger("a4a");

    IA4AEmailComposeViewModel viewModel;

    IA4AHelper a4aHelper;

    CompositeSubscription compositeSubscription;

    private CarButton emailMessageTextButton;

    private CarLabel toParticipantsLabel;

    private CarButton sendEmailButton;

    private CarLabel emailSubjectLabel;

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection has to happen before findCarWidgets and before onStart. Those steps use
        // viewModel, a4aHelper and compositeSubscription.
        AppComponentHolder.getInstance3().getAppComponent().inject(this);

        findCarWidgets();
    }

    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);

        setupViews();
        setButtonActions();
        // Subscriptions are added on every start. onStop calls a() on the same
        // CompositeSubscription.
        subscribeToViewModel();
    }

    @Override
    public void onStop() {
        // This call on the subscription is made on every stop. onDestroy then unsubscribes it with
        // a null check.
        compositeSubscription.clear();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getStateId() {
        // This value returns this screen's state id.
        return 19;
    }

    @CarThread
    private void findCarWidgets() {
        // The widget ids come from the car UI layout, and each cast has to match that widget's
        // type.
        toParticipantsLabel = (CarLabel) findWidgetById(74);
        emailSubjectLabel = (CarLabel) findWidgetById(75);
        emailMessageTextButton = (CarButton) findWidgetById(76);
        sendEmailButton = (CarButton) findWidgetById(78);
    }

    @CarThread
    private void setupViews() {
        a4aHelper.postMessage(toParticipantsLabel, viewModel.getToFieldValue());
    }

    @CarThread
    private void setButtonActions() {
        a4aHelper.setOnClickListener(sendEmailButton, new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton carButton) {
                // Clicking send resets the shared state to READY. That makes the send screen start
                // a new send when it resumes.
                A4AEmailSendCarActivity.emailSendingState = EmailSendingState.READY;
                // The text passed to analytics is the message button's text, not the subject
                // label.
                viewModel.sendEmailButtonClickedAnalytic(emailMessageTextButton.getText());
            }
        });
    }

    /**
     * The callbacks may arrive off the car thread, so every widget update is posted through
     * runOnCarThread.
     */
    @ThreadSafe
    private void subscribeToViewModel() {
        compositeSubscription.add(viewModel.getMeetingSubjectObservable().subscribe(
                new Action1<String>() {
                    @Override
                    public void call(String emailSubject) {
                        runOnCarThread(A4AEmailComposeCarActivity.this, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                a4aHelper.postMessage(emailSubjectLabel, emailSubject);
                                return null;
                            }
                        });
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged, so the subject label keeps its earlier content.
                        LOGGER.error("Unable to get meeting subject", throwable);
                    }
                }
        ));

        compositeSubscription.add(viewModel.getEmailMessageObservable().subscribe(
                new Action1<String>() {
                    @Override
                    public void call(String emailMessage) {
                        runOnCarThread(A4AEmailComposeCarActivity.this, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                a4aHelper.postMessage(emailMessageTextButton, emailMessage);
                                return null;
                            }
                        });
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LOGGER.error("Unable to get email message", throwable);
                    }
                }
        ));
    }
}
