/*
 * Finds the header's title TextView for SectionHeaderViewHolder and nulls it on unbind.
 */
package de.torvatec.connected.lib.activity_screen.views.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;

public class SectionHeaderViewHolder_ViewBinding implements Unbinder {
  private SectionHeaderViewHolder target;

  public SectionHeaderViewHolder_ViewBinding(SectionHeaderViewHolder target, View source) {
    this.target = target;

    // Throws at construction if section_title is absent or is not a TextView.
    target.sectionTitleTextView = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'sectionTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionHeaderViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.sectionTitleTextView = null;
  }
}
