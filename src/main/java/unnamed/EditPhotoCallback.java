package unnamed;

import com.obnomex.fanvalley.models.User;
import com.obnomex.fanvalley.providers.persistence.AppUser;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Photo edit result: merges the returned user into the current one and saves it.
 */
public class EditPhotoCallback implements Callback<User> {
    final AppUser appUser;
    final AppUser.EditPhotoErrorHandler handler;

    public EditPhotoCallback(AppUser appUser, AppUser.EditPhotoErrorHandler handler) {
        this.appUser = appUser;
        this.handler = handler;
    }

    @Override
    public void success(User updatedUser, Response response) {
        onSuccess(updatedUser, response);
    }

    public void onSuccess(User updatedUser, Response response) {
        // This merges into the existing user, so getCurrentUser() must not be null when the
        // response arrives.
        appUser.getCurrentUser().update(updatedUser);
        AppUser.saveUserInfoOf(appUser);
        if (handler != null) {
            // null means success; on failure the RetrofitError is passed instead.
            handler.onPhotoEdited(null);
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        if (handler != null) {
            handler.onPhotoEdited(retrofitError);
        }
    }
}
