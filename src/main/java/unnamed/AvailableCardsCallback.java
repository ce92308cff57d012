/*
 * Reads the available cards count from a response header and shows it on the feed's filter menu
 * icon: a numbered badge over the cards logo when the count is positive, the plain logo otherwise.
 * A failed request leaves the icon as it was.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.fragments.feed.FeedFrag;
import com.obnomex.fanvalley.rest.services.UserService;
import com.obnomex.fanvalley.views.custom.BadgeImageDrawable;

import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

public class AvailableCardsCallback extends ResponseCallback {

  final FeedFrag feedFrag;

  public AvailableCardsCallback(FeedFrag feedFrag) {
    this.feedFrag = feedFrag;
  }

  @Override public void success(Response response) {
    if (!(response == null || response.getHeaders() == null)) {
      for (Header header : response.getHeaders()) {
        // Header names match without regard to case, and null headers are skipped. Every matching
        // header is applied in turn, so the last one wins.
        if (!(header == null || !header.getName().equalsIgnoreCase(UserService.CARDS_NUMBER_HEADER))) {
          // The header value must be a decimal integer; for example "3" gives a badge showing 3.
          int availableCards = Integer.valueOf(header.getValue()).intValue();
          if (availableCards > 0) {
            try {
              // Any exception while decoding the logo or building the badge is ignored, leaving
              // the previous icon in place.
              Bitmap cardsLogo = BitmapFactory.decodeResource(this.feedFrag.getResources(), R.drawable.logo_cards);
              FeedFrag.getFilterMenuItem(this.feedFrag).setIcon(new BadgeImageDrawable(this.feedFrag.getResources(), cardsLogo, availableCards));
            } catch (Exception e) {
            }
          } else {
            // A count of zero or less resets the plain logo, which clears any earlier badge.
            FeedFrag.getFilterMenuItem(this.feedFrag).setIcon(R.drawable.logo_cards);
          }
        }
      }
    }
  }

  @Override public void failure(RetrofitError error) {
  }
}
