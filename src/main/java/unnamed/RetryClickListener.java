package unnamed;

import android.view.View;

/**
 * Only asks the UI to reload while the controller still has a UI attached.
 */
class RetryClickListener implements View.OnClickListener {

    final UpdateInfoErrorHandler holder;

    RetryClickListener(UpdateInfoErrorHandler holder){this.holder = holder;}

    @Override
    public void onClick(View v) {
        if(holder.controller.ui != null)
            holder.controller.ui.onAppUserDataFinish(0);
    }
}
