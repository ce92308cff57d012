package unnamed;

import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.providers.persistence.AppUser;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Fetches the user's clubs, replaces the stored list and saves it before notifying.
 */
public class UpdateClubsCallback implements Callback<ArrayList<Club>> {
    final AppUser appUser;
    final AppUser.UpdateClubsErrorHandler handler;

    public UpdateClubsCallback(AppUser appUser, AppUser.UpdateClubsErrorHandler handler) {
        this.appUser = appUser;
        this.handler = handler;
    }

    @Override
    public void success(ArrayList<Club> clubs, Response response) {
        onSuccess(clubs, response);
    }

    public void onSuccess(ArrayList<Club> clubs, Response response) {
        // The server list replaces the local one as a whole, with no merge.
        appUser.setClubs(clubs);
        AppUser.saveUserClubsOf(appUser);
        if (handler != null) {
            // null means success; on failure the RetrofitError is passed instead.
            handler.onUpdatedClubs(null);
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        if (handler != null) {
            handler.onUpdatedClubs(retrofitError);
        }
    }
}
