/*
 * Shows one club's previous and upcoming matches in a recycler list whose data comes from the
 * MatchesController singleton. The club id is given to newInstance, saved to the state bundle
 * under "clubId" and read back in onCreateView when the fragment is recreated. onActivityCreated
 * sets the toolbar title and builds the adapter. onResume attaches this fragment to the controller
 * with the club id, and onPause detaches it. The controller then calls showMatches, which rebuilds
 * the list and scrolls to the first upcoming match.
 */
package com.obnomex.fanvalley.fragments.feed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.controllers.MatchesController;
import com.obnomex.fanvalley.controllers.ui.MatchesUI;
import com.obnomex.fanvalley.fragments.FvRecyclerFragment;
import com.obnomex.fanvalley.models.ClubMatches;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvScreen;
import com.obnomex.fanvalley.views.recycler.adapter.MatchesListAdapter;

public class ClubMatchesFrag extends FvRecyclerFragment implements MatchesUI {

    /**
     * Defaults to 0. On a new instance it is set by newInstance; after recreation it is read from
     * the saved bundle.
     */
    private int clubId = 0;
    private MatchesListAdapter matchesAdapter = null;

    public static ClubMatchesFrag newInstance(int clubId) {
        ClubMatchesFrag f = new ClubMatchesFrag();
        if(f != null){
            f.clubId = clubId;
        }
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Android recreates fragments through the no-argument constructor, so the value set by
        // newInstance is lost and must be restored here. The key must match the one written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            clubId = savedInstanceState.getInt("clubId");
        }
        return inflater.inflate(R.layout.fragment_matches, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs only when view, activity and recycler all exist. If it is skipped,
        // matchesAdapter stays null and showMatches ignores any data it receives.
        if (getView() != null && getActivity() != null && getRecyclerView() != null) {
            // Initialize the toolbar
            if(toolbar!=null){
                toolbar.setTitle(getResources().getString(R.string.text_matches).toUpperCase());
            }

            // Initialize the recycler view manager
            setRecyclerManager(new LinearLayoutManager(getRecyclerView().getContext()));
            matchesAdapter = new MatchesListAdapter();
            if(matchesAdapter != null){
                setFvRecyclerAdapter(matchesAdapter);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        FvAnalytics.getInstance().trackScreen(FvScreen.MATCHES);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The id is passed on every resume, so a clubId restored after recreation reaches the
        // controller.
        MatchesController.getInstance().attachUi(this, clubId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("clubId", clubId);
    }

    @Override
    public void onPause() {
        MatchesController.getInstance().detachUi();
        super.onPause();
    }

    @Override
    public void showMatches(ClubMatches clubMatches) {
        if(matchesAdapter != null && clubMatches != null){
            // The list is rebuilt from scratch with previous matches first, then upcoming ones.
            matchesAdapter.clear();
            matchesAdapter.addAll(clubMatches.previousMatches, false);
            matchesAdapter.addAll(clubMatches.nextMatches);
            if(getRecyclerView() != null && clubMatches.previousMatches != null){
                // The first upcoming match sits right after the previous ones, so its index equals
                // the previous count. For example, with 5 previous matches it lands at position 5.
                getRecyclerView().smoothScrollToPosition(clubMatches.previousMatches.size());
            }
        }

    }
}
