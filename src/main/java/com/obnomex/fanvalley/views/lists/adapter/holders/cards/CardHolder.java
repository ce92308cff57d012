/*
 * Abstract base for card rows. The constructor stores a colour scheme, finds the shared title,
 * subtitle, more-info, date, icon and background views, and paints the title background with the
 * scheme. The text setters hide their view with GONE on null input and show it otherwise.
 * showCardAction picks a check or error icon by the sign of a value and fades the icon and
 * background by its magnitude. On its first call per holder, it snapshots the content view and
 * hands it to a BlurAsyncTask on FvTasksExecutor. Subclasses add their own inputs and define
 * isValid.
 */
package com.obnomex.fanvalley.views.lists.adapter.holders.cards;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.asynctasks.BlurAsyncTask;
import com.obnomex.fanvalley.asynctasks.FvTasksExecutor;
import com.obnomex.fanvalley.images.Utils;
import com.obnomex.fanvalley.utils.Strings;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FvRecyclerHolder;

import unnamed.CardBlurCallback;

public abstract class CardHolder extends FvRecyclerHolder
{
    private TextView titleView = null;
    private TextView subtitleView = null;
    private TextView moreInfoView = null;
    private TextView dateView = null;

    /**
     * Static accessor that gives code outside the class the private background image view.
     */
    public static ImageView getBackgroundView(CardHolder cardHolder) {
        return cardHolder.backgroundView;
    }

    private ImageView iconView = null;
    private ImageView backgroundView = null;

    private View contentView = null;

    /**
     * Static setter for the private blurred flag. It returns the value assigned.
     */
    public static boolean setBlurred(CardHolder cardHolder, boolean value) {
        return cardHolder.blurred = value;
    }

    /**
     * Set when showCardAction starts a blur. While it is true, no further snapshots are taken,
     * unless it is reset through setBlurred.
     */
    private boolean blurred = false;

    /**
     * A colour int, not a resource id. Subclasses resolve it from resources before calling super
     * and may reuse it, as RatingCardHolder does for tinting.
     */
    protected int colorScheme = 0;

    public CardHolder(View root, int colorScheme)
    {
        super(root);

        this.colorScheme = colorScheme;

        contentView = root.findViewById(R.id.card_content);

        titleView = (TextView) root.findViewById(R.id.card_title);
        subtitleView = (TextView) root.findViewById(R.id.card_subtitle);
        moreInfoView = (TextView) root.findViewById(R.id.card_more_info_btn);
        dateView = (TextView) root.findViewById(R.id.card_date);

        // Must run after titleView is found, since applyColorScheme paints it. The background and
        // icon are looked up afterwards because the scheme does not touch them.
        applyColorScheme();

        backgroundView = (ImageView) root.findViewById(R.id.c_background);
        iconView = (ImageView) root.findViewById(R.id.c_icon);
    }

    public void setCardTitle(String title)
    {
        if (titleView != null)
        {
            if (title == null)
            {
                titleView.setVisibility(View.GONE);
            }
            else
            {
                // Upper-casing uses the default locale.
                titleView.setText(title.toUpperCase());
                titleView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setCardSubtitle(String subtitle)
    {
        if (subtitleView != null)
        {
            if (subtitle == null)
            {
                subtitleView.setVisibility(View.GONE);
            }
            else
            {
                subtitleView.setText(subtitle);
                subtitleView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setCardMoreInfo(String moreInfo)
    {
        if (moreInfoView != null)
        {
            if (moreInfo == null)
            {
                moreInfoView.setVisibility(View.GONE);
            }
            else
            {
                moreInfoView.setText(moreInfo);
                moreInfoView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setCardDate(long timestamp, String format)
    {
        if (dateView != null)
        {
            // A zero timestamp or a null format hides the date. A null result from
            // Strings.formatTimeToDate hides it too.
            if (timestamp == 0L || format == null)
            {
                dateView.setVisibility(View.GONE);
            }
            else
            {
                final String date = Strings.formatTimeToDate(timestamp, format);
                if (date == null)
                {
                    dateView.setVisibility(View.GONE);
                }
                else
                {
                    dateView.setText(date);
                    dateView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Example: value 0.9 shows the check icon at alpha 0.9. Value -0.4 shows the error icon at
     * alpha 0.4. Value 0 shows the error icon fully transparent.
     */
    public void showCardAction(float value)
    {
        if (iconView != null && backgroundView != null && contentView != null)
        {
            if (value > 0)
            {
                // show symbol for valid card
                iconView.setImageResource(R.drawable.ic_checked);
            }
            else
            {
                // show symbol for invalid card
                iconView.setImageResource(R.drawable.ic_error_sign);
            }

            // The flag is set before the snapshot, so repeated calls start no further tasks. If
            // getViewBitmap returns null, the flag still stays true and no blur runs.
            if (!blurred)
            {
                blurred = true;

                // apply blur
                final Bitmap viewBitmap = Utils.getViewBitmap(contentView);
                if (viewBitmap != null)
                {
                    FvTasksExecutor.getInstance().execute(new BlurAsyncTask(new CardBlurCallback(this), viewBitmap, 24, 2));
                }
            }

            backgroundView.setAlpha(Math.abs(value));
            iconView.setAlpha(Math.abs(value));
        }
    }

    /**
     * Each subclass reports whether the user gave usable input: non-empty text, a positive picker
     * id, a positive rating or a checked poll option.
     */
    public abstract boolean isValid();

    private void applyColorScheme()
    {
        if (titleView != null)
        {
            titleView.setBackgroundColor(this.colorScheme);
        }
    }
}
