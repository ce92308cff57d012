/*
 * Finishes the main activity when the dialog this listener is set on is cancelled, so cancelling
 * that dialog also closes the screen behind it.
 */
package unnamed;

import android.content.DialogInterface;

import com.obnomex.fanvalley.MainActivity;

public class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    final MainActivity activity;

    public FinishOnCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
