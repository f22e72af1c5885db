/*
 * Base for the destination list screens: a subclass names a DestinationGroup and its recycler and
 * empty-state views, and this class wires them to a DestinationsSource. onCreate injects the
 * fields through an injector built for the group. onViewCreated builds the adapter and subscribes
 * to the destinations, selected-destination and update streams, keeping all three subscriptions in
 * the shared CompositeDisposable. Adapter callbacks go back the other way: a selected row's id
 * goes to selectDestination, and a removed favorite goes to removeFavorite with an undo snackbar.
 * Destinations emitted by getSelectedDestination open the details screen. onDestroyView and
 * onDestroy clear the subscriptions.
 */
package de.torvatec.connected.lib.destinations.views.lists;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.widgets.recycler_view.DividerItemDecoration;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarFactory;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarHelper;
import de.torvatec.connected.lib.destinations.adapters.DestinationsAdapter;
import de.torvatec.connected.lib.destinations.model.DestinationGroup;
import de.torvatec.connected.lib.destinations.filter.DestinationsSource;
import de.torvatec.connected.lib.destinations.views.details.DestinationDetailsIntents;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.journey_management.model.Destination;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseDestinationsFragment
        extends androidx.fragment.app.Fragment
{

    /**
     * All three stream error handlers report through this logger.
     */
    private final Logger logger = LoggerFactory.getLogger("app");
    /**
     * Set by the injector in onCreate; every accessor throws an uninitialized-property exception
     * while it is null, so none of them may run before onCreate.
     */
    public DestinationsSource viewModel;
    /**
     * Holds the three subscriptions from subscribeAll; RxJava's clear disposes them but leaves the
     * container usable, so a recreated view can add new ones.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;
    public AlertDialogConfigFactory alertDialogConfigFactory;
    /**
     * Lazily created map from view id to the view found under getView(); findCachedView fills it
     * and clearViewCache empties it.
     */
    private HashMap viewCache;


    /**
     * Read in onCreate before any view exists and again in setupRecyclerView, so it must not
     * depend on the view or on injected fields.
     */
    protected abstract DestinationGroup getDestinationType();

    protected abstract EmptyStateRecyclerView getRecyclerView();

    protected abstract EmptyStateView getEmptyStateView();


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        // Injection must come before the view is created, because onViewCreated reads viewModel
        // and disposables; onDestroy releases this injector again.
        AppComponentHolder.getInstance().createDestinationsViewInjector(getDestinationType()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // The three subclasses each override this with their own layout; whichever layout is
        // inflated must contain the ids their getters look up.
        return inflater.inflate(ResourceIds.layout.fragment_frequent_destinations, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {

        super.onViewCreated(view, savedInstanceState);
        // The adapter has to exist before subscribing, since the items subscription pushes every
        // emitted list into it.
        DestinationsAdapter adapter = setupRecyclerView();
        subscribeAll(adapter);
    }

    @Override
    public void onDestroy()
    {

        // Any subscriptions still held end before the injector created in onCreate is released.
        disposables.clear();
        AppComponentHolder.getInstance().clearDestinationsViewInjector();
        super.onDestroy();
    }

    /**
     * Click handlers use this accessor; it throws instead of returning null if injection has not
     * happened.
     */
    public final DestinationsSource getViewModel()
    {

        DestinationsSource source = viewModel;
        if (source == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return source;
    }

    private final DestinationsAdapter setupRecyclerView()
    {

        // The adapter's handlers depend on the group; see createAdapter.
        DestinationsAdapter adapter = this.createAdapter(this.getDestinationType());
        EmptyStateRecyclerView recyclerView = this.getRecyclerView();
        Context context = recyclerView.getContext();
        // The divider is only added when the recycler view has a context.
        if (context != null)
        {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, 1, false));
        }

        recyclerView.setEmptyStateView(this.getEmptyStateView());
        recyclerView.setAdapter(adapter);
        // With no item animator, RecyclerView applies updateItems changes to rows without
        // animation.
        recyclerView.setItemAnimator(null);
        return adapter;
    }

    private final void subscribeAll(DestinationsAdapter adapter)
    {

        io.reactivex.disposables.CompositeDisposable compositeDisposable = disposables;
        if (compositeDisposable == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
        }

        // All three subscriptions go into one container, so the single clear in onDestroyView ends
        // them together.
        compositeDisposable.addAll(new Disposable[]{this.subscribeItems(adapter), this.subscribeOpenDestination(), this.subscribeFavoritesNotSynced()});
    }

    /**
     * Each list emitted by getDestinations replaces the adapter's items. An error is logged as a
     * warning, and under RxJava rules it also ends this subscription, so no further lists arrive.
     */
    private final Disposable subscribeItems(DestinationsAdapter adapter)
    {

        DestinationsSource source = viewModel;
        if (source == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        Disposable disposable = source.getDestinations().subscribe((Consumer) (new Consumer()
        {
            public final void accept(Object it)
            {

                this.submitItems((List) it);
            }

            public final void submitItems(List items)
            {

                // A null list throws here before the adapter sees it.
                Intrinsics.checkExpressionValueIsNotNull(items, "items");
                adapter.updateItems(items);
            }
        }), (Consumer) (new Consumer()
        {
            public final void accept(Object p1)
            {

                Throwable error = (Throwable) p1;
                logItemsError(error);
            }

            public final void logItemsError(Throwable e)
            {

                BaseDestinationsFragment.this.logger.warn("Could not receive state", e);
            }
        }));
        // Fails if subscribe returned null; the string is only the message text.
        Intrinsics.checkExpressionValueIsNotNull(disposable, "viewModel.items()\n      \u2026state\", e)\n            })");
        return disposable;
    }

    /**
     * Each emitted Destination starts the details activity. An error is logged as a warning and
     * ends the stream.
     */
    private final Disposable subscribeOpenDestination()
    {

        DestinationsSource source = viewModel;
        if (source == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        Disposable disposable = source.getSelectedDestination().subscribe((Consumer) (new Consumer()
        {
            public final void accept(Object it)
            {

                this.openDestinationDetails((Destination) it);
            }

            public final void openDestinationDetails(Destination dest)
            {

                androidx.fragment.app.FragmentActivity activity = BaseDestinationsFragment.this.getActivity();
                // While the fragment is detached, an emitted destination is dropped and not queued
                // for later.
                if (activity != null)
                {
                    Context context = (Context) activity;
                    Intrinsics.checkExpressionValueIsNotNull(dest, "dest");
                    BaseDestinationsFragment.this.startActivity(DestinationDetailsIntents.createIntent(context, dest, false));
                }

            }
        }), (Consumer) (new Consumer()
        {
            public final void accept(Object p1)
            {

                Throwable error = (Throwable) p1;
                logItemsError(error);
            }

            public final void logItemsError(Throwable e)
            {

                BaseDestinationsFragment.this.logger.warn("Could not proceed to destination details", e);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "viewModel.openDestinatio\u2026stination details\", e) })");
        return disposable;
    }

    /**
     * Each Unit from getUpdates shows the favorites-not-synced message; the Unit carries no data.
     * An error is logged at error level and ends the stream.
     */
    private final Disposable subscribeFavoritesNotSynced()
    {

        DestinationsSource source = viewModel;
        if (source == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        Disposable disposable = source.getUpdates().subscribe((Consumer) (new Consumer()
        {
            public final void accept(Object p1)
            {

                Unit unit = (Unit) p1;
                onFavoritesNotSynced(unit);
            }

            public final void onFavoritesNotSynced(Unit ignored)
            {

                BaseDestinationsFragment.this.showFavoritesNotSyncedMessage();
            }
        }), (Consumer) (new Consumer()
        {
            public final void accept(Object p1)
            {

                Throwable error = (Throwable) p1;
                logItemsError(error);
            }

            public final void logItemsError(Throwable e)
            {

                BaseDestinationsFragment.this.logger.error("unexpected error from favorites not synced message stream", e);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "viewModel.showFavoritesN\u2026tream\", e)\n            })");
        return disposable;
    }

    private final DestinationsAdapter createAdapter(DestinationGroup destinationGroup)
    {
        // Both handlers turn the adapter's string-id callbacks into calls on this fragment.
        kotlin.jvm.functions.Function1 selectHandler = new BaseDestinationsFragment.SelectDestinationHandler();
        // Only favorites can be removed from the list
        kotlin.jvm.functions.Function1 removeHandler = destinationGroup == DestinationGroup.FAVORITE
                ? new BaseDestinationsFragment.RemoveFavoriteHandler()
                : null;
        return new DestinationsAdapter(selectHandler, removeHandler);
    }

    /**
     * Removes first, then offers the undo snackbar, which keeps the same id so undo can hand it
     * back.
     */
    private final void removeFavorite(String destinationId)
    {

        DestinationsSource source = viewModel;
        if (source == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        source.removeFavorite(destinationId);
        this.showFavoriteDeletedSnackbar(destinationId);
    }

    private final void showFavoriteDeletedSnackbar(final String destinationId)
    {
        // When detached, the favorite is still removed, but no undo is offered.
        final androidx.fragment.app.FragmentActivity activity = this.getActivity();
        if (activity != null)
        {
            final Snackbar snackbar = makeSnackbar((Activity) activity);
            snackbar.setAction(ResourceIds.StringResources.destinations_favorite_undo_delete, (View.OnClickListener) (new View.OnClickListener()
            {
                public final void onClick(View view)
                {

                    // Undo hands the same id back through addFavorite, then dismisses the snackbar.
                    BaseDestinationsFragment.this
                            .getViewModel().addFavorite(destinationId);
                    snackbar.dismiss();
                }
            }));
            // The action colour is read from the activity, so it follows the activity's resources.
            snackbar.setActionTextColor(activity.getColor(ResourceIds.ColorResources.snackbarActionTextColor));
            snackbar.show();
        }
    }

    private final void showFavoritesNotSyncedMessage()
    {
        // Nothing is shown while the fragment is detached.
        androidx.fragment.app.FragmentActivity activity = this.getActivity();
        if (activity != null)
        {
            String message = activity.getString(ResourceIds.StringResources.destinations_favorites_are_not_synced_message);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.desti\u2026s_are_not_synced_message)");
            // Anchors the message on the activity's root content view, the id that the check
            // message below names.
            View content = activity.findViewById(16908290);
            Intrinsics.checkExpressionValueIsNotNull(content, "findViewById<View>(android.R.id.content)");
            SnackbarHelper.showMessage(content, message);
        }
    }

    /**
     * Builds the "favorite deleted" snackbar on the activity content view; the caller adds the
     * undo action and shows it.
     */
    private final Snackbar makeSnackbar(Activity activity)
    {
        SnackbarFactory factory = SnackbarFactory.SnackbarBuilder;
        View content = activity.findViewById(16908290);
        Intrinsics.checkExpressionValueIsNotNull(content, "findViewById(android.R.id.content)");
        String message = activity.getString(ResourceIds.StringResources.destinations_favorite_deleted);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.destinations_favorite_deleted)");
        return factory.make(content, message, 0);
    }

    /**
     * Example: the first call with id X searches getView() for X and stores the result; later
     * calls return the stored view without searching. While getView() is null, it returns null and
     * stores nothing. An id that is not found stores null, so the next call searches again.
     */
    public View findCachedView(int viewId)
    {
        if (this.viewCache == null)
        {
            this.viewCache = new HashMap();
        }

        View view;
        if ((view = (View) this.viewCache.get(viewId)) == null)
        {
            view = this.getView();
            if (view == null)
            {
                return null;
            }

            this.viewCache.put(viewId, view = view.findViewById(viewId));
        }

        return view;
    }

    /**
     * Must run when the view goes away; otherwise the map would keep handing back views from the
     * destroyed hierarchy.
     */
    public void clearViewCache()
    {
        if (this.viewCache != null)
        {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Subscriptions made in onViewCreated end with the view, so a recreated view starts fresh.
        disposables.clear();
        // Emptying the cache here makes the next view's lookups search the new hierarchy.
        this.clearViewCache();
    }

    /**
     * The adapter calls this one-argument function with the id of a favorite to remove. invoke
     * casts the argument to String and returns Unit.
     */
    private final class RemoveFavoriteHandler extends Lambda implements kotlin.jvm.functions.Function1
    {
        public final void onFavoriteRemoveRequested(String destinationId)
        {

            // A null id throws here before anything is removed.
            Intrinsics.checkParameterIsNotNull(destinationId, "destinationId");
            BaseDestinationsFragment.this.removeFavorite(destinationId);
        }

        public RemoveFavoriteHandler()
        {
            super(1);
        }

        @Override
        public Object invoke(Object argument)
        {

            String destinationId = (String) argument;
            this.onFavoriteRemoveRequested(destinationId);
            return Unit.INSTANCE;
        }
    }

    /**
     * The adapter calls this one-argument function with the id of a tapped row. invoke casts the
     * argument to String and returns Unit.
     */
    private final class SelectDestinationHandler extends Lambda implements kotlin.jvm.functions.Function1
    {
        public final void onDestinationSelected(String destinationId)
        {

            Intrinsics.checkParameterIsNotNull(destinationId, "destinationId");
            // Goes through getViewModel, so a call before injection throws the
            // uninitialized-property exception.
            BaseDestinationsFragment.this.getViewModel().selectDestination(destinationId);
        }

        public SelectDestinationHandler()
        {
            super(1);
        }

        @Override
        public Object invoke(Object argument)
        {

            String destinationId = (String) argument;
            this.onDestinationSelected(destinationId);
            return Unit.INSTANCE;
        }
    }
}
