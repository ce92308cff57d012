/*
 * Opens the terms page in the in-app web screen, passing a URL built from the app's base URL in
 * the "fvUrl" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obnomex.fanvalley.FvConsts;
import com.obnomex.fanvalley.WebActivity;
import com.obnomex.fanvalley.fragments.menu.AboutFragment;

public class TermsClickListener implements View.OnClickListener {

  final AboutFragment fragment;

  public TermsClickListener(AboutFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    // Any exception while building or starting the intent is ignored, so a failed tap does
    // nothing.
    try {
      Intent intent = new Intent(this.fragment.getActivity(), WebActivity.class);
      intent.putExtra("fvUrl", FvConsts.BASE_URL + "/v3/terms?showInnerMenu=0");
      this.fragment.startActivity(intent);
    } catch (Exception e) {
    }
  }
}
