/*
 * Shows the clubs a user follows as filter rows, each with a logo, a name and an action button
 * whose state follows the club's status. Each bind attaches an UnfollowClickListener that gets
 * this adapter, the club, its position and the holder, and the delegate interface declares
 * callbacks for unfollowing and removing the last club. The adapter extends the raw base type, so
 * every item is cast to Club. Two helpers scan the list for clubs whose status is CHANGING.
 */
package com.obnomex.fanvalley.views.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.utils.DebugLog;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FilterClubHolder;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FvRecyclerHolder;

import unnamed.UnfollowClickListener;

public class ClubsFilterAdapter extends FvRecyclerAdapter{

    private UserClubsDelegate userClubsDelegate;

    public interface UserClubsDelegate{
        void onClubUnFollowAction(int index, Club club);
        void onRemoveLastClub(Club club);
    }

    /**
     * The static accessors expose the private delegate and the CHANGING count to other classes.
     */
    public static UserClubsDelegate getUserClubsDelegate(ClubsFilterAdapter adapter){
        return adapter.userClubsDelegate;
    }

    public static int getChangingClubsCount(ClubsFilterAdapter adapter){
        return adapter.countChangingClubs();
    }

    public ClubsFilterAdapter(UserClubsDelegate userClubsDelegate){
        this.userClubsDelegate = userClubsDelegate;
    }

    @Override
    public int getFvItemViewType(int fvPosition) {
        // All rows share one layout, so a single view type is used.
        return 0;
    }

    @Override
    public FvRecyclerHolder onCreateFvViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fv_filter_club_row, parent, false);
        return new FilterClubHolder(view);
    }

    @Override
    public void onBindFvViewHolder(FvRecyclerHolder holder, int position) {
        // getItem maps the adapter position to the list, skipping a header if one is set.
        Club club = (Club) getItem(position);
        if(club != null){
            ((FilterClubHolder)holder).setClubLogo(club.logo);
            ((FilterClubHolder)holder).setClubName(club.name);
            ((FilterClubHolder)holder).setActionButtonState(club.status, false);
            ((FilterClubHolder)holder).setActionButtonClickListener(new UnfollowClickListener(this, club, position, holder));
        }
    }

    /**
     * Returns the list index of the first club that is not CHANGING. For statuses [CHANGING,
     * CHANGING, other] it returns 2. For an empty list, or when every club is CHANGING, it returns
     * the list size. The index counts into getItems, which excludes the header row.
     */
    public int getNextAvailableClubIndex(){
        int index = 0;
        for(Object item: getItems()){
            Club club = (Club) item;
            if(club.status != Club.STATUS.CHANGING){
                return index;
            }
            index++;
        }
        return index;
    }

    private int countChangingClubs(){
        int count = 0;
        for(Object item: getItems()){
            Club club = (Club) item;
            if(club.status == Club.STATUS.CHANGING){
                count++;
            }
        }
        // Logs the count each time before returning it.
        DebugLog.printDebugMessage("CLUBS", "ON_CHANGING:: "+count);
        return count;
    }
}
