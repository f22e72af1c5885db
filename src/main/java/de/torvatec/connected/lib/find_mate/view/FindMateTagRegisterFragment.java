/*
 * Hosts the screen that finds and registers a new tag, driving a TagNotifier presenter through the
 * fragment lifecycle. onCreate injects the presenter and disposables, subscribes to the
 * presenter's errorStream and then calls init. onResume and onPause bracket start and stop, and
 * onDestroy calls deinit and releases the find-mate injector. handleIntent routes each emitted
 * pair of TagRegistrationAction and tag id to one of three outcomes: finishing the activity,
 * asking the host to show tag settings, or showing a dialog whose buttons call retry or finish.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.torvatec.connected.lib.actions.TagRegistrationAction;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.find_mate.presentation.TagNotifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import io.reactivex.functions.Consumer;

/**
 * Fragment responsible for rendering the screen for
 * finding the new tag to be added.
 */

public class FindMateTagRegisterFragment extends androidx.fragment.app.Fragment {

    /**
     * Implemented by the hosting activity to open the settings of a registered tag.
     */
    public interface Listener {
        /**
         * @param tagUuid the tag whose settings are requested
         */
        void onTagSettingsRequested(String tagUuid);
    }

    /**
     * Logs under the shared logger name "app" rather than a per-class logger.
     */
    private static final Logger LOG = LoggerFactory.getLogger("app");

    TagNotifier presenter;

    io.reactivex.disposables.CompositeDisposable disposables;

    public static FindMateTagRegisterFragment newInstance() {
        return new FindMateTagRegisterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because presenter and disposables are null until this call
        // and bindIntents uses both.
        AppComponentHolder.getInstance().getFindMateInjector().inject(this);
        // Subscribing before init means the subscription already exists when init runs.
        bindIntents();
        presenter.init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(de.torvatec.connected.lib.ResourceIds.layout.layout_find_mate_tag_register,
                container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onPause() {
        // stop runs before super.onPause, mirroring onResume, where start runs after super.
        presenter.stop();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        presenter.deinit();
        // Releases the find-mate injector only after the presenter has been deinitialised.
        AppComponentHolder.getInstance().clearFindMateInjector();
        super.onDestroy();
    }

    private void bindIntents() {
        // Raw Consumers are used, so each callback casts its argument. The stream's items are
        // treated as Pair<TagRegistrationAction, String>.
        disposables.add(presenter.errorStream().subscribe(new Consumer() {

            @Override
            public void accept(Object value) throws Exception {
                handlePair((Pair<TagRegistrationAction, String>) value);
            }

            public void handlePair(Pair<TagRegistrationAction, String> result) {
                handleIntent(result.getLeft(), result.getRight());
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                // An error is only logged. After onError the stream delivers nothing more, so
                // later actions are no longer handled.
                handleError((Throwable) value);
            }

            public void handleError(Throwable throwable) {
                LOG.error("Unable to handle next intent", throwable);
            }
        }));
    }

    private void handleIntent(TagRegistrationAction action, String tagId) {
        switch (action) {
            case FINISH:
                getActivity().finish();
                break;

            case DISPLAY_TAG_SETTINGS:
                // A DISPLAY_TAG_SETTINGS action with a null tag id is dropped without effect.
                if (tagId != null) {
                    showTagSettings(tagId);
                }
                break;

            case DISPLAY_TAG_REGISTRATION_ERROR_DIALOG:
                showRegistrationErrorDialog();
                break;

            default:
                //do nothing
        }
    }

    private void showTagSettings(String tagUuid) {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        // The request is delivered only if the host activity implements Listener; otherwise it is
        // silently dropped.
        if (activity != null && activity instanceof Listener) {
            ((Listener) activity).onTagSettingsRequested(tagUuid);
        }
    }

    private void showRegistrationErrorDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        // The dialog is not cancelable, so a back press or an outside touch cannot dismiss it; the
        // user must pick retry or cancel.
        builder.setCancelable(false);
        builder.setMessage(getString(de.torvatec.connected.lib.ResourceIds.StringResources.findmate_error_alert_registration_failed));
        builder.setPositiveButton(getString(de.torvatec.connected.lib.ResourceIds.StringResources.remote_360_try_again), new DialogInterface.OnClickListener() {
            /**
             * This method will be invoked when a button in the dialog is clicked.
             *
             * @param dialog The dialog that received the click.
             * @param which  The button that was clicked (e.g. {@link DialogInterface#BUTTON1}) or the position
             */
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Dismisses first, then asks the presenter to retry registration. A later error
                // builds a new dialog.
                presenter.retry();
            }
        });
        builder.setNegativeButton(getString(de.torvatec.connected.lib.ResourceIds.StringResources.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Cancel ends the flow by finishing the host activity.
                        getActivity().finish();
                    }
                });
        builder.show();
    }
}
