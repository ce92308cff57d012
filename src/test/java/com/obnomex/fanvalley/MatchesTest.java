/*
 * Opens the matches and standings screens from the feed toolbar and checks what each requests and
 * shows. Matches must list the played game before the coming one, with date, venue and matchday,
 * and scroll so the first game to come is visible. Standings must show the league title and rows
 * of position, club, wins, draws, losses and points.
 */
package com.obnomex.fanvalley;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** The selected club's matches and its league's standings, from the feed's toolbar. */
public class MatchesTest extends AppTest {

    @Test
    public void matchesShowPreviousThenNextScrolledToTheFirstToCome() {
        startFollowing("Atlético Marisma");
        host.server.takeRequests();
        host.menu("feedMenuMatches");
        assertRequested(host.server.takeRequests(), "GET /v3/clubs/1/matches 200");
        String texts = host.texts();
        int played = texts.indexOf("Atlético Marisma - Real Sierra Alta  <match_title>\n 2  :  1   <match_score>");
        int next = texts.indexOf("Real Sierra Alta - Atlético Marisma  <match_title>\n -  :  -   <match_score>");
        assertTrue(texts, played >= 0 && next > played);
        // The date is matched by pattern only: three letters, two digits, three letters, four
        // digits, then hours, h and minutes. No exact date is fixed.
        assertTrue(texts, texts.matches("(?s).*2  :  1   <match_score>\n\\w{3} \\d\\d \\w{3} \\d{4} - \\d\\dh\\d\\d  <match_date>\nEstadio La Marisma  <match_venue>\nMatchday 11.*"));
        assertTrue(texts.contains("Liga Costera  <match_league>"));
        LinearLayoutManager rows = (LinearLayoutManager) ((RecyclerView) host.find("fvRecyclerView", 0)).getLayoutManager();
        // Row 2, the first match still to come, must lie within the visible range.
        assertTrue(rows.findFirstVisibleItemPosition() <= 2 && rows.findLastVisibleItemPosition() >= 2);
    }

    @Test
    public void standingsShowTheSelectedClubsLeagueTable() {
        startFollowing("FC Rheinwald");
        host.server.takeRequests();
        host.menu("feedMenuStandings");
        assertRequested(host.server.takeRequests(), "GET /v3/club/4/standing 200");
        String texts = host.texts();
        assertTrue(texts, texts.contains("Nordliga  <list_item_standings_header_title>"));
        // FC Rheinwald heads the table with 7 wins, 3 draws and 1 loss: 7 × 3 + 3 × 1 gives its 24
        // points. The next row starts at position 2.
        assertTrue(texts.contains("1  <standing_position_number>\nFC Rheinwald  <standing_club_name>\n7  <standing_wins_number>\n"
                + "3  <standing_draws_number>\n1  <standing_loses_number>\n24  <standing_points_number>\n2  <standing_position_number>"));
        assertTrue(texts.contains("3  <standing_position_number>\nTSV Talberg  <standing_club_name>"));
    }
}
