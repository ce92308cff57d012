/*
 * When a dialog reports that it has disappeared, builds the dialog exit animator set for the
 * fragment's view, stores it on the fragment and starts it.
 */
package unnamed;

import com.obnomex.fanvalley.fragments.FvBaseFragment;
import com.obnomex.fanvalley.fragments.dialogs.FvDialog;
import com.obnomex.fanvalley.utils.Animations;

public class FvDialogDismissListener implements FvDialog.FvDialogListener {

    final FvBaseFragment fragment;

    public FvDialogDismissListener(FvBaseFragment fragment){this.fragment = fragment;}

    @Override
    public void onFvDialogDisappear() {
        FvBaseFragment.setAnimator(fragment, Animations.getFvDialogExitAnimatorSet(fragment.getView()));
        // Only a non-null animator is started; a null result leaves nothing running.
        if (FvBaseFragment.getAnimator(fragment) != null)
            FvBaseFragment.getAnimator(fragment).start();
    }
}
