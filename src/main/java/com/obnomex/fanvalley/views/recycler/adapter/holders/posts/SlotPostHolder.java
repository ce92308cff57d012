/*
 * Binds a two-sided matchup post: an image and name for each side, a score line and an optional
 * result text. setSlotResults formats the score as "left : right" and colors the higher side's
 * number. setSlotLeft and setSlotRight each fill one side from a SlotResult. The three setters
 * touch separate views, so they can run in any order.
 */
package com.obnomex.fanvalley.views.recycler.adapter.holders.posts;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.models.posts.details.SlotResult;

public class SlotPostHolder extends PostHolder {
    // side left
    private ImageView leftImage = null;
    private TextView leftName =  null;
    // side right
    private ImageView rightImage = null;
    private TextView rightName = null;

    // score area
    private TextView score = null;

    // result area
    private TextView resultText = null;

    public SlotPostHolder(View itemView) {
        super(itemView);

        leftImage = (ImageView) itemView.findViewById(R.id.item_slot_left_image);
        leftName = (TextView) itemView.findViewById(R.id.item_slot_left_text);

        rightImage = (ImageView) itemView.findViewById(R.id.item_slot_right_image);
        rightName = (TextView) itemView.findViewById(R.id.item_slot_right_text);

        score = (TextView) itemView.findViewById(R.id.item_slot_score_text);
        resultText = (TextView) itemView.findViewById(R.id.item_slot_result_text);
    }

    // set slot result areas
    public void setSlotResults(int leftScore, int rightScore, String resultTextData) {
        if (score != null) {
            // A negative score on either side means no score, which is shown as "- : -" with no
            // coloring.
            if (leftScore >= 0 && rightScore >= 0) {
                String scoreText = String.format("%d : %d", leftScore, rightScore);
                // Equal scores are shown plain, with neither side highlighted.
                if (leftScore == rightScore)
                    score.setText(scoreText);
                else if (leftScore > rightScore) {
                    Spannable spannable = new SpannableString(scoreText);
                    // The span runs from the start up to the colon, colon excluded, so in "3 : 1"
                    // it colors "3 " including the space.
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#c7972b")), 0, scoreText.indexOf(":"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    score.setText(spannable);
                } else {
                    Spannable spannable = new SpannableString(scoreText);
                    // The span runs from just after the colon to the end, so in "1 : 3" it colors
                    // " 3".
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#c7972b")), scoreText.indexOf(":") + 1, scoreText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    score.setText(spannable);
                }
            } else {
                score.setText("- : -");
            }
        }

        if (resultText != null) {
            // Only null hides the result. Any non-null text, even an empty one, makes the view
            // visible again.
            if(resultTextData == null) {
                resultText.setVisibility(View.GONE);
            } else {
                resultText.setText(resultTextData);
                resultText.setVisibility(View.VISIBLE);
            }
        }
    }

    // set slot left side
    public void setSlotLeft(SlotResult slotResult) {
        // A null result leaves this side's image and name unchanged.
        if (slotResult == null)
            return;

        if (leftImage != null) {
            // A null image hides the view; otherwise it is shown and loaded with the default
            // profile image as a fallback.
            if (slotResult.image == null) {
                leftImage.setVisibility(View.GONE);
            } else {
                leftImage.setVisibility(View.VISIBLE);
                FvImages.DisplayImage(leftImage, slotResult.image, R.drawable.default_profile_image, true, null);
            }
        }

        if (leftName != null)
            leftName.setText(slotResult.name);
    }

    // set slot right side
    public void setSlotRight(SlotResult slotResult) {
        if (slotResult == null)
            return;

        if (rightImage != null) {
            // Same rule as the left side: no image hides the view, otherwise it loads with the
            // default profile image as a fallback.
            if (slotResult.image == null) {
                rightImage.setVisibility(View.GONE);
            } else {
                rightImage.setVisibility(View.VISIBLE);
                FvImages.DisplayImage(rightImage, slotResult.image, R.drawable.default_profile_image, true, null);
            }
        }

        if (rightName != null)
            rightName.setText(slotResult.name);
    }
}
