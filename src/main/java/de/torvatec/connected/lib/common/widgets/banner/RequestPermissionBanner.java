/*
 * A banner that paints a fixed background color, labels its action button from a string resource
 * and forwards button clicks to a caller-supplied ActionButtonListener. It overrides hooks of
 * BaseBanner, and BaseBanner decides when those hooks run. All views are reached through
 * findViewByIdCached, which keeps found views in a map keyed by id.
 */
package de.torvatec.connected.lib.common.widgets.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.R;

import java.util.HashMap;

public final class RequestPermissionBanner extends BaseBanner {

    public interface ActionButtonListener {

        void onActionClicked();
    }

    /**
     * Set by the host; a click while this is null throws, so it must be set before the button can
     * be pressed.
     */
    private ActionButtonListener actionButtonListener;

    private HashMap viewCache;

    public final ActionButtonListener getActionButtonListener() {
        return this.actionButtonListener;
    }

    public final void setActionButtonListener(ActionButtonListener actionButtonListener) {
        this.actionButtonListener = actionButtonListener;
    }

    public RequestPermissionBanner(Context context) {
        super(context, null, 0, 6, null);
    }

    public RequestPermissionBanner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public RequestPermissionBanner(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyBackground() {
        ((RelativeLayout) findViewByIdCached(R.id.banner_background))
                .setBackgroundResource(R.color.appHubA4aPartnerStoragePermissionNotGrantedBackground);
    }

    @Override
    public void onBannerReady() {
    }

    @Override
    public void setupActionButton() {
        // The label set here can later be replaced through setActionButtonLabel, which writes to
        // the same cached button.
        Button button = (Button) findViewByIdCached(R.id.banner_action_button);

        button.setText((CharSequence) this.getResources().getString(
                R.string.request_permission_banner_allow));
        // Click listener is registered through the AppDynamics runtime
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button) findViewByIdCached(R.id.banner_action_button),
                (View.OnClickListener) (new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // A click with no listener set throws IllegalArgumentException instead of
                        // being ignored.
                        if (RequestPermissionBanner.this.getActionButtonListener() == null) {
                            throw new IllegalArgumentException(
                                    "Required value was null.");
                        } else {
                            ActionButtonListener listener = RequestPermissionBanner.this
                                    .getActionButtonListener();
                            if (listener != null) {
                                listener.onActionClicked();
                            }

                        }
                    }
                }));
    }

    /**
     * The argument is a string resource id resolved through the context, so an unknown id makes
     * getString throw Resources.NotFoundException; setActionButtonLabel does the same.
     */
    public final void setDescription(int text) {
        TextView textView = (TextView) this.findViewByIdCached(R.id.banner_description_text_view);

        textView.setText((CharSequence) this.getContext().getString(text));
    }

    public final void setActionButtonLabel(int label) {
        Button button = (Button) this.findViewByIdCached(R.id.banner_action_button);

        button.setText((CharSequence) this.getContext().getString(label));
    }

    @Override
    public View findViewByIdCached(int mResId) {
        // The map is created on first use and has no field initializer, so it still works if a
        // lookup runs before this class's constructor body.
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }

        View mDestView = (View) this.viewCache.get(Integer.valueOf(mResId));

        // A null result is stored, but the next get returns null again and repeats the search, so
        // only found views are effectively cached. The first lookup of banner_action_button
        // searches the hierarchy, and later lookups return the stored Button.
        if (mDestView == null) {
            mDestView = this.findViewById(mResId);
            this.viewCache.put(Integer.valueOf(mResId), mDestView);
        }

        return mDestView;
    }
}
