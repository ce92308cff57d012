/*
 * Retry action for the update-info failure alert: asks the splash controller to load the user data
 * again.
 */
package unnamed;

import android.view.View;

class UpdateInfoRetryClickListener implements View.OnClickListener {
    final UpdateInfoErrorHandler owner;

    UpdateInfoRetryClickListener(UpdateInfoErrorHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.controller.getUserData();
    }
}
