package unnamed;

import android.graphics.Bitmap;

import com.obnomex.fanvalley.asynctasks.TaskListener;
import com.obnomex.fanvalley.views.lists.adapter.holders.cards.CardHolder;

/**
 * Puts the blurred card capture into the holder's background view. A failed blur clears the
 * holder's flag, so the next showCardAction tries again.
 */
public class CardBlurCallback implements TaskListener<Bitmap> {
    final CardHolder holder;

    public CardBlurCallback(CardHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onTaskSuccess(Bitmap bitmap) {
        if (bitmap != null && CardHolder.getBackgroundView(holder) != null) {
            CardHolder.getBackgroundView(holder).setImageBitmap(bitmap);
        }
    }

    @Override
    public void onTaskError(Exception e) {
        CardHolder.setBlurred(holder, false);
    }
}
