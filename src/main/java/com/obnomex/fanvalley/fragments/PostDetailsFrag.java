/*
 * Shows one post and its comments in a scrolling list, with a comment entry box below it. The post
 * comes in through newInstance and is kept across recreation under the "post" key.
 * onActivityCreated sets up the toolbar, the list's layout manager, divider and CommentsAdapter,
 * and wires the add-comment view. From onResume to onPause the fragment is attached to the
 * PostDetailsController singleton, together with the current post. The controller feeds the
 * fragment through showComments and showNewComment.
 */
package com.obnomex.fanvalley.fragments;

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
import com.obnomex.fanvalley.images.Utils;
import com.obnomex.fanvalley.models.Comment;
import com.obnomex.fanvalley.models.posts.Post;
import com.obnomex.fanvalley.models.posts.Post.SUB_TYPE;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvScreen;
import com.obnomex.fanvalley.views.custom.FvAddCommentView;
import com.obnomex.fanvalley.views.lists.headers.PostDetailsHeader;
import com.obnomex.fanvalley.views.recycler.FvItemDecoration;
import com.obnomex.fanvalley.views.recycler.adapter.CommentsAdapter;
import com.obnomex.fanvalley.views.recycler.adapter.CommentsAdapter.CommentsAdapterDelegate;

import java.util.ArrayList;

import unnamed.PostDetailsLinkClickListener;
import unnamed.AddCommentListener;

public class PostDetailsFrag extends FvRecyclerFragment implements CommentDetailsUI, CommentsAdapter.CommentsAdapterDelegate {

    /**
     * Set by newInstance or restored in onCreate. While it is null, onActivityCreated builds
     * nothing, so adapter and addCommentView stay null.
     */
    private Post post = null;
    private CommentsAdapter adapter = null;
    private FvAddCommentView addCommentView = null;

    /**
     * Static accessor so that listener classes in other packages can read the private post.
     */
    public static Post getPost(PostDetailsFrag instance) {
        return instance.post;
    }

    public static PostDetailsFrag newInstance(Post post) {
        PostDetailsFrag fragment = new PostDetailsFrag();
        if (fragment != null) {
            fragment.post = post;
        }
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the screen is counted again each time the fragment becomes
        // visible.
        FvAnalytics.getInstance().trackScreen(FvScreen.POST);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.post_details, container, false);
    }

    /* EVENTS */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the system recreates the fragment, newInstance is not called again and post starts
        // out null. The copy stored by onSaveInstanceState brings it back before onActivityCreated
        // reads it.
        if (savedInstanceState != null) {
            post = (Post) savedInstanceState.getSerializable("post");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // All setup needs the activity, the inflated view and the post. If any of them is missing,
        // the comment callbacks below find no adapter and skip the list update.
        if (getActivity() != null && getView() != null && post != null) {
            if (toolbar != null) {
                // MATCH posts hide the toolbar and, further down, get no header row. Every other
                // subtype shows the upper-cased detail title.
                if (post.getSubtype() != Post.SUB_TYPE.MATCH) {
                    toolbar.setVisibility(View.VISIBLE);
                    toolbar.setTitle(getString(R.string.posts_detail_title).toUpperCase());
                } else {
                    toolbar.setVisibility(View.GONE);
                }
            }

            if (getRecyclerView() != null) {
                setRecyclerManager(new LinearLayoutManager(getRecyclerView().getContext()));
                getRecyclerView().addItemDecoration(new FvItemDecoration(Utils.dpToPx(getResources(), 1)));

                adapter = new CommentsAdapter(this);
                if (adapter != null) {
                    if (post.getSubtype() != Post.SUB_TYPE.MATCH) {
                        // The header gets the post and a link listener built on this fragment. It
                        // becomes the adapter's header row, ahead of the comments.
                        PostDetailsHeader header = new PostDetailsHeader(getActivity(), post, new PostDetailsLinkClickListener(this));
                        adapter.setHeaderView(header);
                    }

                    setFvRecyclerAdapter(adapter);
                }
            }

            addCommentView = (FvAddCommentView) getView().findViewById(R.id.addCommentView);
            if (addCommentView != null) {
                // When the post disallows comments, the entry view is hidden. Otherwise its
                // delegate is a listener wrapping this fragment.
                if (!post.allowsComments) {
                    addCommentView.setVisibility(View.GONE);
                } else {
                    addCommentView.setDelegate(new AddCommentListener(this));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attach comes after super.onResume and detach comes before super.onPause, so the
        // controller holds this fragment only while it is resumed.
        PostDetailsController.getInstance().attachUi(this, post);
    }

    @Override
    public void onPause() {
        PostDetailsController.getInstance().detachUi();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("post", post);
    }

    /* LINK CLICK */
    @Override
    public void onCommentLinkClick(String url) {
        // A null url, or a fragment with no activity, is ignored. Any exception from building or
        // starting the WebActivity intent is swallowed, so a failed link tap does nothing.
        if (url != null && getActivity() != null) {
            try {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            } catch (Exception exc) {
                // Nothing
            }
        }
    }

    /* COMMENTS */
    @Override
    public void showComments(ArrayList<Comment> comments) {
        // Replaces the whole list rather than appending to it. Nothing happens until
        // onActivityCreated has built the adapter.
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(comments);
        }
    }

    @Override
    public void showNewComment(Comment comment) {
        // Appends the comment, redraws the list and raises the post's count by one. The scroll
        // target is that updated count, so two earlier comments make the target position 3.
        if (adapter != null && comment != null) {
            adapter.addItem(comment);
            adapter.notifyDataSetChanged();
            post.numberOfComments++;
        }

        // The scroll and the reset of the entry box still run when the comment was null or no
        // adapter exists.
        if (getRecyclerView() != null) {
            getRecyclerView().smoothScrollToPosition(post.numberOfComments);
        }

        if (addCommentView != null) {
            addCommentView.reset();
        }
    }
}
