/*
 * Asks the host activity to log the user out when tapped. The fragment must be attached to a
 * MainActivity, because the activity is cast without a check.
 */
package unnamed;

import android.view.View;

import com.obnomex.fanvalley.MainActivity;
import com.obnomex.fanvalley.fragments.menu.AppUserFragment;

public class LogoutClickListener implements View.OnClickListener {

  final AppUserFragment fragment;

  public LogoutClickListener(AppUserFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    ((MainActivity) this.fragment.getActivity()).logout();
  }
}
