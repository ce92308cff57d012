/*
 * Handles a comment submitted on the match detail screen. It hides the keyboard and, when the
 * pager shows its first page, hands the text to that page's comments fragment.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.obnomex.fanvalley.fragments.match.CommentsFrag;
import com.obnomex.fanvalley.fragments.match.MatchPostDetailFrag;
import com.obnomex.fanvalley.views.custom.FvAddCommentView;

public class MatchAddCommentDelegate implements FvAddCommentView.AddCommentDelegate {

  final MatchPostDetailFrag fragment;

  public MatchAddCommentDelegate(MatchPostDetailFrag fragment) {
    this.fragment = fragment;
  }

  @Override public void onAddComment(String comment) {
    MatchPostDetailFrag.hideKeyboard(this.fragment);
    if (MatchPostDetailFrag.getPagerAdapter(this.fragment) != null) {
      // Comments go through only on page 0; on any other page, or without a pager adapter, the
      // text is dropped.
      if (MatchPostDetailFrag.getViewPager(this.fragment).getCurrentItem() == 0) {
        Fragment commentsFrag = (Fragment) MatchPostDetailFrag.getPagerAdapter(this.fragment).instantiateItem(MatchPostDetailFrag.getViewPager(this.fragment), MatchPostDetailFrag.getViewPager(this.fragment).getCurrentItem());
        // The page fragment must be a CommentsFrag; if it is anything else, the comment is dropped
        // too.
        if (commentsFrag != null && (commentsFrag instanceof CommentsFrag)) {
          ((CommentsFrag) commentsFrag).addComment(comment);
          return;
        }
        return;
      }
    }
  }
}
