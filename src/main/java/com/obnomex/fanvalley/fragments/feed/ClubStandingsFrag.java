/*
 * Shows a fan club's standings table in a recycler list with a title header, fed by the
 * StandingsController singleton. The club id comes from newInstance, is saved under "fanClubId"
 * and is restored in onCreateView after recreation. onActivityCreated sets the toolbar title,
 * inflates the header once, adds 1dp row dividers and creates the adapter. onResume attaches this
 * fragment to the controller with the id. The controller then delivers rows through showStandings,
 * which clears the adapter, titles and attaches the header when rows exist, and appends the rows.
 */
package com.obnomex.fanvalley.fragments.feed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.controllers.StandingsController;
import com.obnomex.fanvalley.controllers.ui.StandingsUI;
import com.obnomex.fanvalley.data.FvData;
import com.obnomex.fanvalley.fragments.FvRecyclerFragment;
import com.obnomex.fanvalley.images.Utils;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvScreen;
import com.obnomex.fanvalley.views.recycler.FvItemDecoration;
import com.obnomex.fanvalley.views.recycler.adapter.StandingsAdapter;

import java.util.ArrayList;

public class ClubStandingsFrag extends FvRecyclerFragment implements StandingsUI {

    /**
     * Public and defaults to 0. It is persisted in the state bundle so it survives recreation.
     */
    public int fanClubId = 0;
    private View headerView = null;
    private StandingsAdapter standingsAdapter = null;

    public static ClubStandingsFrag newInstance(int fanClubId) {
        ClubStandingsFrag f = new ClubStandingsFrag();
        if (f != null) {
            f.fanClubId = fanClubId;
        }
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The key must match the one used in onSaveInstanceState, or the id falls back to 0.
            fanClubId = savedInstanceState.getInt("fanClubId");
        }
        return inflater.inflate(R.layout.fragment_standings, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All list setup depends on the recycler. Without it, standingsAdapter stays null and
        // showStandings does nothing.
        if (getRecyclerView() != null) {
            // Initialize the toolbar
            if(toolbar!=null){
                toolbar.setTitle(getResources().getString(R.string.text_standings).toUpperCase());
            }

            // Initialize the recycler view manager
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_standings_header, null);
            setRecyclerManager(new LinearLayoutManager(getRecyclerView().getContext()));
            // The divider thickness is 1dp, converted to pixels for the screen density.
            getRecyclerView().addItemDecoration(new FvItemDecoration(Utils.dpToPx(getResources(),1)));
            standingsAdapter = new StandingsAdapter();
             if(standingsAdapter != null){
                setFvRecyclerAdapter(standingsAdapter);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("fanClubId", fanClubId);
    }

    @Override
    public void onStart() {
        super.onStart();
        FvAnalytics.getInstance().trackScreen(FvScreen.STANDINGS);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The controller gets the current id on every resume, including one restored from the
        // bundle.
        StandingsController.getInstance().attachUi(this, fanClubId);
    }

    @Override
    public void showStandings(ArrayList<FvData> standings, String titleText) {
        if(standingsAdapter != null) {
            // Each call replaces the whole list rather than appending to it.
            standingsAdapter.clear();
            // The header is set only when there is at least one row. Its title text is overwritten
            // on the same view every time.
            if(headerView != null && standings.size() > 0) {
                TextView title = (TextView)headerView.findViewById(R.id.list_item_standings_header_title);
                if(title != null) {
                    title.setText(titleText);
                }
                standingsAdapter.setHeaderView(headerView);
            }
            // The rows are added after the header has been configured.
            standingsAdapter.addAll(standings);
        }
    }
}
