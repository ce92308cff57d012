package com.obnomex.fanvalley.views.custom;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnomex.fanvalley.R;

import unnamed.CommentEditorActionListener;
import unnamed.CommentHideAnimatorListener;
import unnamed.CommentSubmitClickListener;
import unnamed.CommentTextWatcher;

/**
 * Custom view that implements a white panel with a text box and a button.
 * Used to add comments to posts and other posts.
 */
public class FvAddCommentView extends RelativeLayout {
    /**
     * Cleared on detach, so listeners reading it through getDelegate must handle null.
     */
    private FvAddCommentView.AddCommentDelegate delegate;
    private EditText commentEditText = null;
    private ImageButton sendButton = null;

    // Static accessors used by the view's listeners

    public static FvAddCommentView.AddCommentDelegate getDelegate(FvAddCommentView view) {
        return view.delegate;
    }

    /**
     * Shows or hides the send button with a short alpha fade.
     */
    public static void showSendButton(FvAddCommentView view, boolean visible) {
        view.animateSendButton(visible);
    }

    public static EditText getCommentEditText(FvAddCommentView view) {
        return view.commentEditText;
    }

    public static ImageButton getSendButton(FvAddCommentView view) {
        return view.sendButton;
    }

    /**
     * Constructor
     *
     * @param context the Activity/Fragment Context
     */
    public FvAddCommentView(Context context) {
        super(context);
        this.init(context);
    }

    /**
     * Constructor
     *
     * @param context the Activity/Fragment Context
     * @param attrs   the attributes set from the Xml or other View
     */
    public FvAddCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    /**
     * Set the Delegate to use for anyone who's listening to {@link FvAddCommentView.AddCommentDelegate#onAddComment(String)} events.
     *
     * @param delegate the Delegate implementation. Pass null if you don't want anymore notifications.
     */
    public void setDelegate(FvAddCommentView.AddCommentDelegate delegate) {
        this.delegate = delegate;
    }

    public void reset() {
        // setText fires the attached TextWatcher like any other text change.
        if (this.commentEditText != null) this.commentEditText.setText("");
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the delegate on detach releases the owner. After re-attaching, setDelegate must
        // be called again.
        this.delegate = null;
        super.onDetachedFromWindow();
    }

    /**
     * Initialized the view.
     *
     * @param context Activity/Fragment Context
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the merge layout's children are added directly to this
        // RelativeLayout.
        inflater.inflate(R.layout.merge_add_comment, this, true);

        TextView commentLimit = (TextView) findViewById(R.id.comment_limit);
        sendButton = (ImageButton) findViewById(R.id.send_comment);
        // Without a send_comment view, the text field is never looked up. commentEditText then
        // stays null and reset() does nothing.
        if (sendButton != null) {
            if (sendButton != null) {
                sendButton.setOnClickListener(new CommentSubmitClickListener(this));
            }
            commentEditText = (EditText) findViewById(R.id.comment_text);
            if (commentEditText != null) {
                // commentLimit is passed as found, including null when the layout has no
                // comment_limit view.
                commentEditText.addTextChangedListener(new CommentTextWatcher(this, commentLimit));
                commentEditText.setOnEditorActionListener(new CommentEditorActionListener(this));
            }
        }
    }

    /**
     * Animate the visibility changes of the Send button.
     *
     * @param visible {@link Boolean} False to hide the button. {@link Boolean} true to show the button.
     */
    private void animateSendButton(boolean visible) {
        if (sendButton != null) { // Make sure that the button exists.
            // Check if we want to make it visible
            if (visible) {
                // make sure the button is not already visible
                if (sendButton.getVisibility() != View.VISIBLE) {
                    // Set the view to visiable
                    sendButton.setVisibility(View.VISIBLE);

                    // Animate initial state
                    ObjectAnimator.ofFloat(sendButton, "Alpha", 0f, 1f)
                            .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                            .start();
                }
            } else {
                // Make sure the button is not already transparent
                if (sendButton.getVisibility() != View.INVISIBLE) {
                    // Only alpha is animated here. Any visibility change at the end is left to
                    // CommentHideAnimatorListener.
                    Animator animator = ObjectAnimator.ofFloat(sendButton, "Alpha", 1f, 0f);
                    animator.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
                    animator.addListener(new CommentHideAnimatorListener(this));
                    animator.start();
                }
            }
        }
    }

    /**
     * An interface which defines what {@link FvAddCommentView} asked other classes
     * to implement in order to delegate the
     * {@link AddCommentDelegate#onAddComment(String)} events
     */
    public interface AddCommentDelegate {
        /**
         * Comment has been added through the view
         *
         * @param comment the text that the user entered
         */
        void onAddComment(String comment);
    }
}
