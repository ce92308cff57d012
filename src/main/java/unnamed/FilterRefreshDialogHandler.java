/*
 * Follow-club dialog handler created by the feed drawer listener. After a club is followed, it
 * finds the filter fragment in the feed's drawer and reloads that fragment's club list. Sign-in
 * and cancel do nothing.
 */
package unnamed;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.fragments.dialogs.FollowClubDialog;
import com.obnomex.fanvalley.fragments.feed.FeedFilterFrag;
import com.obnomex.fanvalley.models.Club;

class FilterRefreshDialogHandler implements FollowClubDialog.FollowClubDialogHandler {
    final FeedDrawerListener drawerListener;

    FilterRefreshDialogHandler(final FeedDrawerListener drawerListener) {
        this.drawerListener = drawerListener;
    }

    @Override
    public void onClubFollowed(Club club) {
        FeedFilterFrag filterFrag = (FeedFilterFrag) this.drawerListener.feedFrag.getChildFragmentManager().findFragmentById(R.id.feedFilterDrawer);
        // Skipped when the filter fragment is not found.
        if (filterFrag != null) {
            filterFrag.updateFilterClubs();
        }
    }

    @Override
    public void onSignIn() {
    }

    @Override
    public void onCanceled() {
    }
}
