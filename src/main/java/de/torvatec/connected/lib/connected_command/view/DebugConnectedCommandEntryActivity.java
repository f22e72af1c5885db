/*
 * Debug activity that hosts a ConnectedCommandFragment with the vehicle mapping flag turned on.
 * Its companion builds the explicit Intent that starts it. onCreate inflates the layout and places
 * the fragment into connected_command_container.
 */
package de.torvatec.connected.lib.connected_command.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.LoginAwareActivity;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DebugConnectedCommandEntryActivity extends LoginAwareActivity {

  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
  private HashMap viewCache42;
  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final Intent createIntent(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      return new Intent(context, DebugConnectedCommandEntryActivity.class);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_connected_command_entry);
    // replace swaps out any fragment already in the container; true is the mapping flag that the
    // fragment reads in onViewCreated.
    this.getSupportFragmentManager().beginTransaction().replace(R.id.connected_command_container, ConnectedCommandFragment.Companion.newInstance(true), null).commit();
  }

  @Override
  public View findCachedViewById(int id) {
    if (this.viewCache42 == null) {
      this.viewCache42 = new HashMap();
    }

    View view = (View) this.viewCache42.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache42.put(id, view);
    }

    return view;
  }


}
