/*
 * Hosts the tag-adding flow. It first shows the registration fragment, then puts the settings
 * fragment in its place when that fragment reports a tag id through
 * FindMateTagRegisterFragment.Listener. Back and the Up button go first to the settings fragment,
 * found by its tag. While the registration fragment is showing there is no such fragment, and back
 * takes its default path.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import de.torvatec.connected.lib.ResourceIds.AnimResources;
import de.torvatec.connected.lib.ResourceIds.IdResources;
import de.torvatec.connected.lib.ResourceIds.LayoutResources;
import de.torvatec.connected.lib.ResourceIds.StringResources;
import de.torvatec.connected.lib.common.LoginAwareActivity;

public class FindMateTagRegisterActivity extends LoginAwareActivity implements
        FindMateTagRegisterFragment.Listener {

    public static Intent createIntent(Context context) {
        return new Intent(context, FindMateTagRegisterActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_findmate_tag_registration);
        showInitialFragment(savedInstanceState);
        setupActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up returns only the settings fragment's answer and never reaches the superclass; the
        // answer is false while the registration fragment is showing.
        if (item.getItemId() == android.R.id.home) {
            return handleBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A true result skips the default behavior, so the activity stays open.
        if (!handleBackPressed()) {
            super.onBackPressed();
        }    }

    @Override
    public void onTagSettingsRequested(String tagId) {
        FindMateTagSettingsFragment fragment = FindMateTagSettingsFragment.newAddTagInstance(tagId);
        // The registration fragment is replaced without adding to the back stack, so back cannot
        // return to it through the fragment manager. The tag given here must match the one looked
        // up in handleBackPressed.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(AnimResources.slide_in_right_500, AnimResources.slide_out_left_200,
                        AnimResources.slide_in_right_500, AnimResources.slide_out_left_200)
                .replace(IdResources.find_mate_tag_registration_container, fragment, "ADD_NEW_TAG_SETTINGS_FRAGMENT")
                .commit();

    }

    private boolean handleBackPressed() {
        // This tag must stay equal to the one given in onTagSettingsRequested.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ADD_NEW_TAG_SETTINGS_FRAGMENT");

        boolean propagateEvent = false;
        // instanceof is also false for a null result when no fragment carries the tag, so the
        // method returns false.
        if (fragment instanceof FindMateTagSettingsFragment) {
            propagateEvent = ((FindMateTagSettingsFragment) fragment).handleBackPressed();
        }

        return propagateEvent;
    }

    private void showInitialFragment(Bundle savedInstanceState) {
        // Runs only on a fresh start; after recreation the fragment manager restores the fragments
        // itself, and replacing here would discard the restored one and its state.
        if (savedInstanceState == null) {
            addRegistrationFragment();
        }
    }

    private void addRegistrationFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(IdResources.find_mate_tag_registration_container, FindMateTagRegisterFragment.newInstance())
                .commit();
    }

    private void setupActionBar() {
        // getSupportActionBar is null when the theme gives no action bar; in that case no Up
        // button or title is set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(StringResources.findmate_add_new_tag_title);
        }
    }
}
