/*
 * Table that lets switch statements on UrlItem.TYPE branch on fixed case numbers: VIDEO_EXTERNAL
 * is 1, VIDEO_INTERNAL 2, ARTICLE 3, and any other constant keeps the default 0.
 */
package unnamed;

import com.obnomex.fanvalley.models.cards.details.UrlItem;

public class UrlItemTypeSwitchMap {

  public static final int[] $SwitchMap$com$obnomex$fanvalley$models$cards$details$UrlItem$TYPE = new int[UrlItem.TYPE.values().length];

  static {
    // Each entry has its own try, so a constant missing from the enum at run time skips only that
    // entry and the class still loads.
    try {
      $SwitchMap$com$obnomex$fanvalley$models$cards$details$UrlItem$TYPE[UrlItem.TYPE.VIDEO_EXTERNAL.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$obnomex$fanvalley$models$cards$details$UrlItem$TYPE[UrlItem.TYPE.VIDEO_INTERNAL.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$obnomex$fanvalley$models$cards$details$UrlItem$TYPE[UrlItem.TYPE.ARTICLE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
