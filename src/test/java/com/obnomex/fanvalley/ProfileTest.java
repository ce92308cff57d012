/*
 * Drives the profile screen end to end and reads the log of requests the server answered. The
 * tests cover statistics and points after a sign-in, the prediction lists, editing the name and
 * city, replacing the photo and cover, sharing, and logging out. Each test first follows a club
 * with startFollowing and opens the profile from the side-menu photo. Where it matters, a test
 * then signs in with signIn. host.server.takeRequests() is called just before the step under test,
 * so that assertRequested sees only the requests that step caused.
 */
package com.obnomex.fanvalley;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;

import com.obnomex.fanvalley.models.Session;
import com.obnomex.fanvalley.models.User;
import com.obnomex.fanvalley.providers.persistence.AppUser;
import com.obnomex.fanvalley.views.custom.CircularProgressBar;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The profile: statistics and points, predictions, edit profile, photo and cover, share, logout. */
public class ProfileTest extends AppTest {

    /** Signs in with Facebook from the side menu, Facebook answering for the account of the token. */
    private void signIn(String token) throws Exception {
        host.nav().tap("sideMenu_loginContainer").tap("login_button").facebookLogin(token);
    }

    private void openProfile() {
        host.nav().tap("sideMenu_imgPhoto");
    }

    @Test
    public void profileShowsTheFansStatisticsAndPoints() throws Exception {
        startFollowing("Atlético Marisma");
        signIn("fb-token-lucia");
        // Drains the sign-in's requests, so the check at the end holds only what opening the
        // profile loads.
        host.server.takeRequests();
        openProfile();
        String shown = host.texts();
        // The message argument prints every on-screen text when the check fails. Each expected
        // text carries its view id in angle brackets, so the value is checked in the view meant to
        // show it.
        assertTrue(shown, shown.contains("Lucía Marín  <userName>") && shown.contains("3  <totalText>") && shown.contains("65  <pointsText>"));
        // The three parts add up to the points total checked above: 10 + 15 + 40 = 65.
        assertTrue(shown, shown.contains("10 pts for logging in") && shown.contains("15 pts for answering cards")
                && shown.contains("40 pts for correct predictions"));
        assertEquals("2", ((CircularProgressBar) host.find("correctProgress", 0)).getTitle());
        // Accuracy is correct over total predictions: 2 of the 3 in totalText is 66.7, which
        // appears rounded as 67%.
        assertEquals("67%", ((CircularProgressBar) host.find("accuracyProgress", 0)).getTitle());
        // Opening the profile must fetch the statistics and both images of the signed-in account.
        assertRequested(host.server.takeRequests(), "GET /v3/users/me/statistics 200", "GET /images/photo-lucia.png 200",
                "GET /images/cover-lucia.png 200");
    }

    @Test
    public void predictionsListAllOrTheCorrectOnesAndSaySoWhenThereAreNone() throws Exception {
        startFollowing("Atlético Marisma");
        // Before the sign-in the fan has no predictions, so both lists must show their empty-state
        // message.
        openProfile();
        host.tap("totalText");
        assertTrue(host.texts().contains("You have not made any predictions yet."));
        host.tap("correctProgress");
        assertTrue(host.texts().contains("You have no correct predictions yet."));
        signIn("fb-token-lucia");
        host.server.takeRequests();
        host.tap("totalText");
        String all = host.texts();
        // The full list must hold three score lines, each shown as spaced "home : away" text.
        assertTrue(all, all.contains("PREDICTIONS") && all.contains(" 2  :  1 ") && all.contains(" 1  :  1 ") && all.contains(" 1  :  3 "));
        host.back().tap("correctProgress");
        String correct = host.texts();
        // The correct list keeps the 2 : 1 prediction but not the 1 : 1 one, so it is a filtered
        // subset of the full list.
        assertTrue(correct, correct.contains("CORRECT PREDICTIONS") && correct.contains(" 2  :  1 ") && !correct.contains(" 1  :  1 "));
        // The two lists come from separate requests; the correct one uses the /win path.
        assertRequested(host.server.takeRequests(), "GET /user/1/prediction 200", "GET /user/1/prediction/win 200");
    }

    @Test
    public void editProfileSavesNameAndCityWithTheCountryAndRefusesAnEmptyName() throws Exception {
        startFollowing("Atlético Marisma");
        signIn("fb-token-lucia");
        openProfile();
        // A name of only a space must be refused: button1, the dialog's positive button, leaves an
        // error on nameET instead of saving.
        host.menu("usr_bar_mnuChangeDisplayName").type("nameET", " ").tap("button1");
        assertNotNull(((EditText) host.find("nameET", 0)).getError());
        host.server.takeRequests();
        // Types over the fields of the same dialog, which is still open; saving must send one POST
        // of the user.
        host.type("nameET", "Lucía Marín Soler").type("cityET", "Alicante").tap("button1");
        assertRequested(host.server.takeRequests(), "POST /v3/users/me 200");
        String shown = host.texts();
        assertTrue(shown, shown.contains("Lucía Marín Soler  <userName>") && shown.contains("Profile updated"));
        // Reopening the dialog must show the saved city together with the country name that came
        // with it.
        host.menu("usr_bar_mnuChangeDisplayName");
        shown = host.texts();
        assertTrue(shown, shown.contains("Alicante  <cityET>") && shown.contains("Spain"));
    }

    /**
     * NATIVE graphics mode makes Bitmap decoding real, so the sizes checked at the end are actual
     * pixel sizes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoFromTheCameraAndCoverFromTheGalleryAreCroppedAndUploaded() throws Exception {
        startFollowing("Atlético Marisma");
        openProfile();
        host.menu("usr_bar_mnuChangeProfilePhoto").tapText("Take photo");
        // The camera option must leave the app through an IMAGE_CAPTURE intent.
        assertTrue(host.externalIntents().toString().contains("android.media.action.IMAGE_CAPTURE"));
        host.server.takeRequests();
        host.pickImage().tap("btn_done");
        assertRequested(host.server.takeRequests(), "PUT /v3/users/me 200");
        // Repeats the capture with the activity recreated while the capture is pending; the picked
        // image must still reach the crop and be uploaded.
        host.menu("usr_bar_mnuChangeProfilePhoto").tapText("Take photo").recreate();
        host.server.takeRequests();
        host.pickImage().tap("btn_done");
        assertRequested(host.server.takeRequests(), "PUT /v3/users/me 200");
        host.menu("usr_bar_mnuChangeCoverPhoto").tapText("Gallery");
        assertTrue(host.externalIntents().toString().contains("android.intent.action.GET_CONTENT"));
        host.server.takeRequests();
        host.pickImage().tap("btn_done");
        List<String> requests = host.server.takeRequests();
        // After the cover upload, the screen loads the newly uploaded cover image.
        assertRequested(requests, "PUT /v3/users/me 200", "GET /uploads/u100-coverPhoto-3.jpg 200");
        User user = AppUser.getInstance().getAppUser();
        Bitmap photo = fetch(user.profilePhoto), cover = fetch(user.coverPhoto);
        // The crop must give a square photo and a cover twice as wide as it is high.
        assertEquals(photo.getWidth(), photo.getHeight());
        assertEquals(cover.getWidth(), 2 * cover.getHeight());
    }

    /**
     * Downloads and decodes one image; try-with-resources closes the stream even when decoding
     * throws.
     */
    private static Bitmap fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void shareSendsTheAppsMessageThroughAChooser() {
        startFollowing("Atlético Marisma");
        openProfile();
        host.menu("usr_bar_mnuShare");
        String sent = host.externalIntents().toString();
        // The share must be a chooser with the app's share title, wrapping a plain-text SEND
        // intent.
        assertTrue(sent, sent.contains("act=android.intent.action.CHOOSER") && sent.contains("Share FanValley via")
                && sent.contains("act=android.intent.action.SEND typ=text/plain"));
    }

    @Test
    public void logoutIsForASignedInFanAndStartsOverWithANewAnonymousRegistration() throws Exception {
        startFollowing("Atlético Marisma");
        openProfile();
        // Before the sign-in, the logout item must not be in the menu.
        assertFalse(host.texts().contains("usr_bar_mnuLogout"));
        signIn("fb-token-lucia");
        host.menu("usr_bar_mnuLogout");
        // The menu item only opens a confirmation; nothing happens until button1 confirms it.
        assertTrue(host.texts().contains("Log out"));
        host.server.takeRequests();
        host.tap("button1");
        // Confirming must return to the splash screen, register a new anonymous session, and clear
        // the stored user and followed clubs.
        assertTrue(host.top() instanceof SplashActivity);
        assertTrue(host.texts().contains("What's your favourite club?"));
        assertRequested(host.server.takeRequests(), "GET /v3/auth/register 200");
        assertEquals(Session.STATUS.ANONYMOUS, AppUser.getInstance().getFvSession().status);
        assertNull(AppUser.getInstance().getAppUser());
        assertEquals(0, AppUser.getInstance().getClubsCount());
    }
}
