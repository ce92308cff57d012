/*
 * Retries the Facebook login with the token that its owning error handler kept from the failed
 * attempt.
 */
package unnamed;

import android.view.View;

class FbRetryClickListener implements View.OnClickListener {
    final LoginWithFbErrorHandler owner;

    FbRetryClickListener(LoginWithFbErrorHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.controller.fvLoginByFacebook(owner.token);
    }
}
