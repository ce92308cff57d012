/*
 * Neutral-button click listener for the follow-club dialog; it holds that dialog, and its click
 * handler does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.obnomex.fanvalley.fragments.dialogs.FollowClubDialog;

public class FollowClubNeutralClickListener implements DialogInterface.OnClickListener {

    final FollowClubDialog dialog;

    public FollowClubNeutralClickListener(FollowClubDialog dialog){this.dialog = dialog;}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
