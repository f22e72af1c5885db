package de.torvatec.connected.lib.common.widgets.button;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

import kotlin.Unit;

/**
 * A button with a label, an icon and a progress circle that turns while loading; it takes clicks
 * while it loads too (its screen decides what a click does then).
 */
public class AnimatableLoadingButton extends LinearLayout {

    private final ImageView icon;
    private final ProgressBar progress;
    private final TextView label;
    private boolean loading;

    public AnimatableLoadingButton(Context context) {
        this(context, null);
    }

    public AnimatableLoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.ic_popup_sync);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(GONE);
        label = new TextView(context);
        label.setPadding(size / 3, 0, 0, 0);
        addView(icon, new LayoutParams(size, size));
        addView(progress, new LayoutParams(size, size));
        addView(label);
    }

    /**
     * Shows the label; the icon takes the given visibility (View.VISIBLE, INVISIBLE or GONE)
     * unless loading, when the progress circle stands in its place.
     */
    public void setState(String text, int iconVisibility, boolean loading) {
        this.loading = loading;
        label.setText(text);
        progress.setVisibility(loading ? VISIBLE : GONE);
        icon.setVisibility(loading ? GONE : iconVisibility);
    }

    public boolean isLoading() {
        return loading;
    }

    public CharSequence getText() {
        return label.getText();
    }

    /** Emits each click while subscribed. */
    public Observable<Unit> clicks() {
        return Observable.create(new ObservableOnSubscribe<Unit>() {
            @Override
            public void subscribe(final ObservableEmitter<Unit> emitter) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        emitter.onNext(Unit.INSTANCE);
                    }
                });
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        setOnClickListener(null);
                    }
                });
            }
        });
    }
}
