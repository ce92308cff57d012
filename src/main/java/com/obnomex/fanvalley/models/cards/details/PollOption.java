/*
 * One answer of a poll card; correct stays false unless the data sets it.
 */
package com.obnomex.fanvalley.models.cards.details;

import java.io.Serializable;

public class PollOption implements Serializable {

    public int id;
    public String text;
    public boolean correct = false;
}
