/*
 * Opens the link of the card shown in a poll/news detail dialog: internal videos go to the in-app
 * video activity under the extra "videoUrl", external videos go to the web activity under "url",
 * and any other link type does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obnomex.fanvalley.FvVideoActivity;
import com.obnomex.fanvalley.WebActivity;
import com.obnomex.fanvalley.fragments.dialogs.PollNewsCardDetailDialog;

public class PollNewsUrlClickListener implements View.OnClickListener {

    final PollNewsCardDetailDialog dialog;

    public PollNewsUrlClickListener(PollNewsCardDetailDialog dialog){this.dialog = dialog;}

    @Override
    public void onClick(View v) {
        // The card and its url item are read again on each click, so each click uses the card the
        // dialog holds at that moment.
        switch (PollNewsCardDetailDialog.getCard(dialog).urlItem.type) {
            default:
                break;
            case VIDEO_INTERNAL:
                // Any exception from building or starting the intent is caught and dropped, so a
                // failed launch leaves the dialog unchanged.
                try {
                    Intent intent = new Intent(dialog.getActivity(), FvVideoActivity.class);
                    intent.putExtra("videoUrl", PollNewsCardDetailDialog.getCard(dialog).urlItem.url);
                    dialog.startActivity(intent);
                } catch (Exception e) {
                }
                break;
            case VIDEO_EXTERNAL:
                try {
                    Intent intent = new Intent(dialog.getActivity(), WebActivity.class);
                    intent.putExtra("url", PollNewsCardDetailDialog.getCard(dialog).urlItem.url);
                    dialog.startActivity(intent);
                } catch (Exception e) {
                }
        }
    }
}
