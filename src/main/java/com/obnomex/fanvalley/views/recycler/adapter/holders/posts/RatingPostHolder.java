/*
 * Binds a rating post's views: an average value with a star-tinted rating bar, and five star rows
 * that show what share of all ratings each star level got. Each row is the same sub-layout placed
 * under its own area id, holding a label, a percentage text and a progress bar. The constructor
 * finds each row's children and labels the rows "5" down to "1". After that, setRatingAverageData
 * and setRatingDetails can be called in either order. Every view field is null-checked before use,
 * so a layout that lacks some views still binds without failing.
 */
package com.obnomex.fanvalley.views.recycler.adapter.holders.posts;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.utils.Colors;

import java.util.ArrayList;

public class RatingPostHolder extends PostHolder {
    // rating
    private TextView ratingAverageText = null;
    /**
     * Tinted once in the constructor. The setters only change its max and progress.
     */
    private RatingBar ratingBar = null;
    private TextView star1Label = null;
    /**
     * Receives the row's whole-number percent through setProgress, the same value shown in the
     * matching percent text.
     */
    private ProgressBar star1Bar =  null;
    private TextView star1Percent = null;
    private TextView star2Label = null;
    private ProgressBar star2Bar =  null;
    private TextView star2Percent = null;
    private TextView star3Label = null;
    private ProgressBar star3Bar =  null;
    private TextView star3Percent = null;
    private TextView star4Label = null;
    private ProgressBar star4Bar =  null;
    private TextView star4Percent = null;
    private TextView star5Label = null;
    private ProgressBar star5Bar =  null;
    private TextView star5Percent = null;

    public RatingPostHolder(View itemView) {
        super(itemView);

        // Any lookup can return null if the layout lacks that id. Each later use checks for null.
        ratingAverageText = (TextView) itemView.findViewById(R.id.item_rating_average_text);
        ratingBar = (RatingBar) itemView.findViewById(R.id.item_rating_bar);
        if (ratingBar != null)
            Colors.tintRatingBar(ratingBar, itemView.getResources().getColor(R.color.colorStarYellow));

        // All five rows use the same child ids, so the search is scoped to the row's area view.
        // Searching from itemView would find the same child for every row.
        View starRow = itemView.findViewById(R.id.item_rating_star5_area);
        if (starRow != null) {
            star5Label = (TextView) starRow.findViewById(R.id.item_rating_star_label);
            if (star5Label != null)
                star5Label.setText("5");
            star5Percent = (TextView) starRow.findViewById(R.id.item_rating_star_percentage_label);
            star5Bar = (ProgressBar) starRow.findViewById(R.id.item_rating_star_percentage_bar);
        }
        // starRow is reused for each area in turn. Its value is only read inside the null check
        // that follows each lookup.
        starRow = itemView.findViewById(R.id.item_rating_star4_area);
        if (starRow != null) {
            star4Label = (TextView) starRow.findViewById(R.id.item_rating_star_label);
            if (star4Label != null)
                star4Label.setText("4");
            star4Percent = (TextView) starRow.findViewById(R.id.item_rating_star_percentage_label);
            star4Bar = (ProgressBar) starRow.findViewById(R.id.item_rating_star_percentage_bar);
        }
        starRow = itemView.findViewById(R.id.item_rating_star3_area);
        if (starRow != null) {
            star3Label = (TextView) starRow.findViewById(R.id.item_rating_star_label);
            if (star3Label != null)
                star3Label.setText("3");
            star3Percent = (TextView) starRow.findViewById(R.id.item_rating_star_percentage_label);
            star3Bar = (ProgressBar) starRow.findViewById(R.id.item_rating_star_percentage_bar);
        }
        starRow = itemView.findViewById(R.id.item_rating_star2_area);
        if (starRow != null) {
            star2Label = (TextView) starRow.findViewById(R.id.item_rating_star_label);
            if (star2Label != null)
                star2Label.setText("2");
            star2Percent = (TextView) starRow.findViewById(R.id.item_rating_star_percentage_label);
            star2Bar = (ProgressBar) starRow.findViewById(R.id.item_rating_star_percentage_bar);
        }
        starRow = itemView.findViewById(R.id.item_rating_star1_area);
        if (starRow != null) {
            star1Label = (TextView) starRow.findViewById(R.id.item_rating_star_label);
            if (star1Label != null)
                star1Label.setText("1");
            star1Percent = (TextView) starRow.findViewById(R.id.item_rating_star_percentage_label);
            star1Bar = (ProgressBar) starRow.findViewById(R.id.item_rating_star_percentage_bar);
        }
    }

    // set rating average
    public void setRatingAverageData(double ratingAverage) {
        // 1. set rating average text
        if (ratingAverageText != null)
            ratingAverageText.setText(String.valueOf(ratingAverage));
        // 2. set rating bar
        if (ratingBar != null) {
            // The progress is the average truncated toward zero, while the text shows the full
            // double: 4.7 shows "4.7" beside a progress of 4 out of 5.
            ratingBar.setMax(5);
            ratingBar.setProgress((int) ratingAverage);
        }
    }

    // set rating details
    public void setRatingDetails(int totalRatings, ArrayList<Integer> ratings) {
        // Exactly five counts are required. A null or wrong-sized list returns early and leaves
        // every row's text and bar as they were.
        if (ratings == null || ratings.size() != 5)
            return;

        // List index i feeds the row for star i+1: index 0 is the one-star count and index 4 the
        // five-star count.
        for(int i = 0; i < ratings.size(); i++) {
            // The cast applies to the product before the integer division: 3 of 8 ratings gives
            // 300 / 8 = 37. Each percent rounds down, so the five may add up to less than 100.
            // With no ratings yet every percent is 0.
            int percent = (totalRatings > 0) ? (int) (ratings.get(i) * 100.0f) / totalRatings : 0;

            // Maps the index to that row's fields. Each case sets the text, such as "37%", and the
            // bar from the same percent.
            switch (i) {
                case 0:
                    if (star1Percent != null)
                        star1Percent.setText(percent + "%");

                    if (star1Bar != null)
                        star1Bar.setProgress(percent);
                    break;
                case 1:
                    if (star2Percent != null)
                        star2Percent.setText(percent + "%");

                    if (star2Bar != null)
                        star2Bar.setProgress(percent);
                    break;
                case 2:
                    if (star3Percent != null)
                        star3Percent.setText(percent + "%");

                    if (star3Bar != null)
                        star3Bar.setProgress(percent);
                    break;
                case 3:
                    if (star4Percent != null)
                        star4Percent.setText(percent + "%");

                    if (star4Bar != null)
                        star4Bar.setProgress(percent);
                    break;
                case 4:
                    if (star5Percent != null)
                        star5Percent.setText(percent + "%");

                    if (star5Bar != null)
                        star5Bar.setProgress(percent);
                    break;
            }
        }
    }
}
