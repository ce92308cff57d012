/*
 * Reports the outcome of unfollowing a club to the edit-clubs UI, passing along the list position
 * and club id it was built with.
 */
package unnamed;

import com.obnomex.fanvalley.controllers.EditClubsController;
import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.providers.persistence.AppUser;

public class ClubUnfollowHandler  implements AppUser.ClubUnFollowErrorHandler {
    final EditClubsController controller;
    final int position;
    final Club club;

    public ClubUnfollowHandler(EditClubsController controller, int position, Club club) {
        this.controller = controller;
        this.position = position;
        this.club = club;
    }

    @Override
    public void onClubUnFollowed(Exception error) {

        if (controller.ui != null) {
            // A null error means success. On failure the UI gets false and the controller shows a
            // snackbar; with no UI attached neither happens.
            if (error == null) {
                controller.ui.onUnfollowClubFinish(position, club.id, true);
            } else {

                controller.ui.onUnfollowClubFinish(position, club.id, false);
                controller.handleFailsWithSnackBar(error);
            }
        }
    }
}
