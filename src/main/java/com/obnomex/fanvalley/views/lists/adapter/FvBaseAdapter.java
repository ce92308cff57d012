/*
 * Holds the item list that list adapters of FvData items share, and answers count, item and id
 * queries on it by position. Adding, removing and clearing change the list without notifying. Only
 * the addAll variants notify, by default, so callers that change the list through the other
 * methods must call notifyDataSetChanged themselves. updateOrAdd keeps the list sorted by a
 * comparator: it finds an item with the same id by binary search and replaces it, or inserts and
 * sorts again. isDataAdded records whether any addAll has happened since the last clear.
 */
package com.obnomex.fanvalley.views.lists.adapter;

import android.widget.BaseAdapter;

import com.obnomex.fanvalley.data.FvData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public abstract class FvBaseAdapter<T extends FvData> extends BaseAdapter {

    /**
     * Package-visible so adapters in this package, such as CardsAdapter, edit it directly;
     * getItems returns this same list, so changes made through it change the adapter too.
     */
    final ArrayList<T> items = new ArrayList<>();

    /**
     * Lets isEmpty tell "nothing loaded yet" (false) from "loaded and empty" (true).
     */
    protected boolean isDataAdded = false;
    private int cachedCount = 0;

    FvBaseAdapter() {
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        if (position >= 0 && items != null && items.size() > 0 && items.size() > position) {
            synchronized (items) {
                return items.get(position);
            }
        } else
            return null;
    }

    @Override
    public long getItemId(int position) {
        // An out-of-range position or a null entry gives id 0.
        if (position >= 0 && position < items.size() && items.get(position) != null)
            return items.get(position).id;
        else
            return 0;
    }

    @Override
    public boolean isEmpty() {
        return isDataAdded && items.size() == 0;
    }

    /**
     * A null item is ignored, and no notification is sent.
     */
    public synchronized void addItem(final T item) {
        if (items != null && item != null)
            items.add(item);
    }

    /**
     * position must lie in 0..size, or ArrayList throws IndexOutOfBoundsException.
     */
    public synchronized void addItem(final T item, int position) {
        if (items != null && item != null)
            items.add(position, item);
    }

    public synchronized void removeItem(int position) {
        if (position >= 0 && items != null && items.size() > position)
            items.remove(position);
    }

    /**
     * Only positive ids are searched. Returning right after the removal keeps the for-each loop
     * from stepping on the changed list, which would throw ConcurrentModificationException.
     */
    public synchronized void removeItemById(int id) {
        if (id > 0 && items != null) {
            for (T item : items) {
                if (item != null && item.id == id) {
                    items.remove(item);
                    return;
                }
            }
        }
    }

    public synchronized void addAll(final ArrayList<T> new_items) {
        isDataAdded = true;
        if (new_items != null) {
            synchronized (items) {
                items.addAll(new_items);
            }
        }
        notifyDataSetChanged();
    }

    public synchronized void addAll(final ArrayList<T> new_items, boolean notify) {
        isDataAdded = true;
        if (new_items != null) {
            synchronized (items) {
                items.addAll(new_items);
            }
        }

        if (notify)
            notifyDataSetChanged();
    }

    public T getItemById(int id) {
        if (items != null) {
            for (T t : items)
                if (t != null && t.id == id)
                    return t;
        }
        return null;
    }

    public synchronized void clear() {
        // Resetting the flag makes isEmpty report false until the next addAll; clearing sends no
        // notification.
        isDataAdded = false;
        if (items != null)
            items.clear();
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public void destroy() {
        clear();
    }

    /**
     * The items must already be sorted by the same comparator. Returns the replaced index, or 0
     * after an insert, which is not the item's sorted position. Returns -1 when data is null, or
     * when there is no match and comparator is null; in that case nothing is added.
     */
    public int updateOrAdd(T data, Comparator<FvData> comparator) {
        if (data != null) {
            synchronized (items) {
                int index = findIndex(data, comparator, 0, getCount() - 1);
                if (index >= 0) {
                    items.remove(index);
                    items.add(index, data);
                    return index;
                } else if (comparator != null) {
                    items.add(0, data);
                    Collections.sort(items, comparator);
                    return 0;
                }
            }
        }

        return -1;
    }

    // Recursive search over the sorted items; returns -1 when no item has the same id
    private int findIndex(FvData data, Comparator<FvData> comparator, int left, int right) {

        int index = -1;

        // An empty list gives right = -1, and an emptied half left > right, so the search ends
        // with -1.
        if (comparator == null || left < 0 || right < 0 || left > right) {
            index = -1;
        } else if (left == right) {
            if (items.get(left).id != data.id)
                index = -1;
            else
                index = left;
        } else {

            // Midpoint of the remaining range. For example, left 0 and right 4 probe index 2, then
            // 3..4 or 0..1 depending on the comparator. An item with the same id matches whatever
            // the comparator says.
            index = (left + right) / 2;

            FvData item = items.get(index);

            if (item.id != data.id) {
                if (comparator.compare(data, item) > 0)
                    index = findIndex(data, comparator, index + 1, right);
                else
                    index = findIndex(data, comparator, left, index - 1);

            }
        }
        return index;
    }
}
