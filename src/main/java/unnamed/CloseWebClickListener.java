/*
 * Finishes the web activity when the view it is set on is clicked, closing the page shown there.
 */
package unnamed;

import android.view.View;

import com.obnomex.fanvalley.WebActivity;

public class CloseWebClickListener implements View.OnClickListener {
    final WebActivity activity;

    public CloseWebClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
