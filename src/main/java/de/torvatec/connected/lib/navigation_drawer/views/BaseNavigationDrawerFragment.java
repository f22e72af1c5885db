/*
 * Abstract fragment base that keeps its host activity from attach time and, once that activity is
 * created, hands it the toolbar the subclass supplies so the host can set up the drawer toggle.
 */
package de.torvatec.connected.lib.navigation_drawer.views;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

public abstract class BaseNavigationDrawerFragment extends androidx.fragment.app.Fragment
{

    private NavigationDrawerActivity navigationDrawerActivity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // This runs after onAttach has stored the host, so the field is set here; getToolbar is
        // called at this point, after the fragment's view is created.
        navigationDrawerActivity.setupDrawerToggle(getToolbar());
    }

    public abstract Toolbar getToolbar();

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        try{
            navigationDrawerActivity = (NavigationDrawerActivity) context;
        }catch (ClassCastException e){
            throw new ClassCastException(context.toString()+" is not NavigationDrawerActivity");
        }
    }

}
