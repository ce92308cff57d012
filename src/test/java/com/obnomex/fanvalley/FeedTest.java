/*
 * Drives the feed and its club drawer through the AppTest host. The tests page the post list,
 * choose a club, search and follow clubs, and unfollow with a two-tap confirmation. Helpers open
 * the drawer through the filter menu item, follow a club from the recommended list, cut the screen
 * text to what follows My clubs, and count one request in the server's record. Tests drain that
 * record with takeRequests before the step they check, so only that step's requests are compared.
 */
package com.obnomex.fanvalley;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The feed: the selected club's posts, filter by club, add clubs, unfollow a club. */
public class FeedTest extends AppTest {

    /** Drawer, add button, the club in the follow dialog's recommended list, Follow. */
    private void follow(String club) {
        host.menu("feedMenuFilter").tap("add_clubs_button").tapText(club).tap("button1");
    }

    private String drawer() {
        host.menu("feedMenuFilter");
        String texts = host.texts();
        // If My clubs is absent, indexOf gives -1 and substring throws, so a missing drawer fails
        // the test.
        return texts.substring(texts.indexOf("My clubs"));
    }

    private boolean drawerOpen() {
        // The drawer opens from the right edge, so only the right gravity is checked.
        return ((DrawerLayout) host.find("drawer_layout", 0)).isDrawerOpen(Gravity.RIGHT);
    }

    private static int count(List<String> requests, String request) {
        int n = 0;
        // Counts exact matches only, for example "GET /v3/users/me/posts 200".
        for (String r : requests) n += r.equals(request) ? 1 : 0;
        return n;
    }

    @Test
    public void feedShowsEveryPostTypeAndLoadsTheNextPageAtTheEndOfTheList() {
        startFollowing("Atlético Marisma");
        host.server.takeRequests();
        RecyclerView list = (RecyclerView) host.find("fvRecyclerView", 0);
        // The first page holds 5 posts. Each is scrolled to in turn and its texts collected,
        // because a RecyclerView only lays out the rows on screen.
        assertEquals(5, list.getAdapter().getItemCount());
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            list.scrollToPosition(i);
            seen.append(host.settle(100).texts());
        }
        for (String text : new String[]{"Open training on Thursday", "Fan of the week", "Iker Salas  <poll_result_label>",
                "90%  <poll_news_result_percent>",
                "4.2  <item_rating_average_text>"}) {
            assertTrue(text, seen.toString().contains(text));
        }
        list.scrollToPosition(0);
        host.settle(100);
        // Reaching position 4, the last row of the first page, loads exactly one more page, taking
        // the count from 5 to 7.
        list.smoothScrollToPosition(4);
        host.settle(1000);
        assertEquals(1, count(host.server.takeRequests(), "GET /v3/users/me/posts 200"));
        assertEquals(7, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(6);
        String end = host.settle(1000).texts();
        // Slot posts show "- : -" for a match not yet played and "2 : 1" for a played one.
        assertTrue(end, end.contains("Next match") && end.contains("- : -  <item_slot_score_text>") && end.contains("2 : 1  <item_slot_score_text>"));
        // Reaching position 6, the end of the second page, makes no further GET on the posts.
        assertEquals(0, count(host.server.takeRequests(), "GET /v3/users/me/posts 200"));
    }

    @Test
    public void choosingAClubInTheDrawerReloadsTheFeedAndIsRememberedAtTheNextStart() throws Exception {
        startFollowing("Atlético Marisma");
        follow("FC Rheinwald");
        assertTrue(drawer().contains("FC Rheinwald"));
        host.server.takeRequests();
        host.tapText("FC Rheinwald");
        assertFalse(drawerOpen());
        assertRequested(host.server.takeRequests(), "GET /v3/users/me/posts 200");
        String feed = host.texts();
        // The reloaded feed shows the chosen club's Vereinsnews and no longer Club news.
        assertTrue(feed, feed.contains("Vereinsnews") && !feed.contains("Club news"));
        assertTrue(feed.contains("[menu]") && feed.contains("\nFC Rheinwald\n"));
        host.relaunch();
        // The deck may open first at start if cards wait, so it is closed before the check.
        if (host.top() instanceof CardsActivity) host.tap("closeBtn");
        assertTrue(host.texts().contains("\nFC Rheinwald\n"));
        assertTrue(host.texts().contains("Vereinsnews"));
    }

    @Test
    public void addClubsSearchesByNameFromThreeLettersAndFollowsIntoTheDrawer() {
        startFollowing("Atlético Marisma");
        host.server.takeRequests();
        host.menu("feedMenuFilter").tap("add_clubs_button");
        assertRequested(host.server.takeRequests(), "GET /v3/clubs/recommended 200");
        assertTrue(host.texts().contains("Real Sierra Alta"));
        // Two letters, Rh, make no search request even after 1.5 seconds.
        host.type("search_src_text", "Rh").settle(1500);
        assertFalse(host.server.takeRequests().contains("GET /v3/clubs 200"));
        host.type("search_src_text", "Nord").settle(1500);
        // Four letters do. Only the first request is compared, since others may follow it.
        assertEquals(Arrays.asList("GET /v3/clubs 200"), host.server.takeRequests().subList(0, 1));
        assertFalse(host.texts().contains("Nordstern Talheim"));
        // Nordstern Talheim is not in the first results. Scrolling the results list loads another
        // page with a second GET, after which it appears below FC Nordwind 09.
        host.scroll("recyclerview_clubs", -300);
        assertTrue(host.server.takeRequests().contains("GET /v3/clubs 200"));
        assertTrue(host.texts().contains("FC Nordwind 09  <club_name_text>\nGermany, 310 fans  <club_fans_number>\nNordstern Talheim"));
        host.type("search_src_text", "Rhein").settle(1500);
        assertTrue(host.server.takeRequests().contains("GET /v3/clubs 200"));
        String found = host.texts();
        // A new query replaces the earlier results: Real Sierra Alta from the recommended list is
        // gone.
        assertTrue(found, found.contains("FC Rheinwald") && !found.contains("Real Sierra Alta"));
        host.tapText("FC Rheinwald").tap("button1");
        assertRequested(host.server.takeRequests(), "PUT /v3/clubs/4/follow 200");
        assertTrue(drawer().contains("FC Rheinwald"));
    }

    @Test
    public void unfollowArmsFirstThenUnfollowsSelectsTheNextClubAndKeepsTheLast() {
        startFollowing("Atlético Marisma");
        follow("FC Rheinwald");
        host.menu("feedMenuFilter").tapText("FC Rheinwald");
        host.server.takeRequests();
        assertTrue(drawer().contains("FC Rheinwald"));
        // The first tap on row 1's action only arms it, showing Unfollow and sending nothing. The
        // second tap sends the DELETE and reloads the feed for another club.
        host.tap("club_action_button", 1);
        assertTrue(host.texts().contains("Unfollow  <club_action_label>"));
        assertTrue(host.server.takeRequests().isEmpty());
        host.tap("club_action_button", 1);
        assertRequested(host.server.takeRequests(), "DELETE /v3/clubs/4/follow 200", "GET /v3/users/me/posts 200");
        assertTrue(host.texts().contains("Club news"));
        assertFalse(drawer().contains("FC Rheinwald"));
        // Two taps on the last club's row are refused with a message and no request, so at least
        // one club always stays followed.
        host.tap("club_action_button", 0).tap("club_action_button", 0);
        assertTrue(host.texts().contains("You need to follow at least one club."));
        assertTrue(host.server.takeRequests().isEmpty());
        assertTrue(drawer().contains("Atlético Marisma"));
    }

    /** Rows shift up when one goes: the club chosen instead is the one remembered, a later tap takes its own row. */
    @Test
    public void unfollowAfterARowAboveHasGoneRemembersTheClubChosenAndTakesTheTappedRow() throws Exception {
        startFollowing("Atlético Marisma");
        follow("CD Puerto Azul");
        follow("FC Rheinwald");
        follow("SV Nordhafen 1908");
        host.menu("feedMenuFilter").tapText("CD Puerto Azul");
        // Row 1 is CD Puerto Azul, club 3. Once it goes, FC Rheinwald moves up to row 1 and SV
        // Nordhafen 1908 to row 2. The taps on row 2 therefore unfollow Nordhafen, club 5, and
        // Rheinwald stays.
        host.menu("feedMenuFilter").tap("club_action_button", 1).tap("club_action_button", 1);
        host.menu("feedMenuFilter").tap("club_action_button", 2).tap("club_action_button", 2);
        assertRequested(host.server.takeRequests(), "DELETE /v3/clubs/3/follow 200", "DELETE /v3/clubs/5/follow 200");
        String rows = drawer();
        assertTrue(rows, rows.contains("FC Rheinwald") && !rows.contains("SV Nordhafen 1908"));
        host.relaunch();
        if (host.top() instanceof CardsActivity) host.tap("closeBtn");
        // Club news at the next start shows that the club chosen when Puerto Azul went was stored.
        assertTrue(host.texts().contains("Club news"));
    }

    @Test
    public void aFailedUnfollowShowsTheErrorAndLeavesTheClubToChoose() throws Exception {
        startFollowing("Atlético Marisma");
        follow("FC Rheinwald");
        host.menu("feedMenuFilter");
        // With the server stopped, the DELETE fails and the error is shown. The row can still be
        // tapped afterwards to select its club, which closes the drawer.
        host.server.stop();
        host.tap("club_action_button", 1).tap("club_action_button", 1);
        assertTrue(host.texts().contains("The server could not be reached."));
        host.tapText("FC Rheinwald");
        assertFalse(drawerOpen());
        assertTrue(host.texts().contains("\nFC Rheinwald\n"));
    }
}
