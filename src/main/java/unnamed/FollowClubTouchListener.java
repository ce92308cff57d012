/*
 * Hides the soft keyboard for the touched view whenever the follow-club dialog's view is touched,
 * and returns false so the touch still gets its normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obnomex.fanvalley.fragments.dialogs.FollowClubDialog;

public class FollowClubTouchListener implements View.OnTouchListener {

    final FollowClubDialog dialog;

    public FollowClubTouchListener(FollowClubDialog dialog){this.dialog = dialog;}

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        dialog.hideSoftKeyBoard(view);
        return false;
    }
}
