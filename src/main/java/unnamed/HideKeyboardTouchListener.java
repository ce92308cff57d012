/*
 * Hides the fragment's soft keyboard on any touch of the view this listener is attached to, and
 * returns false so the view still handles the touch as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obnomex.fanvalley.fragments.FvRecyclerPageFragment;

public class HideKeyboardTouchListener implements View.OnTouchListener {

    final FvRecyclerPageFragment fragment;

    public HideKeyboardTouchListener(FvRecyclerPageFragment fragment){this.fragment = fragment;}

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        fragment.hideSoftKeyBoard();
        return false;
    }
}
