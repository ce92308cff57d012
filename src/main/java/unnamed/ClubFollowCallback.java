package unnamed;

import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.providers.persistence.AppUser;

import java.util.ArrayList;

import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Follow request: on HTTP 200 it marks the club as followed and adds it to the saved list.
 */
public class ClubFollowCallback extends ResponseCallback {
    final AppUser appUser;
    final Club club;
    final AppUser.ClubFollowErrorHandler handler;

    public ClubFollowCallback(AppUser appUser, Club club, AppUser.ClubFollowErrorHandler handler) {
        this.appUser = appUser;
        this.club = club;
        this.handler = handler;
    }

    @Override
    public void success(Response response) {
        // Only status 200 counts; any other status ends here without changing state or calling the
        // handler.
        if (response != null && response.getStatus() == 200) {
            // An empty list is created first so that addOrUpdateClubOf has a list to work on.
            if (appUser.getClubList() == null) {
                appUser.setClubs(new ArrayList<Club>());
            }
            // The status is set on the passed Club object itself, so anyone else holding it sees
            // FOLLOWED.
            club.status = Club.STATUS.FOLLOWED;
            AppUser.addOrUpdateClubOf(appUser, club);
            AppUser.saveUserClubsOf(appUser);
            if (handler != null) {
                handler.onClubFollowed(null);
            }
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        if (handler != null) {
            handler.onClubFollowed(retrofitError);
        }
    }
}
