/*
 * Forwards a tap in the feed filter panel to the parent feed screen's add-clubs action.
 */
package unnamed;

import android.view.View;

import com.obnomex.fanvalley.fragments.feed.FeedFilterFrag;
import com.obnomex.fanvalley.fragments.feed.FeedFrag;

public class AddClubsClickListener implements View.OnClickListener {

  final FeedFilterFrag filterFrag;

  public AddClubsClickListener(FeedFilterFrag filterFrag) {
    this.filterFrag = filterFrag;
  }

  @Override public void onClick(View view) {
    // Does nothing when the filter fragment has no parent; any parent it does have must be a
    // FeedFrag for the cast below.
    if (this.filterFrag.getParentFragment() != null) {
      ((FeedFrag) this.filterFrag.getParentFragment()).onAddClubs();
    }
  }
}
