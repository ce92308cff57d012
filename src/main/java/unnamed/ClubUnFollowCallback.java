package unnamed;

import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.providers.persistence.AppUser;

import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Unfollow request: on HTTP 200 it marks the club as unfollowed and removes it from the saved
 * list.
 */
public class ClubUnFollowCallback extends ResponseCallback {
    final AppUser appUser;
    final Club club;
    final AppUser.ClubUnFollowErrorHandler handler;

    public ClubUnFollowCallback(AppUser appUser, Club club, AppUser.ClubUnFollowErrorHandler handler) {
        this.appUser = appUser;
        this.club = club;
        this.handler = handler;
    }

    @Override
    public void success(Response response) {
        // Only status 200 counts; any other status leaves the state as it is and calls no handler.
        if (response != null && response.getStatus() == 200) {
            // The status is set on the passed Club object itself, so anyone else holding it sees
            // UNFOLLOWED.
            club.status = Club.STATUS.UNFOLLOWED;
            AppUser.removeClubOf(appUser, club);
            AppUser.saveUserClubsOf(appUser);
            if (handler != null) {
                handler.onClubUnFollowed(null);
            }
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        handler.onClubUnFollowed(retrofitError);
    }
}
