/*
 * Completes an unfollow started from the filter list. On success it removes the club's row and, if
 * that row was selected, moves the selection to the next available club in both the feed and the
 * list. On failure it marks the club as followed again.
 */
package unnamed;

import com.obnomex.fanvalley.controllers.FeedController;
import com.obnomex.fanvalley.fragments.feed.FeedFilterFrag;
import com.obnomex.fanvalley.fragments.feed.FeedFrag;
import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.providers.persistence.AppUser;

class FilterClubUnfollowHandler implements AppUser.ClubUnFollowErrorHandler {
    /**
     * Adapter position captured when the unfollow began. It is used as-is, so the list rows are
     * expected not to shift before the answer arrives.
     */
    final int position;
    final FilterUserClubsDelegate delegate;

    FilterClubUnfollowHandler(final FilterUserClubsDelegate delegate, final int position) {
        this.delegate = delegate;
        this.position = position;
    }

    @Override
    public void onClubUnFollowed(Exception ex) {
        if (ex == null) {
            // With no adapter, a successful result changes nothing.
            if (FeedFilterFrag.adapterOf(this.delegate.filterFrag) != null) {
                FeedFilterFrag.adapterOf(this.delegate.filterFrag).removeItem(this.position);
                FeedFilterFrag.adapterOf(this.delegate.filterFrag).notifyItemRemoved(this.position);
                // The feed switches clubs only when the removed row was the selected one. The same
                // nextIndex drives the feed, the adapter item lookup and the list highlight.
                if (FeedFilterFrag.adapterOf(this.delegate.filterFrag).getSelectedIndex() == this.position) {
                    int nextIndex = FeedFilterFrag.adapterOf(this.delegate.filterFrag).getNextAvailableClubIndex();
                    ((FeedFrag) this.delegate.filterFrag.getParentFragment()).onClubSelected(nextIndex, (Club) FeedFilterFrag.adapterOf(this.delegate.filterFrag).getItem(nextIndex));
                    FeedFilterFrag.recyclerOf(this.delegate.filterFrag).setSelectedRow(nextIndex);
                    return;
                }
                return;
            }
            return;
        }
        // On failure the club is followed again, its row redrawn, and the error is shown in a snackbar.
        ((Club) FeedFilterFrag.adapterOf(this.delegate.filterFrag).getItem(this.position)).status = Club.STATUS.FOLLOWED;
        FeedFilterFrag.adapterOf(this.delegate.filterFrag).notifyItemChanged(this.position);
        FeedController.getInstance().handleFailsWithSnackBar(ex);
    }
}
