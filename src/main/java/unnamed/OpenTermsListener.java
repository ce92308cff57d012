/*
 * Opens the terms page in the in-app web activity, passing its URL, built from the base URL, as
 * the "fvUrl" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obnomex.fanvalley.FvConsts;
import com.obnomex.fanvalley.LoginActivity;
import com.obnomex.fanvalley.WebActivity;

public class OpenTermsListener implements View.OnClickListener {
    final LoginActivity activity;

    public OpenTermsListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any exception while building or starting the intent is caught and ignored, so a failed
        // tap does nothing visible.
        try {
            Intent i = new Intent(this.activity, WebActivity.class);
            i.putExtra("fvUrl", FvConsts.BASE_URL+"/v3/terms?");
            activity.startActivity(i);

        } catch (Exception e) {
        }

    }
}
