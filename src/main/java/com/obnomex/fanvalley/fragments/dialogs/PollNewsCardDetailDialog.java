/*
 * Shows the detail of a news or poll card: image, optional overlay text, description and title,
 * plus a way to reach the card's link. An article link gets a Show button that starts WebActivity
 * with the URL; other link types get a play icon instead, with the image area made clickable. The
 * card comes from newInstance, is saved as a Serializable in onSaveInstanceState and read back in
 * onCreate. The views found in onCreateDialog are filled in onActivityCreated and onStart.
 */
package com.obnomex.fanvalley.fragments.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.WebActivity;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.models.cards.PollNewsCard;
import com.obnomex.fanvalley.models.cards.details.UrlItem;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvScreen;

import unnamed.PollNewsDetailPositiveClickListener;
import unnamed.PollNewsDetailNoOpClickListener;
import unnamed.PollNewsUrlClickListener;

/**
 * Dialog to display news or poll detail
 */
public class PollNewsCardDetailDialog extends FvDialog {
    /*
    Member data
     */
    private PollNewsCard card = null;

    //ui
    private ImageView imageView = null;
    /**
     * Found in onCreateDialog and filled in onActivityCreated.
     */
    private TextView overlayTextView = null;
    private TextView descriptionView = null;
    private View imageContainer = null;
    private ImageView playIcon = null;

    /*
    Public static
     */
    public static PollNewsCardDetailDialog newInstance(final PollNewsCard card) {
        final PollNewsCardDetailDialog dialog = new PollNewsCardDetailDialog();

        // Kept in a field, so it survives recreation only through onSaveInstanceState and
        // onCreate.
        dialog.card = card;

        return dialog;
    }

    /*
    Dialog listener
     */
    @Override
    public void onPositiveAction() {
        if (card != null && card.urlItem != null) {
            //launch url intent
            try {
                final Intent intent = new Intent(getActivity(), WebActivity.class);
                // The URL travels under the "url" extra; the dialog itself is not dismissed here.
                intent.putExtra("url", card.urlItem.url);
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onNegativeAction() {
        // Cancel only dismisses.
        dismiss();
    }

    @Override
    public void onNeutralAction() {

    }

    /*
    Override
     */

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on recreation; a fresh instance keeps the card given to newInstance.
        if (savedInstanceState != null) {
            //get card
            this.card = (PollNewsCard) savedInstanceState.getSerializable("card");
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //layout
        final View detailLayout = getActivity().getLayoutInflater().inflate(R.layout.carddetail_layout, null);
        if (detailLayout != null) {
            //image
            imageView = (ImageView) detailLayout.findViewById(R.id.imageView);

            //overlay
            overlayTextView = (TextView) detailLayout.findViewById(R.id.textview_overlay);

            //description
            descriptionView = (TextView) detailLayout.findViewById(R.id.cardDescriptionText);

            //url container
            imageContainer = detailLayout.findViewById(R.id.url_container);

            //play
            playIcon = (ImageView) detailLayout.findViewById(R.id.imageview_play);
        }

        // The builder uses the app's FvAlertDialog style.
        final AlertDialog.Builder builder = getActivity() != null ? new AlertDialog.Builder(getActivity(), R.style.FvAlertDialog) : null;
        if (builder != null) {
            builder.setView(detailLayout)
                   .setPositiveButton(R.string.show, new PollNewsDetailPositiveClickListener(this))
                   .setNegativeButton(R.string.cancel, new PollNewsDetailNoOpClickListener(this));
        }

        return builder != null ? builder.create() : null;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // super runs first because it creates dialogToolbar, which onStart then fills.
        super.onActivityCreated(savedInstanceState);

        if (card != null) {
            //image
            if (imageView != null) {
                FvImages.DisplayImage(imageView, card.image, 0, true, null);
            }

            //overlay
            if (overlayTextView != null) {
                // A null overlay text hides the overlay view.
                if (card.overlayText == null) {
                    overlayTextView.setVisibility(View.GONE);
                } else {
                    overlayTextView.setVisibility(View.VISIBLE);
                    overlayTextView.setText(card.overlayText);
                }
            }

            //description
            if (descriptionView != null) {
                descriptionView.setText(card.description);
            }

            //url item
            if (playIcon != null && imageContainer != null) {
                // No URL, or an ARTICLE link, hides the play icon and leaves the image area
                // without a click listener; any other type shows the icon and attaches
                // PollNewsUrlClickListener to the image area.
                if (card.urlItem == null || card.urlItem.url == null || card.urlItem.type == UrlItem.TYPE.ARTICLE) {
                    //no url or article link
                    playIcon.setVisibility(View.GONE);
                } else {
                    //play button
                    playIcon.setVisibility(View.VISIBLE);
                    imageContainer.setOnClickListener(new PollNewsUrlClickListener(this));
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        //positive button
        if (positiveButton != null) {
            // Show appears only for an ARTICLE link with a non-null URL, the reverse of the play
            // icon rule.
            if (card.urlItem == null || card.urlItem.url == null) {
                //no url
                positiveButton.setVisibility(View.GONE);
            } else {
                //display button
                switch (card.urlItem.type) {
                    case ARTICLE:
                        positiveButton.setVisibility(View.VISIBLE);
                        break;

                    default:
                        positiveButton.setVisibility(View.GONE);
                        break;
                }
            }
        }

        //title
        if (dialogToolbar != null) {
            // dialogToolbar is already set, since onActivityCreated runs before onStart.
            dialogToolbar.setTitle(card.title);
        }

        //analytics
        FvAnalytics.getInstance().trackScreen(FvScreen.CARD_DESCRIPTION);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Read back under the same "card" key in onCreate.
        outState.putSerializable("card", card);
    }

    /**
     * Getter
     *
     * @param cardDetailDialog
     *  caller
     * @return
     *  poll card
     */
    public static PollNewsCard getCard(final PollNewsCardDetailDialog cardDetailDialog) {
        // Lets code holding only the dialog reach its private card.
        return cardDetailDialog.card;
    }
}
