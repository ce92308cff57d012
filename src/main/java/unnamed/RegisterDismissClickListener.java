/*
 * Dismiss action for the registration failure alert: reports RESULT_CANCELED to an attached splash
 * UI, and does nothing when no UI is attached.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

class RegisterDismissClickListener implements View.OnClickListener {
    final RegisterErrorHandler owner;

    RegisterDismissClickListener(RegisterErrorHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.controller.ui != null) {
            owner.controller.ui.onAppUserDataFinish(Activity.RESULT_CANCELED);
        }
    }
}
