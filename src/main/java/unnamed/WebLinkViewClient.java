/*
 * Keeps link navigation inside the web activity: mailto links open an email intent, and every
 * other URL loads in the same WebView.
 */
package unnamed;

import android.content.Intent;
import android.net.MailTo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obnomex.fanvalley.WebActivity;

public class WebLinkViewClient extends WebViewClient {
    final WebActivity activity;

    public WebLinkViewClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (url.startsWith("mailto:")) {
            // The to, subject, body and cc parts of the mailto link fill the email intent; the
            // page is then reloaded.
            MailTo mt = MailTo.parse(url);
            Intent i = WebActivity.createEmailIntent(activity, mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
            activity.startActivity(i);
            view.reload();
        } else {
            view.loadUrl(url);
        }
        // Returning true tells the WebView that the host handled the URL, so the WebView does not
        // load it on its own.
        return true;
    }
}
