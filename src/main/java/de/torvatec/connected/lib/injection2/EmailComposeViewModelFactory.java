package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailComposeViewModel;
import de.torvatec.connected.lib.analytics.Analytics;

import c.a.b_2;
import c.a.e_2;

import com.d.b.d_2;

import javax.a.a_2;

/**
 * Unlike the others in this package, this class delegates to LibraryModule rather than
 * ServiceModule2.
 */
public final class EmailComposeViewModelFactory implements b_2<IA4AEmailComposeViewModel> {
  private final a_2<Resources> resourcesProvider;
  
  /**
   * Despite its name, this field holds an Analytics.
   */
  private final a_2<Analytics> emailContentProvider;
  
  /**
   * These two sources have the same declared type, so the compiler cannot catch a swap between
   * them. Keep their order as given.
   */
  private final a_2<d_2<String, String>> stringMapProvider;
  
  private final a_2<d_2<String, String>> templateMapProvider;
  
  public EmailComposeViewModelFactory(a_2<Resources> resourcesProvider, a_2<Analytics> emailContentProvider, a_2<d_2<String, String>> stringMapProvider, a_2<d_2<String, String>> templateMapProvider) {
    // These asserts are active only with assertions enabled.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert emailContentProvider != null;
    this.emailContentProvider = emailContentProvider;
    assert stringMapProvider != null;
    this.stringMapProvider = stringMapProvider;
    assert templateMapProvider != null;
    this.templateMapProvider = templateMapProvider;
  }
  
  @Override
  public IA4AEmailComposeViewModel b() {
    return provideEmailComposeViewModel();
  }
  
  public IA4AEmailComposeViewModel provideEmailComposeViewModel() {
    // The order is resources, analytics, stringMap, then templateMap. Swapping the last two still
    // compiles.
    return e_2.a(LibraryModule.createEmailComposeViewModel(resourcesProvider.b(), emailContentProvider.b(), stringMapProvider.b(), templateMapProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static b_2<IA4AEmailComposeViewModel> create(a_2<Resources> resourcesProvider, a_2<Analytics> emailContentProvider, a_2<d_2<String, String>> stringMapProvider, a_2<d_2<String, String>> templateMapProvider) {
    return new EmailComposeViewModelFactory(resourcesProvider, emailContentProvider, stringMapProvider, templateMapProvider);
  }
}
