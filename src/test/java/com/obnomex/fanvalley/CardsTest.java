/*
 * Drives the card deck through the host shared from AppTest. The tests open the deck from the feed
 * toolbar, at start, for a given card and from a notification. They answer each card type, dismiss
 * cards by swiping left, post answers by swiping right, and use the share and detail actions.
 * Expected screen texts pair each view's text with its id in angle brackets. After the steps, the
 * tests check the requests the test server recorded and the answers it holds under 100. Helpers
 * read the top title, the cards item's badge number, a wheel's shown number and the icon of a card
 * held right.
 */
package com.obnomex.fanvalley;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.InputType;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obnomex.fanvalley.views.cardscontainer.FlingCardListener;
import com.obnomex.fanvalley.views.cardscontainer.SwippeCardsContainer;
import com.obnomex.fanvalley.views.custom.BadgeImageDrawable;
import com.obnomex.fanvalley.views.wheel.WheelView;
import com.obnomex.fanvalley.views.wheel.adapters.NumericWheelAdapter;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cards: the deck, answering, dismissing, share and detail, the available cards. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the deck lays its cards out against its real size
public class CardsTest extends AppTest {

    /**
     * Index 0 is the first card_title view found, which these tests take as the card on top.
     */
    private String topCard() {
        return String.valueOf(((TextView) host.find("card_title", 0)).getText());
    }

    /** The number on the feed's cards item, null without a badge. */
    private String badge() throws Exception {
        Drawable icon = ((Toolbar) host.find("toolbar", 0)).getMenu().findItem(R.id.feedMenuCards).getIcon();
        // Returns null when the icon has no badge. Otherwise the number is read by reflection from
        // the declared field text, made accessible first.
        if (!(icon instanceof BadgeImageDrawable)) return null;
        Field text = BadgeImageDrawable.class.getDeclaredField("text");
        text.setAccessible(true);
        return (String) text.get(icon);
    }

    /** The number a slot wheel of the top card rests on. */
    private CharSequence shownNumber(String wheel) {
        WheelView w = (WheelView) host.find(wheel, 0);
        // Uses the adapter's text for the current item, not the item index, so the score built
        // from it matches what the wheel shows.
        return ((NumericWheelAdapter) w.getViewAdapter()).getItemText(w.getCurrentItem());
    }

    /** Drags the top card right by its title and holds it there: the icon the card shows then. */
    private int iconWhileHeldRight() {
        SwippeCardsContainer deck = (SwippeCardsContainer) host.find("cardsContainer", 0);
        FlingCardListener finger = deck.getFlingCardListener();
        View card = deck.getSelectedView();
        long t = SystemClock.uptimeMillis();
        // Down at x 100, then a move to x 600 on the same y 10 ms later, drags the card 500 pixels
        // right without lifting.
        finger.onTouch(card, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        finger.onTouch(card, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 600, 50, 0));
        // Read while the card is still held: the resource the c_icon drawable was created from,
        // which the tests compare with ic_error_sign and ic_checked.
        int icon = shadowOf(((ImageView) card.findViewById(R.id.c_icon)).getDrawable()).getCreatedFromResId();
        // Ends the drag with a cancel at the far point rather than a lift.
        finger.onTouch(card, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_CANCEL, 600, 50, 0));
        host.settle(300);
        return icon;
    }

    @Test
    public void cardsItemOpensTheDeckWhereEachTypeShowsItsContentAndLeftDismissesIt() throws Exception {
        startFollowing("Atlético Marisma");
        // Drains the requests made so far, so the next check sees only those of opening the deck.
        host.server.takeRequests();
        host.menu("feedMenuCards");
        assertEquals(CardsActivity.class, host.top().getClass());
        assertRequested(host.server.takeRequests(), "GET /v3/users/me/cards 200");
        // One expected text per card, in deck order, for card ids 1 to 11.
        String[] shown = {
                "Pablo Rey  <card_poll_option_title>",
                "NEW COACH  <c_overlay>\nIs he the right man for the job?  <c_question>",
                "GOALS  <c_overlay>\nWhich goal was the best?  <c_question>",
                "Good news for fans?  <c_question>\nYes  <card_poll_option_title>",
                "RATE THE REFEREE  <card_title>",
                "PLAYER OF THE MONTH  <card_title>",
                "(you@example.com)  <card_input>",
                "Atlético Marisma  <slot_left_name>\nReal Sierra Alta  <slot_right_name>",
                "FC Rheinwald  <slot_left_name>\nSV Nordhafen 1908  <slot_right_name>",
                "CD Puerto Azul  <slot_left_name>\nAtlético Marisma  <slot_right_name>",
                "Share  <share_button>"};
        for (int i = 0; i < shown.length; i++) {
            String screen = host.texts();
            assertTrue(screen, screen.contains(shown[i]));
            // Index 4 is the rating card, which starts at 3 stars. Index 5 is the picker, with 3
            // items. Index 7 is the first score card, whose right wheel holds 10 numbers.
            if (i == 4) assertEquals(3, (int) ((RatingBar) host.find("card_ratingbar", 0)).getRating());
            if (i == 5) assertEquals(3, ((WheelView) host.find("card_picker_wheel_view", 0)).getViewAdapter().getItemsCount());
            if (i == 7) assertEquals(10, ((WheelView) host.find("slot_right_wheel", 0)).getViewAdapter().getItemsCount());
            // A 600-pixel swipe left dismisses the top card and posts it under id i + 1. For
            // example, index 4 posts to cards/5.
            host.swipe("card_title", -600, 0);
            assertRequested(host.server.takeRequests(), "POST /v3/users/me/cards/" + (i + 1) + " 200");
        }
        // Every dismissed card, ids 1 to 11, is stored with a null answer.
        assertEquals("{1=null, 2=null, 3=null, 4=null, 5=null, 6=null, 7=null, 8=null, 9=null, 10=null, 11=null}",
                host.server.answersOf(100));
        assertTrue(host.texts().contains("No cards right now. Check back later!  <emptyCardView>"));

        // No card waits: the cards item has no number, and the next start goes to the feed
        host.tap("closeBtn");
        assertEquals(MainActivity.class, host.top().getClass());
        assertNull(badge());
        host.relaunch();
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void waitingCardsOpenTheDeckAtStartAndNumberTheCardsItemEvery30Seconds() throws Exception {
        // A fresh launch picks the club in the follow dialog and confirms with button1. With cards
        // waiting, the deck opens first, after a HEAD and then a GET on the cards.
        host.launch(null).tapText("Atlético Marisma").tap("button1");
        assertEquals(CardsActivity.class, host.top().getClass());
        assertRequested(host.server.takeRequests(), "HEAD /v3/users/me/cards 200", "GET /v3/users/me/cards 200");
        // Dismissing one card of eleven leaves 10, the number the badge shows once the deck is
        // closed.
        host.swipe("card_title", -600, 0).tap("closeBtn");
        assertEquals("10", badge());
        host.server.takeRequests();
        // Waiting 31 seconds passes one 30-second period, so another HEAD on the cards is
        // expected.
        host.settle(31000);
        assertRequested(host.server.takeRequests(), "HEAD /v3/users/me/cards 200");
    }

    @Test
    public void deckOpenedForACardShowsThatCardFirst() {
        startFollowing("Atlético Marisma");
        // The cardId extra puts that card on top: 5 is the referee rating card and 1 is the man of
        // the match card.
        host.launch(new Intent().putExtra("cardId", 5));
        assertEquals("RATE THE REFEREE", topCard());
        host.tap("closeBtn").launch(new Intent().putExtra("cardId", 1));
        assertEquals("MAN OF THE MATCH", topCard());
    }

    @Test
    public void newsCardActionOpensItsArticleItsVideoOrItsDescription() {
        host.launch(null).tapText("Atlético Marisma").tap("button1");
        // The first card is dismissed so the news cards come up in turn. The first action opens an
        // article in WebActivity, the next a video in FvVideoActivity, and the third shows its
        // description on the card.
        host.swipe("card_title", -600, 0).tap("c_action_layout");
        assertEquals(WebActivity.class, host.top().getClass());
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("/articles/puerto-azul-new-coach.html"));
        host.back().swipe("card_title", -600, 0).tap("c_action_layout");
        assertEquals(FvVideoActivity.class, host.top().getClass());
        assertTrue(host.top().getIntent().getStringExtra("videoUrl").endsWith("/media/nordhafen-goals.mp4"));
        host.back().swipe("card_title", -600, 0).tap("c_action_layout");
        assertTrue(host.texts().contains("From next season the Nordliga caps away tickets at 15 euros for every club.  <cardDescriptionText>"));
    }

    @Test
    public void swipingRightPostsEachCardsAnswerOnceItHasOne() {
        host.launch(null).tapText("Atlético Marisma").tap("button1");
        assertEquals("MAN OF THE MATCH", topCard());
        // Held right with no answer, the card shows the error sign. The full right swipe that
        // follows leaves it on top and posts nothing.
        assertEquals(R.drawable.ic_error_sign, iconWhileHeldRight());
        host.swipe("card_title", 600, 0);
        assertEquals("MAN OF THE MATCH", topCard());
        // Choosing option index 1 gives the card an answer: the held icon turns to the check, and
        // the next swipe moves the deck on.
        host.tap("card_poll_option_radio", 1);
        assertEquals(R.drawable.ic_checked, iconWhileHeldRight());
        host.swipe("card_title", 600, 0);
        assertEquals("IN THE NEWS", topCard());
        host.tap("card_poll_option_radio", 0).swipe("card_title", 600, 0);
        host.tap("card_poll_option_radio", 1).swipe("card_title", 600, 0);
        host.tap("card_poll_option_radio", 1).swipe("card_title", 600, 0);
        host.swipe("card_ratingbar", 600, 0).swipe("card_title", 600, 0);
        host.swipe("card_picker_wheel_view", 0, -40).swipe("card_title", 600, 0);
        host.swipe("card_title", 600, 0);
        assertEquals("TICKET NEWS", topCard());
        int inputType = ((TextView) host.find("card_input", 0)).getInputType();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, inputType);
        host.type("card_input", "ana@example.com").swipe("card_title", 600, 0);
        host.swipe("slot_left_wheel", 0, -80).swipe("slot_right_wheel", 0, -40);
        // The expected answer for card 8 is built from the shown numbers. Requiring it to differ
        // from [0,0] proves at least one wheel moved.
        String score = "[" + shownNumber("slot_left_wheel") + "," + shownNumber("slot_right_wheel") + "]";
        assertFalse(score.equals("[0,0]"));
        host.swipe("card_title", 600, 0);
        // Cards 9 and 10 go right untouched and are stored as [0,0].
        host.swipe("card_title", 600, 0).swipe("card_title", 600, 0);
        assertEquals("BRING YOUR MATES", topCard());
        // The share card stays on top after a right swipe and stores no answer: the map below has
        // no entry 11.
        host.swipe("card_title", 600, 0);
        assertEquals("BRING YOUR MATES", topCard());
        host.tap("share_button");
        assertTrue(host.externalIntents().toString(), host.externalIntents().toString().contains("android.intent.extra.TEXT=I follow my club on FanValley. Join me!"));
        assertEquals("{1=[12], 2=[21], 3=[32], 4=[42], 5=[5], 6=[62], 7=[\"ana@example.com\"], 8=" + score + ", 9=[0,0], 10=[0,0]}", host.server.answersOf(100));
    }
}
