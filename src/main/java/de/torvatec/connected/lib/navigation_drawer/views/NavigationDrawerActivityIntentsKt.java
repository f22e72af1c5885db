package de.torvatec.connected.lib.navigation_drawer.views;

import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessExtras;

import kotlin.jvm.internal.Intrinsics;

/**
 * This file represents all intents necessary to navigate to the NavigationDrawerActivity.
 */
public final class NavigationDrawerActivityIntentsKt {

    private static final String sectionName = "NavigationDrawerSection";
    private static final int drawerItemId = R.id.vehicle_drawer_item;


    /**
     * Returns the extra key under which the drawer section id is stored in the intent.
     */
    public static final String getSectionName() {
        return sectionName;
    }

    /**
     * Returns the default section id, the vehicle drawer item.
     */
    public static final int getDrawerItemId() {
        return drawerItemId;
    }

    /**
     * Creates an intent to navigate to the NavigationDrawerActivity with the proper section id.
     * @param context Context
     */
    public static final Intent createIntent(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "$this$navigationDrawerActivityIntent");
        // Opens the drawer activity on the vehicle section in a fresh task.
        return createRecreateStackIntent(context, drawerItemId);
    }

    /**
     * Creates an intent to navigate to the NavigationDrawerActivity with the proper section id and the fragment that should be opened.
     * @param context Context
     * @param givenFragmentTypeToShow Enum with the fragment types within smart access module.
     */
    public static final Intent createSmartAccessIntent(Context context, SmartAccessExtras.FragmentType givenFragmentTypeToShow) {
        Intrinsics.checkParameterIsNotNull(context, "$this$navigationDrawerActivityIntentToOpenSmartAccessFragment");
        Intrinsics.checkParameterIsNotNull(givenFragmentTypeToShow, "givenFragmentTypeToShow");
        Intent intent = createRecreateStackIntent(context, R.id.smart_access_drawer_item);
        // The fragment type is sent as its ordinal. Reordering the FragmentType constants changes
        // which fragment an already created intent opens.
        intent.putExtra(SmartAccessExtras.Companion.getFragmentTypeExtra(), givenFragmentTypeToShow.ordinal());
        return intent;
    }

    public static final Intent createRecreateStackIntent(Context context, int section) {
        Intrinsics.checkParameterIsNotNull(context, "$this$recreateNavigationDrawerActivityStackIntent");
        // Clearing the task finishes every activity already in it, so the drawer activity becomes
        // the only one on the stack.
        Intent newIntent = new Intent(context, NavigationDrawerActivity.class);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The activity must read the section id back under this same key.
        newIntent.putExtra(NavigationDrawerActivityIntentsKt.getSectionName(), section);
        return newIntent;
    }
}
