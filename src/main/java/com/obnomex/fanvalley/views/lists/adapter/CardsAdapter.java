/*
 * Builds one card view per list position from a Card, choosing the layout and holder by card type,
 * and tilts each row at random. getView reuses a recycled row only when its tag holds the holder
 * class for the current type. It binds the common title, subtitle, date and more-info fields
 * through bindCard, then fills the fields of that type. Share and news-poll cards get click
 * listeners built with this adapter, and those listeners can reach the delegate through
 * getDelegate. setTopCardOnTop reorders the item list inherited from FvBaseAdapter and redraws.
 */
package com.obnomex.fanvalley.views.lists.adapter;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.models.cards.Card;
import com.obnomex.fanvalley.models.cards.InputCard;
import com.obnomex.fanvalley.models.cards.PickerCard;
import com.obnomex.fanvalley.models.cards.PollCard;
import com.obnomex.fanvalley.models.cards.PollNewsCard;
import com.obnomex.fanvalley.models.cards.RatingCard;
import com.obnomex.fanvalley.models.cards.ShareCard;
import com.obnomex.fanvalley.models.cards.SlotCard;
import com.obnomex.fanvalley.views.lists.adapter.holders.cards.CardHolder;
import com.obnomex.fanvalley.views.lists.adapter.holders.cards.InputCardHolder;
import com.obnomex.fanvalley.views.lists.adapter.holders.cards.PickerCardHolder;
import com.obnomex.fanvalley.views.lists.adapter.holders.cards.PollCardHolder;
import com.obnomex.fanvalley.views.lists.adapter.holders.cards.PollNewsCardHolder;
import com.obnomex.fanvalley.views.lists.adapter.holders.cards.RatingCardHolder;
import com.obnomex.fanvalley.views.lists.adapter.holders.cards.ShareCardHolder;
import com.obnomex.fanvalley.views.lists.adapter.holders.cards.SlotCardHolder;

import java.util.Random;

import unnamed.CardActionClickListener;
import unnamed.CardShareClickListener;

public class CardsAdapter extends FvBaseAdapter<Card> {

    private Random random = new Random();
    /**
     * Receives card action and button callbacks; it is set once, in the constructor.
     */
    private CardsAdapterDelegate delegate = null;

    public interface CardsAdapterDelegate {
        void onCardActionClick(Card card);

        void onCardButtonClick(Card card, CardHolder holder);
    }

    public CardsAdapter(CardsAdapterDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Gives the card click listeners access to the delegate; may be null.
     */
    public static CardsAdapterDelegate getDelegate(CardsAdapter adapter) {
        return adapter.delegate;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View row = view;

        // getItem returns null for a position outside the list; the recycled row is then returned
        // as it came, which may be null.
        Card card = getItem(position);

        if (card != null) {

            // Each case casts the card to the subclass its type names. A type without a case
            // leaves the row unbound, though it is still rotated.
            switch (card.getType()) {

                case POLL:

                    PollCardHolder holderPoll = null;

                    // A recycled row may carry another card type's layout, so it is reused only
                    // when its tag is the matching holder. Otherwise the layout is inflated again
                    // and the new holder is stored as its tag. The same three-way pattern repeats
                    // in every case below.
                    if (row == null) {
                        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                        row = inflater.inflate(R.layout.card_poll, parent, false);
                        holderPoll = new PollCardHolder(row);
                        row.setTag(holderPoll);
                    } else if (row.getTag() instanceof PollCardHolder) {
                        holderPoll = (PollCardHolder) row.getTag();
                    } else {
                        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                        row = inflater.inflate(R.layout.card_poll, parent, false);
                        holderPoll = new PollCardHolder(row);
                        row.setTag(holderPoll);
                    }

                    bindCard(holderPoll, card);

                    holderPoll.setPollImageView(((PollCard) card).image);
                    holderPoll.setPollOptions(((PollCard) card).options);

                    break;

                case PICKER:

                    PickerCardHolder holderPicker = null;

                    if (row == null) {
                        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                        row = inflater.inflate(R.layout.card_picker, parent, false);
                        holderPicker = new PickerCardHolder(row);
                        row.setTag(holderPicker);
                    } else if (row.getTag() instanceof PickerCardHolder) {
                        holderPicker = (PickerCardHolder) row.getTag();
                    } else {
                        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                        row = inflater.inflate(R.layout.card_picker, parent, false);
                        holderPicker = new PickerCardHolder(row);
                        row.setTag(holderPicker);
                    }

                    bindCard(holderPicker, card);

                    holderPicker.setPickerOptions(parent.getContext(), ((PickerCard) card).pickerOptions);

                    break;

                case INPUT:

                    InputCardHolder holderInput = null;

                    if (row == null) {
                        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                        row = inflater.inflate(R.layout.card_input, parent, false);
                        holderInput = new InputCardHolder(row);
                        row.setTag(holderInput);
                    } else if (row.getTag() instanceof InputCardHolder) {
                        holderInput = (InputCardHolder) row.getTag();
                    } else {
                        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                        row = inflater.inflate(R.layout.card_input, parent, false);
                        holderInput = new InputCardHolder(row);
                        row.setTag(holderInput);
                    }

                    bindCard(holderInput, card);
                    holderInput.setEditTextByInput(((InputCard) card).inputType);
                    holderInput.setInputHint(((InputCard) card).placeholder);

                    break;

                case RATING:

                    RatingCardHolder holderRating = null;

                    if (row == null) {
                        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                        row = inflater.inflate(R.layout.card_rating, parent, false);
                        holderRating = new RatingCardHolder(row);
                        row.setTag(holderRating);
                    } else if (row.getTag() instanceof RatingCardHolder) {
                        holderRating = (RatingCardHolder) row.getTag();
                    } else {
                        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                        row = inflater.inflate(R.layout.card_rating, parent, false);
                        holderRating = new RatingCardHolder(row);
                        row.setTag(holderRating);
                    }

                    bindCard(holderRating, card);
                    holderRating.setRatingImage(((RatingCard) card).image);
                    holderRating.setRatingBar(((RatingCard) card).stars);

                    break;

                case SLOT:

                    SlotCardHolder holderSlot = null;

                    if (row == null) {
                        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                        row = inflater.inflate(R.layout.card_slot, parent, false);
                        holderSlot = new SlotCardHolder(row);
                        row.setTag(holderSlot);
                    } else if (row.getTag() instanceof SlotCardHolder) {
                        holderSlot = (SlotCardHolder) row.getTag();
                    } else {
                        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                        row = inflater.inflate(R.layout.card_slot, parent, false);
                        holderSlot = new SlotCardHolder(row);
                        row.setTag(holderSlot);
                    }

                    bindCard(holderSlot, card);

                    // A null side is skipped, so a reused slot row keeps whatever that side showed
                    // for an earlier card.
                    if (((SlotCard) card).left != null) {
                        holderSlot.setLeftName(((SlotCard) card).left.name);
                        holderSlot.setLeftImage(((SlotCard) card).left.image);
                        holderSlot.setLeftWheel(parent.getContext(), ((SlotCard) card).left.min,
                                ((SlotCard) card).left.max, ((SlotCard) card).left.value);
                    }

                    if (((SlotCard) card).right != null) {
                        holderSlot.setRightName(((SlotCard) card).right.name);
                        holderSlot.setRightImage(((SlotCard) card).right.image);
                        holderSlot.setRightWheel(parent.getContext(), ((SlotCard) card).right.min,
                                ((SlotCard) card).right.max, ((SlotCard) card).right.value);
                    }

                    if (((SlotCard) card).left != null)
                        holderSlot.setLeftImage(((SlotCard) card).left.image);

                    break;

                case SHARE:

                    ShareCardHolder holderShare = null;

                    if (row == null) {
                        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                        row = inflater.inflate(R.layout.card_share, parent, false);
                        holderShare = new ShareCardHolder(row);
                        row.setTag(holderShare);
                    } else if (row.getTag() instanceof ShareCardHolder) {
                        holderShare = (ShareCardHolder) row.getTag();
                    } else {
                        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                        row = inflater.inflate(R.layout.card_share, parent, false);
                        holderShare = new ShareCardHolder(row);
                        row.setTag(holderShare);
                    }

                    bindCard(holderShare, card);

                    holderShare.setShareImage(((ShareCard) card).image);
                    holderShare.setShareText(((ShareCard) card).actionTitle);
                    // A new listener is built on each bind, so it refers to the card shown now
                    // rather than the row's earlier card.
                    holderShare.setShareButtonClickListener(new CardShareClickListener(this, card, holderShare));

                    break;

                case NEWSPOLL:

                    PollNewsCardHolder pollNewsCardHolder;

                    if (row == null) {
                        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                        row = inflater.inflate(R.layout.card_poll_news, parent, false);
                        pollNewsCardHolder = new PollNewsCardHolder(row);
                        row.setTag(pollNewsCardHolder);
                    } else if (row.getTag() instanceof PollNewsCardHolder) {
                        pollNewsCardHolder = (PollNewsCardHolder) row.getTag();
                    } else {
                        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                        row = inflater.inflate(R.layout.card_poll_news, parent, false);
                        pollNewsCardHolder = new PollNewsCardHolder(row);
                        row.setTag(pollNewsCardHolder);
                    }

                    bindCard(pollNewsCardHolder, card);

                    pollNewsCardHolder.setPollImageView(((PollNewsCard) card).image);
                    pollNewsCardHolder.setPollOptions(((PollNewsCard) card).options);
                    pollNewsCardHolder.setOverlayText(((PollNewsCard) card).overlayText);
                    pollNewsCardHolder.setQuestionText(((PollNewsCard) card).question);

                    // A description takes precedence over a link. A link to an external or
                    // internal video shows the movie icon, any other link type shows the message
                    // icon, and a card with neither gets icon 0.
                    if (((PollNewsCard) card).description != null) {
                        pollNewsCardHolder.setActionIcon(R.drawable.vector_message_action);
                    } else if (((PollNewsCard) card).urlItem != null) {
                        switch (((PollNewsCard) card).urlItem.type) {
                            case VIDEO_EXTERNAL:
                            case VIDEO_INTERNAL:
                                pollNewsCardHolder.setActionIcon(R.drawable.vector_movie);
                                break;
                            default:
                                pollNewsCardHolder.setActionIcon(R.drawable.vector_message_action);
                                break;
                        }
                    } else
                        pollNewsCardHolder.setActionIcon(0);

                    // Built on each bind, like the share listener, so it refers to the current
                    // card.
                    pollNewsCardHolder.setActionClickListener(new CardActionClickListener(this, card));

                    break;
            }

            // Rotation runs again on every bind, so a reused row gets a new tilt for its new
            // position.
            rotateView(row, position);
        }

        return row;
    }

    /**
     * Moves the first card with this id to the front and redraws; the order stays when the list is
     * empty, the id is absent or the card is already first.
     */
    public void setTopCardOnTop(int topCardId) {
        if (getCount() > 0) {
            int indexToPlace = 0;
            for (int i = 0; i < getCount(); i++) {
                if (getItem(i) != null && getItem(i).id == topCardId) {
                    indexToPlace = i;
                    break;
                }
            }
            // indexToPlace stays 0 both when the card is not found and when it is already first;
            // either way no move happens. The caller added the cards without notifying, so the
            // deck is drawn here in every case.
            if (indexToPlace > 0) {
                // Removing before inserting at 0 shifts the cards that were in front of it back by
                // one; for example, ids [3, 7, 9] with topCardId 9 become [9, 3, 7].
                Card toPlace = items.remove(indexToPlace);
                items.add(0, toPlace);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Fills the fields that every card type has; a null holder or card leaves the row untouched.
     */
    private void bindCard(CardHolder holder, Card card) {
        if (holder != null && card != null) {
            holder.setCardTitle(card.title);
            holder.setCardSubtitle(card.subTitle);
            holder.setCardDate(card.date, card.dateFormat);
            holder.setCardMoreInfo(card.moreInfo);
        }
    }

    // First card stays straight, the others are tilted alternately left and right
    private void rotateView(View view, int position) {
        if (view != null) {
            // A single-value ObjectAnimator animates from the view's current rotation to that
            // value with the default duration. Example: position 2 gets +5 to +9 degrees and
            // position 3 gets -5 to -9.
            if (position == 0)
                ObjectAnimator.ofFloat(view, "rotation", new float[]{0}).start();
            else if (position % 2 == 0)
                ObjectAnimator.ofFloat(view, "rotation", new float[]{randomAngle()}).start();
            else
                ObjectAnimator.ofFloat(view, "rotation", new float[]{-randomAngle()}).start();
        }
    }

    private float randomAngle() {
        // nextInt(5) gives 0 to 4, so the angles are whole degrees from 5 to 9.
        return random.nextInt(5) + 5;
    }
}
