/*
 * Runs one club search for the follow-club dialog from its stored query through the search
 * controller; when the dialog is not yet searching, it only sets the searching flag.
 */
package unnamed;

import com.obnomex.fanvalley.controllers.SearchClubController;
import com.obnomex.fanvalley.fragments.dialogs.FollowClubDialog;

public class ClubSearchRunnable implements Runnable {

    final FollowClubDialog dialog;

    public ClubSearchRunnable(FollowClubDialog dialog){this.dialog = dialog;}

    @Override
    public void run() {
        // When the flag is off, this run only turns it on and sends no request.
        if(FollowClubDialog.isSearching(dialog)){
            if (dialog.searchQuery != null) {
                // an empty query shows the recommended clubs, short queries are ignored
                if (dialog.searchQuery.length() == 0) {
                    SearchClubController.getInstance().getRecommendedClubs();
                } else if (dialog.searchQuery.length() >= 3) {
                    SearchClubController.getInstance().searchClub(dialog.searchQuery, 0);
                    if(FollowClubDialog.getRecyclerView(dialog) != null)
                        FollowClubDialog.getRecyclerView(dialog).setSelectedRow(-1);
                }
            }
        }
        else{
            FollowClubDialog.setSearching(dialog, true);
        }
    }
}
