/*
 * Makes the keyboard's action key call performClick on the FvAddCommentView's send button, so
 * sending runs through that button's own click listener.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obnomex.fanvalley.views.custom.FvAddCommentView;

/**
 * The keyboard's send or done key submits the comment as the send button does.
 */
public class CommentEditorActionListener implements TextView.OnEditorActionListener {
    final FvAddCommentView view;

    public CommentEditorActionListener(FvAddCommentView view) {
        this.view = view;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
            FvAddCommentView.getSendButton(view).performClick();
            // True consumes the action; other action ids return false and are left to the text
            // view's default handling.
            return true;
        }
        return false;
    }
}
