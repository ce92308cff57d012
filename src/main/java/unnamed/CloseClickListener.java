package unnamed;

import android.view.View;

import com.obnomex.fanvalley.CardsActivity;

/**
 * Closes CardsActivity on click the same way as the back key, with its exit animation.
 */
public class CloseClickListener implements View.OnClickListener {
    final CardsActivity activity;

    public CloseClickListener(CardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
