/*
 * Builds a full-width header for one post. The constructor picks a layout by post type, inflates
 * it into this frame and creates the matching PostHolder. It reveals the details block when the
 * post has detail text or a button. bindPost then fills the header, the image, the type-specific
 * data and the details text and button. A null post or an unmapped type leaves the frame empty.
 */
package com.obnomex.fanvalley.views.lists.headers;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.models.posts.PollPost;
import com.obnomex.fanvalley.models.posts.Post;
import com.obnomex.fanvalley.models.posts.RatingPost;
import com.obnomex.fanvalley.models.posts.SlotPost;
import com.obnomex.fanvalley.views.recycler.adapter.holders.posts.InfoPostHolder;
import com.obnomex.fanvalley.views.recycler.adapter.holders.posts.PollNewsPostHolder;
import com.obnomex.fanvalley.views.recycler.adapter.holders.posts.PollPostHolder;
import com.obnomex.fanvalley.views.recycler.adapter.holders.posts.PostHolder;
import com.obnomex.fanvalley.views.recycler.adapter.holders.posts.RatingPostHolder;
import com.obnomex.fanvalley.views.recycler.adapter.holders.posts.SlotPostHolder;
import com.obnomex.fanvalley.views.recycler.adapter.holders.posts.WinnerPostHolder;

public class PostDetailsHeader extends FrameLayout {

	private PostHolder postHolder;
	private View detailsView = null;

	public PostDetailsHeader(Context context, Post post, OnClickListener listener) {
		super(context);
		
		setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));

		if (post != null) {

			// Types with no case get 0, so nothing is inflated and no holder is created.
			int layoutId = getLayoutResId(post.getType());
			if (layoutId > 0) {

				LayoutInflater.from(getContext()).inflate(layoutId, this);
				// Created after inflation, so the holder receives this frame with the inflated
				// views already inside it.
				postHolder =  createPostHolder(post.getType());
				// && binds tighter than ||: the block shows for non-blank detail text, or for a
				// non-blank button title together with a non-null URL; e.g. a title "More" with no
				// URL and no text keeps it hidden.
				if(post.detailText != null && post.detailText.trim().length() > 0 || post.detailButtonTitle != null && post.detailButtonTitle.trim().length() > 0 && post.detailButtonURL != null)
				{
					// detailsView stays null when the test fails, and bindPost then skips the
					// details block, leaving it as the layout defines it.
					detailsView = findViewById(R.id.post_details);
					if(detailsView != null)
						detailsView.setVisibility(View.VISIBLE);
				}
				if (postHolder != null) {
					bindPost(context.getResources(), post, listener);
				}
			}
		}
	}
	
	/**
	 * The returned 0 for unmapped types is what the constructor treats as no layout.
	 */
	private int getLayoutResId(Post.TYPE type) {
		
		int layoutId = 0;

		switch (type) {
		case WINNER:
			layoutId = R.layout.recycler_item_post_type_winner;
			break;
		case INFO:
			layoutId = R.layout.recycler_item_post_type_info;
			break;
		case POLL:
			layoutId = R.layout.recycler_item_post_type_poll;
			break;
		case NEWSPOLL:
			layoutId = R.layout.recycler_item_post_type_poll_news;
			break;
		case RATING:
			layoutId = R.layout.recycler_item_post_type_rating;
			break;
		case SLOT:
			layoutId = R.layout.recycler_item_post_type_slot;
			break;
		default:
			break;
		}
		
		return layoutId;
	}
	
	/**
	 * The holder class must match the layout chosen for the same type, because bindPost casts it
	 * by type.
	 */
	private PostHolder createPostHolder(Post.TYPE type) {
		
		PostHolder currentPostHolder;
		
		switch (type) {
		case INFO:
			currentPostHolder = new InfoPostHolder(this);
			break;
		case POLL:
			currentPostHolder = new PollPostHolder(this);
			break;
		case NEWSPOLL:
			currentPostHolder = new PollNewsPostHolder(this);
			break;
		case RATING:
			currentPostHolder = new RatingPostHolder(this);
			break;
		case SLOT:
			currentPostHolder = new SlotPostHolder(this);
			break;
		case WINNER:
			currentPostHolder = new WinnerPostHolder(this);
			break;
		default:
			currentPostHolder = null;
			break;
		}
		
		return currentPostHolder;
	}

	/**
	 * Relies on postHolder having been created for the post's type and on post being the subclass
	 * that type implies, e.g. a POLL post must be a PollPost; INFO and WINNER bind only the header
	 * and image.
	 */
	private void bindPost(Resources resources, Post post, OnClickListener listener) {

			postHolder.setPostHeader(post.postHeader);
			postHolder.setPostImage(post.postImage);
			switch (post.getType()) {
			case INFO:
				break;
			case POLL:
				((PollPostHolder) postHolder).setPollResults(((PollPost)post).votes);
				break;
			case NEWSPOLL:
				((PollNewsPostHolder) postHolder).setPollNewsResults(((PollPost)post).votes);
				break;
			case RATING:
				((RatingPostHolder) postHolder).setRatingAverageData(((RatingPost)post).averageVote);
				((RatingPostHolder) postHolder).setRatingDetails(((RatingPost)post).numberOfVotes, ((RatingPost)post).numberOfVotesPerStar);
				break;
			// After setting each side, the slot results receive the left and right values again,
			// along with resultMoreInfo.
			case SLOT:
				((SlotPostHolder) postHolder).setSlotLeft(((SlotPost)post).left);
				((SlotPostHolder) postHolder).setSlotRight(((SlotPost)post).right);
				((SlotPostHolder) postHolder).setSlotResults(((SlotPost)post).left.value, ((SlotPost)post).right.value, ((SlotPost)post).resultMoreInfo);
				break;
			case WINNER:
				break;
			default:
				break;
			}
			
			if(detailsView != null)
			{
				TextView detailsText = (TextView) detailsView.findViewById(R.id.post_details_text);
				if(detailsText != null)
				{
					if(post.detailText != null && post.detailText.trim().length() > 0)
					{
						detailsText.setText(post.detailText);
						detailsText.setVisibility(View.VISIBLE);
					}
					else
						detailsText.setVisibility(View.GONE);
					
				}
				TextView detailsButton = (TextView) detailsView.findViewById(R.id.post_details_button);
				if(detailsButton != null)
				{
					// Unlike the constructor's test, any non-null title with a URL shows the
					// button, even a blank one; the click goes to the listener passed in, and the
					// URL itself is not used here.
					if(post.detailButtonTitle != null && post.detailButtonURL != null)
					{
						detailsButton.setText(post.detailButtonTitle);
						detailsButton.setOnClickListener(listener);
						detailsButton.setVisibility(View.VISIBLE);
					}
					else
						detailsButton.setVisibility(View.GONE);
				}
			}
	}
}
