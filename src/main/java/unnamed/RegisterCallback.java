package unnamed;

import com.obnomex.fanvalley.models.Session;
import com.obnomex.fanvalley.providers.persistence.AppUser;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Registration callback: it stores the returned session and reports to the optional handler.
 */
public class RegisterCallback implements Callback<Session> {
    final AppUser appUser;
    final AppUser.RegisterErrorHandler handler;

    public RegisterCallback(AppUser appUser, AppUser.RegisterErrorHandler handler) {
        this.appUser = appUser;
        this.handler = handler;
    }

    @Override
    public void success(Session session, Response response) {
        onSuccess(session, response);
    }

    /**
     * The session is set and saved before the handler runs, so the handler sees the stored
     * session.
     */
    public void onSuccess(Session session, Response response) {
        appUser.setSession(session);
        AppUser.saveSessionOf(appUser);
        if (handler != null) {
            // null means success; on failure the RetrofitError is passed instead.
            handler.onUserRegistered(null);
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        if (handler != null) {
            handler.onUserRegistered(retrofitError);
        }
    }
}
