/*
 * Compound view that shows one charging timer as a time of day, a weekday summary, an on/off
 * switch and two optional icons. Construction inflates the layout into the view, binds the child
 * views, injects the date formatter and applies the XML icon attributes. setTimer then writes the
 * schedule into the views and installs the click listeners. Taps on the row and on the switch are
 * forwarded to a single Listener, and the widget's own enabled flag greys out the texts and switch
 * and suppresses row taps. Until setTimer has been called no click listeners exist.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvatec.remote.remoteCommunication.charging.TimerWeekday;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.remote_services.charging_timers.model.ChargingTimerSchedule;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChargingTimerWidget extends LinearLayout {

    @BindView(R.id.time_text) TextView timeTextView;
    @BindView(R.id.weekday_text) TextView weekdaysTextView;
    @BindView(R.id.switchToggle) Switch switchToggle;
    @BindView(R.id.icon_cheap_charging) ImageView cheapChargingIconView;
    @BindView(R.id.icon_climatize) ImageView climatizeIconView;

    /**
     * Filled by injection in initAttributes and left null in the layout editor. It formats both
     * the time and the weekday names.
     */
    DateTimeFormatter formatter;

    private ChargingTimerSchedule timer;
    private Listener listener;
    /**
     * Separate flag for this widget. setEnabled below stores it here without calling super, so it
     * drives only updateEnabledState and the row-tap check.
     */
    private boolean enabled = true;
    /**
     * Chooses the text for a schedule with no weekdays: the once label when true, and the
     * label-dash-daily text when false.
     */
    private boolean showOnce = true;

    public ChargingTimerWidget(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ChargingTimerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ChargingTimerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Order matters here. The layout must be inflated before ButterKnife can find its children,
     * and the XML attributes are applied only after binding because their setters change the bound
     * icon views.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_charging_timer, this);

        // In the layout editor, binding, injection and attribute handling are all skipped, so only
        // the inflated layout is shown.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            AppComponentHolder.getInstance().getAppComponent().inject(this);

            if (context != null && attrs != null) {
                TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChargingTimerWidget);

                // Only attributes actually set in XML are visited, so the true default passed to
                // getBoolean is never used. An icon whose attribute is absent keeps its visibility
                // from the layout.
                final int N = a.getIndexCount();
                for (int i = 0; i < N; ++i) {
                    int attr = a.getIndex(i);
                    if (attr == R.styleable.ChargingTimerWidget_showCheapChargingIcon) {
                        setCheapChargingEnabled(a.getBoolean(attr, true));
                    }

                    if (attr == R.styleable.ChargingTimerWidget_showPreconditionIcon) {
                        setPreconditioningEnabled(a.getBoolean(attr, true));
                    }
                }

                a.recycle();
            }
        }
    }

    /**
     * Expects a non-null timer and an injected formatter. Each call installs new click listeners,
     * which replace the previous ones.
     */
    private void updateViews() {
        this.timeTextView.setText(formatter.formatTimeOfDay(timer.getTime()));
        this.switchToggle.setChecked(timer.isEnabled());
        updateWeekdaysText();

        bindClickListeners();
    }

    /**
     * This check is needed because setOnceMode can run before any timer is set.
     */
    private void updateWeekdaysText() {
        if (this.timer == null)
            return;

        // Sorting a copy leaves the schedule's own day collection untouched; days are ordered by
        // ascending getCalendarWeekday value.
        List<TimerWeekday> weekdays = new ArrayList<>(timer.getDays());

        Collections.sort(weekdays, new Comparator<TimerWeekday>() {
            @Override
            public int compare(TimerWeekday o1, TimerWeekday o2) {
                return Integer.compare(o1.getCalendarWeekday(), o2.getCalendarWeekday());
            }
        });

        String text = "";
        int itemCount = weekdays.size();
        // With no weekdays, showOnce selects the once string. Otherwise the text is the label, a
        // dash and the daily string joined by single spaces.
        if (itemCount == 0) {
            if(this.showOnce) {
                text = getContext().getString(R.string.once);
            }else{
                text = String.format("%1$s %2$s %3$s",
                        getContext().getString(R.string.charging_timer_timer_label),
                        getContext().getString(R.string.dash),
                        getContext().getString(R.string.daily));
            }
        } else if (itemCount == 1) {
            // With exactly one day, the formatter's every-weekday phrase is used instead of a
            // list.
            text = this.formatter.everyWeekdayName(weekdays.get(0));
        } else {
            // With two or more days, the short names appear in sorted order with a comma and space
            // between them. For three days a separator follows only indices 0 and 1, so there is
            // no trailing comma.
            for (int i = 0; i < itemCount; i++) {
                TimerWeekday weekday = weekdays.get(i);
                text += this.formatter.shortWeekdayName(weekday);

                if (i < itemCount - 1)
                    text += ", ";
            }
        }
        this.weekdaysTextView.setText(text);
    }

    private void bindClickListeners() {
        switchToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSwitchClicked();
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onWidgetClicked();
            }
        });
    }

    /**
     * This is not gated by the enabled flag. A disabled Switch gets no clicks because
     * updateEnabledState disables it.
     */
    private void onSwitchClicked() {
        if (this.listener == null)
            return;

        // A Switch toggles before its click listener runs, so this reports the new checked state.
        this.listener.onSwitchChanged(ChargingTimerWidget.this, isSwitchChecked());
    }

    private void onWidgetClicked() {
        if (this.listener == null || !enabled) {
            return;
        }

        this.listener.onWidgetClicked(ChargingTimerWidget.this);
    }

    /**
     * Only the switch and the two texts are greyed out; the icons keep their look.
     */
    private void updateEnabledState() {
        this.switchToggle.setEnabled(this.enabled);
        this.timeTextView.setEnabled(this.enabled);
        this.weekdaysTextView.setEnabled(this.enabled);
    }

    /**
     * Only the weekday text is redrawn; the time and the switch stay as they are.
     */
    public void setOnceMode(boolean isOnce){
        this.showOnce = isOnce;
        updateWeekdaysText();
    }

    public void setTimer(ChargingTimerSchedule timer) {
        this.timer = timer;
        updateViews();
    }

    public ChargingTimerSchedule getTimer() {
        return this.timer;
    }

    public Listener getListener() {
        return this.listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void enable() {
        setEnabled(true);
    }

    public void disable() {
        setEnabled(false);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        updateEnabledState();
    }

    public boolean isSwitchChecked() {
        return this.switchToggle.isChecked();
    }

    /**
     * GONE rather than INVISIBLE, so a hidden icon takes no space in the row.
     */
    public void setCheapChargingEnabled(boolean enabled) {
        cheapChargingIconView.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setPreconditioningEnabled(boolean enabled) {
        climatizeIconView.setVisibility(enabled ? VISIBLE : GONE);
    }

    public interface Listener {

        void onWidgetClicked(ChargingTimerWidget widget);

        void onSwitchChanged(ChargingTimerWidget widget, boolean checked);
    }
}
