/*
 * Operations a view offers a statistics screen: a Single of AllPages from user actions, setters
 * for a title, a labelled value with its unit and a titled message, and an optional drivetrain.
 */
package de.torvatec.connected.lib.edrive.viewmodel;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import de.torvatec.connected.lib.edrive.statistics.AllPages;
import io.reactivex.Single;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EdriveTabView {

    @NotNull
    Single<AllPages> observeUserActions();

    void showTitle(@NotNull String title);

    void showStatisticValue(int labelId, int unitId, @NotNull String value);

    void showMessage(int titleId, @NotNull String message);

    @Nullable
    VehicleData.DriveTrain getDriveTrain();
}
