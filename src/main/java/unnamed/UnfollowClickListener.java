package unnamed;

import android.view.View;

import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.views.recycler.adapter.ClubsFilterAdapter;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FilterClubHolder;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FvRecyclerHolder;

/**
 * Action button of a club row in the feed filter. The first tap arms the unfollow and shows the
 * label; the second one unfollows through the adapter's delegate, unless the club is the last one
 * that is not already changing. A club in CHANGING status ignores taps. The row's position is read
 * at the tap, as rows above it may have gone since it was bound.
 */
public class UnfollowClickListener implements View.OnClickListener {
    final ClubsFilterAdapter adapter;
    final Club club;
    final int position;
    final FvRecyclerHolder holder;

    public UnfollowClickListener(ClubsFilterAdapter adapter, Club club, int position, FvRecyclerHolder holder) {
        this.adapter = adapter;
        this.club = club;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (club.status == null) {
            return;
        }
        switch (club.status) {
            case FOLLOWED:
                club.status = Club.STATUS.READY_TO_UNFOLLOW;
                ((FilterClubHolder) holder).setActionButtonState(club.status, true);
                break;
            case READY_TO_UNFOLLOW:
                if (ClubsFilterAdapter.getUserClubsDelegate(adapter) == null) {
                    return;
                }
                if (adapter.getItems().size() - ClubsFilterAdapter.getChangingClubsCount(adapter) <= 1) {
                    ClubsFilterAdapter.getUserClubsDelegate(adapter).onRemoveLastClub(club);
                } else {
                    club.status = Club.STATUS.CHANGING;
                    ((FilterClubHolder) holder).setActionButtonState(club.status, true);
                    ClubsFilterAdapter.getUserClubsDelegate(adapter).onClubUnFollowAction(holder.getAdapterPosition(), club);
                }
                break;
            default:
                break;
        }
    }
}
