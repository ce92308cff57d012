package unnamed;

import com.obnomex.fanvalley.models.User;
import com.obnomex.fanvalley.providers.persistence.AppUser;
import com.obnomex.fanvalley.providers.persistence.AppUser.EditInfoErrorHandler;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Stores the server's edited user as the current user and reports to the optional handler.
 */
public class EditInfoCallback implements Callback<User> {
    final AppUser appUser;
    final EditInfoErrorHandler handler;

    public EditInfoCallback(AppUser appUser, EditInfoErrorHandler handler) {
        this.appUser = appUser;
        this.handler = handler;
    }

    @Override
    public void success(User updatedUser, Response response) {
        onSuccess(updatedUser, response);
    }

    public void onSuccess(User updatedUser, Response response) {
        // The whole user is replaced, then saved before the handler is told.
        appUser.setCurrentUser(updatedUser);
        AppUser.saveUserInfoOf(appUser);
        if (handler != null) {
            // The second argument is always 0 on both paths of this callback.
            handler.onInfoEdited(null, 0);
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        if (handler != null) {
            handler.onInfoEdited(retrofitError, 0);
        }
    }
}
