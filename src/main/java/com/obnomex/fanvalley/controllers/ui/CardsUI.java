/*
 * Card screen callbacks: show a list of cards, share one card by its URL and id, and remove the
 * top card.
 */
package com.obnomex.fanvalley.controllers.ui;

import com.obnomex.fanvalley.models.cards.Card;

import java.util.ArrayList;

public interface CardsUI extends ControllerUI {
    void showCards(ArrayList<Card> cards);

    void shareCard(String cardUrl, int cardId);

    void removeTopCard();
}
