/*
 * Retry action for the registration failure alert: runs registration again through the same splash
 * controller.
 */
package unnamed;

import android.view.View;

class RegisterRetryClickListener implements View.OnClickListener {
    final RegisterErrorHandler owner;

    RegisterRetryClickListener(RegisterErrorHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.controller.register();
    }
}
