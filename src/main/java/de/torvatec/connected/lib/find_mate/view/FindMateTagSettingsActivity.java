/*
 * Shows the settings fragment for one existing tag, taking the tag id and screen title from the
 * starting intent. onCreate injects this activity with the find-mate injector and onDestroy clears
 * that injector, so the injector lives only as long as this screen. Back and Up go to the settings
 * fragment, looked up by its tag, before any default handling.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import de.torvatec.connected.lib.ResourceIds.IdResources;
import de.torvatec.connected.lib.ResourceIds.LayoutResources;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

public class FindMateTagSettingsActivity extends LoginAwareActivity {

    private static final String TAG_ID_KEY = "tagIdKey";
    private static final String TAG_SETTINGS_TYPE_TITLE = "settingsTypeTitle";

    /**
     * Both values travel as intent extras; without the title extra, setTitle receives null.
     */
    public static Intent createIntent(Context context, String tagId, String settingsTypeTitle) {
        Intent intent = new Intent(context, FindMateTagSettingsActivity.class);
        intent.putExtra(TAG_ID_KEY, tagId);
        intent.putExtra(TAG_SETTINGS_TYPE_TITLE, settingsTypeTitle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_find_mate_tag_settings);
        setTitle(getIntent().getStringExtra(TAG_SETTINGS_TYPE_TITLE));
        AppComponentHolder.getInstance().getFindMateInjector().inject(this);
        showInitialFragment(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The injector is cleared before super.onDestroy, also when the activity is destroyed only
        // to be recreated; the following onCreate injects again.
        AppComponentHolder.getInstance().clearFindMateInjector();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up returns only the fragment's answer and never reaches the superclass.
            return handleBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (!handleBackPressed()) {
            super.onBackPressed();
        }
    }

    private void showInitialFragment(Bundle savedInstanceState) {
        // Runs only on a fresh start; after recreation the fragment manager restores the settings
        // fragment itself.
        if (savedInstanceState == null) {
            addSettingsFragment();
        }
    }

    private void addSettingsFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(IdResources.find_mate_settings_fragment_container, FindMateTagSettingsFragment.newSettingsInstance(getIntent().getStringExtra(TAG_ID_KEY)),
                        "SETTINGS_FRAGMENT")
                .commit();
    }

    private boolean handleBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");

        boolean propagateEvent = false;
        // A null lookup result fails instanceof, so back falls through to the default behavior.
        if (fragment instanceof FindMateTagSettingsFragment) {
            propagateEvent = ((FindMateTagSettingsFragment) fragment).handleBackPressed();
        }

        return propagateEvent;
    }
}
