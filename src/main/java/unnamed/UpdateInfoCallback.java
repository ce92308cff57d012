package unnamed;

import com.obnomex.fanvalley.models.User;
import com.obnomex.fanvalley.providers.persistence.AppUser;
import com.obnomex.fanvalley.providers.persistence.AppUser.UpdateInfoErrorHandler;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Fetches the current user, replaces the stored user and saves it before notifying.
 */
public class UpdateInfoCallback implements Callback<User> {
    final AppUser appUser;
    final UpdateInfoErrorHandler handler;

    public UpdateInfoCallback(AppUser appUser, UpdateInfoErrorHandler handler) {
        this.appUser = appUser;
        this.handler = handler;
    }

    @Override
    public void success(User updatedUser, Response response) {
        onSuccess(updatedUser, response);
    }

    /**
     * The order set, save, notify lets the handler read data that is already stored.
     */
    public void onSuccess(User updatedUser, Response response) {
        // The whole user is replaced, whereas the photo and cover edits merge into the existing
        // user.
        appUser.setCurrentUser(updatedUser);
        AppUser.saveUserInfoOf(appUser);
        if (handler != null) {
            handler.onUpdatedInfo(null);
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        if (handler != null) {
            handler.onUpdatedInfo(retrofitError);
        }
    }
}
