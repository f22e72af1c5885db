/*
 * Shows the user's contacts as searchable destinations: search text, permission results and
 * address-edit choices go to the injected presenter, and the activity renders what the presenter's
 * streams emit. onCreate injects the presenter and CompositeDisposable, binds views, builds the
 * adapter and calls presenter.init, and onStart asks the presenter to check the contacts
 * permission on every start. onCreateOptionsMenu subscribes five presenter streams into the shared
 * CompositeDisposable, which onDestroy disposes. The loading-state stream has its own subscription
 * that lives only from onResume to onPause. ContactsAction messages switch between the contact
 * list, the no-access layout, empty states and snackbars, and showing the list registers a
 * ContentObserver that calls presenter.refresh whenever contacts change.
 */
package de.torvatec.connected.lib.destinations.views.contacts;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.actions.ContactsAction;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialogFragment;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarFactory;
import de.torvatec.connected.lib.destinations.adapters.ContactDestinationsSearchAdapter;
import de.torvatec.connected.lib.destinations.model.Destination;
import de.torvatec.connected.lib.destinations.viewmodel.contacts.DestinationSearchView;
import de.torvatec.connected.lib.destinations.views.details.DestinationDetailsIntents;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContactDestinationsSearchActivity extends LoginAwareActivity
    implements EditContactAddressProposalDialog.EditAddressListener {
  private static Logger logger = LoggerFactory.getLogger("app");
  /**
   * Package-private so the members injector can assign it before onCreate goes on to use it.
   */
  DestinationSearchView presenter;
  @BindView(R.id.contact_destinations_search_recycler_view) RecyclerView contactsRecyclerView;
  @BindView(R.id.contact_destinations_search_no_access_error_layout) RelativeLayout noContactsLayout;
  @BindView(R.id.contact_search_list_empty_view) EmptyStateView emptyStateView;
  @BindView(R.id.contact_destinations_search_empty_list_screen_parent)
  RelativeLayout emptyStateViewParent;
  private MenuItem searchMenuItem;
  private SearchView searchView;
  private LoadingDialogFragment loadingDialog;
  /**
   * Kept apart from disposables so onPause can drop only the loading-state subscription and leave
   * the presenter streams running.
   */
  private Disposable stateSubscription;
  private Snackbar snackbar;
  /**
   * Injected, and shared by the five presenter subscriptions and the adapter; disposed once in
   * onDestroy.
   */
  CompositeDisposable disposables;
  /**
   * Created with the activity but only registered in showContactsList; onDestroy unregisters it.
   */
  private ContactObserver contentObserver = new ContactObserver();
  /**
   * Null when the theme provides no support action bar, which is why setActionBarBackground checks
   * it.
   */
  private ActionBar actionBar;

  /**
   * @param context the context from the current application
   * @return an intent that opens this activity.
   */
  public static Intent createIntent(Context context) {
    return new Intent(context, ContactDestinationsSearchActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before setupRecyclerView, which passes presenter and disposables to the adapter;
    // both are null until injection.
    AppComponentHolder.getInstance().getContactDestinationsSearchInjector().inject(this);
    setContentView(R.layout.activity_contact_destinations_search);
    setupActionBar();
    // Binding has to follow setContentView, because the bound views only exist once the layout is
    // inflated.
    ButterKnife.bind(this);
    setupRecyclerView();
    // One dialog instance is created here and reused for every show and dismiss driven by the
    // loading state.
    loadingDialog = LoadingDialogFragment.newInstance(getString(R.string.loading));
    presenter.init();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every start, so the permission is checked again when the user comes back to this
    // screen from elsewhere.
    presenter.checkContactsPermission();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A new subscription is made on each resume; onPause disposes it, so loading states are only
    // acted on while the screen is in the foreground.
    observeLoadingState();
  }

  @Override
  protected void onPause() {
    if (stateSubscription != null && !stateSubscription.isDisposed()) {
      stateSubscription.dispose();
    }
    // Dismissed here because no further loading state will arrive to dismiss it once the
    // subscription is gone.
    loadingDialog.dismiss();
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    presenter.deinit();
    disposables.dispose();
    // Releases the injector that onCreate obtained from AppComponentHolder.
    AppComponentHolder.getInstance().clearContactDestinationsSearchInjector();
    // Unregisters through the application context, the same resolver registerContactsObserver
    // used.
    getApplicationContext().getContentResolver().unregisterContentObserver(contentObserver);
    super.onDestroy();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_contact_destination_search, menu);
    searchMenuItem = menu.findItem(R.id.contact_search);
    // searchView and searchMenuItem must be set before the listeners and subscriptions below,
    // because hideSearchMenu and showSearchMenu touch them from stream callbacks.
    searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);

    setupSearchMenuListener();
    setupSearchViewListener();
    subscribeToPresenter();
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Sets the search colour directly as well as expanding the item, alongside the colour the expand
   * listener applies.
   */
  private void expandSearchView() {
    searchMenuItem.expandActionView();
    setActionBarBackground(
        new ColorDrawable(ContextCompat.getColor(getApplicationContext(), R.color.contactsSearchBackground)));
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // 3001 is the request code handleContactsAction passes when asking for READ_CONTACTS;
    // grantResults are not inspected here, and only the matching request code is forwarded.
    if (requestCode == 3001) {
      presenter.requestContactsPermission();
    }
  }

  @Override
  public void onEditAddress(String contactId) {
    // The contact id chosen in the edit-address dialog goes back to the presenter; observeQuery
    // later emits an id that openContact shows.
    presenter.onQueryChanged(contactId);
  }

  @OnClick(R.id.contact_destinations_search_grant_access_button)
  public void showPermissionDialog() {
    presenter.checkContactsPermission();
  }

  private void subscribeToPresenter() {
    // Each error consumer in this method only logs, and in RxJava an error ends that stream, so it
    // delivers nothing further to this subscription.
    disposables.add(presenter.observeDestinations().subscribe(new Consumer<List<Destination>>() {
      @Override
      public void accept(List<Destination> contacts) {
        onContactsLoaded(contacts);
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable e) throws Exception {
        logger.error("Unable to load contact search items", e);
      }
    }));
    // This stream carries the journey-management Destination type, not the imported model
    // Destination, hence the fully qualified name.
    disposables.add(presenter.observeSelectedLocation().subscribe(new Consumer<de.torvatec.connected.lib.journey_management.model.Destination>() {
      @Override
      public void accept(de.torvatec.connected.lib.journey_management.model.Destination
          destination) {
        startActivity(DestinationDetailsIntents.createIntent(
            getApplication(), destination, true));
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable e) throws Exception {
        logger.error("Unable to start destination details activity", e);
      }
    }));
    disposables.add(presenter.observeMessages().subscribe(new Consumer<ContactsAction>() {
      @Override
      public void accept(ContactsAction action) {
        handleContactsAction(action);
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable e) throws Exception {
        logger.error("Unable to handle contact destination search route intent", e);
      }
    }));
    disposables.add(presenter.observeInvalidContacts().subscribe(new Consumer<Destination>() {
      @Override
      public void accept(Destination destination) {
        showEditAddressDialog(destination);
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable e) throws Exception {
        logger.error("Unable to show contact confirmation dialog", e);
      }
    }));
    disposables.add(presenter.observeQuery().subscribe(new Consumer<String>() {
      @Override
      public void accept(String contactId) {
        openContact(contactId);
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable e) throws Exception {
        logger.error("Unable to  show edit contact search", e);
      }
    }));
  }

  private void observeLoadingState() {
    stateSubscription = presenter.observeLoadingState().subscribe(new Consumer<LoadingState>() {
      @Override
      public void accept(LoadingState loadingState) {
        // Only INIT_LOADING shows the dialog; every other state dismisses it, so a stream emitting
        // INIT_LOADING and then any other value shows the dialog once and then closes it.
        switch (loadingState) {
          case INIT_LOADING:
            loadingDialog.show(getSupportFragmentManager(), "RequestRunning");
            break;
          default:
            loadingDialog.dismiss();
            break;
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable e) throws Exception {
        logger.error("Unable to display loading dialog", e);
      }
    });
  }

  private void setupRecyclerView() {
    contactsRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    // The adapter gets the same CompositeDisposable, so whatever it adds to it is disposed with
    // the activity in onDestroy.
    contactsRecyclerView.setAdapter(new ContactDestinationsSearchAdapter(presenter, disposables));
  }

  private void setupSearchMenuListener() {
    MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
      @Override
      public boolean onMenuItemActionExpand(MenuItem item) {
        // While the search is expanded the bar uses contactsSearchBackground, and collapsing
        // restores toolbarColor; returning true allows the expand or collapse to proceed.
        setActionBarBackground(new ColorDrawable(
            ContextCompat.getColor(getApplicationContext(), R.color.contactsSearchBackground)));
        return true;
      }

      @Override
      public boolean onMenuItemActionCollapse(MenuItem item) {
        setActionBarBackground(new ColorDrawable(
            ContextCompat.getColor(getApplicationContext(), R.color.toolbarColor)));
        return true;
      }
    });
  }

  private void setupSearchViewListener() {
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String s) {
        // Submitting only drops focus from the field; filtering already happens on every text
        // change below.
        searchView.clearFocus();
        return true;
      }

      @Override
      public boolean onQueryTextChange(String s) {
        // Every keystroke is forwarded; returning false leaves the SearchView's default handling
        // in place.
        presenter.onSearchTextChanged(s);
        return false;
      }
    });
  }

  private void onContactsLoaded(List<Destination> contacts) {
    // An empty list shows the no-results message but keeps the search item, so the user can change
    // the query; a non-empty list hides the empty state and makes the search item visible.
    if (contacts.isEmpty()) {
      showEmptyState(getString(R.string.nearby_destinations_contact_search_no_results));
    } else {
      hideEmptyState();
      showSearchMenu();
    }
  }


  private void showEmptyState(String errorMessage) {
    emptyStateViewParent.setVisibility(View.VISIBLE);
    emptyStateView.setTitle(errorMessage);
  }

  private void hideEmptyState() {
    emptyStateViewParent.setVisibility(View.GONE);
  }

  private void showSearchMenu() {
    searchMenuItem.setVisible(true);
  }

  private void hideSearchMenu() {
    // isIconified is false while the search field is expanded, so the item is collapsed first and
    // the collapse listener restores the toolbar colour before the item is hidden.
    if (!searchView.isIconified()) {
      searchMenuItem.collapseActionView();
    }
    searchMenuItem.setVisible(false);
  }

  private void showAddressResolutionError() {
    showSnackbar(getString(R.string.car_cloud_contact_search_error_resolving_address), Snackbar.LENGTH_LONG);
  }

  private void showContactsLoadingError() {
    // The loading error stays until dismissed (LENGTH_INDEFINITE), while address and offline
    // errors use LENGTH_LONG.
    showSnackbar(getString(R.string.car_cloud_contact_search_error_loading_contacts), Snackbar.LENGTH_INDEFINITE);
  }

  private void showOfflineError() {
    showSnackbar(getString(R.string.internet_connection_offline_error), Snackbar.LENGTH_LONG);
  }

  private void showSnackbar(String errorMessage, int length) {
    // Returns without showing anything while the views are not bound.
    if (contactsRecyclerView == null) {
      return;
    }

    // The field keeps only the latest snackbar; each call replaces the reference.
    snackbar = SnackbarFactory.SnackbarBuilder.make(
        contactsRecyclerView,
        errorMessage,
        length);

    snackbar.show();
  }

  private void handleContactsAction(ContactsAction action) {
    // There is no default branch, so any ContactsAction not listed here is ignored.
    switch (action) {
      case SHOW_CONTACTS_LIST:
        showContactsList();
        break;
      case REQUEST_READ_CONTACTS_PERMISSIONS:
        requestContactsPermission(3001);
        break;
      case SHOW_NO_ACCESS_TO_CONTACTS_VIEW:
        showNoAccessView();
        break;
      case SHOW_CONTACTS_LOADING_COMPLETED_WITH_ERROR_MESSAGE:
        showContactsLoadingError();
        break;
      case SHOW_ADDRESS_GEOCODING_COMPLETED_WITH_ERROR_MESSAGE:
        showAddressResolutionError();
        break;
      case SHOW_NO_SEARCH_RESULTS_AVAILABLE:
        // Unlike SHOW_NO_CONTACTS_AVAILABLE_ERROR, this leaves the search item visible.
        showEmptyState(getString(R.string.nearby_destinations_contact_search_no_results));
        break;
      case SHOW_NO_NETWORK_AVAILABLE_MESSAGE:
        showOfflineError();
        break;
      case SHOW_NO_CONTACTS_AVAILABLE_ERROR:
        showNoContactsError();
        break;

    }
  }

  private void showNoContactsError() {
    // Hidden because with no contacts at all there is nothing to search.
    hideSearchMenu();
    showEmptyState(getString(R.string.nearby_destinations_contact_search_no_contacts));
  }

  private void showNoAccessView() {
    contactsRecyclerView.setVisibility(View.GONE);
    noContactsLayout.setVisibility(View.VISIBLE);
  }

  private void showContactsList() {
    contactsRecyclerView.setVisibility(View.VISIBLE);
    noContactsLayout.setVisibility(View.GONE);

    // The observer is only registered once the list is shown.
    registerContactsObserver();
    expandSearchView();
  }

  private void registerContactsObserver() {
    // notifyForDescendants is true, so changes to any URI below Contacts.CONTENT_URI also trigger
    // onChange.
    getApplicationContext().getContentResolver().registerContentObserver(
        ContactsContract.Contacts.CONTENT_URI,
        true,
        contentObserver);
  }

  private void requestContactsPermission(int requestCode) {
    // Below API 23 nothing is requested, because runtime permission requests only exist from
    // Android M.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      requestPermissions(new String[] {Manifest.permission.READ_CONTACTS}, requestCode);
    }
  }

  private void showEditAddressDialog(Destination destination) {
    // The activity passes itself as listener; onEditAddress receives the contact id when the user
    // chooses to edit.
    EditContactAddressProposalDialog.newInstance(destination, this)
        .show(getSupportFragmentManager(), "extraEditContactProposalTag");
  }

  private void openContact(String contactId) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    Uri lookupUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId);
    intent.setData(lookupUri);
    // resolveActivity returns null when no installed app handles ACTION_VIEW for this URI; in that
    // case only a warning is logged.
    if (intent.resolveActivity(getPackageManager()) != null) {
      startActivity(intent);
    } else {
      logger.warn("Contacts could not be resolved - wont show contact");
    }
  }

  private void setupActionBar() {
    actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
    }
  }

  private void setActionBarBackground(ColorDrawable colorDrawable) {
    if (actionBar != null) {
      actionBar.setBackgroundDrawable(colorDrawable);
    }
  }

  private class ContactObserver extends ContentObserver {
    ContactObserver() {
      // With a null Handler, onChange is not posted to the main thread, so presenter.refresh can
      // be called on a background thread.
      super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
      super.onChange(selfChange);
      // Any change triggers a refresh; selfChange is not examined.
      presenter.refresh();
    }
  }
}
