/*
 * Wires the permission screen to PermissionsContract. A switch shows and changes the automatic
 * download setting, and the continue button starts the permission request. The finished event
 * opens the navigation drawer screen and closes this one. Both the empty case and the system
 * dialog end in onPermissionsResult, so the flow always finishes through the same event.
 */
package de.torvatec.connected.lib.first_time_use.views.permissions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import androidx.core.app.ActivityCompat;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.first_time_use.permissionflow.PermissionsContract;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt;
import io.reactivex.disposables.CompositeDisposable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Last screen of the first time use: asks for the app's missing permissions and whether vehicle
 * software updates are downloaded automatically, then opens the home screen.
 */
public final class FirstTimeUsePermissionsActivity extends BaseActivity {
    /**
     * Only results carrying this code are forwarded to the use case.
     */
    static final int PERMISSIONS_REQUEST_CODE = 4711;

    private static final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Public and without annotations because FirstTimeUsePermissionsActivityMembersInjector writes
     * these fields directly.
     */
    public PermissionsContract permissionsUseCase;

    public CompositeDisposable disposables;

    public static Intent createIntent(Context context) {
        return new Intent(context, FirstTimeUsePermissionsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentHolder.getInstance().getFirstTimeUseInjector().inject(this);
        setContentView(R.layout.activity_first_time_use_permissions);

        CompoundButton rsuDownload = findViewById(R.id.first_time_use_rsu_download_switch);
        // take(1) sets the switch once from the stored value; later changes of the setting are not
        // pushed back into it.
        disposables.add(permissionsUseCase.observeAutomaticDownloadEnabled().take(1).subscribe(
                rsuDownload::setChecked,
                error -> logger.warn("Cannot read the RSU download setting", error)));
        // Attached after the subscribe above. A value already in the relay arrives during
        // subscribe, before this listener exists, so that first setChecked is not written back to
        // the repository.
        rsuDownload.setOnCheckedChangeListener((button, checked) -> permissionsUseCase.setAutomaticDownloadEnabled(checked));
        findViewById(R.id.first_time_use_permissions_continue_button).setOnClickListener(view -> requestPermissions());

        disposables.add(permissionsUseCase.observeFinished().subscribe(
                done -> {
                    startActivity(NavigationDrawerActivityIntentsKt.createIntent(this));
                    finish();
                },
                error -> logger.error("Unable to leave the permission screen", error)));
    }

    private void requestPermissions() {
        String[] missing = permissionsUseCase.getMissingPermissions();
        // With nothing to ask, empty arrays are passed straight on. The flag is still stored and
        // finished still emitted, without a system dialog.
        if (missing.length == 0) {
            permissionsUseCase.onPermissionsResult(missing, new int[0]);
        } else {
            ActivityCompat.requestPermissions(this, missing, PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            permissionsUseCase.onPermissionsResult(permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        permissionsUseCase.clear();
        super.onDestroy();
    }
}
