/*
 * Binds a list of user bets to recycler rows of a single type. Each row is inflated from the bet
 * layout into a UserBetHolder. Binding copies the clubs, league names and win flag from the
 * FvUserBet at that position into the holder.
 */
package com.obnomex.fanvalley.views.lists.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.data.user.FvUserBet;
import com.obnomex.fanvalley.views.lists.adapter.holders.UserBetHolder;
import com.obnomex.fanvalley.views.recycler.adapter.FvRecyclerAdapter;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FvRecyclerHolder;

public class PredictionsAdapter extends FvRecyclerAdapter
{

    // -------------------------------------------- FvRecyclerAdapter --------------------------------------------

    @Override
    public int getFvItemViewType(int position)
    {
        // Every position reports type 0, so all rows share one holder class and
        // onCreateFvViewHolder can ignore viewType.
        return 0;
    }

    @Override
    public FvRecyclerHolder onCreateFvViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating with attachToRoot false uses the parent's layout params but leaves attaching
        // the row to the recycler.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.u_bet_layout, parent, false);
        return new UserBetHolder(root);
    }

    @Override
    public void onBindFvViewHolder(FvRecyclerHolder holder, int position)
    {
        // Items must be FvUserBet instances, or this cast throws.
        final FvUserBet bet = (FvUserBet) getItem(position);
        // A null item skips binding, so a recycled holder keeps the content of its previous bind.
        if (bet != null)
        {
            ((UserBetHolder)holder).setClubsData(bet.club1, bet.club2);
            ((UserBetHolder)holder).setMatchLeague(bet.league, bet.parentLeague);
            ((UserBetHolder)holder).setCorrectFlag(bet.win);
        }
    }

}
