/*
 * A fragment that edits one tag's settings: its name, its icon (one of several preset buttons or a
 * custom picture), and four notification switches. User input is forwarded to the injected
 * TagSettingsView. The fragment also subscribes to that view's streams, which deliver the loaded
 * tag, the selected icon, the custom image path, camera files, permission requests and navigation
 * actions. The mode stored in the arguments decides whether the delete button is shown and what
 * back does. Gallery and camera results, and permission results, come back through the Android
 * callbacks and are passed on to TagSettingsView.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.squareup.picasso.Picasso;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.actions.PictureAction;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.transform.CircleTransformation;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.UriUtils;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogHelper;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogListener;
import de.torvatec.connected.lib.find_mate.presentation.TagSettingsView;
import de.torvatec.connected.lib.find_mate.presentation.TagViewModel;
import de.torvatec.connected.lib.find_mate.tag.PhotoSource;
import de.torvatec.connected.lib.find_mate.tag.TagIconType;
import de.torvatec.connected.lib.find_mate.util.TagIconNames;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FindMateTagSettingsFragment extends Fragment implements FindMateTagPicturePicker.PhotoPickerListener {

    /**
     * The two modes this fragment can run in. Adding a new tag hides the delete button and makes
     * back ask for deletion. Settings mode keeps the delete button and hands back to
     * TagSettingsView.
     */
    private enum ConfigurationType {
        ADD_NEW_TAG_CONFIGURATION, SETTINGS_CONFIGURATION
    }

    private static final Logger logger = LoggerFactory.getLogger("app");
    /**
     * Bundle keys shared by the two factory methods and onCreate; the tag id and the mode are
     * always stored and read under these names.
     */
    private static String tagIdKey = "tagIdKey";
    private static String configurationKey = "settingsConfiguration";
    /**
     * Held per instance and read from the arguments in onCreate; handleBackPressed, configureMode
     * and handlePictureAction all read this value.
     */
    private ConfigurationType configurationType;

    /**
     * Views bound by ButterKnife in onCreateView. They are usable only after that bind call and
     * before the view is destroyed.
     */
    @BindView(R.id.find_mate_settings_save_button) Button saveButton;
    @BindView(R.id.find_mate_settings_delete_button) Button deleteButton;
    @BindView(R.id.find_mate_settings_tag_name_edit_text) EditText tagNameEditText;
    @BindView(R.id.find_mate_settings_in_mini_switch) Switch inMiniSwitch;
    @BindView(R.id.find_mate_settings_on_phone_switch) Switch onPhoneSwitch;
    @BindView(R.id.find_mate_settings_phone_finder_switch) Switch phoneFinderSwitch;
    @BindView(R.id.find_mate_settings_with_sound_switch) Switch withSoundSwitch;
    @BindView(R.id.find_mate_settings_with_sound_options_layout) LinearLayout withSoundOptionsLayout;
    @BindView(R.id.find_mate_settings_custom_icon_image_view) ImageView customImage;
    @BindView(R.id.find_mate_settings_backpack_icon_fab) FloatingActionButton backpackFab;
    @BindView(R.id.find_mate_settings_briefcase_icon_fab) FloatingActionButton briefcaseFab;
    @BindView(R.id.find_mate_settings_custom_icon_fab) FloatingActionButton customFab;
    @BindView(R.id.find_mate_settings_keys_icon_fab) FloatingActionButton keysFab;
    @BindView(R.id.find_mate_settings_purse_icon_fab) FloatingActionButton purseFab;
    @BindView(R.id.find_mate_settings_wallet_icon_fab) FloatingActionButton walletFab;

    /**
     * The stream subscriptions from subscribeToStreams are collected here so they can be dropped
     * together.
     */
    @Inject CompositeDisposable disposables;
    @Inject AlertDialogConfigFactory alertDialogConfigFactory;
    @Inject TagSettingsView tagSettingsView;

    /**
     * The six icon buttons tinted by resetFabColors. It is filled in onCreateView after the tags
     * are assigned.
     */
    private Set<FloatingActionButton> floatingActionButtons;
    /**
     * The picture source dialog currently shown, or null. onPause dismisses it and clears this
     * field.
     */
    private FindMateTagPicturePicker picturePicker;
    /**
     * Absolute path of the file handed to the camera app. It is kept in the saved state so the
     * capture result can still be reported after the fragment is recreated.
     */
    private String cameraFilePath = null;

    /**
     * Creates the fragment in add mode for the given tag id. Both values go into the arguments
     * bundle, so they survive fragment recreation.
     */
    public static FindMateTagSettingsFragment newAddTagInstance(String tagId) {
        Bundle bundle = new Bundle();
        bundle.putString(tagIdKey, tagId);
        bundle.putSerializable(configurationKey, ConfigurationType.ADD_NEW_TAG_CONFIGURATION);
        FindMateTagSettingsFragment fragment = new FindMateTagSettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as newAddTagInstance, but in settings mode, which keeps the delete button visible.
     */
    public static FindMateTagSettingsFragment newSettingsInstance(String tagId) {
        Bundle bundle = new Bundle();
        bundle.putString(tagIdKey, tagId);
        bundle.putSerializable(configurationKey, ConfigurationType.SETTINGS_CONFIGURATION);
        FindMateTagSettingsFragment fragment = new FindMateTagSettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentHolder.getInstance().getFindMateInjector().inject(this);
        // Injection must happen first, because tagSettingsView is null until inject runs.
        tagSettingsView.openTag(getArguments().getString(tagIdKey));
        // Read after openTag; each instance keeps its own mode from its arguments.
        configurationType = (ConfigurationType) getArguments().getSerializable(configurationKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_find_mate_tag_settings, container, false);
        ButterKnife.bind(this, view);
        // Streams are subscribed right after binding, because their consumers write into the bound
        // views.
        subscribeToStreams();
        setupEditorListeners();
        // configureMode reads configurationType, which onCreate has already set by this point.
        configureMode();
        setupFabTags();

        floatingActionButtons = createFabSet();

        // Restores the camera path stored by onSaveInstanceState. It is null on a first creation
        // or when no capture was started.
        if (savedInstanceState != null) {
            cameraFilePath = savedInstanceState.getString("cameraFilePath");
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-empty path is stored. With no capture pending, the key is absent and
        // restoring leaves the field null.
        if (StringUtils.isNotEmpty(cameraFilePath)) {
            outState.putString("cameraFilePath", cameraFilePath);
        }
    }

    @Override
    public void onPause() {
        // A dismissed picker is not reused. The next SHOW_PICTURE_PICKER action builds a new one
        // in showPicturePicker.
        if (picturePicker != null) {
            picturePicker.dismiss();
            picturePicker = null;
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are made in onCreateView, so they are released with the view.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        AppComponentHolder.getInstance().clearFindMateInjector();
        tagSettingsView.onStop();
        // The injected component is released before the view is told to stop; both happen only on
        // destroy, not on pause, so the open tag survives until the fragment itself goes away.
        super.onDestroy();
    }

    /**
     * Intended to be called by the hosting screen on back. Both modes consume the event and return
     * true. Add mode asks whether to delete the half-configured tag, while settings mode lets
     * TagSettingsView decide, which may come back as DISPLAY_PROMPT_FOR_UNSAVED_CHANGES or FINISH.
     */
    public boolean handleBackPressed() {
        switch (configurationType) {
            case ADD_NEW_TAG_CONFIGURATION:
                showDeleteConfirmation();
                return true;
            case SETTINGS_CONFIGURATION:
                tagSettingsView.onBackPressed();
                return true;
        }
        return false;
    }

    /**
     * Pushes every edit of the name to TagSettingsView as it is typed, so the model always holds
     * the current text.
     */
    @OnTextChanged
    public void tagNameChanged(Editable tagName) {
        tagSettingsView.setName(tagName.toString());
    }

    @OnClick
    public void onSaveButtonClicked() {
        saveTag();
    }

    /**
     * Each icon button carries its TagIconType as its view tag, set in setupFabTags. The click
     * only reports the type; the highlight changes when iconTypeStream emits.
     */
    @OnClick
    public void onFabClicked(View fab) {
        tagSettingsView.setIconType((TagIconType) fab.getTag());
    }

    /**
     * Only notifies TagSettingsView. Whether a picker is shown, and in which form, comes back as a
     * PictureAction.
     */
    @OnClick
    public void onCustomImageClicked() {
        tagSettingsView.onPickPicture();
    }

    @OnClick
    public void onFindMateDeleteButtonClicked() {
        showDeleteConfirmation();
    }

    /**
     * Both the IME Done action and a hardware Enter or DPAD center press only hide the keyboard;
     * neither one saves. Returning true consumes the event so the EditText does not handle it
     * further.
     */
    private void setupEditorListeners() {
        tagNameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard(v);
                    return true;
                }
                return false;
            }
        });
        tagNameEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled. The matching ACTION_UP of Enter falls through to
                // return false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            hideKeyboard(v);
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Six subscriptions, each with a logging error consumer. In RxJava an error ends that stream,
     * so after a logged error the stream delivers nothing more until the view is created again.
     */
    private void subscribeToStreams() {
        disposables.add(
                tagSettingsView.navigationEvents()
                               .subscribe(new Consumer<PictureAction>() {
                                   @Override
                                   public void accept(PictureAction pictureAction) throws Exception {
                                       handlePictureAction(pictureAction);
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) throws Exception {
                                       logger.error("Unable to handle next intent", throwable);
                                   }
                               }));
        // Each loaded tag is rendered by bindTag.
        disposables.add(
                tagSettingsView.tagStream()
                               .subscribe(new Consumer<TagViewModel>() {
                                   @Override
                                   public void accept(TagViewModel tag) throws Exception {
                                       bindTag(tag);
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) throws Exception {
                                       logger.error("Unable to handle tag loaded", throwable);
                                   }
                               }));
        // Every selection first sets all six buttons back to the base color and then tints the
        // chosen one, so exactly one stays highlighted. The name hint follows the icon, so an
        // empty name would be saved as that icon's default name.
        disposables.add(tagSettingsView.iconTypeStream()
                                     .subscribe(new Consumer<TagIconType>() {
                                         @Override
                                         public void accept(TagIconType iconType) throws Exception {
                                             resetFabColors();
                                             highlightFab(iconType);
                                             tagNameEditText.setHint(TagIconNames.getDefaultName(getContext(), iconType));
                                         }
                                     }, new Consumer<Throwable>() {
                                         @Override
                                         public void accept(Throwable throwable) throws Exception {
                                             logger.error("Unable to get selected icon type", throwable);
                                         }
                                     }));
        // The custom image path may be empty; updateCustomImage then shows the placeholder image
        // instead of the custom button.
        disposables.add(tagSettingsView.imageUrlStream()
                                     .subscribe(new Consumer<String>() {
                                         @Override
                                         public void accept(String customTagImage) throws Exception {
                                             updateCustomImage(customTagImage);
                                         }
                                     }, new Consumer<Throwable>() {
                                         @Override
                                         public void accept(Throwable throwable) throws Exception {
                                             logger.error("Unable to get custom tag image path", throwable);
                                         }
                                     }));
        // TagSettingsView supplies the target file, and launchCamera records its path before
        // starting the capture.
        disposables.add(tagSettingsView.cameraFileStream()
                                     .subscribe(new Consumer<File>() {
                                         @Override
                                         public void accept(File cameraImageFile) throws Exception {
                                             launchCamera(cameraImageFile);
                                         }
                                     }, new Consumer<Throwable>() {
                                         @Override
                                         public void accept(Throwable throwable) throws Exception {
                                             logger.error("Unable to start camera", throwable);
                                         }
                                     }));
        // Pair carries the request code on the left and the permission names on the right. The
        // answer comes back in onRequestPermissionsResult with that same code.
        disposables.add(tagSettingsView.permissionRequestStream()
                                     .subscribe(new Consumer<Pair<Integer, String[]>>() {
                                         @Override
                                         public void accept(Pair<Integer, String[]> request) throws Exception {
                                             requestPermissions(request.getRight(), request.getLeft());
                                         }
                                     }, new Consumer<Throwable>() {
                                         @Override
                                         public void accept(Throwable throwable) throws Exception {
                                             logger.error("Unable to request permission", throwable);
                                         }
                                     }));
    }

    /**
     * Fills every control from the loaded tag. The name is written only when non-empty, so an
     * unnamed tag shows the icon's default name as a hint instead of text.
     */
    private void bindTag(TagViewModel tag) {
        tagNameEditText.setHint(TagIconNames.getDefaultName(getContext(), tag.getIconType()));
        if (!StringUtils.isEmpty(tag.getName())) {
            tagNameEditText.setText(tag.getName());
        }
        highlightFab(tag.getIconType());
        updateCustomImage(tag.getImagePath());
        inMiniSwitch.setChecked(tag.isHmiNotificationEnabled());
        onPhoneSwitch.setChecked(tag.isPhoneNotificationEnabled());
        withSoundSwitch.setChecked(tag.isPhoneNotificationSoundEnabled());
        phoneFinderSwitch.setChecked(tag.isSmartphoneFinderEnabled());
        // Sound options are only made visible here, never hidden. Hiding happens in
        // onPhoneSwitchChanged when the user turns the phone switch off.
        if (onPhoneSwitch.isChecked()) {
            withSoundOptionsLayout.setVisibility(View.VISIBLE);
        }
        // The switches are set above before their listeners are attached. On the first bind, those
        // setChecked calls therefore do not echo the loaded values back to TagSettingsView.
        setupSwitchListeners();
    }

    /**
     * Only add mode changes the layout, by removing the delete button. Settings mode keeps the
     * layout as inflated.
     */
    private void configureMode() {
        switch (configurationType) {
            case ADD_NEW_TAG_CONFIGURATION:
                hideDeleteButton();
                break;
            case SETTINGS_CONFIGURATION:
                break;
        }
    }

    /**
     * An empty name falls back to the current hint. For example, with a wallet icon and no typed
     * text, the wallet's default name from TagIconNames is sent through setName before save.
     */
    private void saveTag() {
        if (StringUtils.isEmpty(tagNameEditText.getText().toString())) {
            tagSettingsView.setName(tagNameEditText.getHint().toString());
        }
        tagSettingsView.save();
    }

    private void hideDeleteButton() {
        deleteButton.setVisibility(View.GONE);
    }

    private void hideKeyboard(View view) {
        ((InputMethodManager) view.getContext()
                                  .getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Used both by the delete button and by back in add mode. OK deregisters the tag through
     * TagSettingsView, and Cancel only closes the dialog.
     */
    private void showDeleteConfirmation() {
        AlertDialogHelper.buildAlertDialog(getActivity(),
                                           alertDialogConfigFactory.createConfig(getString(R.string.findmate_description_delete_tag_confirmation),
                                                                                 getString(R.string.ok), getString(R.string.cancel),
                                                                                 new AlertDialogListener() {
                                                                                     @Override
                                                                                     public void onPositiveClick() {
                                                                                         tagSettingsView.onDeregisterTag();
                                                                                     }

                                                                                     @Override
                                                                                     public void onNegativeClick() {
                                                                                         // nothing to do.
                                                                                     }
                                                                                 })).show();

    }

    /**
     * Called by the picture picker with the user's choice. Gallery and camera are routed through
     * TagSettingsView, which may first request permissions. Reusing the existing photo only
     * switches the icon type to CUSTOM.
     */
    @Override
    public void onPhotoOptionSelected(PhotoSource photoSource) {
        switch (photoSource) {
            case SELECT_FROM_GALLERY:
                tagSettingsView.onGalleryClicked();
                break;
            case TAKE_PICTURE:
                tagSettingsView.onCameraClicked();
                break;
            case USE_OLD_PHOTO:
                tagSettingsView.setIconType(TagIconType.CUSTOM);
                break;
        }
    }

    /**
     * Any result other than RESULT_OK is ignored, so a cancelled capture or pick leaves the model
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // camera capture started in launchCamera
                case 1001:
                    tagSettingsView.onCameraResult(cameraFilePath);
                    break;
                // gallery pick started in startGalleryApp
                case 1002:
                    // The gallery returns a content Uri. It is converted to a file path before
                    // being handed on, and a result without data is skipped.
                    if (data != null) {
                        String imagePath = UriUtils.getPath(getContext(), data.getData());
                        tagSettingsView.onImagePicked(imagePath);
                    }
                    break;
            }
        }
    }

    /**
     * Forwards permission results unchanged, so TagSettingsView can continue the camera or gallery
     * flow that requested them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        tagSettingsView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Carries out the navigation actions emitted by TagSettingsView.
     */
    private void handlePictureAction(PictureAction pictureAction) {
        switch (pictureAction) {
            // The initial check runs only when adding a tag, so opening an existing tag's settings
            // does not raise the notifications dialog.
            case CHECK_INITIAL_NOTIFICATION_PERMISSION:
                if (configurationType.equals(ConfigurationType.ADD_NEW_TAG_CONFIGURATION)) {
                    checkNotificationPermission();
                }
                break;
            case CHECK_NOTIFICATION_PERMISSION:
                checkNotificationPermission();
                break;
            case DISPLAY_PROMPT_FOR_UNSAVED_CHANGES:
                showUnsavedChangesDialog();
                break;
            case FINISH:
                getActivity().finish();
                break;
            case SHOW_PICTURE_PICKER:
                showPicturePicker(false);
                break;
            case SHOW_PICTURE_PICKER_WITH_USE_PHOTO_WIDGET:
                showPicturePicker(true);
                break;
            case START_GALLERY_APP:
                startGalleryApp();
                break;
        }
    }

    /**
     * The view tags map each clickable view to the icon type that onFabClicked reports. The
     * placeholder image shares CUSTOM with the custom button.
     */
    private void setupFabTags() {
        customImage.setTag(TagIconType.CUSTOM);
        customFab.setTag(TagIconType.CUSTOM);
        backpackFab.setTag(TagIconType.BACKPACK);
        briefcaseFab.setTag(TagIconType.BRIEFCASE);
        keysFab.setTag(TagIconType.KEY);
        purseFab.setTag(TagIconType.HANDBAG);
        walletFab.setTag(TagIconType.WALLET);
    }

    /**
     * The boolean controls whether the picker offers reusing the existing photo. This fragment is
     * the listener that receives the choice in onPhotoOptionSelected.
     */
    private void showPicturePicker(boolean photoOptionVisible) {
        picturePicker = FindMateTagPicturePicker.newInstance(photoOptionVisible, this);
        picturePicker.show(getFragmentManager(), "extraFindMatePicturePickerDialogTag");
    }

    /**
     * The positive button saves, using the same name fallback as the save button. The negative
     * button discards the changes by telling TagSettingsView to close.
     */
    private void showUnsavedChangesDialog() {
        new AlertDialog.Builder(getContext()).setTitle(R.string.findmate_unsaved_changes_popup_title)
                                  .setMessage(R.string.findmate_unsaved_changes_popup_text)
                                  .setPositiveButton(R.string.findmate_unsaved_changes_popup_positive_button_text,
                                     new DialogInterface.OnClickListener() {
                                         public void onClick(DialogInterface dialog, int whichButton) {
                                             dialog.dismiss();
                                             saveTag();
                                         }
                                     })
                                  .setNegativeButton(R.string.findmate_unsaved_changes_popup_negative_button_text,
                                     new DialogInterface.OnClickListener() {
                                         public void onClick(DialogInterface dialog, int whichButton) {
                                             dialog.dismiss();
                                             tagSettingsView.onClose();
                                         }
                                     })
                                  .show();
    }

    /**
     * Request code 1002 is what onActivityResult matches to treat the result as a gallery pick.
     */
    private void startGalleryApp() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, 1002);
    }

    /**
     * The path is stored before the camera starts, because the capture result carries no path.
     * onActivityResult with code 1001 reads it from this field.
     */
    private void launchCamera(File tagFile) {
        cameraFilePath = tagFile.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file is exposed through the app's FileProvider authority as a content Uri. The read
        // and write grants let the camera app write the photo into it.
        Uri photoURI = FileProvider.getUriForFile(getContext(),
                                               getString(R.string.FILE_PROVIDER_AUTHORITY),
                                               tagFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 1001);
    }

    /**
     * The placeholder is hidden and the custom button shown first. The picture is loaded in a
     * posted runnable, because the button's width is only known after layout. For example, a width
     * of 115 px gives a circle size of 100 px.
     */
    private void loadCustomImage(final String path) {
        customImage.setVisibility(View.GONE);
        customFab.show();
        // Clears Picasso's cached copy for this path, so a new photo written to the same file is
        // shown instead of the old one.
        Picasso.with(getContext()).invalidate(path);
        customFab.post(new Runnable() {
            @Override
            public void run() {
                // image is drawn slightly smaller than the button
                final int circleSize = (int) (customFab.getWidth() / 1.15F);
                Picasso.with(getContext())
                 .load(path)
                 .transform(new CircleTransformation(circleSize))
                 .into(customFab);
            }
        });
    }

    /**
     * An empty or missing path shows the placeholder image and hides the custom button. Otherwise
     * the path is prefixed with "file:" to make a file Uri for Picasso, for example "/x/tag.jpg"
     * becomes "file:/x/tag.jpg".
     */
    private void updateCustomImage(String imagePath) {
        if (StringUtils.isEmpty(imagePath)) {
            customImage.setVisibility(View.VISIBLE);
            customFab.hide();
        } else {
            String path = "file:" + imagePath;
            loadCustomImage(path);
        }
    }

    /**
     * Tints only the button matching the type and does not reset the others. bindTag calls it
     * directly, while the icon stream calls resetFabColors first.
     */
    private void highlightFab(TagIconType iconType) {
        final int color = R.color.findMateFloatingActionButtonColor;
        switch (iconType) {
            case CUSTOM:
                tintFab(customFab, color);
                break;
            case BACKPACK:
                tintFab(backpackFab, color);
                break;
            case BRIEFCASE:
                tintFab(briefcaseFab, color);
                break;
            case KEY:
                tintFab(keysFab, color);
                break;
            case HANDBAG:
                tintFab(purseFab, color);
                break;
            case WALLET:
                tintFab(walletFab, color);
                break;
        }
    }

    /**
     * Restores the base color on all six buttons in the set. The placeholder ImageView is not part
     * of the set.
     */
    private void resetFabColors() {
        for (FloatingActionButton floatingActionButton : floatingActionButtons) {
            tintFab(floatingActionButton, R.color.findmateIconBlueColor);
        }
    }

    /**
     * Holds the six buttons that can be highlighted. Each is added once, so the set has six
     * members.
     */
    private Set<FloatingActionButton> createFabSet() {
        Set<FloatingActionButton> floatingActionButtons = new HashSet<>();
        floatingActionButtons.add(customFab);
        floatingActionButtons.add(briefcaseFab);
        floatingActionButtons.add(backpackFab);
        floatingActionButtons.add(keysFab);
        floatingActionButtons.add(purseFab);
        floatingActionButtons.add(walletFab);
        return floatingActionButtons;
    }

    /**
     * color is a color resource id, not a color value. It is resolved against the current context
     * on every call.
     */
    private void tintFab(FloatingActionButton floatingActionButton,
                         int color) {
        ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(getContext(), color));
        floatingActionButton.setBackgroundTintList(colorStateList);
    }

    /**
     * getContext is null once the fragment is detached, so a late action then shows nothing. The
     * dialog appears only when notifications are turned off for the app.
     */
    private void checkNotificationPermission() {
        if (getContext() != null && !NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            showNotificationsDisabledDialog();
        }
    }

    /**
     * The button labelled with the settings text opens this app's system details page, and the
     * cancel-labelled button only dismisses the dialog.
     */
    private void showNotificationsDisabledDialog() {
        new AlertDialog.Builder(getContext()).setMessage(getString(R.string.findmate_info_alert_notifications_disabled))
                                  .setNegativeButton(getString(R.string.settings), new DialogInterface.OnClickListener() {
                                      public void onClick(DialogInterface dialog, int which) {
                                          // The data Uri "package:" plus this app's package name
                                          // tells the settings screen which app to open.
                                          Intent intent = new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                                                      .addCategory(Intent.CATEGORY_DEFAULT)
                                                                      .setData(Uri.parse(
                                                                              "package:" + getActivity().getPackageName()));
                                          startActivity(intent);
                                      }
                                  })
                                  .setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                      public void onClick(DialogInterface dialog, int which) {
                                          dialog.dismiss();
                                      }
                                  })
                                  .show();
    }

    /**
     * Each switch reports its new state to TagSettingsView. The phone switch also shows or hides
     * the sound options through onPhoneSwitchChanged.
     */
    private void setupSwitchListeners() {
        onPhoneSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                onPhoneSwitchChanged();

            }
        });

        inMiniSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                tagSettingsView.setInMiniNotification(isChecked);
            }
        });

        phoneFinderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                tagSettingsView.setSmartphoneFinder(isChecked);
            }
        });

        withSoundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                tagSettingsView.setNotificationWithSound(isChecked);
            }
        });
    }

    /**
     * Turning phone notifications off also forces sound off. Sound is only offered while phone
     * notifications are on.
     */
    private void onPhoneSwitchChanged() {
        if (onPhoneSwitch.isChecked()) {
            withSoundOptionsLayout.setVisibility(View.VISIBLE);
            tagSettingsView.setNotificationOnPhone(true);
        } else {
            withSoundOptionsLayout.setVisibility(View.GONE);
            // If the sound switch was on, this setChecked fires its listener, which already sends
            // setNotificationWithSound(false). The explicit call below sends it either way.
            withSoundSwitch.setChecked(false);
            tagSettingsView.setNotificationOnPhone(false);
            tagSettingsView.setNotificationWithSound(false);
        }
    }
}
