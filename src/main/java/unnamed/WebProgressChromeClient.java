/*
 * Updates the web activity's controls as a page loads. Below 100 percent it shows the progress
 * view. At 100 it sets the toolbar title to the page title, hides the progress view and matches
 * the back, forward and refresh menu items to the WebView's history. Nothing happens while the
 * activity has no WebView.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.WebActivity;

public class WebProgressChromeClient extends WebChromeClient {
    final WebActivity activity;

    public WebProgressChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The WebView is looked up through the activity on each call; the view argument is not
        // used for this.
        if (WebActivity.getWebView(activity) != null) {
            // Example: progress 40 shows the progress view; 100 means the load is complete, so the
            // menu items are updated.
            if (newProgress >= 100) {
                if (WebActivity.getToolbar(activity) != null) {
                    if (WebActivity.getWebView(activity).getTitle() != null) {
                        WebActivity.getToolbar(activity).setTitle(WebActivity.getWebView(activity).getTitle());
                    }
                }

                if (WebActivity.getProgressView(activity) != null) {
                    WebActivity.getProgressView(activity).setVisibility(View.GONE);
                }

                // Each arrow gets an enabled state and a matching icon. On the first page of a
                // session, back shows the disabled icon and cannot be pressed.
                if (WebActivity.getWebView(activity).canGoBack()) {
                    WebActivity.getBackMenuItem(activity).setIcon(R.drawable.ic_web_previous_enabled);
                    WebActivity.getBackMenuItem(activity).setEnabled(true);
                } else {
                    WebActivity.getBackMenuItem(activity).setIcon(R.drawable.ic_web_previous_disabled);
                    WebActivity.getBackMenuItem(activity).setEnabled(false);
                }
                if (WebActivity.getWebView(activity).canGoForward()) {
                    WebActivity.getForwardMenuItem(activity).setEnabled(true);
                    WebActivity.getForwardMenuItem(activity).setIcon(R.drawable.ic_web_next_enabled);
                } else {
                    WebActivity.getForwardMenuItem(activity).setEnabled(false);
                    WebActivity.getForwardMenuItem(activity).setIcon(R.drawable.ic_web_next_disabled);
                }
                // Refresh is enabled once a load completes.
                WebActivity.getRefreshMenuItem(activity).setEnabled(true);

            } else {
                if (WebActivity.getProgressView(activity) != null) {
                    WebActivity.getProgressView(activity).setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
