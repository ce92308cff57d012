/*
 * Shows a post's comments in a recycler list and sends new comments through the shared
 * PostDetailsController. The fragment attaches itself and its post as the controller's UI in
 * onResume and detaches in onPause; the controller's showComments and showNewComment callbacks
 * then fill the adapter. That adapter is built in onActivityCreated, so callbacks arriving before
 * then are dropped by its null check. The post survives recreation through the saved-state bundle.
 * After a new comment is shown, the parent MatchPostDetailFrag's input view is reset.
 */
package com.obnomex.fanvalley.fragments.match;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.WebActivity;
import com.obnomex.fanvalley.controllers.PostDetailsController;
import com.obnomex.fanvalley.controllers.ui.CommentDetailsUI;
import com.obnomex.fanvalley.fragments.FvRecyclerFragment;
import com.obnomex.fanvalley.fragments.dialogs.EditUserNameDialog;
import com.obnomex.fanvalley.images.Utils;
import com.obnomex.fanvalley.models.Comment;
import com.obnomex.fanvalley.models.posts.Post;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvEvents.Action;
import com.obnomex.fanvalley.providers.analytics.FvEvents.Category;
import com.obnomex.fanvalley.providers.persistence.AppUser;
import com.obnomex.fanvalley.views.recycler.FvItemDecoration;
import com.obnomex.fanvalley.views.recycler.adapter.CommentsAdapter;

import java.util.ArrayList;

import unnamed.AddCommentAfterNameHandler;

public class CommentsFrag extends FvRecyclerFragment implements CommentDetailsUI, CommentsAdapter.CommentsAdapterDelegate
{
	////////////////////////////////////////////////////////////////////////////
	// Statics
	
	public static CommentsFrag newInstance(Post post)
	{
		// The post is set on the field, not in fragment arguments, so after recreation it comes
		// back only from the bundle written in onSaveInstanceState.
		CommentsFrag frag = new CommentsFrag();
		if (frag != null) frag.post = post;
		return frag;
	}

	
	////////////////////////////////////////////////////////////////////////////
	// Fields
	
	private Post 			post 			= null;
	private CommentsAdapter commentsAdapter = null;


	////////////////////////////////////////////////////////////////////////////
	// Lifecycle
	
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		// With no saved bundle the value set by newInstance stands; otherwise the saved post
		// replaces it.
		super.onCreate(savedInstanceState);
		
		// Restore state
		if (savedInstanceState != null)
			post = (Post) savedInstanceState.getSerializable("post");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.comments_view, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		// Validate Activity, View & input
		if (getActivity() == null) return;
		if (getView() == null) return;
		// Without a post nothing is set up, so the adapter stays null and showComments and
		// showNewComment do nothing.
		if (post == null) return;
		
		// Validate views
		if (getRecyclerView() == null)   return;
		
		// Init recycler
		setRecyclerManager(new LinearLayoutManager(getRecyclerView().getContext()));
		// Item spacing of 1 dp, converted to pixels for the screen's density by Utils.dpToPx.
		getRecyclerView().addItemDecoration(new FvItemDecoration(Utils.dpToPx(getResources(), 1)));
		
		// Init adapter
		commentsAdapter = new CommentsAdapter(this);
		if (commentsAdapter != null)
			setFvRecyclerAdapter(commentsAdapter);
	}
	
	/**
	 * Attaching here and detaching in onPause ties controller updates to the resumed period; the
	 * controller is given the post it should load.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		
		// Attach to controller
		PostDetailsController.getInstance().attachUi(this, post);
	}

	/**
	 * Detaching comes before super.onPause so the controller stops using this UI before the
	 * fragment pauses.
	 */
	@Override
	public void onPause()
	{
		// Detach from controller
		PostDetailsController.getInstance().detachUi();
		
		super.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		super.onSaveInstanceState(savedInstanceState);
		// The key must match the one read in onCreate.
		savedInstanceState.putSerializable("post", post);
	}
	
	
	////////////////////////////////////////////////////////////////////////////
	// Behaviour
	
    @Override
	public void onCommentLinkClick(String url)
	{
		if (url == null)          return;
		if (getActivity() == null) return;
		
		// Any exception from starting WebActivity is swallowed, leaving the user on the comments
		// list.
		try
		{
			Intent webIntent = new Intent(getActivity(), WebActivity.class);
			webIntent.putExtra("url", url);
			startActivity(webIntent);
		}
		catch (Exception ex) { }
	}

    @Override
	public void showComments(ArrayList<Comment> comments)
    {
    	// Validate input
    	if (commentsAdapter == null) return;

		// Clearing first makes each call replace the whole list with the controller's set rather
		// than append to it.
		commentsAdapter.clear();
		commentsAdapter.addAll(comments);
    }
    
    @Override
	public void showNewComment(Comment comment)
    {
    	// Add comment
		if ((commentsAdapter != null) && (comment != null))
		{
			commentsAdapter.addItem(comment);
			commentsAdapter.notifyDataSetChanged();
			
			// The count is raised only when a comment was actually added, and the scroll target
			// below reads the updated value.
			post.numberOfComments++;
		}
		
		// Scroll to comment
		if (getRecyclerView() != null)
			getRecyclerView().smoothScrollToPosition(post.numberOfComments);
		
		// Reset view
		((MatchPostDetailFrag)getParentFragment()).resetAddCommentView();
    }
	
	/**
	 * A user with a name posts straight through the controller; otherwise an EditUserNameDialog is
	 * shown with a handler given this fragment and the text. The analytics event is tracked in
	 * both branches whenever a post is set, so it also fires when the name dialog is shown.
	 */
	public void addComment(String comment)
	{
		// Add comment to the Post
		if (AppUser.getInstance().hasName()) PostDetailsController.getInstance().addComment(comment);
		else									 showFvDialog(EditUserNameDialog.newInstance(new AddCommentAfterNameHandler(this, comment)));
		
		// Send Event to Analytics
		if (post != null)
			FvAnalytics.getInstance().trackEvent(Category.POSTS, Action.COMMENT, null, post.id);
	}
}
