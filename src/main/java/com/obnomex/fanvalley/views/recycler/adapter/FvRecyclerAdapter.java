/*
 * Base adapter that keeps a list of FvData items plus an optional header view shown as adapter
 * position 0. The final onCreateViewHolder, onBindViewHolder and getItemViewType handle the header
 * themselves and hand item rows to the abstract onCreateFvViewHolder, onBindFvViewHolder and
 * getFvItemViewType. Positions passed to subclasses are adapter positions, including the header,
 * and getItem undoes that offset. Binding sets a click listener and the selected state. addAll
 * marks the data as loaded and notifies observers, while addItem, removeItem and clear do not
 * notify. Stable ids are always on, and ids come from each item's id field.
 */
package com.obnomex.fanvalley.views.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obnomex.fanvalley.data.FvData;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FvRecyclerHolder;

import java.util.ArrayList;

import unnamed.HeaderViewHolder;
import unnamed.ItemClickListener;

public abstract class FvRecyclerAdapter<T extends FvData> extends RecyclerView.Adapter<FvRecyclerHolder> {

    /**
     * Reserved view type for the header row; subclass view types must never equal it.
     */
    protected final int HEADER_TYPE = Integer.MIN_VALUE;
    protected View headerView = null;
    /**
     * Set true by either addAll overload and reset by clear, not by addItem; it lets isEmpty tell
     * "not loaded yet" apart from "loaded with no items".
     */
    protected boolean isDataAdded = false;
    private final ArrayList<T> items;
    public OnItemClickListener onItemClickListener = null;
    /**
     * An adapter position, header included; -1 means nothing is selected.
     */
    private int selectedIndex = -1;

    public FvRecyclerAdapter(){
        items = new ArrayList<>();
    }

    @Override
    @SuppressWarnings("rawtype")
    public final FvRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == HEADER_TYPE){
            // The header holder wraps the one headerView instance.
            return new HeaderViewHolder(headerView);
        }else{
            return onCreateFvViewHolder(parent, viewType);
        }
    }

    public abstract FvRecyclerHolder onCreateFvViewHolder(ViewGroup parent, int fvViewType);

    @Override
    @SuppressWarnings("unchecked")
    public final void onBindViewHolder(FvRecyclerHolder holder, int position) {
        // The header row gets no click listener, selection state or subclass binding.
        if(position == 0 && headerView != null){
            return;
        }
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
        // With no selection (-1) the selected flag is left as the recycled view had it.
        if(selectedIndex >= 0){
            holder.itemView.setSelected(selectedIndex == position);
        }
        onBindFvViewHolder(holder, position);
    }

    public abstract void onBindFvViewHolder(FvRecyclerHolder holder, int position);

    public boolean hasHeader(){
        return (headerView != null);
    }

    public int getHeaderHeight(){
        return (headerView != null)?headerView.getHeight():0;
    }

    public void setHeaderView(View headerView){
        this.headerView = headerView;
    }

    public int getSelectedIndex(){
        return this.selectedIndex;
    }

    public void setSelectedIndex(int index){
        this.selectedIndex = index;
    }

    public boolean isEmpty(){
        // Needs loaded data, no header and no items; isFvDataEmpty below ignores the header.
        return (isDataAdded && headerView == null && items.size() == 0);
    }

    public boolean isFvDataEmpty(){
        return (isDataAdded && items.size() == 0);
    }

    /**
     * Neither addItem nor removeItem notifies observers; callers must do so. A null item or an
     * out-of-range index is ignored.
     */
    public synchronized void addItem(T item) {
        if (items != null && item != null) {
            items.add(item);
        }
    }

    public synchronized void removeItem(int index) {
        if (index >= 0 && items != null && items.size() > index) {
            items.remove(index);
        }
    }

    public synchronized void addAll(ArrayList<T> newItems) {
        // Counts as loaded even when newItems is null.
        isDataAdded = true;
        if (newItems != null) {
            synchronized (items) {
                items.addAll(newItems);
            }
        }
        notifyDataSetChanged();
    }

    public synchronized void addAll(ArrayList<T> newItems, boolean notify) {
        isDataAdded = true;
        if (newItems != null) {
            synchronized (items) {
                items.addAll(newItems);
            }
        }
        if(notify) {
            notifyDataSetChanged();
        }
    }

    public synchronized void clear() {
        // Does not notify observers, so the caller must refresh the view.
        isDataAdded = false;
        if (items != null) {
            items.clear();
        }
    }

    @Override
    public int getItemCount() {
        // A header adds one row; 3 items plus a header gives 4.
        return (headerView != null)?items.size()+1:items.size();
    }

    public T getItem(int index) {
        T item = null;
        // Takes an adapter position. With a header, position 1 returns items[0]. The position must
        // be a valid item row, because ArrayList.get throws for an index outside the list.
        if (index >= 0 && items != null && getItemCount() != 0) {
            synchronized (items){
                if(headerView != null){
                    item = items.get(index-1);
                }else{
                    item = items.get(index);
                }
            }
        }
        return item;
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 with a header maps to HEADER_TYPE; every other position is delegated to the
        // subclass.
        return (position == 0 && headerView != null)? HEADER_TYPE:getFvItemViewType(position);
    }

    public abstract int getFvItemViewType(int fvPosition);

    @Override
    public long getItemId(int position) {
        // Falls back to 0 for a negative position, an index past the list or a null item; the
        // header row gets NO_ID.
        long id = 0;
        if(position >= 0){
            if(position == 0 && headerView != null){
                id = RecyclerView.NO_ID;
            }else{
                // With a header, position p holds items[p-1], as in getItem.
                int index = (headerView != null)?position-1:position;
                if(index < items.size()){
                    if(items.get(index) != null){
                        id = items.get(index).id;
                    }
                }
            }
        }
        return id;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
       // Detaching drops all items, the click listener and the header, so the adapter must be
       // refilled before reuse.
       if(items != null){
           items.clear();
       }
        this.onItemClickListener = null;
        headerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // The argument is ignored and stable ids are always enabled, so each item's id must be
        // unique.
        super.setHasStableIds(true);
    }

    public ArrayList<T> getItems() {
        // Returns the internal list itself, so changes made through it skip the locks and the
        // notifications.
        return items;
    }

    public void setFvOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onRecyclerItemClick(FvRecyclerHolder holder, int position);
    }
}
