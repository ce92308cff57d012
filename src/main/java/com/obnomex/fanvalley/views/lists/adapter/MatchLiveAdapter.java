/*
 * Shows a live match timeline in a recycler list, drawing each FvMatchEntry with a holder chosen
 * by its side. The view type is the ordinal of the entry's side. onCreateFvViewHolder maps it back
 * to a SIDE and inflates the home, away or info layout. onBindFvViewHolder casts the holder to
 * that same class, so the two methods must keep the same side-to-holder mapping. Home and away
 * rows show the action icon, text colour, time, title, subtitle and link lines, and info rows show
 * a title and a subtitle.
 */
package com.obnomex.fanvalley.views.lists.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.data.match.FvMatchEntry;
import com.obnomex.fanvalley.data.match.FvMatchEntry.SIDE;
import com.obnomex.fanvalley.utils.Strings;
import com.obnomex.fanvalley.views.lists.adapter.holders.match_live.MatchAwayEntryHolder;
import com.obnomex.fanvalley.views.lists.adapter.holders.match_live.MatchHomeEntryHolder;
import com.obnomex.fanvalley.views.lists.adapter.holders.match_live.MatchInfoEntryHolder;
import com.obnomex.fanvalley.views.recycler.adapter.FvRecyclerAdapter;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FvRecyclerHolder;

public class MatchLiveAdapter extends FvRecyclerAdapter {

    @Override
    public int getFvItemViewType(int position) {
        FvMatchEntry entry = (FvMatchEntry) getItem(position);
        // A null entry falls back to type 0, the first SIDE constant.
        return entry != null ? entry.side.ordinal() : 0;
    }

    @Override
    public FvRecyclerHolder onCreateFvViewHolder(ViewGroup parent, int viewType) {

        // getFvItemViewType produces viewType as an ordinal, so indexing values() maps it back to
        // the entry's side.
        SIDE side = SIDE.values()[viewType];

        if (side != null) {
            switch (side) {
                case RIGHT:
                    return new MatchAwayEntryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fv_live_holder_away, parent, false));
                case LEFT:
                    return new MatchHomeEntryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fv_live_holder_home, parent, false));
                case NONE:
                    return new MatchInfoEntryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fv_live_holder_info, parent, false));
            }
        }

        // A side without a case above yields no holder.
        return null;
    }

    @Override
    public void onBindFvViewHolder(FvRecyclerHolder holder, int position) {

        FvMatchEntry entry = (FvMatchEntry) getItem(position);

        if (entry != null) {
            // Each cast matches the holder created for this position, because the view type and
            // this switch both come from entry.side.
            switch (entry.side) {
                case RIGHT:
                    ((MatchAwayEntryHolder) holder).setActionIcon(entry.action);
                    ((MatchAwayEntryHolder) holder).setTextColorByAction(holder.itemView.getResources(), entry.action);
                    ((MatchAwayEntryHolder) holder).setActionTime(entry.time);
                    ((MatchAwayEntryHolder) holder).setActionTitle(entry.title);
                    ((MatchAwayEntryHolder) holder).setActionSubtitle(entry.subtitle);
                    ((MatchAwayEntryHolder) holder).setLinkLinesVisibility(position, getItemCount());
                    break;
                case LEFT:
                    ((MatchHomeEntryHolder) holder).setActionIcon(entry.action);
                    ((MatchHomeEntryHolder) holder).setTextColorByAction(holder.itemView.getResources(), entry.action);
                    ((MatchHomeEntryHolder) holder).setActionTime(entry.time);
                    ((MatchHomeEntryHolder) holder).setActionTitle(entry.title);
                    ((MatchHomeEntryHolder) holder).setActionSubtitle(entry.subtitle);
                    ((MatchHomeEntryHolder) holder).setLinkLinesVisibility(position, getItemCount());
                    break;
                case NONE:
                    ((MatchInfoEntryHolder) holder).setActionTitle(entry.title);
                    // An info row with a positive dateTime shows it formatted as a local hour;
                    // otherwise it uses the text subtitle.
                    if (entry.dateTime > 0) {
                        ((MatchInfoEntryHolder) holder).setActionSubtitle(Strings.formatTimeToLocalHour(entry.dateTime));
                    } else {
                        ((MatchInfoEntryHolder) holder).setActionSubtitle(entry.subtitle);
                    }
                    break;
            }
        }
    }
}
