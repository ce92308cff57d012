/*
 * Shows a feed of posts with one row layout per post type. The type's ordinal serves as the
 * RecyclerView view type: getFvItemViewType produces it, onCreateFvViewHolder turns it back into
 * the type to pick a layout and holder class, and onBindFvViewHolder switches on the post's own
 * type. Each bind therefore casts the holder to the class that was created for that same type.
 * Every post type gets the shared header, image and comment count from bindCommonPostData, and
 * poll, rating, slot and news-poll posts also get their own data.
 */
package com.obnomex.fanvalley.views.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.models.posts.PollPost;
import com.obnomex.fanvalley.models.posts.Post;
import com.obnomex.fanvalley.models.posts.RatingPost;
import com.obnomex.fanvalley.models.posts.SlotPost;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FvRecyclerHolder;
import com.obnomex.fanvalley.views.recycler.adapter.holders.posts.InfoPostHolder;
import com.obnomex.fanvalley.views.recycler.adapter.holders.posts.PollNewsPostHolder;
import com.obnomex.fanvalley.views.recycler.adapter.holders.posts.PollPostHolder;
import com.obnomex.fanvalley.views.recycler.adapter.holders.posts.PostHolder;
import com.obnomex.fanvalley.views.recycler.adapter.holders.posts.RatingPostHolder;
import com.obnomex.fanvalley.views.recycler.adapter.holders.posts.SlotPostHolder;
import com.obnomex.fanvalley.views.recycler.adapter.holders.posts.WinnerPostHolder;

public class PostsAdapter extends FvRecyclerAdapter<Post> {

    @Override
    public int getFvItemViewType(int fvPosition) {
        // A POLL post yields Post.TYPE.POLL.ordinal(). A null item yields 0, which is also the
        // ordinal of the first TYPE constant. fvPosition is an adapter position, so getItem skips
        // any header.
        return (getItem(fvPosition) != null && getItem(fvPosition) instanceof Post)?getItem(fvPosition).getType().ordinal():0;
    }

    @Override
    public FvRecyclerHolder onCreateFvViewHolder(ViewGroup parent, int viewType) {
        FvRecyclerHolder holder = null;
        // Reverses the ordinal from getFvItemViewType. Header rows never reach this method because
        // the base class handles HEADER_TYPE before calling it.
        Post.TYPE type = Post.TYPE.values()[viewType];
        switch(type){
            case RATING:
                View ratingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fv_post_rating_row, parent, false);
                holder = new RatingPostHolder(ratingView);
                break;
            case SLOT:
                View slotView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fv_post_slot_row, parent, false);
                holder = new SlotPostHolder(slotView);
                break;
            case INFO:
                View infoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fv_post_info_row, parent, false);
                holder = new InfoPostHolder(infoView);
                break;
            case POLL:
                View pollView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fv_post_poll_row, parent, false);
                holder = new PollPostHolder(pollView);
                break;
            case WINNER:
                View winnerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fv_post_winner_row, parent, false);
                holder = new WinnerPostHolder(winnerView);
                break;
            case NEWSPOLL:
                View pollNewsPostView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fv_post_news_poll_row, parent, false);
                holder = new PollNewsPostHolder(pollNewsPostView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindFvViewHolder(FvRecyclerHolder holder, int position) {
        // The view type came from this post's type, so the casts in each case match the holder
        // that was built for it.
        Post post = getItem(position);
        if(post != null){
            // Each case also casts the post to the subclass that matches its type.
            switch(post.getType()) {
                case INFO:
                    bindCommonPostData(post, ((PostHolder)holder));
                    break;
                case POLL:
                    bindCommonPostData(post, ((PostHolder)holder));
                    ((PollPostHolder)holder).setPollResults(((PollPost)post).votes);
                    break;
                case RATING:
                    bindCommonPostData(post, ((PostHolder)holder));
                    ((RatingPostHolder)holder).setRatingAverageData(((RatingPost)post).averageVote);
                    ((RatingPostHolder)holder).setRatingDetails(((RatingPost)post).numberOfVotes, ((RatingPost)post).numberOfVotesPerStar);
                    break;
                // Slot results are built from the value field of both sides plus resultMoreInfo.
                case SLOT:
                    bindCommonPostData(post, ((PostHolder)holder));
                    ((SlotPostHolder)holder).setSlotLeft(((SlotPost)post).left);
                    ((SlotPostHolder)holder).setSlotRight(((SlotPost)post).right);
                    ((SlotPostHolder)holder).setSlotResults(((SlotPost)post).left.value, ((SlotPost) post).right.value, ((SlotPost)post).resultMoreInfo);
                    break;
                case WINNER:
                    bindCommonPostData(post, ((PostHolder)holder));
                    break;
                case NEWSPOLL:
                    bindCommonPostData(post, ((PostHolder)holder));
                    ((PollNewsPostHolder)holder).setPollNewsResults(((PollPost)post).votes);
                    break;
            }
        }
    }

    /**
     * Does nothing if either argument is null. The row's Resources are passed for building the
     * comment-count display, which also depends on allowsComments.
     */
    private void bindCommonPostData(Post post, PostHolder postHolder){
        if(post != null && postHolder != null) {
            postHolder.setPostHeader(post.postHeader);
            postHolder.setPostImage(post.postImage);
            postHolder.setPostTotalComments(postHolder.itemView.getResources(), post.allowsComments, post.numberOfComments);
        }
    }
}
