package unnamed;

import android.view.View;

import com.obnomex.fanvalley.fragments.dialogs.FvDialog;

/**
 * View click listener that passes a button click to the dialog's negative action.
 */
public class FvDialogNegativeClickListener implements View.OnClickListener {

    final FvDialog dialog;

    public FvDialogNegativeClickListener(FvDialog dialog){this.dialog = dialog;}


    @Override
    public void onClick(View view) {
        dialog.onNegativeAction();
    }
}
