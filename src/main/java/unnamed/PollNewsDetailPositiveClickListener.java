/*
 * Positive-button click listener for the poll/news card detail dialog; it keeps a reference to
 * that dialog, and its click handler has an empty body.
 */
package unnamed;

import android.content.DialogInterface;

import com.obnomex.fanvalley.fragments.dialogs.PollNewsCardDetailDialog;

public class PollNewsDetailPositiveClickListener implements DialogInterface.OnClickListener {

    final PollNewsCardDetailDialog dialog;

    public PollNewsDetailPositiveClickListener(PollNewsCardDetailDialog dialog){this.dialog = dialog;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
