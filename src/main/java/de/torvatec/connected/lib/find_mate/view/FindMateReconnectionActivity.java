/*
 * Screen that drives a reconnection through the TagOverviewView presenter. It reads the tag id
 * from its intent, subscribes to three presenter streams, and only then asks the presenter to show
 * that tag. Navigation events either close the screen or raise an error dialog. The name and photo
 * streams both rewrite the same status text, so the latest emission of either one decides what is
 * shown. All subscriptions share one CompositeDisposable, which onDestroy clears together with the
 * injector.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.inject.Inject;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.actions.ReconnectionAction;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogHelper;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.find_mate.presentation.TagOverviewView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Shown while a tag that is paired to another phone is reconnected to this one.
 */
public class FindMateReconnectionActivity extends LoginAwareActivity
{
    private static final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Extra key shared by createIntent and onCreate; both must use the same string, or onCreate
     * finds no tag id.
     */
    private static final String TAG_ID_INTENT = "tag_id_key";

    @Inject
    TagOverviewView presenter;

    @Inject
    CompositeDisposable disposables;

    @Inject
    AlertDialogConfigFactory dialogFactory;

    private TextView statusTextView;

    public static Intent createIntent(Context context, String tagId)
    {
        Intent intent = new Intent(context, FindMateReconnectionActivity.class);
        intent.putExtra(TAG_ID_INTENT, tagId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_mate_reconnection);
        statusTextView = findViewById(R.id.find_mate_reconnection_status_text);

        // Injection runs after setContentView, so the injected fields are still null on the lines
        // above.
        AppComponentHolder.getInstance().getFindMateInjector().inject(this);

        String tagId = getIntent().getStringExtra(TAG_ID_INTENT);
        // A missing or empty id ends onCreate with an IllegalStateException, before any stream is
        // subscribed or the presenter is called.
        if (tagId == null || tagId.isEmpty())
        {
            throw new IllegalStateException("IntentExtra did not contain a tag id!");
        }

        // Results are moved to the main thread because they finish the activity or touch views and
        // dialogs.
        disposables.add(presenter.navigationEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReconnectionAction>()
                {
                    @Override
                    public void accept(ReconnectionAction action)
                    {
                        // Only FINISH closes the screen; every other action, whatever its value,
                        // opens the error dialog.
                        if (action == ReconnectionAction.FINISH)
                        {
                            finish();
                        } else
                        {
                            showReconnectionErrorDialog();
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable)
                    {
                        logger.error("Unable to handle reconnection action", throwable);
                    }
                }));

        disposables.add(presenter.tagNameStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>()
                {
                    @Override
                    public void accept(String tagName)
                    {
                        // Writes to the same view that photoStream writes to, so whichever of the
                        // two emits later stays on screen.
                        statusTextView.setText(getString(R.string.findmate_reconnection_unknown_tag_text, tagName));
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable)
                    {
                        logger.error("Unable to show reconnection state", throwable);
                    }
                }));

        disposables.add(presenter.photoStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair<String, String>>()
                {
                    @Override
                    public void accept(Pair<String, String> names)
                    {
                        // The left and right values of the pair fill the first and second
                        // placeholder of findmate_reconnection_other_tag_text, in that order.
                        statusTextView.setText(getString(R.string.findmate_reconnection_other_tag_text, names.getLeft(), names.getRight()));
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable)
                    {
                        logger.error("Unable to show reconnection state", throwable);
                    }
                }));

        // Runs after all three subscriptions exist, so a stream that does not replay cannot emit
        // its first value before anyone listens.
        presenter.showTag(tagId);
    }

    private void showReconnectionErrorDialog()
    {
        // Built with setCancelable(false), so Back or a touch outside does not dismiss it. Its
        // config gets the error text and the platform OK label.
        AlertDialogHelper.buildAlertDialog(this,
                dialogFactory.createConfig(getString(R.string.findmate_reconnection_error_text),
                        getString(android.R.string.ok)))
                .setCancelable(false)
                .show();
    }

    @Override
    protected void onDestroy()
    {
        // Teardown order: the presenter hears of the destroy and hides its loading state first.
        // Then the subscriptions are cleared and the find mate injector taken in onCreate is
        // released, before the activity itself is torn down.
        presenter.onDestroy();
        presenter.hideLoading();
        disposables.clear();
        AppComponentHolder.getInstance().clearFindMateInjector();
        super.onDestroy();
    }
}
