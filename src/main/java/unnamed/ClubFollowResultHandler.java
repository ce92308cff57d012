/*
 * Receives the result of following a club from the follow-club dialog; on success it passes the
 * followed club to the dialog's club handler and closes the dialog.
 */
package unnamed;

import com.obnomex.fanvalley.fragments.dialogs.FollowClubDialog;
import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.providers.persistence.AppUser;

public class ClubFollowResultHandler implements AppUser.ClubFollowErrorHandler {

    final FollowClubDialog dialog;
    final Club club;

    public ClubFollowResultHandler(FollowClubDialog dialog, Club club){this.dialog = dialog; this.club = club;}

    @Override
    public void onClubFollowed(Exception ex) {
        // A failure or a missing handler leaves the dialog open and reports nothing.
        if (null != dialog.clubHandler && ex == null) {
            dialog.clubHandler.onClubFollowed(club);
            dialog.dismiss();
        }
    }
}
