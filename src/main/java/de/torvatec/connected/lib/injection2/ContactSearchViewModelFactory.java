/*
 * Supplies the contact search view model by passing a ContactsDataSource and an Analytics sender
 * to LibraryModule.createContactSearchViewModel. Both are resolved per get(), and each call asks
 * the module again, so any sharing comes from scoping outside this class.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4AContactSearchViewModel;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.i.contacts.provider.ContactsDataSource;

public final class ContactSearchViewModelFactory implements dagger.internal.Factory<IA4AContactSearchViewModel> {
  private final javax.inject.Provider<ContactsDataSource> contactsDataSourceProvider;
  private final javax.inject.Provider<Analytics> analyticsSenderProvider;

  public ContactSearchViewModelFactory(javax.inject.Provider<ContactsDataSource> contactsDataSourceProvider,
      javax.inject.Provider<Analytics> analyticsSenderProvider) {
    // Asserts only run with Java assertions enabled; otherwise nothing here guards the providers
    // against null.
    assert contactsDataSourceProvider != null;
    this.contactsDataSourceProvider = contactsDataSourceProvider;
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public IA4AContactSearchViewModel get() {
    // The data source is fetched first, then the analytics sender, matching the module's parameter
    // order; a null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(LibraryModule.createContactSearchViewModel(contactsDataSourceProvider.get(), analyticsSenderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<IA4AContactSearchViewModel> create(
      javax.inject.Provider<ContactsDataSource> contactsDataSourceProvider,
      javax.inject.Provider<Analytics> analyticsSenderProvider) {
    return new ContactSearchViewModelFactory(contactsDataSourceProvider, analyticsSenderProvider);
  }
}
