/*
 * Shows the active vehicle's model, binds the community-data switch to the presenter and runs the
 * reset-statistics flow. In that flow, a button tap asks the presenter for a dialog model, and
 * confirming the dialog calls back into the presenter, whose result stream then shows a toast.
 * Every presenter stream is observed on the main thread because its values touch views. All
 * subscriptions live in one composite that onDestroy clears, together with the injector scope
 * created in onCreate.
 */
package de.torvatec.connected.lib.edrive.views.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.inject.Inject;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.edrive.resetstatistics.ResetStatisticsConfirmationDialogModel;
import de.torvatec.connected.lib.edrive.resetstatistics.ResetStatisticsContract;
import de.torvatec.connected.lib.vehicle.consumption.api.ConsumptionResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * eDrive settings of the active vehicle: whether community data is compared, and resetting the
 * vehicle's statistics.
 */
public class EdriveSettingsActivity extends LoginAwareActivity {

    private static final Logger logger = LoggerFactory.getLogger("app");

    @Inject
    public ResetStatisticsContract presenter;

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * One handler is shared by every subscription: a stream error is logged and ends only that
     * subscription, so its views stop updating while the others keep working.
     */
    private final Consumer<Throwable> logError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            logger.error("eDrive settings failed", throwable);
        }
    };

    public static Intent createIntent(Context context) {
        return new Intent(context, EdriveSettingsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edrive_settings);
        // Injection must come before any presenter call below, since the presenter field is empty
        // until then; the matching clearEdriveSettingsInjector call is in onDestroy.
        AppComponentHolder.getInstance().createEdriveSettingsInjector().inject(this);

        final TextView vehicleModel = findViewById(R.id.edrive_settings_vehicle_model);
        final CompoundButton communityData = findViewById(R.id.edrive_settings_community_data_switch);
        View resetButton = findViewById(R.id.edrive_settings_reset_statistics_button);

        // Each subscription goes into the composite so that onDestroy can cancel it; otherwise it
        // would keep referencing this activity's views after the activity is destroyed.
        disposables.add(presenter.getVehicleModel()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String model) {
                        vehicleModel.setText(model);
                    }
                }, logError));

        disposables.add(presenter.isCommunityDataEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean enabled) {
                        // The box is checked before the listener is attached, so the first value
                        // read from the presenter is not sent straight back to it as a user
                        // change.
                        communityData.setChecked(enabled);
                        // A new listener replaces the previous one on each emission, so only one
                        // listener at a time writes to the presenter.
                        communityData.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                                presenter.setCommunityDataEnabled(isChecked);
                            }
                        });
                    }
                }, logError));

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap only informs the presenter; the dialog appears when the presenter emits
                // a model on observeResetStatisticsDialog.
                presenter.onResetStatisticsClicked();
            }
        });

        disposables.add(presenter.observeResetStatisticsDialog()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResetStatisticsConfirmationDialogModel>() {
                    @Override
                    public void accept(ResetStatisticsConfirmationDialogModel model) {
                        showResetConfirmation(model);
                    }
                }, logError));

        disposables.add(presenter.observeResetStatisticsResult()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ConsumptionResult>() {
                    @Override
                    public void accept(ConsumptionResult result) {
                        // The message is chosen by an identity comparison with
                        // ConsumptionResult.Unavailable.INSTANCE; every other result selects the
                        // other string.
                        Toast.makeText(EdriveSettingsActivity.this,
                                result == ConsumptionResult.Unavailable.INSTANCE
                                        ? R.string.edrive_settings_reset_statistics_success
                                        : R.string.edrive_settings_reset_statistics_error,
                                Toast.LENGTH_SHORT).show();
                    }
                }, logError));
    }

    /**
     * Only OK triggers the reset, through onResetStatisticsConfirmed; cancel has no listener and
     * just dismisses the dialog.
     */
    private void showResetConfirmation(ResetStatisticsConfirmationDialogModel model) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.edrive_settings_reset_statistics_title)
                .setMessage(model.getVehicleModelSubtitle())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onResetStatisticsConfirmed();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    protected void onDestroy() {
        // Using clear rather than dispose keeps the composite usable. Cancelling the subscriptions
        // first stops emissions from reaching the views of the destroyed activity.
        disposables.clear();
        AppComponentHolder.getInstance().clearEdriveSettingsInjector();
        super.onDestroy();
    }
}
