/*
 * Shows the find-mate tag list screen: a toolbar, the tag RecyclerView with an empty state, and a
 * button to add a tag. An injected TagListRepository serves as presenter. It is initialised in
 * onCreate, started and stopped on resume and pause, and shut down in onDestroy. The view
 * subscribes to its streams of actions, empty-list state, add-button state and permission
 * requests, and turns each action into an activity start or a dialog. User choices flow back
 * through calls such as addNewTag and removeTag. View-bound subscriptions go into viewDisposables,
 * which is cleared when the view is destroyed so a recreated view can subscribe again.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.actions.TagAction;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogHelper;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogListener;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.find_mate.presentation.TagListRepository;
import de.torvatec.connected.lib.navigation_drawer.views.BaseNavigationDrawerFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FindMateTagListFragment extends BaseNavigationDrawerFragment
{

    private static Logger logger = LoggerFactory.getLogger("app");


    /**
     * This and the other bound views are set by ButterKnife.bind in onCreateView and are null
     * before that.
     */
    @BindView(R.id.find_mate_tag_list_toolbar)
    Toolbar toolbar;

    @BindView(R.id.find_mate_tag_list_toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.find_mate_rv_tag_list)
    EmptyStateRecyclerView tagListRv;

    @BindView(R.id.find_mate_tag_list_empty_view)
    EmptyStateView emptyStateView;

    @BindView(R.id.find_mate_paired_tags_tv)
    TextView pairedTags;

    @BindView(R.id.find_mate_empty_tag_list_screen_parent)
    RelativeLayout emptyScreenParent;

    @BindView(R.id.find_mate_add_new_tag_button)
    FloatingActionButton addNewTagButton;

    /**
     * Injected, and cleared in onDestroy; the view's own subscriptions use viewDisposables
     * instead.
     */
    @Inject
    CompositeDisposable disposables;

    /**
     * Final and only ever cleared, never disposed, so the same container accepts new subscriptions
     * each time the view is recreated.
     */
    private final CompositeDisposable viewDisposables = new CompositeDisposable();

    @Inject
    TagListRepository presenter;

    @Inject
    AlertDialogConfigFactory dialogBuilder;


    @OnClick({R.id.find_mate_add_new_tag_button})
    public void onAddNewTagClicked()
    {
        presenter.addNewTag();
    }

    public static FindMateTagListFragment newInstance()
    {
        return new FindMateTagListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Injection must come before presenter.init, since presenter is null until injected.
        AppComponentHolder.getInstance().getFindMateInjector().inject(this);
        presenter.init();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_find_mate_tag_list, container, false);
        ButterKnife.bind(this, view);
        setToolbarTitle(getString(R.string.findmate_label));

        // Stays hidden until addTagAllowedStream emits true.
        addNewTagButton.hide();

        // The adapter subscribes in its constructor, so its disposables must already exist here.
        setupTagList();
        // Runs after ButterKnife.bind, because its consumers change the visibility of bound views.
        observePresenter();

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Pairs with presenter.stop in onPause.
        presenter.start();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        presenter.stop();
    }

    @Override
    public void onDestroyView()
    {
        // clear disposes every subscription of this view, the adapter's included, yet leaves the
        // container usable. dispose would instead make it drop every later addition.
        viewDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {
        // Clears the remaining subscriptions before the presenter is shut down.
        disposables.clear();
        // deinit pairs with init from onCreate. The find-mate injector held by AppComponentHolder
        // is cleared only after it.
        presenter.deinit();

        AppComponentHolder.getInstance().clearFindMateInjector();
        super.onDestroy();
    }

    @Override
    public Toolbar getToolbar()
    {
        return toolbar;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code reaches the presenter; the permissions and grant results are not
        // passed on.
        presenter.onRequestPermissionsResult(requestCode);
    }

    private void setToolbarTitle(String toolbarTitle)
    {
        this.toolbarTitle.setText(toolbarTitle);
    }

    private void setupTagList()
    {
        tagListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Shares the view's disposables, so the adapter's subscriptions end with this
        // fragment's view.
        tagListRv.setAdapter(new FindMateTagListAdapter(presenter, getContext(), viewDisposables));
        tagListRv.setEmptyStateView(emptyStateView);
    }

    private void observePresenter()
    {
        // Each action pairs a TagAction with a tag id, and handleIntent acts on both. An error is
        // logged and ends the stream, so later actions are no longer handled until the view
        // subscribes again.
        viewDisposables.add(presenter
                                .actionStream()
                                .subscribe(new Consumer<Pair<TagAction, String>>() {
                                               @Override
                                               public void accept(Pair<TagAction, String> tagActionPair) throws Exception {
                                                   onNext(tagActionPair);
                                               }

                                               public void onNext(Pair<TagAction, String> tagAction)
                                               {
                                                   handleIntent(tagAction.getLeft(), tagAction.getRight());
                                               }
                                           }
                                        , new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                onError(throwable);
                                            }

                                            public void onError(Throwable e)
                                            {
                                                logger.error("Unable to handle next intent", e);
                                            }
                                        }));
        viewDisposables.add(presenter
                                .tagListEmptyStream()
                                .subscribe(new Consumer<Boolean>() {
                                               @Override
                                               public void accept(Boolean aBoolean) throws Exception {
                                                   onNext(aBoolean);
                                               }

                                               // Exactly one of the paired-tags label and the empty
                                               // screen is visible: true shows the empty screen,
                                               // false shows the label.
                                               public void onNext(Boolean empty)
                                               {
                                                   pairedTags.setVisibility(empty ? View.GONE : View.VISIBLE);
                                                   emptyScreenParent.setVisibility(empty ? View.VISIBLE : View.GONE);
                                               }
                                           }
                                        , new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                onError(throwable);
                                            }

                                            public void onError(Throwable e)
                                            {
                                                logger.error("Unable to notify tag list empty", e);
                                            }
                                        }));
        // True shows the add button, false hides it.
        viewDisposables.add(presenter
                                .addTagAllowedStream()
                                .subscribe(new Consumer<Boolean>() {
                                               @Override
                                               public void accept(Boolean aBoolean) throws Exception {
                                                   onNext(aBoolean);
                                               }

                                               public void onNext(Boolean registered)
                                               {
                                                   if (registered)
                                                   {
                                                       addNewTagButton.show();
                                                   } else
                                                   {
                                                       addNewTagButton.hide();
                                                   }
                                               }
                                           }
                                        , new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                onError(throwable);
                                            }

                                            public void onError(Throwable e)
                                            {
                                                logger.error("Unable to determine tag registration state", e);
                                            }
                                        }));

        viewDisposables.add(presenter
                                .locationPermissionRequestStream()
                                .subscribe(new Consumer<Integer>() {
                                               @Override
                                               public void accept(Integer integer) throws Exception {
                                                   onNext(integer);
                                               }

                                               public void onNext(Integer requestCode)
                                               {
                                                   // Each emission starts a new permission
                                                   // request, using the emitted request code.
                                                   requestLocationPermission(requestCode);
                                               }
                                           }
                                        , new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                onError(throwable);
                                            }

                                            public void onError(Throwable e)
                                            {
                                                logger.error("Unable to request services permission", e);
                                            }
                                        }));
    }

    /**
     * tagId is used only for settings, delete and details. Any action not listed here does
     * nothing.
     */
    private void handleIntent(TagAction tagAction, String tagId)
    {
        switch (tagAction)
        {
            case START_TAG_REGISTRATION:
                startActivity(FindMateTagRegisterActivity.createIntent(getActivity()));
                break;
            case SHOW_TAG_SETTINGS:
                // The settings activity gets the tag id and the localized settings title.
                startActivity(FindMateTagSettingsActivity.createIntent(getActivity(), tagId, getString(R.string.findmate_settings_label)));
                break;
            case SHOW_DELETE_TAG_ALERT:
                showDeleteTagDialog(tagId);
                break;
            case SHOW_TAG_DETAILS:
                startActivity(FindMateTagDetailsActivity.createIntent(getActivity(), tagId));
                break;
            case SHOW_BLUETOOTH_DISABLED_NOTIFICATION:
                showBluetoothDisabledDialog();
                break;
            case SHOW_LOCATION_SERVICES_DISABLED_NOTIFICATION:
                showLocationServicesDialog();
                break;
        }
    }

    /**
     * The positive action, reported through onPositiveClick, opens the system Bluetooth settings; cancel
     * does nothing.
     */
    private void showBluetoothDisabledDialog()
    {
        AlertDialogHelper
                .buildAlertDialog(getActivity(), dialogBuilder.createConfig(getString(R.string.findmate_bluetooth_off_confirmation),
                                                                            getString(R.string.settings),
                                                                            getString(R.string.cancel), new AlertDialogListener()
                                                                            {
                                                                                @Override
                                                                                public void onPositiveClick()
                                                                                {
                                                                                    openBluetoothSettings();
                                                                                }

                                                                                @Override
                                                                                public void onNegativeClick()
                                                                                {
                                                                                }
                                                                            })).show();
    }

    private void openBluetoothSettings()
    {
        // Opens the system Bluetooth settings screen. startActivity throws
        // ActivityNotFoundException if no activity handles the action.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
        startActivity((intent));
    }

    private void showDeleteTagDialog(String tagId)
    {
        // Only the positive button removes the tag; cancel leaves it untouched.
        AlertDialogHelper
                .buildAlertDialog(getActivity(), dialogBuilder.createConfig(getString(R.string.findmate_description_delete_tag_confirmation),
                                                                            getString(R.string.delete),
                                                                            getString(R.string.cancel), new AlertDialogListener() {
                                                                                @Override
                                                                                public void onPositiveClick()
                                                                                {
                                                                                    // tagId is captured from the enclosing call, so each
                                                                                    // dialog removes the tag it was shown for.
                                                                                    presenter.removeTag(tagId);
                                                                                }

                                                                                @Override
                                                                                public void onNegativeClick()
                                                                                {
                                                                                }
                                                                            })).show();
    }

    private void showLocationServicesDialog()
    {
        // Built directly with AlertDialog.Builder rather than AlertDialogHelper. The negative
        // button dismisses the dialog, and the positive one opens the system location source
        // settings.
        new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.findmate_location_off_confirmation))
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.settings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .show();
    }

    /**
     * Requests the fine location permission.
     *
     * @param deviceCount value passed on as the permission request code
     */
    private void requestLocationPermission(int deviceCount)
    {
        // The answer comes back in onRequestPermissionsResult with this same code.
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, deviceCount);
    }
}
