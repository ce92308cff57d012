/*
 * Handles the navigation button of a fragment: a detail fragment pops the back stack at once, and
 * any other kind opens the main activity's side menu.
 */
package unnamed;

import android.view.View;

import com.obnomex.fanvalley.MainActivity;
import com.obnomex.fanvalley.fragments.FvBaseFragment;
import com.obnomex.fanvalley.fragments.FvFragment;

public class FragmentBackClickListener implements View.OnClickListener {

    final FvBaseFragment fragment;

    public FragmentBackClickListener(FvBaseFragment fragment){this.fragment = fragment;}

    @Override
    public void onClick(View view) {
        // Non-detail fragments need a MainActivity host, because the else branch casts to it and
        // any other host throws ClassCastException.
        if (FvBaseFragment.getFragType(fragment) == FvFragment.FragType.DETAIL) {
            fragment.getActivity().getSupportFragmentManager().popBackStackImmediate();
        } else {
            ((MainActivity) fragment.getActivity()).openSideMenu();
        }
    }
}
