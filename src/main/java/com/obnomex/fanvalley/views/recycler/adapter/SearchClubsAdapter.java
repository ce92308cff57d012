/*
 * Binds Club search results to SearchClubHolder rows, showing the logo, the name, the follower
 * count with the country and a status icon. The adapter extends the raw base type and casts each
 * item to Club, and all rows share one layout and view type.
 */
package com.obnomex.fanvalley.views.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FvRecyclerHolder;
import com.obnomex.fanvalley.views.recycler.adapter.holders.SearchClubHolder;

public class SearchClubsAdapter extends FvRecyclerAdapter {

    /**
     * No delegate is needed, so the constructor takes no arguments.
     */
    public SearchClubsAdapter(){}

    @Override
    public int getFvItemViewType(int fvPosition) {
        return 0;
    }

    @Override
    public FvRecyclerHolder onCreateFvViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fv_search_club_row, parent, false);
        return new SearchClubHolder(view);
    }

    @Override
    public void onBindFvViewHolder(FvRecyclerHolder holder, int position) {
        // The adapter position is mapped through getItem, which skips any header. Nothing is bound
        // if the club or the holder is null.
        Club club = (Club) getItem(position);
        if(club != null && holder != null){
            ((SearchClubHolder)holder).setClubLogo(club.logo);
            ((SearchClubHolder)holder).setClubName(club.name);
            ((SearchClubHolder)holder).setClubFans(holder.itemView.getResources(), club.numberOfFollowers, club.country);
            ((SearchClubHolder)holder).setStatusIcon(club.status);
        }
    }
}
