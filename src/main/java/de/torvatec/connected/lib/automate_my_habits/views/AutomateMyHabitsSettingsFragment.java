/*
 * Shows and edits the settings screen of the habit automation feature by wiring each control two
 * ways to an injected SettingsViewModel. User input goes to the view-model setters, and view-model
 * streams are pushed back into the views. Injection happens in onCreate, and the injector is
 * released in onDestroy. Every onResume rebinds all controls and subscribes again, while every
 * onPause clears the shared CompositeDisposable, so subscriptions live only while the fragment is
 * resumed. The level and intelligent-settings panels sit behind view stubs and are shown or hidden
 * as the view model's show streams emit, and all views are reached through findCachedView, whose
 * cache is emptied in onDestroyView.
 */
package de.torvatec.connected.lib.automate_my_habits.views;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.automate_my_habits.model.SettingsData;
import de.torvatec.connected.lib.automate_my_habits.presenter.AmhLevel;
import de.torvatec.connected.lib.automate_my_habits.presenter.SettingsViewModel;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.common.widgets.segmented_control.SegmentedControl;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.text.StringsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class representing the AutomateMyHabits Settings Fragment
 */
public final class AutomateMyHabitsSettingsFragment extends Fragment {

    public static final Companion Companion = new Companion();


    /** Kotlin callers reach the companion's factory through this static. */

    public static AutomateMyHabitsSettingsFragment newInstance() {

        // Delegates to the companion, which only calls the no-argument constructor, so the
        // fragment is created without an arguments bundle.
        return Companion.newInstance();

    }

    /**
     * All log lines of this screen go to the logger named app, including the warning from each
     * stream's error handler.
     */
    private final Logger logger = LoggerFactory.getLogger("app");
    /**
     * Set by injection in onCreate and read through getViewModel by every binding and listener, so
     * injection must happen before any binding runs.
     */
    @Inject
    public SettingsViewModel viewModel;
    /**
     * Holds the subscriptions made in the bind methods; it is cleared on each pause and refilled
     * on each resume.
     */
    @Inject
    public CompositeDisposable disposables;
    /**
     * Maps a view id, boxed as Integer, to the view found for it; created lazily by findCachedView
     * and emptied when the view hierarchy is destroyed.
     */
    private HashMap viewCache;

    /**
     * Becomes true only after observeSettingsChanges emits a value; an error, or a pause before
     * the first emission, leaves it false, so the next resume subscribes again.
     */
    private boolean settingsFetched;

    public final SettingsViewModel getViewModel() {
        final SettingsViewModel local = this.viewModel;
        return local;
    }

    private CompositeDisposable getDisposables() {
        return this.disposables;
    }

    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must complete before onResume binds anything, since every binding reads the injected
        // viewModel and disposables.
        AppComponentHolder.getAutomateMyHabitsInjector$default(AppComponentHolder.getInstance(), null, 1, null).inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned view itself.
        return inflater.inflate(ResourceIds.layout.fragment_automate_my_habits_settings, container, false);
    }

    @Override public void onDestroy() {
        // Releases the injector that onCreate obtained, before the fragment itself is torn down.
        AppComponentHolder.getInstance().clearAutomateMyHabitsInjector();
        super.onDestroy();
    }

    @Override public void onPause() {
        // clear disposes every subscription but leaves the container usable, which lets the next
        // onResume add new subscriptions to the same instance.
        getDisposables().clear();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Binding runs on every resume because the matching subscriptions were disposed in
        // onPause; the click and check listeners set during binding simply replace the previous
        // ones.
        bindViews();

        // Called after bindSaveButton has subscribed to the save-result stream, so that
        // subscription is already in place when the pending save resumes.
        getViewModel().resumePendingSave();
    }

    private final void bindViews() {

        TextView amh_description_tv = (TextView) findCachedView(ResourceIds.IdResources.amh_description_tv);
        // The lookup result is used without a null check; this relies on the view hierarchy
        // existing, which holds from onCreateView until onDestroyView and therefore during
        // onResume.
        amh_description_tv.setText(getViewModel().getDescription());

		// Settings are only fetched once per fragment instance
		if (!this.settingsFetched) {
			// The emitted value itself is not used; only the flag and a log line record that
			// settings arrived.
			Consumer<SettingsData> consumer = (Consumer<SettingsData>) new Consumer<SettingsData>() {
				@Override
				public final void accept(SettingsData settingsData) {
					AutomateMyHabitsSettingsFragment.this.settingsFetched = true;
                    AutomateMyHabitsSettingsFragment.this.logger.info("Settings fetched");
				}
			};
			// The subscription sits in the shared container, so it is disposed on pause even if
			// nothing has arrived yet; an error terminates it and is only logged.
			getDisposables().add(getViewModel().observeSettingsChanges().subscribe(consumer, (Consumer<Throwable>) new Consumer<Throwable>() {
				@Override
				public final void accept(Throwable th) {
                    AutomateMyHabitsSettingsFragment.this.logger.warn("Error while fetching settings");
				}
			}));
		}
        bindSettingSwitch();
        bindLevelObservables();
        bindTemperatureControls();
        bindIntelligentObservables();
        bindSaveButton();

    }

    /**
     * Shows or hides the level selector panel and, when showing, fills its title and wires the
     * segmented control back to the view model. Until the stub has been replaced, the layout
     * lookup returns null, so the stub itself is handed to showOnlyIf; because findCachedView does
     * not treat a stored null as a hit, a later call finds the inflated layout.
     */
    private final void showLevelSettings(boolean show) {
        View view;
        LinearLayout linearLayout = (LinearLayout) findCachedView(ResourceIds.IdResources.amh_settings_level_layout);
        // The level layout is inflated from its stub on first use
        if (linearLayout == null) {
            ViewStub viewStub = (ViewStub) getView().findViewById(ResourceIds.IdResources.amh_level_setting_viewstub);
            view = viewStub;
        } else {
            view = linearLayout;
        }
        ViewExtensionsKt.showOnlyIf(view, show, false, 2, null);
        // When show is true, the title and control lookups below are dereferenced unchecked, so
        // they rely on the panel's inner views existing after showOnlyIf.
        if (show) {
            TextView amh_level_tv = (TextView) findCachedView(ResourceIds.IdResources.amh_level_tv);
            amh_level_tv.setText(getViewModel().getLevelsTitle());
            ((SegmentedControl) findCachedView(ResourceIds.IdResources.settings_level_segmented_control)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Reads the checked id from the control rather than using the callback's own
                    // id argument, and passes that raw view id, not an AmhLevel, to
                    // setSelectedLevel.
                    AutomateMyHabitsSettingsFragment.this.getViewModel().setSelectedLevel(((SegmentedControl) AutomateMyHabitsSettingsFragment.this.findCachedView(ResourceIds.IdResources.settings_level_segmented_control)).getCheckedRadioButtonId());
                }
            });
        }
    }

    /**
     * Maps each known level to its item id in the segmented control. UNKNOWN only logs an error
     * and leaves the current check as it is, and any other value throws
     * NoWhenBranchMatchedException.
     */
    private final void showSelectedLevel(AmhLevel amhLevel) {
        switch (amhLevel) {
            case LEVEL_ONE:
                ((SegmentedControl) findCachedView(ResourceIds.IdResources.settings_level_segmented_control)).check(ResourceIds.IdResources.settings_level_item_1);
                return;
            case LEVEL_TWO:
                ((SegmentedControl) findCachedView(ResourceIds.IdResources.settings_level_segmented_control)).check(ResourceIds.IdResources.settings_level_item_2);
                return;
            case LEVEL_THREE:
                ((SegmentedControl) findCachedView(ResourceIds.IdResources.settings_level_segmented_control)).check(ResourceIds.IdResources.settings_level_item_3);
                return;
            case UNKNOWN:
                this.logger.error("level has no corresponding item to check");
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Removes the first space and shows the text after it as a small superscript unit
    private final CharSequence formatTemperature(String temperature) {
        CharSequence charSequence = temperature;
        // Example: for "21 °C" the first space is at index 2, the text becomes "21°C" of length 4,
        // and both spans cover index 2 to 4, which is "°C".
        int spaceIndex = StringsKt.indexOf(charSequence, " ", 0, false);
        // A missing space (index -1) or a leading space (index 0) returns the text unchanged,
        // leading space included.
        if (spaceIndex <= 0) {
            return charSequence;
        }
        // Every space is removed, not only the first. For "1 2 x" the space index is 1, the text
        // becomes "12x", and the spans cover "2x".
        String withoutSpace = StringsKt.replace(temperature, " ", "", false);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(withoutSpace);
        int length = withoutSpace.length();
        Object superscriptSpan = new SuperscriptSpan();
        int i = 33;
        spannableStringBuilder.setSpan(superscriptSpan, spaceIndex, length, i);
        // The superscript and the 0.35 relative size use the same range and flags, so the trailing
        // part is both raised and shrunk.
        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.35f), spaceIndex, length, i);
        return spannableStringBuilder;
    }


    /**
     * Same stub-or-layout pattern as showLevelSettings, applied to the intelligent settings panel.
     * When showing, it sets the panel's description and switch title and forwards switch changes
     * to setIntelligentSettingsActive.
     */
    private final void showIntelligentSettingsPanel(boolean show) {
        View view;
        LinearLayout linearLayout = (LinearLayout) findCachedView(ResourceIds.IdResources.intelligent_settings_layout);
        // The intelligent settings layout is inflated from its stub on first use
        if (linearLayout == null) {
            ViewStub viewStub = (ViewStub) getView().findViewById(ResourceIds.IdResources.amh_intelligent_settings_viewstub);
            view = viewStub;
        } else {
            view = linearLayout;
        }
        ViewExtensionsKt.showOnlyIf(view, show, false, 2, null);
        if (show) {
            TextView intelligent_description_tv = (TextView) findCachedView(ResourceIds.IdResources.intelligent_description_tv);
            intelligent_description_tv.setText(getViewModel().getIntelligentSettingsDescription());
            ((SettingSwitchView) findCachedView(ResourceIds.IdResources.intelligent_settings_switch)).setTitle(getViewModel().getIntelligentSettingsTitle());
            ((SettingSwitchView) findCachedView(ResourceIds.IdResources.intelligent_settings_switch)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
                    AutomateMyHabitsSettingsFragment.this.getViewModel().setIntelligentSettingsActive(isChecked);
                }
            });
        }
    }

    /**
     * Subscribes three level streams: show-level toggles the panel, selected-level checks the
     * matching item, and enable-level greys the selector out. If these streams emit on
     * subscription, the show-level value is handled before the first selected-level value, because
     * each subscribe call returns before the next one starts.
     */
    private final void bindLevelObservables() {
        getDisposables().add(getViewModel().getShowLevel().subscribe(new Consumer<Boolean>() {
			@Override
			public final void accept(Boolean bool) {
                AutomateMyHabitsSettingsFragment fragment = AutomateMyHabitsSettingsFragment.this;
                fragment.showLevelSettings(bool.booleanValue());
            }
        }, (Consumer<Throwable>) new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                AutomateMyHabitsSettingsFragment.this.logger.warn("Error in subscribing to showLevelSelector");
            }
        }));
        getDisposables().add(getViewModel().getSelectedLevel().subscribe(new Consumer<AmhLevel>() {
            @Override
            public final void accept(AmhLevel amhLevel) {
                AutomateMyHabitsSettingsFragment fragment = AutomateMyHabitsSettingsFragment.this;
                // A level is applied only when the panel exists and is visible (visibility 0 is
                // View.VISIBLE); otherwise the value is dropped with a warning and not retried
                // here.
                if (fragment.findCachedView(ResourceIds.IdResources.amh_settings_level_layout) != null) {
                    LinearLayout linearLayout = (LinearLayout) AutomateMyHabitsSettingsFragment.this.findCachedView(ResourceIds.IdResources.amh_settings_level_layout);
                    if (linearLayout.getVisibility() == 0) {
                        AutomateMyHabitsSettingsFragment.this.showSelectedLevel(amhLevel);
                        return;
                    }
                }
                AutomateMyHabitsSettingsFragment.this.logger.warn("Level changed while Selector is not Visible!!!");
            }
        }, (Consumer<Throwable>) new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                AutomateMyHabitsSettingsFragment.this.logger.warn("Error in subscribing to level");
            }
        }));
        getDisposables().add(getViewModel().getEnableLevel().subscribe(new Consumer<Boolean>() {

            @Override
            public final void accept(Boolean bool) {
                // Both lookups can return null while the panel is still a stub, hence the checks.
                // A disabled state is shown as half opacity on the title.
                SegmentedControl segmentedControl = (SegmentedControl) AutomateMyHabitsSettingsFragment.this.findCachedView(ResourceIds.IdResources.settings_level_segmented_control);
                if (segmentedControl != null) {
                    segmentedControl.setEnabled(bool.booleanValue());
                }
                TextView tvLevelSettings = (TextView) AutomateMyHabitsSettingsFragment.this.findCachedView(ResourceIds.IdResources.amh_level_tv);
                TextView textView = tvLevelSettings;
                if (textView != null) {
                    textView.setAlpha(bool.booleanValue() ? 1.0f : 0.5f);
                }
            }
        }, (Consumer<Throwable>) new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                AutomateMyHabitsSettingsFragment.this.logger.warn("Error in subscribing to enable level selector");
            }
        }));
    }

    /**
     * Wires the edit-threshold button to the view model and keeps the threshold text and the
     * button's enabled state in step with their streams.
     */
    private final void bindTemperatureControls() {
        ((Button) findCachedView(ResourceIds.IdResources.amh_edit_threshold_temp_btn)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                AutomateMyHabitsSettingsFragment.this.getViewModel().onEditTemperatureClicked();
            }
        });
        getDisposables().add(getViewModel().getFormattedTemperature().subscribe(new Consumer<String>() {
            @Override
            public final void accept(String formattedTemperature) {
                TextView amh_threshold_temp_tv = (TextView) AutomateMyHabitsSettingsFragment.this.findCachedView(ResourceIds.IdResources.amh_threshold_temp_tv);
                // Each formatted string passes through formatTemperature, so the part after the
                // first space is drawn small and raised.
                amh_threshold_temp_tv.setText(AutomateMyHabitsSettingsFragment.this.formatTemperature(formattedTemperature));
            }
        }, (Consumer<Throwable>) new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                AutomateMyHabitsSettingsFragment.this.logger.warn("Error in subscribing to temperature");
            }
        }));
        getDisposables().add(getViewModel().getEnableEditTemperature().subscribe(new Consumer<Boolean>() {

            @Override
            public final void accept(Boolean bool) {
                Button amh_edit_threshold_temp_btn = (Button) AutomateMyHabitsSettingsFragment.this.findCachedView(ResourceIds.IdResources.amh_edit_threshold_temp_btn);
                // The button is disabled and also faded to half opacity, the same disabled look
                // the level title gets.
                amh_edit_threshold_temp_btn.setEnabled(bool.booleanValue());
                Button amh_edit_threshold_temp_btn2 = (Button) AutomateMyHabitsSettingsFragment.this.findCachedView(ResourceIds.IdResources.amh_edit_threshold_temp_btn);
                amh_edit_threshold_temp_btn2.setAlpha(bool.booleanValue() ? 1.0f : 0.5f);
            }
        }, (Consumer<Throwable>) new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                AutomateMyHabitsSettingsFragment.this.logger.warn("Error in subscribing to enable edit temperature button");
            }
        }));
    }

    /**
     * Sets up the main on/off switch: title and icon come from the view model, user toggles go to
     * setSettingsActive, and the settingsActive stream sets the switch state.
     */
    private final void bindSettingSwitch() {
        ((SettingSwitchView) findCachedView(ResourceIds.IdResources.amh_settings_switch)).setTitle(getViewModel().getTitle());
        // The theme is null when the fragment has no context; if no drawable is returned, the
        // switch keeps whatever icon it already has.
        Drawable icon = ResourcesCompat.getDrawable(getResources(), getViewModel().getIconRes(), getContext() != null ? getContext().getTheme() : null);
        if (icon != null) {
            ((SettingSwitchView) findCachedView(ResourceIds.IdResources.amh_settings_switch)).setIcon(icon);
        }
        ((SettingSwitchView) findCachedView(ResourceIds.IdResources.amh_settings_switch)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
                AutomateMyHabitsSettingsFragment.this.getViewModel().setSettingsActive(isChecked);
            }
        });
        getDisposables().add(getViewModel().getSettingsActive().subscribe(new Consumer<Boolean>() {

            @Override
            public final void accept(Boolean bool) {
                SettingSwitchView amh_settings_switch = (SettingSwitchView) AutomateMyHabitsSettingsFragment.this.findCachedView(ResourceIds.IdResources.amh_settings_switch);
                amh_settings_switch.setSettingOn(bool.booleanValue());
            }
        }, (Consumer<Throwable>) new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                AutomateMyHabitsSettingsFragment.this.logger.warn("Error in subscribing to switch toggle");
            }
        }));
    }

    private final void bindIntelligentObservables() {
        // Mirrors bindLevelObservables for the intelligent settings: one stream shows or hides the
        // panel, and the other sets its switch.
        getDisposables().add(getViewModel().getShowIntelligentSettings().subscribe(new Consumer<Boolean>() {

            @Override
            public final void accept(Boolean bool) {
                AutomateMyHabitsSettingsFragment fragment = AutomateMyHabitsSettingsFragment.this;
                fragment.showIntelligentSettingsPanel(bool.booleanValue());
            }
        }, (Consumer<Throwable>) new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                AutomateMyHabitsSettingsFragment.this.logger.warn("Error in subscribing to show intelligent settings");
            }
        }));
        getDisposables().add(getViewModel().getIntelligentSettingsActive().subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean bool) {
                SettingSwitchView intelligent_settings_switch = (SettingSwitchView) AutomateMyHabitsSettingsFragment.this.findCachedView(ResourceIds.IdResources.intelligent_settings_switch);
                intelligent_settings_switch.setSettingOn(bool.booleanValue());
            }
        }, (Consumer<Throwable>) new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                AutomateMyHabitsSettingsFragment.this.logger.warn("Error in subscribing to intelligentSettingsActive");
            }
        }));
    }

    /**
     * A click on the save button calls the view model's onBackPressed, and enableSave controls
     * whether the button can be pressed. The save-result stream is only logged, with the throwable
     * attached on failure.
     */
    private final void bindSaveButton() {
        ((Button) findCachedView(ResourceIds.IdResources.amh_save_settings_btn)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                AutomateMyHabitsSettingsFragment.this.getViewModel().onBackPressed();
            }
        });
        getDisposables().add(getViewModel().getEnableSave().subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean bool) {
                Button amh_save_settings_btn = (Button) AutomateMyHabitsSettingsFragment.this.findCachedView(ResourceIds.IdResources.amh_save_settings_btn);
                amh_save_settings_btn.setEnabled(bool.booleanValue());
            }
        }, (Consumer<Throwable>) new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                AutomateMyHabitsSettingsFragment.this.logger.warn("Error in subscribing to enableSaveButton");
            }
        }));
        getDisposables().add(getViewModel().getSaveResult().subscribe(new Consumer<Unit>() {
			@Override
			public final void accept(Unit unit) {
                AutomateMyHabitsSettingsFragment.this.logger.info("Settings saved successfully");
            }
        }, (Consumer<Throwable>) new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                // An error ends this subscription, and it is not renewed until the next resume
                // rebinds it.
                AutomateMyHabitsSettingsFragment.this.logger.error("Error while saving settings", th);
            }
        }));
    }

    // Looks a view up by id once and keeps it for later calls
    public View findCachedView(int i) {
        // The cache map is created on first use.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // Returns null without touching the cache when there is no view hierarchy, either before
        // onCreateView or after onDestroyView.
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        // A null result is stored too, but the null check above treats it as a miss. An id whose
        // view appears later, such as a stub's inflated layout, is therefore looked up again on
        // the next call.
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * Must run whenever the hierarchy goes away; otherwise views cached from the old hierarchy
     * would be returned for a new one.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here, rather than in onDestroy, drops the view references as soon as this
        // hierarchy is gone, and a recreated view is then looked up afresh.
        clearViewCache();
    }

	/**
	 * Its private constructor makes the static Companion field the only instance.
	 */
	public static final class Companion {
		private Companion() {
		}

		public final AutomateMyHabitsSettingsFragment newInstance() {
			return new AutomateMyHabitsSettingsFragment();
		}
	}
}
