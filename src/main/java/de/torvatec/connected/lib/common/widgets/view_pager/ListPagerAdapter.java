package de.torvatec.connected.lib.common.widgets.view_pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to simplify creation of paged adapters whose items are represented by list elements.
 * Implementing class has to provide generics set with the list element type.
 * In addition the method createView for creating views for list elements has to be overridden.
 *
 * @param <T> class that represents the elements of list to be shown in pager
 */
public abstract class ListPagerAdapter<T> extends PagerAdapter
{

    private final List<T> items = new ArrayList<T>();


    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        return instantiateView(container, position);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @NonNull
    public final View instantiateView(@NonNull ViewGroup container, int position)
    {
        // Index beyond the list throws IndexOutOfBoundsException.
        View view = createView(items.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object obj)
    {
        // Valid only because instantiateItem returns the view itself.
        container.removeView((View) obj);
    }

    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final T getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position)
    {
        return getTitle(items.get(position));
    }

    /**
     * Creates the view for the given item.
     *
     * @param item - current item.
     * @return view
     */
    @NonNull
    public abstract View createView(@NonNull T item);

    @Nullable
    public CharSequence getTitle(@NonNull T item)
    {
        return null;
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object)
    {
        // Identity match, since instantiateItem returns the view as its key.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object)
    {
        // Pages are rebuilt whenever the item list changes.
        return POSITION_NONE;
    }

    @Override
    public final float getPageWidth(int position)
    {
        return getItemWidth(items.get(position));
    }

    /**
     * Fraction of the pager width; 1.0 is a full page, 0.5 shows two pages at once.
     */
    public float getItemWidth(@NonNull T item)
    {
        return 1.0f;
    }

    /**
     * Copies the list, so later changes to the caller's list do not reach the pager.
     */
    public final void setItems(@NonNull List<? extends T> pages)
    {
        items.clear();
        this.items.addAll(pages);
        notifyDataSetChanged();
    }


}
