/*
 * Binds Match items to MatchHolder rows and colors each row's background according to whether its
 * position is even or odd. The logos, team names and scores are filled only when both sides of the
 * match are present. The extra info, date, league and venue are set on every non-null match.
 */
package com.obnomex.fanvalley.views.recycler.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.models.Match;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FvRecyclerHolder;
import com.obnomex.fanvalley.views.recycler.adapter.holders.MatchHolder;

public class MatchesListAdapter extends FvRecyclerAdapter {

    @Override
    public int getFvItemViewType(int fvPosition) {
        return 0;
    }

    @Override
    public FvRecyclerHolder onCreateFvViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fv_match_row, parent, false);
        return new MatchHolder(view);
    }

    @Override
    public void onBindFvViewHolder(FvRecyclerHolder holder, int position) {
        Match match = (Match) getItem(position);
        if(match != null) {
            // One missing side skips logos, names and scores, but the fields below are still set.
            if(match.left != null && match.right != null) {
                ((MatchHolder)holder).setClubsLogo(match.left.club, match.right.club);
                ((MatchHolder)holder).setMatchText(match.left.club, match.right.club);
                ((MatchHolder)holder).setMatchResult(match.left.score, match.right.score);
            }
            ((MatchHolder)holder).setExtraInfo(match.extraInformation);
            ((MatchHolder)holder).setMatchDate(match.date);
            ((MatchHolder)holder).setMatchLeague(match.league);
            ((MatchHolder)holder).setMatchVenue(match.venue);
        }
        // The background is set even when the match is null. The position includes any header, so
        // the first match is at position 1 and gets the second color when a header is set.
        if(position%2 == 0){
            holder.itemView.setBackgroundColor(Color.parseColor("#E4E4E4"));
        }else{
            holder.itemView.setBackgroundColor(Color.parseColor("#C9C9C9"));
        }
    }
}
