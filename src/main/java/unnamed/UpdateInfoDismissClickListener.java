/*
 * Dismiss click for an UpdateInfoErrorHandler: reports the user-data step to its controller's UI
 * as finished with RESULT_CANCELED.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

class UpdateInfoDismissClickListener implements View.OnClickListener {

    final UpdateInfoErrorHandler owner;

    UpdateInfoDismissClickListener(UpdateInfoErrorHandler owner){this.owner = owner;}

    @Override
    public void onClick(View v) {
        // With no UI attached, the click does nothing.
        if(owner.controller.ui != null)
            owner.controller.ui.onAppUserDataFinish(Activity.RESULT_CANCELED);
    }
}
