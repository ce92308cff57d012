package unnamed;

import com.obnomex.fanvalley.FvBaseActivity;
import com.obnomex.fanvalley.fragments.dialogs.FvDialog;

/**
 * Clears the activity's dialog-shown flag when its dialog goes, so the next dialog can be shown.
 */
public class FvDialogListener implements FvDialog.FvDialogListener {

    final FvBaseActivity activity;

    public FvDialogListener(FvBaseActivity activity){this.activity = activity;}

    @Override
    public void onFvDialogDisappear() {
        FvBaseActivity.setDialogShown(activity, false);
    }
}
