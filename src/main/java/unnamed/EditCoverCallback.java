package unnamed;

import com.obnomex.fanvalley.models.User;
import com.obnomex.fanvalley.providers.persistence.AppUser;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Cover edit result: merges the returned user into the current one and saves it.
 */
public class EditCoverCallback implements Callback<User> {
    final AppUser appUser;
    final AppUser.EditCoverErrorHandler handler;

    public EditCoverCallback(AppUser appUser, AppUser.EditCoverErrorHandler handler) {
        this.appUser = appUser;
        this.handler = handler;
    }

    @Override
    public void success(User updatedUser, Response response) {
        onSuccess(updatedUser, response);
    }

    public void onSuccess(User updatedUser, Response response) {
        // This merges into the existing user, so getCurrentUser() must be set before this
        // response.
        appUser.getCurrentUser().update(updatedUser);
        AppUser.saveUserInfoOf(appUser);
        if (handler != null) {
            // null means success; on failure the RetrofitError is passed instead.
            handler.onCoverEdited(null);
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        if (handler != null) {
            handler.onCoverEdited(retrofitError);
        }
    }
}
