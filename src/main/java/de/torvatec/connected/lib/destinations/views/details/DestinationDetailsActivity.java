/*
 * Shows one Destination in a details fragment. For contact-based destinations it also closes
 * itself when the device contacts change. onCreate sets the layout and calls onBack, which reads
 * the destination and the contact flag from the launching Intent, puts the fragment into the
 * container and may register a ContactsObserver. onDestroy unregisters that observer. The
 * contactsObserver field is the only link between registration and unregistering, so it must be
 * set whenever an observer is registered.
 */
package de.torvatec.connected.lib.destinations.views.details;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.journey_management.model.Destination;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class DestinationDetailsActivity extends LoginAwareActivity {
  private ContactsObserver contactsObserver;
  private HashMap viewCache;

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(ResourceIds.layout.activity_destination_details);
    this.onBack();
  }

  protected void onDestroy() {
    ContactsObserver observer = this.contactsObserver;
    if (observer != null) {
      Context context = this.getApplicationContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "applicationContext");
      context.getContentResolver().unregisterContentObserver((ContentObserver) observer);
    }

    super.onDestroy();
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkParameterIsNotNull(item, "item");
    boolean handled;
    // Only this one item id becomes back navigation; every other item goes to the superclass.
    if (item.getItemId() != 16908332) {
      handled = super.onOptionsItemSelected(item);
    } else {
      this.onBackPressed();
      handled = true;
    }

    return handled;
  }

  private final void onBack() {
    Destination destination = (Destination) this.getIntent().getParcelableExtra(DestinationDetailsIntents.getDestinationExtraKey());
    // Without a Destination extra, no fragment is added and no observer is registered, so the
    // container stays empty.
    if (destination != null) {
      DestinationDetailsFragment fragment = DestinationDetailsFragment.Companion.newInstance(destination);
      FragmentManager manager = this.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(manager, "supportFragmentManager");
      FragmentTransaction transaction = manager.beginTransaction();
      Intrinsics.checkExpressionValueIsNotNull(transaction, "beginTransaction()");
      transaction.replace(ResourceIds.IdResources.destination_details_container, (Fragment) fragment);
      transaction.commit();
      if (this.getIntent().getBooleanExtra(DestinationDetailsIntents.getContactDetailsExtraKey(), false)) {
        DestinationDetailsActivity.ContactsObserver observer = new DestinationDetailsActivity.ContactsObserver();
        Context context = this.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "applicationContext");
        // notifyForDescendants is true, so changes to any URI below the contacts URI, such as a
        // single contact, also fire the observer.
        context.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, (ContentObserver) observer);
        this.contactsObserver = observer;
      }
    }

  }

  @Override
  public View getCachedView(int resourceId) {
    // The map is created on the first lookup. A null result from findViewById is stored as well,
    // so a missing view is looked up again on every call.
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(resourceId);
    if (view == null) {
      view = this.findViewById(resourceId);
      this.viewCache.put(resourceId, view);
    }

    return view;
  }


  // Closes the details screen whenever the contacts change.
  private final class ContactsObserver extends ContentObserver {

    public ContactsObserver() {
      super(null);
    }

    public void onChange(boolean selfChange) {
      super.onChange(selfChange);
      DestinationDetailsActivity.this.finish();
    }
  }
}
