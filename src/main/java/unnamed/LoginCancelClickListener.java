/*
 * Dismiss action for the failed login alert: tells an attached login UI that login finished
 * without success. With no UI attached it does nothing.
 */
package unnamed;

import android.view.View;

class LoginCancelClickListener implements View.OnClickListener {
    final LoginWithFbErrorHandler owner;

    LoginCancelClickListener(LoginWithFbErrorHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.controller.ui != null) {
            owner.controller.ui.onFvLoginFinish(false);
        }
    }
}
