/*
 * Covers screens outside the feed and deck through the AppTest host. These are the side menu and
 * its marked row, About and its web pages with back, forward, refresh and mail links, and Facebook
 * login with a failure and retry. The tests also cover the video player, push notifications that
 * open the deck on their card, and analytics hits read from the log. rowColor reads a side-menu
 * row's background colour. topCard cuts the screen text to what follows the last card title drawn.
 */
package com.obnomex.fanvalley;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import com.obnomex.fanvalley.providers.persistence.StoredApp;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The side menu, About and web pages, Facebook login, video, push notifications and analytics. */
public class OtherScreensTest extends AppTest {

    private int rowColor(int row) {
        // The cast expects each row's background to be a ColorDrawable; any other background
        // throws and fails the test.
        return ((ColorDrawable) host.find("s_menu_item_layout", row).getBackground()).getColor();
    }

    @Test
    public void sideMenuSwitchesScreensAndKeepsTheChosenRowMarked() {
        startFollowing("Atlético Marisma");
        host.nav();
        assertTrue(host.texts().contains("Sign in to keep your points"));
        host.tapText("About");
        assertTrue(host.texts().contains("Version 1.0  <about_txtVersion>"));
        host.nav();
        // holo_blue_dark marks the chosen row: About, row 1, after choosing it, and then Feed, row
        // 0.
        int marked = host.top().getResources().getColor(R.color.holo_blue_dark);
        assertEquals(marked, rowColor(1));
        assertFalse(marked == rowColor(0));
        host.tapText("Feed");
        assertTrue(host.texts().contains("Open training on Thursday"));
        host.nav();
        assertEquals(marked, rowColor(0));
        // Opening the user screen from its photo leaves neither Feed nor About marked.
        host.tap("fragUser_imgPhotoRight");
        assertTrue(host.texts().contains("10 pts for logging in"));
        host.nav();
        assertFalse(marked == rowColor(0) || marked == rowColor(1));
    }

    @Test
    @Config(qualifiers = "de-w360dp-h640dp-xhdpi")
    public void aboutOpensTheServicesPagesInTheDeviceLanguageWithWorkingWebNavigation() {
        startFollowing("Atlético Marisma");
        host.nav().tapText("About");
        // Each link must load the server page with showInnerMenu=0 and lang=de, the language of
        // the de qualifier on this test.
        String base = "http://127.0.0.1:" + host.server.getPort() + "/v3/";
        String[][] links = {{"about_txtPrivacyPolicy", "policy"}, {"about_txtLicenses", "licenses"}, {"about_txtTermsOfUse", "terms"}};
        for (String[] link : links) {
            if (host.top() instanceof WebActivity) host.nav();
            host.tap(link[0]);
            assertEquals(base + link[1] + "?showInnerMenu=0&lang=de", shadowOf((WebView) host.find("webView", 0)).getLastLoadedUrl());
        }
        assertRequested(host.server.takeRequests(), "GET /v3/policy 200", "GET /v3/licenses 200", "GET /v3/terms 200");
        Menu menu = ((Toolbar) host.find("webToolbar", 0)).getMenu();
        // Back starts disabled on the page. Following a link enables back, and forward stays
        // disabled until back is used.
        assertFalse(menu.findItem(R.id.back_web_view).isEnabled());
        host.link(base + "policy?lang=de");
        assertTrue(menu.findItem(R.id.back_web_view).isEnabled());
        assertFalse(menu.findItem(R.id.forward_web_view).isEnabled());
        host.menu("back_web_view");
        // Back returns to the terms page, the one this WebView showed before the followed link.
        assertEquals(base + "terms?showInnerMenu=0&lang=de", ((WebView) host.find("webView", 0)).getOriginalUrl());
        assertTrue(menu.findItem(R.id.forward_web_view).isEnabled());
        host.server.takeRequests();
        host.menu("refresh_web_view");
        assertRequested(host.server.takeRequests(), "GET /v3/terms 200");
        host.link("mailto:fans@example.org?cc=press@example.org");
        String mail = host.externalIntents().toString();
        // A mailto link leaves the app as an external intent of type message/rfc822, with the cc
        // address as an array extra.
        assertTrue(mail, mail.contains("typ=message/rfc822") && mail.contains("android.intent.extra.CC=[press@example.org]"));
    }

    @Test
    public void facebookLoginSignsInFetchesTheUserAndClubsAndAFailureOffersRetry() throws Exception {
        // A token the server does not know gets 401 and the Sign-in failed dialog. button2 there
        // retries with a known token.
        host.launch(null).tap("button3").tap("login_button").facebookLogin("fb-token-unknown");
        assertTrue(host.texts().contains("Sign-in failed"));
        assertRequested(host.server.takeRequests(), "POST /v3/auth/login 401");
        host.tap("button2").tap("login_button").facebookLogin("fb-token-lucia");
        // A successful login is followed by fetching the user and then the user's clubs.
        assertRequested(host.server.takeRequests(), "POST /v3/auth/login 200", "GET /v3/users/me 200", "GET /v3/users/me/clubs 200");
        assertFalse(host.top() instanceof LoginActivity);
        if (host.top() instanceof CardsActivity) host.tap("closeBtn");
        String menu = host.nav().texts();
        assertTrue(menu, menu.contains("Lucía Marín  <sideMenu_userName>") && !menu.contains("Sign in to keep your points"));
    }

    @Test
    public void videoPlaysTheGivenUrlAndHidesTheProgressOncePrepared() {
        startFollowing("SV Nordhafen 1908");
        host.scroll("fvRecyclerView", -1000).tapText("Video").tapText("Play");
        assertTrue(host.top() instanceof FvVideoActivity);
        VideoView video = (VideoView) host.find("videoViewer", 0);
        assertEquals("http://127.0.0.1:" + host.server.getPort() + "/media/nordhafen-goals.mp4", shadowOf(video).getVideoURIString());
        // The progress view must be gone once the video is prepared.
        assertEquals(View.GONE, host.top().findViewById(R.id.progressView).getVisibility());
    }

    @Test
    public void pushTokenIsSentAndANotificationOpensTheDeckWithItsCardOnTop() {
        startFollowing("Atlético Marisma");
        assertRequested(host.server.takeRequests(), "POST /v3/users/me/push 200");
        // After the push token is posted, it is also stored under PUSH_ID.
        assertNotNull(StoredApp.getInstance().getAppStringValue("PUSH_ID"));
        // The payload's card id picks the top card: 9 is the Nordhafen score card and 1 is the man
        // of the match card.
        host.home().push("Predict the Nordliga derby", "{\"card\":{\"id\":9}}");
        assertEquals("[FanValley: Predict the Nordliga derby]", host.notifications().toString());
        host.openNotification();
        assertTrue(host.top() instanceof CardsActivity);
        assertTrue(topCard(), topCard().contains("SV Nordhafen 1908  <slot_right_name>"));
        host.tap("closeBtn").home().push("Vote for the man of the match", "{\"card\":{\"id\":1}}").openNotification();
        assertTrue(topCard(), topCard().contains("Iker Salas"));
    }

    /** The texts of the deck's top card, the last one drawn. */
    private String topCard() {
        String deck = host.texts();
        // lastIndexOf gives -1 when no title is drawn. Math.max turns that into 0, so the whole
        // screen text is returned instead of throwing.
        return deck.substring(Math.max(0, deck.lastIndexOf("<card_title>")));
    }

    @Test
    public void analyticsHitsReachTheTracker() {
        startFollowing("Atlético Marisma");
        host.nav();
        String hits = ShadowLog.getLogsForTag("GAv4-stub").toString();
        // Both a Home screen view and the Menu tap made by nav() must appear in the log under
        // GAv4-stub.
        assertTrue(hits, hits.contains("&t=screenview, &cd=Home") && hits.contains("&ec=UI, &ea=Tap, &el=Menu"));
    }
}
