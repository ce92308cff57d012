/*
 * Supplies league-standing rows to a RecyclerView. Every position reports view type 0, and each
 * new holder inflates item_view_standing into a StandingViewHolder. Binding casts the item at the
 * position to StandingEntry and passes it to that holder.
 */
package com.obnomex.fanvalley.views.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.data.club.StandingEntry;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FvRecyclerHolder;
import com.obnomex.fanvalley.views.recycler.adapter.holders.StandingViewHolder;

public class StandingsAdapter extends FvRecyclerAdapter {

    public StandingsAdapter() {
        super();
    }

    @Override
    public int getFvItemViewType(int position) {
        return 0;
    }

    @Override
    public FvRecyclerHolder onCreateFvViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while parent
        // still supplies the layout params used during inflation.
        view = inflater.inflate(R.layout.item_view_standing, parent, false);

        return new StandingViewHolder(view);
    }

    @Override
    public void onBindFvViewHolder(FvRecyclerHolder holder, int position) {

        StandingEntry standingEntry = (StandingEntry) getItem(position);
        // A null entry or holder skips binding, so a recycled row keeps the text from its previous
        // entry.
        if (standingEntry == null || holder == null) return;

        ((StandingViewHolder) holder).setStandingEntry(standingEntry);
    }
}
