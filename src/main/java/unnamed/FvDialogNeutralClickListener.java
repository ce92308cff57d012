package unnamed;

import android.view.View;

import com.obnomex.fanvalley.fragments.dialogs.FvDialog;

/**
 * View click listener that passes a button click to the dialog's neutral action.
 */
public class FvDialogNeutralClickListener implements View.OnClickListener {

    final FvDialog dialog;

    public FvDialogNeutralClickListener(FvDialog dialog){this.dialog = dialog;}


    @Override
    public void onClick(View view) {
        dialog.onNeutralAction();
    }
}
