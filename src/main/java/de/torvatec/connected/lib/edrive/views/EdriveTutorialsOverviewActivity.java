/*
 * Lists eDrive tutorial sections in a RecyclerView and opens a detail screen for the tapped
 * section, using an intent from EdriveTutorialDetailIntentKt.newIntent. onCreate sets the layout
 * first because the recycler lookup goes through getCachedView and findViewById. It then shows an
 * up arrow in the action bar, which onOptionsItemSelected treats as a back press. A tap travels
 * from TutorialSectionAdapter through a function object back to handleSectionClick.
 */
package de.torvatec.connected.lib.edrive.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.extensions.RecyclerViewExtensionsKt;
import de.torvatec.connected.lib.edrive.info.EdriveTipType;
import de.torvatec.connected.lib.edrive.tutorial.TutorialSectionAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

public final class EdriveTutorialsOverviewActivity extends LoginAwareActivity {

  /**
   * Map from view id to view, created lazily and filled by getCachedView.
   */
  private HashMap viewCache51;

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(ResourceIds.layout.activity_edrive_tutorials_overview);
    onBack();
    setupRecyclerView();
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkParameterIsNotNull(item, "item");
    boolean result;
    // Only the home button is handled here; every other item goes to the superclass.
    if (item.getItemId() != android.R.id.home) {
      result = super.onOptionsItemSelected(item);
    } else {
      this.onBackPressed();
      result = true;
    }
    return result;
  }

  private void onBack() {
    ActionBar actionBar = this.getSupportActionBar();
    // getSupportActionBar returns null when the theme has no action bar, and then no up arrow is
    // shown.
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  private void setupRecyclerView() {
    RecyclerView recyclerView =
        (RecyclerView) this.getCachedView(ResourceIds.IdResources.edrive_tutorial_overview_recycler_view);
    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "edrive_tutorial_overview_recycler_view");
    // Function object that calls handleSectionClick on the activity given as receiver, so the
    // adapter can call it with one argument; the name, owner and signature methods give its
    // reflective description.
    class SectionClickFunction extends FunctionReference
        implements Function1 {

      public final void sectionClicked(EdriveTipType p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        ((EdriveTutorialsOverviewActivity) receiver).handleSectionClick(p1);
      }

      /**
       * Casts the argument to EdriveTipType, so any other type throws ClassCastException; returns
       * Unit because Function1 must return a value.
       */
      public Object invoke(Object section) {
        this.sectionClicked((EdriveTipType) section);
        return Unit.INSTANCE;
      }

      SectionClickFunction(EdriveTutorialsOverviewActivity receiver) {
        super(1, receiver);
      }

      public final String getName() {
        return "handleSectionClick";
      }

      public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(EdriveTutorialsOverviewActivity.class);
      }

      public final String getSignature() {
        return "handleSectionClick(Lde/torvatec/connected/lib/edrive/models/EdriveTutorialSection;)V";
      }
    }

    Function1 onSectionClick = (Function1) (new SectionClickFunction(this));
    RecyclerViewExtensionsKt.setupRecyclerView$default(recyclerView,
        (RecyclerView.Adapter) (new TutorialSectionAdapter(onSectionClick)),
        null,
        null,
        6,
        null);
  }

  private void handleSectionClick(EdriveTipType section) {
    Intent intent = EdriveTutorialDetailIntentKt.newIntent(this, section);
    this.startActivity(intent);
  }

  @Override public View getCachedView(int viewId) {
    // A null lookup result is stored as well, but get returns null for it again, so a missing view
    // is searched for on every call.
    if (this.viewCache51 == null) {
      this.viewCache51 = new HashMap();
    }

    View view = (View) this.viewCache51.get(viewId);
    if (view == null) {
      view = this.findViewById(viewId);
      this.viewCache51.put(viewId, view);
    }

    return view;
  }
}
