/*
 * Opens the login screen from the user menu and logs the tap.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obnomex.fanvalley.LoginActivity;
import com.obnomex.fanvalley.fragments.menu.AppUserFragment;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvEvents;

public class LoginClickListener implements View.OnClickListener {

  final AppUserFragment fragment;

  public LoginClickListener(AppUserFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    if (this.fragment.getActivity() != null) {
      Intent login = new Intent(this.fragment.getActivity(), LoginActivity.class);
      this.fragment.getActivity().startActivity(login);
    }
    // The tap is logged even when the fragment has no activity and no screen opened, with -1 as
    // the event value, like the cards tap event.
    FvAnalytics.getInstance().trackEvent(FvEvents.Category.ACCOUNT, FvEvents.Action.TAP, "Login", -1L);
  }
}
