/*
 * Checks start-up against the request log of the test server. It covers a first launch that
 * registers an anonymous session and follows a club, and a relaunch that reuses the stored session
 * without registering. It also covers the Retry dialogs for failed register and user-data calls,
 * and a token refresh before the next call once the session has expired.
 */
package com.obnomex.fanvalley;

import com.obnomex.fanvalley.controllers.SplashController;
import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.models.Session;
import com.obnomex.fanvalley.providers.persistence.AppUser;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Start-up: first start, start with a stored session, the register error path. */
public class StartTest extends AppTest {

    @Test
    public void firstStartRegistersFollowsAClubAndShowsItsFeed() {
        host.launch(null);
        assertTrue(host.top() instanceof SplashActivity);
        assertTrue(host.texts().contains("What's your favourite club?"));
        assertTrue(host.texts().contains("Atlético Marisma"));
        // Picking a club and confirming triggers the registration, the follow, the user load and
        // the first feed page.
        host.tapText("Atlético Marisma").tap("button1");
        assertRequested(host.server.takeRequests(), "GET /v3/auth/register 200", "PUT /v3/clubs/1/follow 200",
                "GET /v3/users/me 200", "GET /v3/users/me/posts 200");
        // A cards screen may open over the feed; closing it when present keeps the check
        // independent of pending cards.
        if (host.top() instanceof CardsActivity) host.tap("closeBtn");
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(host.texts().contains("Open training on Thursday"));
    }

    @Test
    public void startWithAStoredSessionGoesStraightToTheFeed() throws Exception {
        startFollowing("CD Puerto Azul");
        host.server.takeRequests();
        host.relaunch();
        List<String> requests = host.server.takeRequests();
        assertRequested(requests, "GET /v3/users/me 200", "GET /v3/users/me/clubs 200",
                "POST /v3/users/me/push 200", "HEAD /v3/users/me/cards 200", "GET /v3/users/me/posts 200");
        // A stored session must never lead to a second registration.
        assertFalse(requests.toString().contains("/auth/register"));
        if (host.top() instanceof CardsActivity) host.tap("closeBtn");
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(host.texts().contains("CD Puerto Azul"));
    }

    @Test
    public void registerErrorOffersRetryThatGoesOnToTheFollowDialog() throws Exception {
        // With the server stopped, the register call fails, so the splash must offer Retry. The
        // server is back before Retry is tapped, so the retry goes on to the club dialog.
        host.server.stop();
        host.launch(null);
        String alert = host.texts();
        assertTrue(alert, alert.contains("Retry"));
        host.restartServer();
        host.tapText("Retry");
        assertEquals(SplashActivity.class, host.top().getClass());
        String dialog = host.texts();
        assertTrue(dialog + host.server.takeRequests(), dialog.contains("What's your favourite club?"));
    }

    @Test
    public void userDataErrorOffersRetryAndAFollowErrorWithNoHandlerIsIgnored() throws Exception {
        host.launch(null).tap("button2");
        host.server.stop();
        // Both calls are made directly with the server down. The failed follow has a null handler,
        // so only the user-data failure may show an alert.
        SplashController.getInstance().getUserData();
        AppUser.getInstance().followClub(new Club(null), null);
        // Waits for both failing calls to finish before reading the screen.
        host.settle(1500);
        assertEquals(SplashActivity.class, host.top().getClass());
        String alert = host.texts();
        assertTrue(alert, alert.contains("Retry  <button1>") && alert.contains("Dismiss  <button2>"));
    }

    @Test
    public void anExpiredSessionIsRefreshedBeforeTheNextCall() {
        startFollowing("Atlético Marisma");
        Session session = AppUser.getInstance().getFvSession();
        String token = session.access_token;
        // An expiry of 1 lies far in the past, so the next API call must refresh the token first.
        session.expires_at = 1;
        host.server.takeRequests();
        host.menu("feedMenuMatches");
        // The refresh must come before the matches call, and the session must end with a new,
        // unexpired token.
        assertEquals(Arrays.asList("POST /oauth2/token 200", "GET /v3/clubs/1/matches 200"), host.server.takeRequests().subList(0, 2));
        assertFalse(session.isExpired() || session.access_token.equals(token));
        assertTrue(host.texts().contains("Estadio La Marisma  <match_venue>"));
    }
}
