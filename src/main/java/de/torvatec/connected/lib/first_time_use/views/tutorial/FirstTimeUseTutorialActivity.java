/*
 * Runs a swipeable first-use tutorial in which a pager holds one page fragment for each page the
 * injected tutorial contract reports, and an indicator follows the pager. Page changes switch the
 * buttons between skip/next and done and report the move to the contract, while button clicks are
 * forwarded to it. The contract answers through a navigation stream that is subscribed in onCreate
 * and cleared in onDestroy, and a LOGIN_SCREEN event opens the login activity. Injection must run
 * before the pager is set up, because the adapter asks the contract for its page count and page
 * kinds.
 */
package de.torvatec.connected.lib.first_time_use.views.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.actions.LoginScreen;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.common.widgets.view_pager.ViewPagerIndicator;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.first_time_use.tutorialflow.TutorialContract;
import de.torvatec.connected.lib.login.views.LoginActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirstTimeUseTutorialActivity extends BaseActivity implements ViewPager.OnPageChangeListener
{
    /**
     * Views found in the tutorial layout by ButterKnife.bind in onCreate; they are null until that
     * call.
     */
    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.view_pager_indicator) ViewPagerIndicator viewPagerIndicator;
    @BindView(R.id.skip_button) Button skipButton;
    @BindView(R.id.next_button) Button nextButton;

    @BindView(R.id.done_button) Button doneButton;

    /**
     * Last selected position, kept so trackSwipe gets both the page left and the page entered;
     * starts at 0 to match the pager's first page.
     */
    private int currentPage = 0;

    @Inject TutorialContract tutorialUseCase;

    private static final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Holds the navigation subscription so onDestroy can dispose it.
     */
    @Inject CompositeDisposable disposables;

    public static Intent createIntent(Context context)
    {
        Intent intent = new Intent(context, FirstTimeUseTutorialActivity.class);
        // NEW_TASK lets a non-activity context start this, and CLEAR_TASK drops the task's
        // existing activities so the tutorial becomes its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Inject before any view setup, since the adapter, the listeners and the subscription all
        // read tutorialUseCase or disposables.
        AppComponentHolder.getInstance().getFirstTimeUseInjector().inject(this);

        setContentView(R.layout.activity_first_time_use_tutorial);
        // Binding must follow setContentView because it looks the annotated views up in the
        // inflated layout.
        ButterKnife.bind(this);
        setupViewPager();
        setupButtonListeners();
        subscribeToNavigationEvents();
    }

    @Override
    protected void onDestroy()
    {
        viewPager.removeOnPageChangeListener(this);
        viewPager.removeOnPageChangeListener(viewPagerIndicator);
        // Dropping the held injector means a later launch injects from a fresh one.
        AppComponentHolder.getInstance().clearFirstTimeUseInjector();
        // Clearing disposes the navigation subscription so it cannot start activities after this
        // one is gone.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        int currentItem = viewPager.getCurrentItem();
        // On the first page the default back handling runs; on any later page back moves one page
        // left, e.g. from 2 to 1.
        if (currentItem == 0)
        {
            super.onBackPressed();
        }
        else
        {
            viewPager.setCurrentItem(--currentItem);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // no op
    }

    @Override
    public void onPageSelected(int position)
    {
        // With a page count of 4, position 3 is the last page, so done replaces skip and next; any
        // other position restores them.
        if (position == tutorialUseCase.getPageCount() - 1)
        {
            skipButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            doneButton.setVisibility(View.VISIBLE);
        }
        else
        {
            skipButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.GONE);
        }
        // Reports the move from the previous page, e.g. trackSwipe(1, 2), then remembers the new
        // one; the pager also calls this when setCurrentItem is used by next or back.
        tutorialUseCase.trackSwipe(currentPage, position);
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        // no op
    }

    /**
     * The activity listens first; the indicator is handed the pager with selected and unselected
     * drawables, and onDestroy removes both as page listeners.
     */
    private void setupViewPager()
    {
        TutorialPagerAdapter adapter = new TutorialPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        viewPagerIndicator.setViewPager(viewPager,
                R.drawable.ftu_indicator_circle_selected,
                R.drawable.ftu_indicator_circle_not_selected);
    }

    /**
     * Inner, non-static class so it can read tutorialUseCase and the activity's string resources.
     */
    private class TutorialPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter
    {
        public TutorialPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public int getCount()
        {
            return tutorialUseCase.getPageCount();
        }

        @Override
        public Fragment getItem(int position)
        {
            FirstTimeUseTutorialPageFragment fragment = null;
            // Maps the page kind the contract returns for this position to a fragment with that
            // kind's title, description and image.
            switch (tutorialUseCase.getPage(position))
            {
                case CONTROL:
                    fragment =
                            FirstTimeUseTutorialPageFragment.newInstance(getString(R.string.first_time_tutorial_control),
                                    getString(R.string.first_time_tutorial_control_page_description),
                                    R.drawable.ftu_control);
                    break;
                case COMMUTE:
                    fragment = FirstTimeUseTutorialPageFragment.newInstance(getString(R.string.first_time_tutorial_commute),
                            getString(R.string.first_time_tutorial_commute_page_description),
                            R.drawable.ftu_commute);
                    break;
                case CONNECT:
                    fragment = FirstTimeUseTutorialPageFragment.newInstance(getString(R.string.first_time_tutorial_connect),
                            getString(R.string.first_time_tutorial_connect_page_description),
                            R.drawable.ftu_connect);
                    break;
                case COMMUNICATE:
                    fragment = FirstTimeUseTutorialPageFragment.newInstance(
                            getString(R.string.first_time_tutorial_communicate),
                            getString(R.string.first_time_tutorial_communicate_page_description),
                            R.drawable.ftu_communicate);
                    break;
            }
            return fragment;
        }
    }

    private void setupButtonListeners()
    {
        nextButton.setOnClickListener(v -> {
            // Index of the page to show; next is hidden once the last page is selected, so clicks
            // come from earlier pages.
            int nextIndex = viewPager.getCurrentItem() + 1;
            tutorialUseCase.trackNextClicked(nextIndex);
            viewPager.setCurrentItem(nextIndex);
        });

        // Skip and done only notify the contract; any resulting screen change arrives through
        // navigationEvents.
        skipButton.setOnClickListener(v -> tutorialUseCase.onSkipClicked());

        doneButton.setOnClickListener(v -> tutorialUseCase.onDoneClicked());
    }

    private void subscribeToNavigationEvents()
    {
        // Each navigation event opens its screen; an error is only logged, and by Rx rules the
        // stream delivers nothing more after it.
        disposables.add(tutorialUseCase.navigationEvents().subscribe(new Consumer<LoginScreen>()
        {
            @Override
            public void accept(LoginScreen nextIntent) throws Exception
            {
                openScreen(nextIntent);
            }
        }, new Consumer<Throwable>()
        {
            @Override
            public void accept(Throwable throwable) throws Exception
            {
                logger.error("Unable to handle next intent", throwable);
            }
        }));
    }

    private void openScreen(LoginScreen nextIntent)
    {
        // Only LOGIN_SCREEN starts an activity; any other value does nothing here.
        switch (nextIntent)
        {
            case LOGIN_SCREEN:
                startActivity(LoginActivity.newIntent(this));
                break;
        }
    }
}
