package com.obnomex.fanvalley.views.wheel;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps wheel item views taken out of the layout for reuse, in one cache for real items and
 * another for empty filler items.
 */
public class WheelRecycle {
    // Wheel view
    private WheelView wheelView;

    /**
     * Constructor
     * @param wheel the wheel view
     */
    public WheelRecycle(WheelView wheel) {
        this.wheelView = wheel;
    }

    // cached items
    private List<View> recycledItems;

    // cached empty items
    private List<View> recycledEmptyItems;

    /**
     * Recycles items from specified layout.
     * There are saved only items not included to specified range.
     * All the cached items are removed from original layout.
     *
     * @param layout the layout containing items to be cached
     * @param firstItem the number of first item in layout
     * @param range the range of current wheel items
     * @return the new value of first item number
     */
    public int recycleItems(LinearLayout layout, int firstItem, ItemsRange range) {
        int index = firstItem;
        // i moves on only when a view is kept, because removeViewAt shifts the next child into
        // slot i. index moves on every pass and tracks the item number.
        for (int i = 0; i < layout.getChildCount();) {
            if (!range.contains(index)) {
                recycleView(layout.getChildAt(i), index);
                layout.removeViewAt(i);
                // Only removals at the front change the first item number. With first 5, range
                // 7..9 and children 5..9, views 5 and 6 are removed and 7 is returned.
                if (i == 0) { // first item
                    firstItem++;
                }
            } else {
                i++; // go to next item
            }
            index++;
        }
        return firstItem;
    }

    /**
     * Gets item view
     * @return the cached view
     */
    public View getItem() {
        return pollView(recycledItems);
    }

    /**
     * Gets empty item view
     * @return the cached empty view
     */
    public View getEmptyItem() {
        return pollView(recycledEmptyItems);
    }

    /**
     * Clears all views
     */
    public void clearAll() {
        if (recycledItems != null) {
            recycledItems.clear();
        }
        if (recycledEmptyItems != null) {
            recycledEmptyItems.clear();
        }
    }

    /**
     * Adds view to specified cache. Creates a cache list if it is null.
     * @param view the view to be cached
     * @param cache the cache list
     * @return the cache list
     */
    private List<View> addToList(View view, List<View> cache) {
        if (cache == null) {
            // The cache lists are created when first needed, so clearAll and pollView must accept
            // null.
            cache = new LinkedList<>();
        }
        cache.add(view);
        return cache;
    }

    /**
     * Adds view to cache. Determines view type (item view or empty one) by index.
     * @param view the view to be cached
     * @param index the index of view
     */
    private void recycleView(View view, int index) {
        int count = wheelView.getViewAdapter().getItemsCount();

        // An index outside the adapter is an empty view only on a non-cyclic wheel. A cyclic wheel
        // treats it as a real item.
        if ((index < 0 || index >= count) && !wheelView.isCyclic()) {
            // empty view
            recycledEmptyItems = addToList(view, recycledEmptyItems);
        } else {
            while (index < 0) {
                index = count + index;
            }
            index %= count;
            recycledItems = addToList(view, recycledItems);
        }
    }

    /**
     * Gets view from specified cache.
     * @param cache the cache
     * @return the first view from cache.
     */
    private View pollView(List<View> cache) {
        // Returns null when the cache is missing or empty, meaning nothing was cached. Otherwise
        // the oldest cached view is removed and returned.
        View view = null;
        if (cache != null && cache.size() > 0) {
            view = cache.get(0);
            cache.remove(0);
        }
        return view;
    }
}
