/*
 * Extends RecyclerView with an empty-view reference, a custom scroll listener and a row selection
 * mode. Every constructor calls initListeners, which creates one data observer for this view and
 * installs a scroll forwarder built around it. setAdapter moves that single observer from the old
 * adapter to the new one. Selection calls cast the adapter to FvRecyclerAdapter and store the
 * selected index there, not in the view. Detaching from the window drops the empty view and the
 * listener, so both must be set again after the view is reattached.
 */
package com.obnomex.fanvalley.views.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.obnomex.fanvalley.views.recycler.adapter.FvRecyclerAdapter;

import unnamed.EmptyViewDataObserver;
import unnamed.FvScrollForwarder;

public class FvRecyclerView extends RecyclerView {

    /**
     * NORMAL_SELECTION is the default; getSelectedRow works only in SINGLE_SELECTION.
     */
    public enum RowMode{NORMAL_SELECTION, SINGLE_SELECTION}
    private RowMode rowMode = RowMode.NORMAL_SELECTION;

    private View emptyView = null;
    private AdapterDataObserver adapterDataObserver = null;
    private OnScrollListener onScrollListener = null;

    /**
     * Both static getters give outside code read access to a private field without exposing an
     * instance getter.
     */
    public static View getEmptyView(FvRecyclerView fvRecyclerView) {
        return fvRecyclerView.emptyView;
    }

    public static OnScrollListener getFvOnScrollListener(FvRecyclerView fvRecyclerView) {
        return fvRecyclerView.onScrollListener;
    }

    public FvRecyclerView(Context context) {
        super(context);
        initListeners();
    }

    public FvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    public FvRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initListeners();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setFvOnScrollListener(OnScrollListener fvOnScrollListener) {
        this.onScrollListener = fvOnScrollListener;
    }

    public void setRowMode(RowMode rowMode){
        this.rowMode = rowMode;
    }

    public int getSelectedRow(){
        // Throws in NORMAL_SELECTION mode; returns -1 when no adapter is set; otherwise assumes
        // the adapter is an FvRecyclerAdapter.
        if(rowMode != RowMode.SINGLE_SELECTION)throw new IllegalArgumentException("Method only allowed with SINGLE_SELECTION row mode");
        return (getAdapter() != null)?((FvRecyclerAdapter)getAdapter()).getSelectedIndex():-1;
    }

    @SuppressWarnings("unchecked")
    public void setSelectedRow(int index){
        // Both modes need an adapter. In SINGLE_SELECTION the old row is refreshed as well, so
        // moving the selection from 2 to 5 rebinds rows 2 and 5. In NORMAL_SELECTION only the
        // given row is rebound and the stored index is left unchanged.
        if(getAdapter() == null)throw new IllegalArgumentException("Must set an Recycler Adapter ");
        if(rowMode == RowMode.SINGLE_SELECTION && getAdapter() != null){
            int previous = getSelectedRow();
            ((FvRecyclerAdapter) getAdapter()).setSelectedIndex(index);
            getAdapter().notifyItemChanged(previous);
        }
        getAdapter().notifyItemChanged(index);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Reads the old adapter before super.setAdapter replaces it, so the observer is removed
        // from the adapter that actually holds it.
        Adapter previousAdapter = getAdapter();
        if (previousAdapter != null) {
            previousAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears both references before the superclass detaches.
        emptyView = null;
        onScrollListener = null;
        super.onDetachedFromWindow();
    }

    private void initListeners() {
        // A single observer instance is built here and then re-registered on each adapter passed
        // to setAdapter.
        this.adapterDataObserver = new EmptyViewDataObserver(this);
        this.setOnScrollListener(new FvScrollForwarder(this));
    }

    /**
     * Receives forwarded scroll-state changes and scroll deltas, registered through
     * setFvOnScrollListener.
     */
    public interface OnScrollListener {
        void onFvRecyclerViewScrollChanged(RecyclerView recyclerView, int scrollState);
        void onFvRecyclerViewScrolled(RecyclerView recyclerView, int dx, int dy);
    }
}
