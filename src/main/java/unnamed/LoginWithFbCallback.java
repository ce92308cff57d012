package unnamed;

import com.obnomex.fanvalley.models.Session;
import com.obnomex.fanvalley.models.Session.STATUS;
import com.obnomex.fanvalley.providers.persistence.AppUser;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * First step of a chain: store the session, then refresh the user info, then the clubs. The
 * handler hears once, at the end or at the first error.
 */
public class LoginWithFbCallback implements Callback<Session> {
    final AppUser appUser;
    final AppUser.LoginWithFbErrorHandler handler;

    public LoginWithFbCallback(AppUser appUser, AppUser.LoginWithFbErrorHandler handler) {
        this.appUser = appUser;
        this.handler = handler;
    }

    @Override
    public void success(Session session, Response response) {
        onSuccess(session, response);
    }

    public void onSuccess(Session session, Response response) {
        // If the session is null, the chain stops here and the handler is not called.
        if (session != null) {
            // The status is set before saving so that the stored session is already authenticated.
            session.status = STATUS.AUTHENTICATED;
            appUser.setSession(session);
            AppUser.saveSessionOf(appUser);

            // The next listener reaches handler and appUser through this callback.
            appUser.updateInfo(new LoginWithFbUpdateInfoListener(LoginWithFbCallback.this));
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        if (handler != null) {
            handler.onLoginWithFB(retrofitError);
        }
    }
}
