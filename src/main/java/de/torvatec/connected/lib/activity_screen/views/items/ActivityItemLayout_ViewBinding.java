/*
 * Looks up ActivityItemLayout's undo button and deleted-item text by id, stores them in its
 * fields, and nulls them again on unbind.
 */
package de.torvatec.connected.lib.activity_screen.views.items;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;

public class ActivityItemLayout_ViewBinding implements Unbinder {
  private ActivityItemLayout target;

  public ActivityItemLayout_ViewBinding(ActivityItemLayout target, View source) {
    this.target = target;

    // Required lookups throw if an id is missing or belongs to another view type; the quoted text
    // names the field in that error.
    target.undoDeleteButton = Utils.findRequiredViewAsType(source, R.id.undo_delete_button, "field 'undoDeleteButton'", Button.class);
    target.deletedItemTextView = Utils.findRequiredViewAsType(source, R.id.deleted_item_text, "field 'deletedItemTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityItemLayout target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.undoDeleteButton = null;
    target.deletedItemTextView = null;
  }
}
