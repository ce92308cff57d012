/*
 * Extends the poll card with a question line, an overlay text, and a clickable action area with an
 * icon. Each setter first checks that its view exists. The question hides on null, and the icon
 * hides when the resource id is 0.
 */
package com.obnomex.fanvalley.views.lists.adapter.holders.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnomex.fanvalley.R;

public class PollNewsCardHolder extends PollCardHolder {
    private TextView questionView = null;
    private TextView overlayView = null;
    private ImageView actionIconView = null;
    private View actionView = null;

    public PollNewsCardHolder(View root) {
        super(root);

        questionView = (TextView) root.findViewById(R.id.c_question);
        overlayView = (TextView) root.findViewById(R.id.c_overlay);
        actionView = root.findViewById(R.id.c_action_layout);
        actionIconView = (ImageView) root.findViewById(R.id.c_action_icon);
    }

    public void setQuestionText(String text) {
        if (questionView != null) {
            if (text == null) {
                questionView.setVisibility(View.GONE);
            } else {
                questionView.setText(text);
                questionView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setOverlayText(String text) {
        if (overlayView != null) {
            // Unlike the question, a null overlay text keeps the view visible and just shows it
            // empty.
            overlayView.setText(text);
        }
    }

    public void setActionClickListener(View.OnClickListener listener) {
        if (actionView != null) {
            // The listener goes on the whole action layout, not only on the icon.
            actionView.setOnClickListener(listener);
        }
    }

    public void setActionIcon(int resId) {
        if (actionIconView != null) {
            // Android never assigns 0 as a resource id, so 0 can mean no icon.
            if (resId == 0) {
                actionIconView.setVisibility(View.GONE);
            } else {
                actionIconView.setVisibility(View.VISIBLE);
                actionIconView.setImageResource(resId);
            }
        }
    }
}
