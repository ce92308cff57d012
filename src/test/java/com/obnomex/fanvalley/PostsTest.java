/*
 * Checks post screens through the AppTest host: a post's details, comments and article button, a
 * rating post without votes, and an internal video. It also covers writing comments and the match
 * post with its score, comments and live entries. A user without a stored name is asked for one
 * before a comment goes out. Only once a name is given are the user update and then the comment
 * posted.
 */
package com.obnomex.fanvalley;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The posts: details with comments and links, adding a comment, the match post. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text laid out for real, so a touch finds the link in a comment
public class PostsTest extends AppTest {

    @Test
    public void tappedPostShowsItsDetailsAndCommentsAndItsButtonOpensTheArticle() {
        startFollowing("Atlético Marisma");
        host.server.takeRequests();
        host.tapText("Open training on Thursday");
        // Opening a post loads its comments with one GET.
        assertRequested(host.server.takeRequests(), "GET /v3/posts/101/comments 200");
        String screen = host.texts();
        assertTrue(screen, screen.contains("The first team trains in front of the fans on Thursday."));
        assertTrue(screen.contains("Lucía Marín  <cmt_name>"));
        assertTrue(screen.contains("See you all on Thursday.  <cmt_text>"));
        host.tapText("Read more");
        assertEquals(WebActivity.class, host.top().getClass());
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("/articles/marisma-open-training.html"));
    }

    @Test
    public void aRatingPostWithNoVotesYetShowsNoneForEachStar() {
        startFollowing("SV Nordhafen 1908");
        host.swipe("fvRecyclerView", 0, -2400);
        String feed = host.texts();
        // A rating post with no votes shows 0% for a star.
        assertTrue(feed, feed.contains("Nordhafen 1-1 Talberg") && feed.contains("0%  <item_rating_star_percentage_label>"));
    }

    @Test
    public void detailButtonOfAnInternalVideoPlaysIt() {
        startFollowing("SV Nordhafen 1908");
        host.swipe("fvRecyclerView", 0, -1200).tapText("Video").tapText("Play");
        assertEquals(FvVideoActivity.class, host.top().getClass());
        assertTrue(host.top().getIntent().getStringExtra("videoUrl").endsWith("/media/nordhafen-goals.mp4"));
    }

    @Test
    public void commentOfANamelessUserWaitsForANameThenGoesToTheEndOfTheList() {
        startFollowing("Atlético Marisma");
        host.tapText("Open training on Thursday");
        host.type("comment_text", "Tickets at https://www.marisma.example/tickets").enter("comment_text");
        // Sending as a user without a name shows the name field, (Name), instead of posting.
        assertTrue(host.texts().contains("(Name)  <nameET>"));
        host.server.takeRequests();
        // Confirming with the name still empty keeps the field open and sends nothing.
        host.tap("button1");
        assertTrue(host.texts().contains("(Name)  <nameET>"));
        assertTrue(host.server.takeRequests().isEmpty());

        host.type("nameET", "Ana Ruiz").tap("button1");
        // The name goes first as a POST to users/me, then the comment.
        assertRequested(host.server.takeRequests(), "POST /v3/users/me 200", "POST /v3/posts/101/comments 200");
        String screen = host.texts();
        assertFalse(screen.contains("<nameET>"));
        // The new comment comes after the existing one, at the end of the list, aged 1m.
        assertTrue(screen, screen.indexOf("See you all on Thursday.") < screen.indexOf(
                "Ana Ruiz  <cmt_name>\n1m  <cmt_time>\nTickets at https://www.marisma.example/tickets  <cmt_text>"));
        assertTrue(screen, screen.contains("(Write a comment…)  <comment_text>"));

        // With a name the next comment goes at once, by the send button
        host.type("comment_text", "See you there").tap("send_comment");
        assertRequested(host.server.takeRequests(), "POST /v3/posts/101/comments 200");
        screen = host.texts();
        assertTrue(screen, screen.contains("See you there  <cmt_text>"));

        // Finds the first comment whose text holds a link. Touching it opens that exact URL in
        // WebActivity.
        int link = 0;
        while (!((TextView) host.find("cmt_text", link)).getText().toString().contains("https://")) link++;
        host.touch("cmt_text", link);
        assertEquals(WebActivity.class, host.top().getClass());
        assertEquals("https://www.marisma.example/tickets", host.top().getIntent().getStringExtra("url"));
        host.back().nav();
        // The feed then counts 3 comments: the one that was there plus the two added.
        assertTrue(host.texts().contains("3 comments  <post_comments_text>"));
    }

    @Test
    public void matchPostShowsTheScoreItsCommentsAndTheLiveEntries() {
        startFollowing("Atlético Marisma");
        // Two long swipes bring the match post into view.
        host.swipe("fvRecyclerView", 0, -2000).swipe("fvRecyclerView", 0, -2000);
        host.server.takeRequests();
        host.tapText("Full time");
        // Opening the match post loads both its comments and its live entries.
        assertRequested(host.server.takeRequests(), "GET /v3/posts/501/comments 200", "GET /v3/game/501/live 200");
        String screen = host.texts();
        assertTrue(screen, screen.contains("Atlético Marisma  <match_detail_name_left>\n2  :  1  <match_detail_score>\nReal Sierra Alta  <match_detail_name_right>"));
        assertTrue(screen.contains("What a finish from Pablo Rey!  <cmt_text>"));

        host.tapText("Live");
        // Live is page 1 of the match pager.
        assertEquals(1, ((ViewPager) host.find("match_pager", 0)).getCurrentItem());
        screen = host.texts();
        assertTrue(screen, screen.contains("Goal! Pablo Rey  <match_entry_action_title>"));
        assertTrue(screen.contains("Yellow card: Bruno Ledesma  <match_entry_action_title>"));
        assertTrue(screen.contains("FULL TIME  <match_entry_action_title>"));
        // The add-comment bar is hidden on the Live page.
        assertEquals(View.GONE, host.top().findViewById(R.id.match_add_comment).getVisibility());

        host.tapText("Comments").type("comment_text", "Deserved win").tap("send_comment");
        // This user has no name either, so the name is asked for here too before the comment goes
        // out.
        host.type("nameET", "Ana Ruiz").tap("button1");
        assertRequested(host.server.takeRequests(), "POST /v3/users/me 200", "POST /v3/posts/501/comments 200");
        assertTrue(host.texts().contains("Ana Ruiz  <cmt_name>\n1m  <cmt_time>\nDeserved win  <cmt_text>"));
    }
}
