/*
 * Shows a dialog from a fragment once an animator finishes, so the dialog appears after the
 * animation rather than during it; the other callbacks take no action.
 */
package unnamed;

import android.animation.Animator;

import com.obnomex.fanvalley.fragments.FvBaseFragment;
import com.obnomex.fanvalley.fragments.dialogs.FvDialog;
import com.obnomex.fanvalley.utils.DebugLog;

public class DialogShowAnimatorListener implements Animator.AnimatorListener {

    final FvBaseFragment fragment;
    final FvDialog dialog;

    public DialogShowAnimatorListener(FvBaseFragment fragment, FvDialog dialog){this.fragment = fragment; this.dialog = dialog;}

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        try{
            // Uses the fragment's manager and the tag "dialog"; an IllegalStateException from
            // showing is logged and swallowed, so the dialog just does not appear.
            dialog.show(fragment.getFragmentManager(), "dialog");
        } catch (IllegalStateException ex)
        {
            DebugLog.printException("DIALOG_MANAGER", "ShowDialog", ex);
        }
    }

    /**
     * A cancelled animator still reaches onAnimationEnd, so the dialog is shown in that case too.
     */
    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
