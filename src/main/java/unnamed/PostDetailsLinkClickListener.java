/*
 * Opens the detail link of the post shown on the post details screen. A news-poll post whose URL
 * type is internal video plays in the video activity. Every other post opens in the web activity,
 * including news-poll posts with other URL types. Nothing happens when the fragment has no post.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obnomex.fanvalley.FvVideoActivity;
import com.obnomex.fanvalley.WebActivity;
import com.obnomex.fanvalley.fragments.PostDetailsFrag;
import com.obnomex.fanvalley.models.posts.PollNewsPost;
import com.obnomex.fanvalley.models.posts.Post;

public class PostDetailsLinkClickListener implements View.OnClickListener{

    final PostDetailsFrag fragment;

    public PostDetailsLinkClickListener(PostDetailsFrag frag){this.fragment = frag;}

    @Override
    public void onClick(View v) {
        if(PostDetailsFrag.getPost(fragment) != null) {
            // Because of the && order, the cast to PollNewsPost only runs after the NEWSPOLL type
            // check passes.
            if (PostDetailsFrag.getPost(fragment).getType() == Post.TYPE.NEWSPOLL && ((PollNewsPost) PostDetailsFrag.getPost(fragment)).urlType == PollNewsPost.URL_TYPE.VIDEO_INTERNAL) {
                // In both branches, errors from building or starting the intent are caught and
                // ignored, so a failed launch does nothing visible.
                try {
                    Intent intent = new Intent(fragment.getActivity(), FvVideoActivity.class);
                    intent.putExtra("videoUrl", PostDetailsFrag.getPost(fragment).detailButtonURL);
                    fragment.startActivity(intent);
                } catch (Exception e) {
                }
            } else {
                try {
                    Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
                    intent.putExtra("url", PostDetailsFrag.getPost(fragment).detailButtonURL);
                    fragment.startActivity(intent);
                } catch (Exception e) {
                }
            }
        }
    }
}
