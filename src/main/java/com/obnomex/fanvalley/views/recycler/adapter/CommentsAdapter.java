/*
 * Binds Comment items to DetailCommentHolder rows, filling in the name, the author photo and
 * badge, the text and the creation date. Links in a comment's text go to a
 * CommentLinkClickListener built with this adapter, and the delegate it holds declares
 * onCommentLinkClick for the tapped URL.
 */
package com.obnomex.fanvalley.views.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.models.Comment;
import com.obnomex.fanvalley.views.lists.adapter.holders.DetailCommentHolder;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FvRecyclerHolder;

import unnamed.CommentLinkClickListener;

public class CommentsAdapter extends FvRecyclerAdapter<Comment> {

    private CommentsAdapterDelegate commentsAdapterDelegate;

    public interface CommentsAdapterDelegate{
        void onCommentLinkClick(String url);
    }

    /**
     * Static access to the private delegate, for use by code outside the adapter.
     */
    public static CommentsAdapterDelegate getCommentsAdapterDelegate(CommentsAdapter adapter){
        return adapter.commentsAdapterDelegate;
    }

    public CommentsAdapter(CommentsAdapterDelegate commentsAdapterDelegate){
        this.commentsAdapterDelegate = commentsAdapterDelegate;
    }

    @Override
    public int getFvItemViewType(int fvPosition) {
        // All comments use one row layout.
        return 0;
    }

    @Override
    public FvRecyclerHolder onCreateFvViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fv_detail_comment_row, parent, false);
        return new DetailCommentHolder(view);
    }

    @Override
    public void onBindFvViewHolder(FvRecyclerHolder holder, int position) {
        // The adapter is typed to Comment, so no cast is needed; a null item leaves the row
        // unbound.
        Comment comment = getItem(position);
        if(comment != null){
            ((DetailCommentHolder)holder).setCommentName(comment.getName());
            // Both branches call setCommentPhoto, so every bind overwrites the photo of a reused
            // holder, with nulls when the comment has no user.
            if(comment.user != null) {
                ((DetailCommentHolder) holder).setCommentPhoto(comment.user.profilePhoto, comment.user.badge);
            }else{
                ((DetailCommentHolder) holder).setCommentPhoto(null, null);
            }
            ((DetailCommentHolder)holder).setCommentText(comment.content);
        ((DetailCommentHolder)holder).setCommentTextLinkClickListener(new CommentLinkClickListener(this));
        ((DetailCommentHolder)holder).setDate(holder.itemView.getResources(), comment.createdAt);
        }
    }
}
