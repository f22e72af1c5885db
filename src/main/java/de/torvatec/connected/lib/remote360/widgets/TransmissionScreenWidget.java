/*
 * Draws a phone, server and car transfer diagram from three badges and four arrows, each either
 * hidden or showing a success or failed drawable. Each public show* method starts with
 * hideAllArrowsAndBadges and then paints the views for one outcome, so the picture depends only on
 * the last call and no state is kept between calls. Private helpers do the painting. The varargs
 * setters apply one drawable to every view passed, and showBadges paints its first two arguments
 * as success and its third as failure.
 */
package de.torvatec.connected.lib.remote360.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.R;

public class TransmissionScreenWidget extends RelativeLayout {

    @BindView(R.id.remote_360_transmission_history_server_badge)
    ImageView serverBadge;

    @BindView(R.id.remote_360_transmission_history_phone_badge)
    ImageView phoneBadge;

    @BindView(R.id.remote_360_transmission_history_car_badge)
    ImageView carBadge;

    @BindView(R.id.remote_360_phone_server_arrow_image_view)
    ImageView phoneToServerArrow;

    @BindView(R.id.remote_360_server_phone_arrow_image_view)
    ImageView serverToPhoneArrow;

    @BindView(R.id.remote_360_server_car_arrow_image_view)
    ImageView serverToCarArrow;

    @BindView(R.id.remote_360_car_server_arrow_image_view)
    ImageView carToServerArrow;

    /**
     * These drawables are swapped into the badge and arrow views, and the same instance is set on
     * several views at once.
     */
    @BindDrawable(R.drawable.ic_transmission_history_badge_success)
    Drawable successBadge;

    @BindDrawable(R.drawable.ic_transmission_history_badge_failed)
    Drawable failedBadgeDrawable;

    @BindDrawable(R.drawable.ic_transmission_history_arrow_left_green)
    Drawable leftArrowSuccess;

    @BindDrawable(R.drawable.ic_transmission_history_arrow_left_red)
    Drawable leftArrowFailed;

    @BindDrawable(R.drawable.ic_transmission_history_arrow_right_green)
    Drawable rightArrowSuccess;

    @BindDrawable(R.drawable.ic_transmission_history_arrow_right_red)
    Drawable rightArrowFailed;

    public TransmissionScreenWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public TransmissionScreenWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TransmissionScreenWidget(Context context) {
        super(context);
        initView();
    }

    /**
     * Inflation must precede bind so the ids resolve. Nothing is hidden here, so until a show*
     * call the look is whatever the layout declares.
     */
    private void initView() {
        inflate(getContext(), R.layout.transmission_screen_widget, this);
        ButterKnife.bind(this);
    }

    /**
     * Only visibility changes: each view keeps its last drawable until a show* method paints it
     * again.
     */
    public void hideAllArrowsAndBadges() {

        phoneToServerArrow.setVisibility(INVISIBLE);
        serverBadge.setVisibility(INVISIBLE);

        serverToCarArrow.setVisibility(INVISIBLE);
        carBadge.setVisibility(INVISIBLE);

        carToServerArrow.setVisibility(INVISIBLE);
        serverBadge.setVisibility(INVISIBLE);

        serverToPhoneArrow.setVisibility(INVISIBLE);
        phoneBadge.setVisibility(INVISIBLE);

    }

    /**
     * All four arrows and all three badges show success.
     */
    public void showFullSuccess() {
        hideAllArrowsAndBadges();
        setSuccessfulRightArrows(phoneToServerArrow, serverToCarArrow);
        setSuccessfulLeftArrows(carToServerArrow, serverToPhoneArrow);
        setSuccessfulBadges(serverBadge, carBadge, phoneBadge);
    }

    /**
     * Everything succeeds except the leg back to the phone. The server-to-phone arrow is red. The
     * phone badge fills showBadges' third slot, so it gets the failed drawable, while server and
     * car show success.
     */
    public void showPhoneFailure() {
        hideAllArrowsAndBadges();
        setSuccessfulRightArrows(phoneToServerArrow, serverToCarArrow);
        setSuccessfulLeftArrows(carToServerArrow);
        setFailedLeftArrow(serverToPhoneArrow);
        showBadges(serverBadge, carBadge, phoneBadge);
    }

    /**
     * Same as full success without the server-to-phone arrow and the phone badge.
     */
    public void showCarSuccess() {
        hideAllArrowsAndBadges();
        setSuccessfulRightArrows(phoneToServerArrow, serverToCarArrow);
        setSuccessfulLeftArrows(carToServerArrow);
        setSuccessfulBadges(serverBadge, carBadge);
    }

    public void showServerSuccess() {
        hideAllArrowsAndBadges();
        setSuccessfulRightArrows(phoneToServerArrow);
        setSuccessfulBadges(serverBadge);
    }

    /**
     * Only the phone-to-server arrow; no badges.
     */
    public void showPhoneToServerOnly() {
        hideAllArrowsAndBadges();
        setSuccessfulRightArrows(phoneToServerArrow);
    }

    /**
     * setFailedBadge puts the server badge into showBadges' third slot, so it shows the failed
     * drawable next to a green phone-to-server arrow.
     */
    public void showServerBadgeFailure() {
        hideAllArrowsAndBadges();
        setSuccessfulRightArrows(phoneToServerArrow);
        setFailedBadge(serverBadge);
    }

    /**
     * Builds on showServerAndCarSuccess (both badges success, both right arrows green), then
     * paints the car-to-server arrow red.
     */
    public void showCarFailure() {
        hideAllArrowsAndBadges();
        showServerAndCarSuccess();
        setFailedLeftArrow(carToServerArrow);
    }

    public void showServerAndCarSuccess() {
        hideAllArrowsAndBadges();
        setSuccessfulBadges(serverBadge, carBadge);
        setSuccessfulRightArrows(phoneToServerArrow, serverToCarArrow);
    }

    /**
     * showTwoBadges routes its second view to showBadges' third slot. So the server badge shows
     * success and the car badge shows the failed drawable, with both right arrows green.
     */
    public void showServerAndCarBadges() {
        hideAllArrowsAndBadges();
        setSuccessfulRightArrows(phoneToServerArrow, serverToCarArrow);
        showTwoBadges(serverBadge, carBadge);
    }

    /**
     * Same badges as showServerAndCarBadges (server success, car failed), plus a green
     * phone-to-server arrow and a red server-to-car arrow.
     */
    public void showCarArrowFailure() {
        hideAllArrowsAndBadges();
        showTwoBadges(serverBadge, carBadge);
        setSuccessfulRightArrows(phoneToServerArrow);
        setFailedRightArrow(serverToCarArrow);
    }

    /**
     * Both right arrows green, but only the server badge.
     */
    public void showServerSuccessOnly() {
        hideAllArrowsAndBadges();
        setSuccessfulRightArrows(phoneToServerArrow, serverToCarArrow);
        setSuccessfulBadges(serverBadge);
    }

    private void setSuccessfulBadges(ImageView... imageViews) {
        for (ImageView imageView : imageViews) {
            imageView.setVisibility(VISIBLE);
            imageView.setImageDrawable(successBadge);
        }
    }

    /**
     * The view goes into the third argument, the only slot painted with failedBadgeDrawable.
     */
    private void setFailedBadge(ImageView imageView) {
        showBadges(null, null, imageView);
    }

    /**
     * Example: showTwoBadges(serverBadge, carBadge) calls showBadges(serverBadge, null, carBadge),
     * so serverBadge gets successBadge and carBadge gets failedBadgeDrawable.
     */
    private void showTwoBadges(ImageView imageViewA, ImageView imageViewB) {
        showBadges(imageViewA, null, imageViewB);
    }

    /**
     * Null arguments are skipped, so callers fill only the slots they need. Slots A and B always
     * get successBadge, and slot C always gets failedBadgeDrawable.
     */
    private void showBadges(ImageView imageViewA, ImageView imageViewB, ImageView imageViewC) {
        if (imageViewA != null) {
            imageViewA.setVisibility(VISIBLE);
            imageViewA.setImageDrawable(successBadge);
        }

        if (imageViewB != null) {
            imageViewB.setVisibility(VISIBLE);
            imageViewB.setImageDrawable(successBadge);
        }

        if (imageViewC != null) {
            imageViewC.setVisibility(VISIBLE);
            imageViewC.setImageDrawable(failedBadgeDrawable);
        }
    }

    /**
     * Callers pass phone-to-server and server-to-car here; the left-arrow setters get
     * car-to-server and server-to-phone.
     */
    private void setSuccessfulRightArrows(ImageView... imageViews) {
        for (ImageView imageView : imageViews) {
            imageView.setVisibility(VISIBLE);
            imageView.setImageDrawable(rightArrowSuccess);
        }
    }

    private void setSuccessfulLeftArrows(ImageView... imageViews) {
        for (ImageView imageView : imageViews) {
            imageView.setVisibility(VISIBLE);
            imageView.setImageDrawable(leftArrowSuccess);
        }
    }

    private void setFailedRightArrow(ImageView imageView) {
        imageView.setVisibility(VISIBLE);
        imageView.setImageDrawable(rightArrowFailed);
    }

    private void setFailedLeftArrow(ImageView imageView) {
        imageView.setVisibility(VISIBLE);
        imageView.setImageDrawable(leftArrowFailed);
    }
}
