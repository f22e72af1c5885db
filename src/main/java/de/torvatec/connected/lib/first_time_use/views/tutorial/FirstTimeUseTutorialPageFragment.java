/*
 * Shows one tutorial page: newInstance stores a title, a description and an image resource id in
 * the fragment's arguments, and onCreateView inflates the page layout, binds its views and copies
 * those arguments into them. Nothing is held in plain fields, so each page depends only on its
 * arguments.
 */
package de.torvatec.connected.lib.first_time_use.views.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.R;

public class FirstTimeUseTutorialPageFragment extends Fragment
{
    @BindView(R.id.tutorial_page_title) TextView titleTextView;
    @BindView(R.id.tutorial_page_description) TextView descriptionTextView;
    @BindView(R.id.tutorial_page_image) ImageView imageView;

    /**
     * Values go into arguments rather than fields so they are still there when the system
     * re-creates the fragment with its no-argument constructor.
     */
    public static FirstTimeUseTutorialPageFragment newInstance(String title, String description, int imageDrawableId)
    {
        Bundle fragmentArgs = new Bundle();
        FirstTimeUseTutorialPageFragment fragment = new FirstTimeUseTutorialPageFragment();
        fragmentArgs.putString("TutorialPageTitle", title);
        fragmentArgs.putString("TutorialPageDescription", description);
        fragmentArgs.putInt("TutorialPageImageResourceId", imageDrawableId);
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_first_time_use_tutorial_page, container, false);
        ButterKnife.bind(this, view);
        // Must follow bind, since it writes into the bound views.
        bindArguments();
        return view;
    }

    private void bindArguments()
    {
        // The keys must match those written in newInstance; if the image key is absent, getInt
        // returns 0 as the resource id.
        Bundle fragmentArgs = getArguments();
        titleTextView.setText(fragmentArgs.getString("TutorialPageTitle"));
        descriptionTextView.setText(fragmentArgs.getString("TutorialPageDescription"));
        imageView.setImageResource(fragmentArgs.getInt("TutorialPageImageResourceId"));
    }
}
