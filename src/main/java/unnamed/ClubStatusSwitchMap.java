/*
 * Table that lets switch statements on Club.STATUS branch on fixed case numbers: FOLLOWED is 1,
 * READY_TO_UNFOLLOW 2, CHANGING 3, and any other constant keeps the default 0.
 */
package unnamed;

import com.obnomex.fanvalley.models.Club;

public class ClubStatusSwitchMap {

  public static final int[] $SwitchMap$com$obnomex$fanvalley$models$Club$STATUS = new int[Club.STATUS.values().length];

  static {
    // Each entry has its own try, so a constant missing from the enum at run time skips only its
    // own entry.
    try {
      $SwitchMap$com$obnomex$fanvalley$models$Club$STATUS[Club.STATUS.FOLLOWED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$obnomex$fanvalley$models$Club$STATUS[Club.STATUS.READY_TO_UNFOLLOW.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$obnomex$fanvalley$models$Club$STATUS[Club.STATUS.CHANGING.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
