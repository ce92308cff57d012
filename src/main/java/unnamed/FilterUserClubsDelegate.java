/*
 * Receives unfollow actions from the club filter list. An ordinary unfollow goes to the app user
 * store with a handler that updates the list once it finishes. Removing the last club is refused.
 */
package unnamed;

import android.support.design.widget.Snackbar;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.fragments.feed.FeedFilterFrag;
import com.obnomex.fanvalley.fragments.feed.FeedFrag;
import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.providers.persistence.AppUser;
import com.obnomex.fanvalley.views.recycler.adapter.ClubsFilterAdapter;

public class FilterUserClubsDelegate implements ClubsFilterAdapter.UserClubsDelegate {

  final FeedFilterFrag filterFrag;

  public FilterUserClubsDelegate(FeedFilterFrag filterFrag) {
    this.filterFrag = filterFrag;
  }

  @Override public void onRemoveLastClub(Club club) {

    if (this.filterFrag.getParentFragment() != null) {
      ((FeedFrag) this.filterFrag.getParentFragment()).closeFilter();
    }
    Snackbar.make(this.filterFrag.getView(), R.string.cant_unfollow_selected_club, Snackbar.LENGTH_LONG).show();
    // The club is set back to followed and the whole list is redrawn, so its row shows it as
    // followed again.
    club.status = Club.STATUS.FOLLOWED;
    FeedFilterFrag.adapterOf(this.filterFrag).notifyDataSetChanged();
  }

  @Override public void onClubUnFollowAction(int pos, Club club) {
    AppUser.getInstance().unFollowClub(club, new FilterClubUnfollowHandler(this, pos));
  }
}
