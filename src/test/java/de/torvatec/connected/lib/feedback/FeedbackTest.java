/*
 * Starts the app from the launcher repeatedly until the launch count at which the start shows the
 * rating screen, then checks what a rating sends. launch counts the starts, submitTenWithComment
 * fills in and submits the form, and the tests read the analytics event from log lines tagged
 * TelemetryClient. A send is recognised by a message starting with npsEvent, so the log is cleared
 * just before each rating and only that rating's entries remain.
 */
package de.torvatec.connected.lib.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.feedback.views.FeedbackFragment;
import de.torvatec.connected.lib.startup.views.StartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The NPS feedback on the start that counts enough launches, then the store review prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class FeedbackTest {

    @Test
    public void theFifthLaunchAsksForTheRatingAndAGoodOneLeadsToTheStoreReview() {
        AppStart.gateway();
        // The count is read from the app's resources rather than fixed: with a count of 5, launch
        // builds StartupActivity five times and the fifth shows the rating.
        StartupActivity start = launch(AppStart.app().getResources().getInteger(R.integer.FEEDBACK_INITIAL_PROMPT_COUNT));
        Fragment feedback = start.getSupportFragmentManager().findFragmentById(R.id.startup_container);
        assertTrue(feedback instanceof FeedbackFragment);

        ShadowLog.clear();
        submitTenWithComment(feedback);
        // The first npsEvent line carries score and comment as key=value text. get fails the test
        // outright if no such line was logged.
        String nps = ShadowLog.getLogsForTag("TelemetryClient").stream().filter(item -> item.msg.startsWith("npsEvent"))
                .findFirst().get().msg;
        assertTrue(nps, nps.contains("score=10") && nps.contains("comment=Works well"));
        // The thank-you is an AndroidX AlertDialog, not the platform one, so its message is read
        // through android.R.id.message.
        androidx.appcompat.app.AlertDialog thanks = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(start.getString(R.string.feedback_thank_you_for_submitting_feedback),
                ((android.widget.TextView) thanks.findViewById(android.R.id.message)).getText().toString());
        thanks.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();

        // Finishing this start and launching once more is the first start after a good rating, and
        // that start must show the store review prompt.
        start.finish();
        launch(1);
        AppStart.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(AppStart.app().getString(R.string.play_store_prompt_message),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** Closing the rating skips it: nothing is sent and the start goes on to its next screen. */
    @Test
    public void closingTheRatingSkipsIt() {
        AppStart.gateway();
        StartupActivity start = launch(AppStart.app().getResources().getInteger(R.integer.FEEDBACK_INITIAL_PROMPT_COUNT));
        ShadowLog.clear();
        start.findViewById(R.id.close_screen_image_button).performClick();
        AppStart.idle();
        // After the clear, no npsEvent may be logged, and the same container must now hold
        // ConfigurationLoadingFragment.
        assertTrue(ShadowLog.getLogsForTag("TelemetryClient").stream().noneMatch(item -> item.msg.startsWith("npsEvent")));
        assertTrue(start.getSupportFragmentManager().findFragmentById(R.id.startup_container) instanceof
                de.torvatec.connected.lib.configuration_manager.views.ConfigurationLoadingFragment);
    }

    /** With analytics switched off in Legal, a submitted rating is not sent to analytics. */
    @Test
    public void aRatingIsNotSentWhenAnalyticsIsOff() {
        AppStart.account(AppStart.gateway(), "max@example.com", "Secret-Pass1");
        Fragment legal = AppStart.openDrawerItem(AppStart.login("max@example.com", "Secret-Pass1"), R.id.legal_drawer_item);
        RecyclerView list = legal.requireView().findViewById(R.id.legal_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        AppStart.idle();
        ((CompoundButton) list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.data_analytics_switch)).performClick();
        AppStart.idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();

        // the login's start was the first launch
        StartupActivity start = launch(AppStart.app().getResources().getInteger(R.integer.FEEDBACK_INITIAL_PROMPT_COUNT) - 1);
        Fragment feedback = start.getSupportFragmentManager().findFragmentById(R.id.startup_container);
        // If the rating does not show, the message names the fragment shown instead.
        assertTrue(String.valueOf(feedback), feedback instanceof FeedbackFragment);
        ShadowLog.clear();
        submitTenWithComment(feedback);
        // The rating was submitted, yet no npsEvent line may appear.
        assertTrue(ShadowLog.getLogsForTag("TelemetryClient").stream().noneMatch(item -> item.msg.startsWith("npsEvent")));
    }

    /** Rates 10 with the comment "Works well" and submits the rating. */
    private static void submitTenWithComment(Fragment feedback) {
        ((RadioButton) feedback.requireView().findViewById(R.id.feedback_score_10)).performClick();
        // Idling after the score lets the form react to the choice before the comment is typed.
        AppStart.idle();
        ((EditText) feedback.requireView().findViewById(R.id.feedback_edit_text)).setText("Works well");
        feedback.requireView().findViewById(R.id.submit_feedback_button).performClick();
        AppStart.idle();
    }

    /** Starts the app from the launcher the given number of times; the last start stays open. */
    static StartupActivity launch(int times) {
        ConnectedAppImpl app = AppStart.app();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<StartupActivity> start = null;
        // Each round destroys the previous start before building a new one, so only one
        // StartupActivity lives at a time and each counts as a fresh launcher start. times must be
        // at least 1, or start stays null when get is called.
        for (int i = 0; i < times; i++) {
            if (start != null) {
                start.pause().stop().destroy();
            }
            start = Robolectric.buildActivity(StartupActivity.class, launcher).setup();
            AppStart.idle();
            // Draining the started-activity queue keeps screens opened by this start from being
            // picked up by a later getNextStartedActivity.
            while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
                // the screens this start opens are not followed
            }
        }
        return start.get();
    }
}
