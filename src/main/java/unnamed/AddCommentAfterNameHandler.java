/*
 * Waits for the name dialog to report a finished edit, then posts the comment captured at
 * construction through the shared PostDetailsController instance.
 */
package unnamed;

import com.obnomex.fanvalley.controllers.PostDetailsController;
import com.obnomex.fanvalley.fragments.dialogs.EditUserNameDialog;
import com.obnomex.fanvalley.fragments.match.CommentsFrag;

public class AddCommentAfterNameHandler implements EditUserNameDialog.EditUserNameDialogHandler {

  final String comment;

  final CommentsFrag commentsFrag;

  public AddCommentAfterNameHandler(CommentsFrag commentsFrag, String comment) {
    this.commentsFrag = commentsFrag;
    this.comment = comment;
  }

  @Override public void onUserNameEdited() {
    PostDetailsController.getInstance().addComment(this.comment);
  }
}
