/*
 * Positive-button click listener for the follow-club dialog; it keeps a reference to that dialog,
 * and its click handler has an empty body.
 */
package unnamed;

import android.content.DialogInterface;

import com.obnomex.fanvalley.fragments.dialogs.FollowClubDialog;

public class FollowClubPositiveClickListener implements DialogInterface.OnClickListener {

    final FollowClubDialog dialog;

    public FollowClubPositiveClickListener(FollowClubDialog dialog){this.dialog = dialog;}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
