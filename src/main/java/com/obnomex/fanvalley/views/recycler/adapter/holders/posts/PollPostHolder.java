/*
 * Adds up to three poll results to a post, each drawn as a CircularProgressBar with a percent
 * title and a text label. The constructor finds each row's children inside that row and gives
 * every row its own fixed color. Binding never changes these colors, so they survive recycling.
 * setPollResults sets all three row visibilities from the vote count and fills the rows in list
 * order.
 */
package com.obnomex.fanvalley.views.recycler.adapter.holders.posts;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.models.posts.details.PollVote;
import com.obnomex.fanvalley.views.custom.CircularProgressBar;

import java.util.ArrayList;

public class PollPostHolder extends PostHolder {

    private View result1Layout = null;
    private CircularProgressBar circle1Bar = null;
    private TextView label1View = null;

    private View result2Layout = null;
    private CircularProgressBar circle2Bar = null;
    private TextView label2View = null;

    private View result3Layout = null;
    private CircularProgressBar circle3Bar = null;
    private TextView label3View = null;

    public PollPostHolder(View view) {
        super(view);

        // The rows share child ids, so each lookup is scoped to its row layout.
        result1Layout = view.findViewById(R.id.poll_result_1);
        if (result1Layout != null) {
            circle1Bar = (CircularProgressBar) result1Layout.findViewById(R.id.poll_result_circle);
            if (circle1Bar != null) {
                // The first row's single color is applied to the circle's progress, its title and
                // the label, so the row reads as one unit.
                circle1Bar.setProgressColor(Color.parseColor("#fec300"));
                circle1Bar.setTitleColor(Color.parseColor("#fec300"));
            }

            label1View = (TextView) result1Layout.findViewById(R.id.poll_result_label);
            if (label1View != null)
                label1View.setTextColor(Color.parseColor("#fec300"));
        }

        result2Layout = view.findViewById(R.id.poll_result_2);
        if (result2Layout != null) {
            circle2Bar = (CircularProgressBar) result2Layout.findViewById(R.id.poll_result_circle);
            if (circle2Bar != null) {
                // The second row uses Color.WHITE for the same three parts.
                circle2Bar.setProgressColor(Color.WHITE);
                circle2Bar.setTitleColor(Color.WHITE);
            }

            label2View = (TextView) result2Layout.findViewById(R.id.poll_result_label);
            if (label2View != null)
                label2View.setTextColor(Color.WHITE);
        }

        result3Layout = view.findViewById(R.id.poll_result_3);
        if (result3Layout != null) {
            circle3Bar = (CircularProgressBar) result3Layout.findViewById(R.id.poll_result_circle);
            if (circle3Bar != null) {
                // The third row gets its own color for the circle's progress, its title and the
                // label.
                circle3Bar.setProgressColor(Color.parseColor("#c7972b"));
                circle3Bar.setTitleColor(Color.parseColor("#c7972b"));
            }

            label3View = (TextView) result3Layout.findViewById(R.id.poll_result_label);
            if (label3View != null)
                label3View.setTextColor(Color.parseColor("#c7972b"));
        }
    }

    public void setPollResults(ArrayList<PollVote> pollVotes) {

        // A null list leaves every row as the previous bind set it.
        if (pollVotes != null) {

            // More than three votes show the first three; an empty list hides every row.
            switch (Math.min(pollVotes.size(), 3)) {
                // Each case sets all three visibilities, hiding unused rows from an earlier bind.
                // The rows' layouts and children must all exist, because they are not null-checked
                // here.
                case 3:
                    result1Layout.setVisibility(View.VISIBLE);
                    result2Layout.setVisibility(View.VISIBLE);
                    result3Layout.setVisibility(View.VISIBLE);

                    // Results fill rows in list order: index 0 goes to the first row, which
                    // carries the first color.
                    bindFirstResult(pollVotes.get(0));
                    bindSecondResult(pollVotes.get(1));
                    bindThirdResult(pollVotes.get(2));
                    break;

                case 2:
                    result1Layout.setVisibility(View.VISIBLE);
                    result2Layout.setVisibility(View.VISIBLE);
                    result3Layout.setVisibility(View.GONE);

                    bindFirstResult(pollVotes.get(0));
                    bindSecondResult(pollVotes.get(1));
                    break;

                case 1:
                    result1Layout.setVisibility(View.VISIBLE);
                    result2Layout.setVisibility(View.GONE);
                    result3Layout.setVisibility(View.GONE);

                    bindFirstResult(pollVotes.get(0));
                    break;

                case 0:
                    result1Layout.setVisibility(View.GONE);
                    result2Layout.setVisibility(View.GONE);
                    result3Layout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void bindFirstResult(PollVote pollVote) {
        // The percentage sets both the circle's progress and its title; for example, 75 gives
        // progress 75 and the title "75%".
        circle1Bar.setProgress(pollVote.percentageOfVotes);
        circle1Bar.setTitle(String.format("%d%%", pollVote.percentageOfVotes));
        label1View.setText(pollVote.text);
    }

    private void bindSecondResult(PollVote pollVote) {
        // Does the same as bindFirstResult, using the second row's circle and label.
        circle2Bar.setProgress(pollVote.percentageOfVotes);
        circle2Bar.setTitle(String.format("%d%%", pollVote.percentageOfVotes));
        label2View.setText(pollVote.text);
    }

    private void bindThirdResult(PollVote pollVote) {
        // Does the same as bindFirstResult, using the third row's circle and label.
        circle3Bar.setProgress(pollVote.percentageOfVotes);
        circle3Bar.setTitle(String.format("%d%%", pollVote.percentageOfVotes));
        label3View.setText(pollVote.text);
    }
}
