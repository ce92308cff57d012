/*
 * Star setting of a rating card; selected starts at 1 and total at 0.
 */
package com.obnomex.fanvalley.models.cards.details;

import java.io.Serializable;

public class RatingStars implements Serializable {

    public int selected = 1;
    public int total;
}
