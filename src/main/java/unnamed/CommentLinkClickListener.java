/*
 * Forwards the string of a link tapped in a RobotoTextView unchanged to the delegate of the
 * CommentsAdapter; the textView argument is not used.
 */
package unnamed;

import android.view.View;

import com.obnomex.fanvalley.views.custom.RobotoTextView;
import com.obnomex.fanvalley.views.recycler.adapter.CommentsAdapter;

/**
 * Hands a link tapped in a comment on to the comments adapter's delegate.
 */
public class CommentLinkClickListener implements RobotoTextView.TextLinkClickListener {

    final CommentsAdapter adapter;

    public CommentLinkClickListener(CommentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTextLinkClick(View textView, String clickedString) {
        // When the adapter has no delegate the tap is dropped.
        if (CommentsAdapter.getCommentsAdapterDelegate(adapter) != null) {
            CommentsAdapter.getCommentsAdapterDelegate(adapter).onCommentLinkClick(clickedString);
        }
    }
}
