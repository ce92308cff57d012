/*
 * Handles toolbar menu clicks in the web activity: back, forward and refresh act on its WebView
 * when one is present, and home finishes the activity.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.WebActivity;

public class WebToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    final WebActivity activity;

    public WebToolbarMenuListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Back and home return false; forward, refresh and any other id return true.
        switch (item.getItemId()) {
            case R.id.back_web_view:
                // With no WebView, the navigation items do nothing.
                if (WebActivity.getWebView(activity) != null) {
                    WebActivity.getWebView(activity).goBack();
                }
                return false;
            case R.id.forward_web_view:
                if (WebActivity.getWebView(activity) != null) {
                    WebActivity.getWebView(activity).goForward();
                }
                return true;
            case R.id.refresh_web_view:
                if (WebActivity.getWebView(activity) != null) {
                    WebActivity.getWebView(activity).reload();
                }
                return true;
            case android.R.id.home:
                // Home closes the web screen instead of going back in the page history.
                activity.finish();
                return false;
            default:
                return true;
        }
    }
}
