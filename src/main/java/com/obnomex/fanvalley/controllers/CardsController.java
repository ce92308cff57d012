/*
 * Loads the user's cards and sends card answers or dismissals through FvApiClient's user service,
 * as a lazily created singleton. populateUI shows the circular progress and requests the card list
 * with a CardsCallback. dismissCard posts a DISMISS option. postCard reads the answer from the
 * card's view holder according to the card type and posts it as a JSON answer array. Responses go
 * to callback objects that receive this controller.
 */
package com.obnomex.fanvalley.controllers;

import com.google.gson.JsonObject;
import com.obnomex.fanvalley.controllers.ui.CardsUI;
import com.obnomex.fanvalley.models.cards.Card;
import com.obnomex.fanvalley.models.cards.ShareCard;
import com.obnomex.fanvalley.rest.FvApiClient;
import com.obnomex.fanvalley.utils.DebugLog;
import com.obnomex.fanvalley.views.lists.adapter.holders.cards.CardHolder;
import com.obnomex.fanvalley.views.lists.adapter.holders.cards.InputCardHolder;
import com.obnomex.fanvalley.views.lists.adapter.holders.cards.PickerCardHolder;
import com.obnomex.fanvalley.views.lists.adapter.holders.cards.PollCardHolder;
import com.obnomex.fanvalley.views.lists.adapter.holders.cards.RatingCardHolder;
import com.obnomex.fanvalley.views.lists.adapter.holders.cards.SlotCardHolder;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.mime.TypedString;

import unnamed.CardsSilentCallback;
import unnamed.CardsCallback;
import unnamed.CardsSilentResponseCallback;

public class CardsController extends BaseController<CardsUI> {

    private static CardsController instance = null;

    private final String logTag = getClass().getName();

    public static synchronized CardsController getInstance() {
        if (instance == null) {
            instance = new CardsController();
        }

        return instance;
    }

    public void dismissCard(int cardId) {
        try {
            // A card id of 0 is skipped and no request is made.
            if (cardId != 0) {
                JsonObject dismissRequest = new JsonObject();
                dismissRequest.addProperty("option", "DISMISS");
                FvApiClient.getInstance().getUserService().postCard(cardId, new TypedString(dismissRequest.toString()), new CardsSilentCallback(this));
            }
        } catch (Exception e) {
            // Failures while building or sending the dismissal are logged, not rethrown.
            DebugLog.printException(logTag, "dismissCard", e);
        }
    }

    @Override
    public void populateUI() {
        if (ui != null) {
            ui.showCircularProgress(true);
        }
        // The request is sent even when no UI is attached; only the progress indicator depends on
        // one.
        FvApiClient.getInstance().getUserService().getCardsList(new CardsCallback(this));
    }

    public void postCard(Card card, CardHolder holder) {
        if (card != null && holder != null) {
            try {
                JSONObject answerRequest = new JSONObject();
                JSONArray postValue = new JSONArray();

                // The holder must be the subtype that matches the card type. For example, a SLOT
                // card posts {"answer":[left,right]} and a POLL card posts {"answer":[checkedId]}.
                switch (card.getType()) {
                    case POLL:
                    case NEWSPOLL:
                        postValue.put(((PollCardHolder) holder).getCheckedId());
                        break;
                    case PICKER:
                        postValue.put(((PickerCardHolder) holder).getSelectedId());
                        break;
                    case INPUT:
                        postValue.put(((InputCardHolder) holder).getInput());
                        break;
                    case RATING:
                        postValue.put(((RatingCardHolder) holder).getRatingValue());
                        break;
                    case SLOT:
                        postValue.put(((SlotCardHolder) holder).getSelectedLeftValue());
                        postValue.put(((SlotCardHolder) holder).getSelectedRightValue());
                        break;
                    // SHARE cards are not posted: the share text and card id go to the UI instead,
                    // and nothing happens when no UI is attached.
                    case SHARE:
                        if (ui != null) {
                            ui.shareCard(((ShareCard) card).shareText, card.id);
                        }
                        return;
                    // Any other card type sends nothing.
                    default:
                        return;
                }

                answerRequest.put("answer", postValue);

                FvApiClient.getInstance().getUserService().postCard(card.id, new TypedString(answerRequest.toString()), new CardsSilentResponseCallback(this));
            } catch (RuntimeException ignored) {
            } catch (Exception e) {
                DebugLog.printException(logTag, "postCard", e);
            }
        }
    }
}
