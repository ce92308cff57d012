/*
 * Shows a swipeable stack of cards over a blurred copy of the calling screen. Callers use
 * showWithBehindBg, which parks the background bitmap and a wanted top-card position in static
 * fields before starting the activity; onCreate consumes the bitmap and showCards consumes the
 * position. The activity attaches to the CardsController singleton in onCreate and detaches in
 * onDestroy. In between, the controller drives it through showCards, removeTopCard and shareCard,
 * while the adapter reports taps through the delegate methods. The background survives recreation
 * by being written to a file in onSaveInstanceState and decoded again in onCreate.
 */
package com.obnomex.fanvalley;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obnomex.fanvalley.controllers.CardsController;
import com.obnomex.fanvalley.controllers.ui.CardsUI;
import com.obnomex.fanvalley.fragments.dialogs.PollNewsCardDetailDialog;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.images.Utils;
import com.obnomex.fanvalley.models.cards.Card;
import com.obnomex.fanvalley.models.cards.Card.TYPE;
import com.obnomex.fanvalley.models.cards.PollNewsCard;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvEvents.Action;
import com.obnomex.fanvalley.providers.analytics.FvEvents.Category;
import com.obnomex.fanvalley.providers.analytics.FvScreen;
import com.obnomex.fanvalley.service.fanvalley.FanValleyService;
import com.obnomex.fanvalley.utils.DebugLog;
import com.obnomex.fanvalley.views.cardscontainer.SwippeCardsContainer;
import com.obnomex.fanvalley.views.lists.adapter.CardsAdapter;
import com.obnomex.fanvalley.views.lists.adapter.CardsAdapter.CardsAdapterDelegate;
import com.obnomex.fanvalley.views.lists.adapter.holders.cards.CardHolder;

import java.io.File;
import java.util.ArrayList;

import unnamed.CloseClickListener;
import unnamed.CardsFlingListener;

public class CardsActivity extends FvBaseActivity implements CardsUI, CardsAdapterDelegate {
    /**
     * Static so the caller can hand over a bitmap before the instance exists; it is shared by all
     * instances and reset in onDestroy.
     */
    private static Bitmap backgroundBitmap = null;
    /**
     * 0 means no specific card; a positive value is applied once by showCards and then reset to 0.
     */
    private static int pendingTopCardPosition = 0;
    private CardsAdapter cardsAdapter = null;
    private SwippeCardsContainer cardsContainer = null;
    private View emptyView = null;

    // Accessors used by the listeners outside this class
    public static CardsAdapter getCardsAdapter(CardsActivity activity) {
        return activity.cardsAdapter;
    }

    public static View getEmptyView(CardsActivity activity) {
        return activity.emptyView;
    }

    /**
     * A null caller does nothing and leaves both statics as they were. The statics are set before
     * startActivity so that onCreate and the first showCards see them.
     */
    public static void showWithBehindBg(Activity caller, Bitmap bgBitmap, int position) {
        if (caller != null) {
            CardsActivity.backgroundBitmap = bgBitmap;
            CardsActivity.pendingTopCardPosition = position;
            caller.startActivity(new Intent(caller, CardsActivity.class));
            caller.overridePendingTransition(R.anim.card_activity_fade_anim_show, R.anim.activity_left_anim_hide);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Static fields do not survive a process restart, so a recreated activity reloads the
            // bitmap from the file path saved in onSaveInstanceState; any exception while decoding
            // is ignored.
            String bgUrl = savedInstanceState.getString("bgUri");
            if (bgUrl != null) {
                try {
                    File file = new File(bgUrl);
                    backgroundBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                } catch (Exception e) {

                }
            }
        }
        setContentView(R.layout.cards_view);
        // The blurred copy, not the original, becomes the window background; with no bitmap, the
        // theme background stays.
        if (backgroundBitmap != null) {
            setWindowBackground(Utils.blurImage(this, backgroundBitmap, 24, 2));
        }
        emptyView = findViewById(R.id.emptyCardView);
        TextView closeBtn = (TextView) findViewById(R.id.closeBtn);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new CloseClickListener(this));
        }
        // The adapter and fling listener are created only when the layout has the container, so
        // cardsAdapter can stay null and showCards then does nothing.
        cardsContainer = (SwippeCardsContainer) findViewById(R.id.cardsContainer);
        if (cardsContainer != null) {
            cardsAdapter = new CardsAdapter(this);
            cardsContainer.setAdapter(cardsAdapter);
            cardsContainer.setFlingListener(new CardsFlingListener(this));
        }
        // Attaching comes last so that any cards the controller pushes at once find the adapter
        // and empty view ready.
        CardsController.getInstance().attachUi(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FvAnalytics.getInstance().trackScreen(FvScreen.CARDS);
    }

    @Override
    public void onResume() {
        super.onResume();
        FanValleyService.resume();
        FvImages.resume();
    }

    @Override
    public void onPause() {
        FanValleyService.pause();
        FvImages.pause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The exit uses the same animation pair as showWithBehindBg.
        finish();
        overridePendingTransition(R.anim.card_activity_fade_anim_show, R.anim.activity_left_anim_hide);
    }

    @Override
    public void onDestroy() {
        CardsController.getInstance().detachUi();
        // Cleared so that a later launch without showWithBehindBg does not reuse an old background.
        backgroundBitmap = null;
        super.onDestroy();
    }


    @Override
    public void onCardActionClick(Card card) {
        // Only news/poll cards react; other types return before analytics is tracked.
        if (card == null || card.getType() != TYPE.NEWSPOLL) return;
        PollNewsCard newsCard = (PollNewsCard) card;
        if (newsCard.urlItem != null) {
            // A URL item takes priority over the description dialog. Enum values other than these
            // three open nothing but are still tracked below.
            switch (newsCard.urlItem.type) {
                case VIDEO_EXTERNAL:
                case ARTICLE:
                    if (newsCard.urlItem.url != null) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", newsCard.urlItem.url);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_anim_show, R.anim.fadeout_anim_hide);
                    }
                    break;
                case VIDEO_INTERNAL:
                    // The extra key videoUrl is the one FvVideoActivity reads in its onCreate.
                    Intent intent = new Intent(this, FvVideoActivity.class);
                    intent.putExtra("videoUrl", newsCard.urlItem.url);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_anim_show, R.anim.fadeout_anim_hide);
                    break;
            }
        } else if (newsCard.description != null) {
            showFvDialog(PollNewsCardDetailDialog.newInstance(newsCard));
        }
        // Tracked for every news/poll card that reaches here, whether or not anything was opened.
        FvAnalytics.getInstance().trackEvent(Category.CARDS, Action.TAP, "Detail", card.id);
    }

    @Override
    public void onCardButtonClick(Card card, CardHolder cardHolder) {
        CardsController.getInstance().postCard(card, cardHolder);
    }

    @Override
    public void showCards(ArrayList<Card> cards) {
        // Replaces the whole list. For example, when launched with position 3, cards are added
        // with false, card 3 is brought to the top, and the position resets to 0 so the next
        // refresh passes true.
        if (cardsAdapter != null) {
            cardsAdapter.clear();
            cardsAdapter.addAll(cards, pendingTopCardPosition == 0);
            if (pendingTopCardPosition > 0) {
                cardsAdapter.setTopCardOnTop(pendingTopCardPosition);
                pendingTopCardPosition = 0;
            }
            if (emptyView != null) {
                if (cardsAdapter.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    // The empty view fades in from transparent over 300 ms each time an empty list
                    // arrives.
                    ObjectAnimator.ofFloat(emptyView, "alpha", 0F, 1F).setDuration(300).start();
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void removeTopCard() {
        // Removal goes through the container's fling listener as a right swipe, so it follows the
        // same path as a user swipe; an empty container is left alone.
        if (cardsContainer != null && cardsContainer.getChildCount() > 0) {
            cardsContainer.getFlingCardListener().selectRight();
        }

    }


    @Override
    public void shareCard(String cardUrl, int cardId) {
        // A null URL skips the share intent, but the share tap is still tracked below.
        if (cardUrl != null) {
            try {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, cardUrl);
                shareIntent.setType("text/plain");
                // Failures such as no app handling ACTION_SEND are caught and logged instead of
                // crashing the screen.
                startActivityForResult(shareIntent, 100);
            } catch (Exception ex) {
                DebugLog.printException("CARDS_ACTIVITY", "SHARE_CARD", ex);
            }
        }
        FvAnalytics.getInstance().trackEvent(Category.CARDS, Action.TAP, "Share", cardId);
    }


    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the unblurred bitmap to a file and stores only its path under bgUri, the key
        // onCreate reads; a null Uri stores nothing.
        if (backgroundBitmap != null) {
            Uri bmUri = Utils.saveBitmap(this, backgroundBitmap);
            if (bmUri != null) {
                bundle.putString("bgUri", bmUri.getPath());
            }
        }
    }

    private void setWindowBackground(Bitmap bkgnBitmap) {
        if (bkgnBitmap != null) {
            BitmapDrawable bmDraw = new BitmapDrawable(getResources(), bkgnBitmap);
            // Alpha 80 on the 0 to 255 scale draws the image at roughly a third of full opacity
            // before the black color filter is applied.
            bmDraw.setAlpha(80);
            bmDraw.setColorFilter(Color.BLACK, PorterDuff.Mode.DST_ATOP);
            getWindow().setBackgroundDrawable(bmDraw);
        }
    }
}
