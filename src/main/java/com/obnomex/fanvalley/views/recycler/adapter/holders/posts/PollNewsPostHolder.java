/*
 * Adds up to three poll-result rows to a post, each with a name, a horizontal progress bar and a
 * percent text. Each row is an included layout whose children share the same ids, so lookups are
 * scoped to the row. setPollNewsResults sets all three row visibilities from the vote count and
 * binds votes in list order, one private method per row.
 */
package com.obnomex.fanvalley.views.recycler.adapter.holders.posts;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.models.posts.details.PollVote;

import java.util.ArrayList;

public class PollNewsPostHolder extends PostHolder {

    private View result1Layout = null;
    private TextView name1View = null;
    private ProgressBar progress1Bar = null;
    private TextView percent1View = null;

    private View result2Layout = null;
    private TextView name2View = null;
    private ProgressBar progress2Bar = null;
    private TextView percent2View = null;

    private View result3Layout = null;
    private TextView name3View = null;
    private ProgressBar progress3Bar = null;
    private TextView percent3View = null;

    public PollNewsPostHolder(View view) {
        super(view);

        // Children are looked up inside each row layout; a lookup on the whole view with these
        // shared ids would return the same match for every row.
        result1Layout = view.findViewById(R.id.poll_news_result_1);
        if (result1Layout != null) {
            name1View = (TextView) result1Layout.findViewById(R.id.poll_news_result_name);
            progress1Bar = (ProgressBar) result1Layout.findViewById(R.id.poll_news_result_progress);
            percent1View = (TextView) result1Layout.findViewById(R.id.poll_news_result_percent);
        }

        result2Layout = view.findViewById(R.id.poll_news_result_2);
        if (result2Layout != null) {
            name2View = (TextView) result2Layout.findViewById(R.id.poll_news_result_name);
            progress2Bar = (ProgressBar) result2Layout.findViewById(R.id.poll_news_result_progress);
            percent2View = (TextView) result2Layout.findViewById(R.id.poll_news_result_percent);
        }

        result3Layout = view.findViewById(R.id.poll_news_result_3);
        if (result3Layout != null) {
            name3View = (TextView) result3Layout.findViewById(R.id.poll_news_result_name);
            progress3Bar = (ProgressBar) result3Layout.findViewById(R.id.poll_news_result_progress);
            percent3View = (TextView) result3Layout.findViewById(R.id.poll_news_result_percent);
        }
    }

    public void setPollNewsResults(ArrayList<PollVote> pollVotes) {
        // A null list changes nothing, so the rows keep whatever an earlier bind left.
        if (pollVotes != null) {
            // More than three votes show the first three; an empty list hides every row.
            switch (Math.min(pollVotes.size(), 3)) {
                // Every case sets all three visibilities, so a recycled holder never shows a row
                // left over from a post with more votes. All three rows and their children must
                // exist, since nothing here checks them for null.
                case 3:
                    result1Layout.setVisibility(View.VISIBLE);
                    result2Layout.setVisibility(View.VISIBLE);
                    result3Layout.setVisibility(View.VISIBLE);

                    // Votes fill rows in list order: index 0 goes to row 1, index 1 to row 2 and
                    // index 2 to row 3.
                    bindFirstVote(pollVotes.get(0));
                    bindSecondVote(pollVotes.get(1));
                    bindThirdVote(pollVotes.get(2));
                    break;

                case 2:
                    result1Layout.setVisibility(View.VISIBLE);
                    result2Layout.setVisibility(View.VISIBLE);
                    result3Layout.setVisibility(View.GONE);

                    bindFirstVote(pollVotes.get(0));
                    bindSecondVote(pollVotes.get(1));
                    break;

                case 1:
                    result1Layout.setVisibility(View.VISIBLE);
                    result2Layout.setVisibility(View.GONE);
                    result3Layout.setVisibility(View.GONE);

                    bindFirstVote(pollVotes.get(0));
                    break;

                case 0:
                    result1Layout.setVisibility(View.GONE);
                    result2Layout.setVisibility(View.GONE);
                    result3Layout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void bindFirstVote(PollVote pollVote) {
        // One percentage feeds both the bar and the text; for example, 42 sets the progress to 42
        // and the text to "42%", since %% prints a literal percent sign.
        progress1Bar.setProgress(pollVote.percentageOfVotes);
        percent1View.setText(String.format("%d%%", pollVote.percentageOfVotes));
        name1View.setText(pollVote.text);
    }

    private void bindSecondVote(PollVote pollVote) {
        // Does the same as bindFirstVote, using the second row's views.
        progress2Bar.setProgress(pollVote.percentageOfVotes);
        percent2View.setText(String.format("%d%%", pollVote.percentageOfVotes));
        name2View.setText(pollVote.text);
    }

    private void bindThirdVote(PollVote pollVote) {
        // Does the same as bindFirstVote, using the third row's views.
        progress3Bar.setProgress(pollVote.percentageOfVotes);
        percent3View.setText(String.format("%d%%", pollVote.percentageOfVotes));
        name3View.setText(pollVote.text);
    }
}
