/*
 * Lists the user's clubs in the feed's side drawer so one can be picked as the feed filter.
 * onActivityCreated fills a single-selection list from AppUser's clubs and highlights the row
 * index passed to newInstance. Taps on a followed club are reported to the parent FeedFrag through
 * onClubSelected. A club marked ready to unfollow is set back to followed, and a club in the
 * changing state is ignored. Static accessors expose the adapter and recycler to the helper
 * classes, and updateFilterClubs reloads the list from AppUser.
 */
package com.obnomex.fanvalley.fragments.feed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.fragments.FvRecyclerFragment;
import com.obnomex.fanvalley.images.Utils;
import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.providers.persistence.AppUser;
import com.obnomex.fanvalley.views.recycler.FvItemDecoration;
import com.obnomex.fanvalley.views.recycler.FvRecyclerView;
import com.obnomex.fanvalley.views.recycler.adapter.ClubsFilterAdapter;
import com.obnomex.fanvalley.views.recycler.adapter.FvRecyclerAdapter;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FilterClubHolder;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FvRecyclerHolder;

import unnamed.AddClubsClickListener;
import unnamed.FilterUserClubsDelegate;

public class FeedFilterFrag extends FvRecyclerFragment
        implements FvRecyclerAdapter.OnItemClickListener {

    private ClubsFilterAdapter clubsAdapter;
    /**
     * Index of the highlighted row. It is not saved to a bundle, so it comes only from newInstance
     * or later taps.
     */
    private int selectedPosition = 0;

    public static FeedFilterFrag newInstance(int clickedPosition) {
        FeedFilterFrag f = new FeedFilterFrag();
        f.selectedPosition = clickedPosition;
        return f;
    }

    // Static accessors for the unfollow delegate and handler outside this class.
    public static ClubsFilterAdapter adapterOf(FeedFilterFrag instance) {
        // Null until onActivityCreated has built the adapter.
        return instance.clubsAdapter;
    }

    public static FvRecyclerView recyclerOf(FeedFilterFrag instance) {
        return instance.getRecyclerView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feedfilter, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null && getRecyclerView() != null) {

            // The add button gets a listener that holds this fragment instance.
            ImageView addButton = (ImageView) getView().findViewById(R.id.add_clubs_button);
            if(addButton != null) {
                addButton.setOnClickListener(new AddClubsClickListener(this));
            }

            getRecyclerView().addItemDecoration(new FvItemDecoration(Utils.dpToPx(getResources(),1), getResources().getColor(R.color.list_divider_color)));
            // Single-selection mode together with setSelectedRow keeps exactly one highlighted
            // row.
            getRecyclerView().setRowMode(FvRecyclerView.RowMode.SINGLE_SELECTION);
            LinearLayoutManager manager = new LinearLayoutManager(getRecyclerView().getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            setRecyclerManager(manager);
            // The adapter's delegate is built with this fragment, which gives it access to the
            // static accessors above.
            clubsAdapter = new ClubsFilterAdapter(new FilterUserClubsDelegate(this));
            if(clubsAdapter != null){
                clubsAdapter.setFvOnItemClickListener(this);
                // The rows are a snapshot of AppUser's clubs at this moment. Later changes appear
                // only after updateFilterClubs runs.
                clubsAdapter.addAll(AppUser.getInstance().getUserClubs());
                setFvRecyclerAdapter(clubsAdapter);
                // The selection is applied after the adapter has been filled and attached, so the
                // index points at a row that already exists.
                getRecyclerView().setSelectedRow(selectedPosition);
            }
        }
    }

    @Override
    public void onRecyclerItemClick(FvRecyclerHolder fvHolder, int position) {
        // The position is an adapter index, and the item is cast to Club.
        Club club = (Club) clubsAdapter.getItem(position);
        if(club!=null && club.status != null) {
            // FOLLOWED selects the club for the feed. READY_TO_UNFOLLOW goes back to FOLLOWED.
            // CHANGING returns early so the button is left alone. Any other status skips straight
            // to the button refresh.
            switch (club.status){
                case FOLLOWED:
                    // The parent is cast to FeedFrag. FeedFrag hosts this fragment in its child
                    // fragment manager, and that is where getParentFragment finds it.
                    if(getParentFragment() != null && club != null) {
                        selectedPosition = position;
                        ((FeedFrag) getParentFragment()).onClubSelected(position, (Club) clubsAdapter.getItem(position));
                        getRecyclerView().setSelectedRow(position);
                    }
                    break;
                case READY_TO_UNFOLLOW:
                    club.status = Club.STATUS.FOLLOWED;
                    break;
                case CHANGING:
                    // Do not take action from state changing
                    return;
            }
            // The holder's action button is redrawn to match the club's new status.
            if(fvHolder != null) {
                ((FilterClubHolder)fvHolder).setActionButtonState(club.status, true);
            }
        }
    }

    public void updateFilterClubs() {
        if(clubsAdapter != null)
        {
            // Clearing first stops clubs from being listed twice when the list is reloaded.
            clubsAdapter.clear();
            clubsAdapter.addAll(AppUser.getInstance().getUserClubs());
        }
    }
}
