/*
 * Hides the clicked view itself with GONE, so it no longer takes up space in the layout.
 */
package unnamed;

import android.view.View;

import com.obnomex.fanvalley.LoginActivity;

public class HideViewClickListener implements View.OnClickListener {
    final LoginActivity activity;

    public HideViewClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.GONE);
    }
}
