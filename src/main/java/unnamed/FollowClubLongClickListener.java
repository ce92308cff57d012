/*
 * Long-click listener for the follow-club dialog that does nothing but returns true, so the long
 * press counts as consumed.
 */
package unnamed;

import android.view.View;

import com.obnomex.fanvalley.fragments.dialogs.FollowClubDialog;

public class FollowClubLongClickListener implements View.OnLongClickListener {

    final FollowClubDialog dialog;

    public FollowClubLongClickListener(FollowClubDialog dialog){this.dialog = dialog;}

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
