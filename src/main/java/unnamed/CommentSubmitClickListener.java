package unnamed;

import android.view.View;

import com.obnomex.fanvalley.views.custom.FvAddCommentView;

/**
 * Sends the trimmed comment text to the view's delegate. Blank text is not sent. The box is not
 * cleared here: the host resets the view once the server has taken the comment.
 */
public class CommentSubmitClickListener implements View.OnClickListener {
    final FvAddCommentView view;

    public CommentSubmitClickListener(FvAddCommentView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (FvAddCommentView.getCommentEditText(view) != null && FvAddCommentView.getDelegate(view) != null) {
            String comment = FvAddCommentView.getCommentEditText(view).getText().toString().trim();
            if (comment.length() > 0) {
                FvAddCommentView.getDelegate(view).onAddComment(comment);
            }
        }
    }
}
