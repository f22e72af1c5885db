/*
 * A ButterKnife binding for CarOverviewFragment. The constructor finds seven views inside the
 * inflated source view and writes them into the fragment's fields; unbind sets those fields back
 * to null. It can only be built once the layout exists, and each instance can be unbound only
 * once.
 */
package de.torvatec.connected.lib.cararea.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import de.torvatec.connected.lib.R;

public class CarOverviewFragment_ViewBinding implements Unbinder {
  private CarOverviewFragment target;

  public CarOverviewFragment_ViewBinding(CarOverviewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout without any of these views fails right at binding.
    target.carAreaContainer = Utils.findRequiredViewAsType(source, R.id.caw__tab_overview_container, "field 'carAreaContainer'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.caw__tab_overview__tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.caw__tab_overview__viewpager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.caw__tab_overview__appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.caw__tab_overview__toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.caw__tab_overview__collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    // Unlike the others, this uses the general R.id.toolbar id, so it binds the first view with
    // that id found under source.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CarOverviewFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding holds no reference to the fragment once unbind
    // ends.
    this.target = null;

    target.carAreaContainer = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.toolbarTitle = null;
    target.collapsingToolbar = null;
    target.toolbar = null;
  }
}
