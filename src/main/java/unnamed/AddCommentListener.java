/*
 * Handles a comment sent from the post details screen: it hides the keyboard, then posts the
 * comment at once if the user already has a name, or first asks for a name and posts it after
 * that.
 */
package unnamed;

import com.obnomex.fanvalley.controllers.PostDetailsController;
import com.obnomex.fanvalley.fragments.PostDetailsFrag;
import com.obnomex.fanvalley.fragments.dialogs.EditUserNameDialog;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvEvents;
import com.obnomex.fanvalley.providers.persistence.AppUser;
import com.obnomex.fanvalley.views.custom.FvAddCommentView;

public class AddCommentListener implements FvAddCommentView.AddCommentDelegate {

    final PostDetailsFrag fragment;

    public AddCommentListener(PostDetailsFrag frag){this.fragment = frag;}

    @Override
    public void onAddComment(String comment) {
        fragment.hideSoftKeyBoard();
        // Without a name the comment is not sent here; the callback built below sends it once the
        // name dialog reports success.
        if(AppUser.getInstance().hasName())
            PostDetailsController.getInstance().addComment(comment);
        else
            fragment.showFvDialog(EditUserNameDialog.newInstance(new EditUserNameCallback(this, comment)));

        // The event is logged in both branches, so it fires even while the comment waits on the
        // name dialog; it is skipped when the fragment holds no post.
        if(PostDetailsFrag.getPost(fragment) != null)
            FvAnalytics.getInstance().trackEvent(FvEvents.Category.POSTS, FvEvents.Action.COMMENT, null, PostDetailsFrag.getPost(fragment).id);
    }
}
