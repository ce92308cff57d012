package com.obnomex.fanvalley.models.cards.details;

import com.obnomex.fanvalley.models.Image;

import java.io.Serializable;

/**
 * One side of a SLOT card, read by Gson: a name and picture and a number wheel from min to max.
 * value is the wheel's preset item index.
 */
public class SlotItem implements Serializable {
    public String name;
    public Image image;
    public int min;
    public int max;
    public int value;
}
