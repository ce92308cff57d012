package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.obnomex.fanvalley.views.custom.FvAddCommentView;

/**
 * Shows the send button only while the comment has non-blank text, and keeps the character count
 * in the limit view when the layout has one.
 */
public class CommentTextWatcher implements TextWatcher {
    final FvAddCommentView view;
    final TextView commentLimit;

    public CommentTextWatcher(FvAddCommentView view, TextView commentLimit) {
        this.view = view;
        this.commentLimit = commentLimit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        FvAddCommentView.showSendButton(view, s.toString().trim().length() > 0);
        if (commentLimit != null) {
            commentLimit.setText(String.valueOf(s.length()));
        }
    }
}
