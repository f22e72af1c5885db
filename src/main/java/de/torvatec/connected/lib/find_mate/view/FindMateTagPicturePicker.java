/*
 * Shows a bottom sheet with three photo-source choices for a tag picture and reports the chosen
 * PhotoSource to a listener. newInstance stores in the arguments bundle whether the "use photo"
 * choice appears, and sets the listener directly. onCreateDialog inflates the layout, binds the
 * three text views through FindMateTagPicturePicker_ViewBinding and shows or hides that choice.
 * Each click passes its PhotoSource to selectPhotoOption, which notifies the listener and closes
 * the sheet.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import de.torvatec.connected.lib.ResourceIds.IdResources;
import de.torvatec.connected.lib.ResourceIds.LayoutResources;
import de.torvatec.connected.lib.find_mate.tag.PhotoSource;

public class FindMateTagPicturePicker extends BottomSheetDialogFragment {

    private static final String USE_PHOTO_KEY = "usePhotoKey";

    @BindView(IdResources.findmate_select_from_gallery_textview) TextView photoAlbumTextView;
    @BindView(IdResources.findmate_take_new_photo_textview) TextView takeNewPhotoTextView;
    @BindView(IdResources.findmate_use_photo_textview) TextView usePhotoTextView;

    /**
     * Held only in this field and not in the arguments bundle, so a fragment the system recreates
     * has no listener until setListener is called again.
     */
    private PhotoPickerListener listener;

    public interface PhotoPickerListener {
        void onPhotoOptionSelected(PhotoSource photoSource);
    }

    public static FindMateTagPicturePicker newInstance(boolean useOldPhoto, PhotoPickerListener listener) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(USE_PHOTO_KEY, useOldPhoto);
        FindMateTagPicturePicker picker = new FindMateTagPicturePicker();
        picker.setArguments(bundle);
        picker.setListener(listener);
        return picker;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment builds its dialog as a
        // BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View childView = View.inflate(getContext(), LayoutResources.dialog_find_mate_tag_picture_picker, null);

        // Binding must come before setUsePhotoVisible, which reads usePhotoTextView.
        ButterKnife.bind(this, childView);
        dialog.setContentView(childView);
        // False hides the option with GONE, so it takes no space in the sheet.
        setUsePhotoVisible(getArguments().getBoolean(USE_PHOTO_KEY));

        return dialog;
    }

    @OnClick public void onSelectFromGalleryTextViewClicked() {
        selectPhotoOption(PhotoSource.SELECT_FROM_GALLERY);
    }

    @OnClick public void onUserPhotoTextViewClicked() {
        selectPhotoOption(PhotoSource.USE_OLD_PHOTO);
    }

    @OnClick public void onTakeNewPhotoTextViewClicked() {
        selectPhotoOption(PhotoSource.TAKE_PICTURE);
    }

    /**
     * With no listener the click still closes the sheet; when a listener is set, it runs before
     * dismiss.
     */
    private void selectPhotoOption(PhotoSource photoSource) {
        if (listener != null) {
            listener.onPhotoOptionSelected(photoSource);
        }
        dismiss();
    }

    private void setUsePhotoVisible(boolean visible) {
        usePhotoTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setListener(PhotoPickerListener listener) {
        this.listener = listener;
    }
}
