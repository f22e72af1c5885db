/*
 * A fragment whose entire view is a new, empty FrameLayout; it takes no arguments and keeps no
 * state.
 */
package de.torvatec.connected.lib.cararea.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * The only page of the car area for a vehicle that offers neither remote services nor an info page.
 */
public class EmptyCarAreaFragment extends Fragment {

    public static EmptyCarAreaFragment newInstance() {
        return new EmptyCarAreaFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout is inflated and container is not used; the frame is only built from the
        // inflater's context.
        return new FrameLayout(inflater.getContext());
    }
}
