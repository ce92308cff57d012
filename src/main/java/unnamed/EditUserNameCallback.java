/*
 * Holds a comment written before the user had a name and posts it through the post details
 * controller once the name dialog reports that the name was saved.
 */
package unnamed;

import com.obnomex.fanvalley.controllers.PostDetailsController;
import com.obnomex.fanvalley.fragments.dialogs.EditUserNameDialog;

class EditUserNameCallback implements EditUserNameDialog.EditUserNameDialogHandler {

    final AddCommentListener parent;
    final String comment;

    EditUserNameCallback(AddCommentListener parent, String comment){this.parent = parent; this.comment = comment;}
    @Override
    public void onUserNameEdited() {
        PostDetailsController.getInstance().addComment(comment);
    }
}
