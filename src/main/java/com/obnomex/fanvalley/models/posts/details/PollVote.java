/*
 * Serializable holder for one poll option: its text, vote count, vote percentage and correct flag.
 */
package com.obnomex.fanvalley.models.posts.details;

import java.io.Serializable;

public class PollVote implements Serializable
{
    public String text              = null;
    public int numberOfVotes        = 0;
    public int percentageOfVotes    = 0;
    public boolean correct          = false;
}
