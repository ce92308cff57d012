/*
 * Connects the follow-club dialog's search box to its search runnable. Each real change of the
 * query text is stored on the dialog and the run is rescheduled 800 ms later. A submit marks the
 * dialog as searching and runs the search at once. Both paths go through the dialog's Handler, and
 * nothing is scheduled when the dialog has none.
 */
package unnamed;

import android.support.v7.widget.SearchView;

import com.obnomex.fanvalley.fragments.dialogs.FollowClubDialog;
import com.obnomex.fanvalley.utils.DebugLog;

public class ClubSearchQueryListener implements SearchView.OnQueryTextListener {

    final FollowClubDialog dialog;

    public ClubSearchQueryListener(FollowClubDialog dialog){this.dialog = dialog;}

    @Override
    public boolean onQueryTextSubmit(String query) {
        if(FollowClubDialog.getHandler(dialog) != null){
            FollowClubDialog.setSearching(dialog, true);

            // Removing first stops a pending delayed run from firing again after this immediate
            // one.
            FollowClubDialog.getHandler(dialog).removeCallbacks(FollowClubDialog.getSearchRunnable(dialog));
            FollowClubDialog.getHandler(dialog).post(FollowClubDialog.getSearchRunnable(dialog));
        }
        // Returning true tells the SearchView that the submit was handled.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        boolean changedQuery = false;
        DebugLog.printDebugMessage("SEARCH", newText);
        // The three branches mark a change only when the old and new text differ, with null
        // counted as different from any string; equal text, including both null, leaves the query
        // and the schedule as they are.
        if(newText != null && dialog.searchQuery != null && dialog.searchQuery.compareTo(newText) != 0) {
            dialog.searchQuery = newText;
            changedQuery = true;
        }
        else if(dialog.searchQuery == null && newText != null) {
            dialog.searchQuery = newText;
            changedQuery = true;
        }
        else if(dialog.searchQuery != null && newText == null) {
            dialog.searchQuery = newText;
            changedQuery = true;
        }

        // debounce: restart the search shortly after the last change
        if (changedQuery && FollowClubDialog.getHandler(dialog) != null) {
            FollowClubDialog.getHandler(dialog).removeCallbacks(FollowClubDialog.getSearchRunnable(dialog));
            // Example: typing "abc" quickly posts and cancels the run three times; only the run
            // posted after the last letter fires, 800 ms later.
            FollowClubDialog.getHandler(dialog).postDelayed(FollowClubDialog.getSearchRunnable(dialog), 800);
        }
        // Returning false lets the SearchView apply its default handling of the text change.
        return false;
    }
}
