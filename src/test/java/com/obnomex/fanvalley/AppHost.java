package com.obnomex.fanvalley;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.obnomex.fanvalley.environment.FvEnvironment;
import com.obnomex.fanvalley.rest.FvApiClient;
import com.obnomex.fanvalley.views.cardscontainer.SwippeCardsContainer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import fvserver.FvServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the Android host for the app under Robolectric: starts the stand-in web service and
 * points the app at it the app's own way, plays the device (Play services present, the ad-id
 * service unbindable for the Facebook SDK, a camera, and apps that share, send e-mail, take and
 * pick pictures), launches the manifest's launcher activity, runs the activities and services the
 * app starts (results included), lets the main looper and the network run, and carries out a
 * user's steps on what is shown. It also plays the outside parts: the answer of an outside app,
 * Facebook's answer to a sign-in, a GCM message, the WebView's and the video player's engines.
 */
public class AppHost {

    /** Reports Play services as present, as on a device that has them. */
    @Implements(GooglePlayServicesUtil.class)
    public static class PlayServicesPresent {
        @Implementation
        public static int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    public FvServer server;
    private final int port;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<String> external = new ArrayList<>();
    private android.widget.Toast lastToast;
    /** The outside activity the top activity waits on for a result. */
    private ShadowActivity.IntentForResult asked;
    /** The user left the app with home: its top activity is stopped already. */
    private boolean inBackground;
    /** What each WebView or VideoView last had the host's engine load. */
    private final Map<View, String> engineStates = new IdentityHashMap<>();
    private Canvas frame;

    /**
     * Robolectric gives each test a new application but keeps the loaded classes, so the app's
     * singletons would carry the last test's user, preferences and controllers over.
     */
    private static final String[] SINGLETONS = {
            "providers.persistence.AppUser", "providers.persistence.StoredApp", "rest.FvApiClient",
            "environment.FvEnvironment", "providers.analytics.FvAnalytics", "controllers.CardsController",
            "controllers.EditClubsController", "controllers.FeedController", "controllers.LoginController",
            "controllers.MainController", "controllers.MatchesController", "controllers.PostDetailsController",
            "controllers.SearchClubController", "controllers.SplashController", "controllers.StandingsController",
            "controllers.UserController"};

    public AppHost() throws Exception {
        server = FvServer.start(0);
        port = server.getPort();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File props = new File(app.getFilesDir(), "fanvalley.properties");
        FileWriter w = new FileWriter(props);
        w.write("ws=http://127.0.0.1:" + port + "\n");
        w.close();
        // Frames come as the clock moves, one each 16 ms, instead of running each animation to its end at once.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        install("camera", MediaStore.ACTION_IMAGE_CAPTURE, null);
        install("gallery", Intent.ACTION_GET_CONTENT, "image/*");
        install("messenger", Intent.ACTION_SEND, "text/plain");
        install("mail", Intent.ACTION_SEND, "message/rfc822");
        boot();
        LoginManager.getInstance().logOut(); // the Facebook SDK's state outlives the test's application
    }

    /** An app of the device's that handles the action (and type). */
    private static void install(String name, String action, String type) throws Exception {
        ComponentName c = new ComponentName("device." + name, "device." + name + ".Main");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (type != null) filter.addDataType(type);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(c);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(c, filter);
    }

    /** What a new process of the app starts from: no singletons, the service address read anew. */
    private void boot() throws Exception {
        for (String name : SINGLETONS) {
            Class<?> cls = Class.forName("com.obnomex.fanvalley." + name);
            for (Field f : cls.getDeclaredFields()) {
                if (f.getType() == cls && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        new FvEnvironment(RuntimeEnvironment.getApplication());
        FvApiClient.create();
    }

    /** Closes every activity and starts the app again in a new process, its stored data kept. */
    public AppHost relaunch() throws Exception {
        closeActivities();
        boot();
        return launch(null);
    }

    /** The system recreates the top activity, stopped behind an outside app, from its saved state. */
    public AppHost recreate() {
        ActivityController<? extends Activity> old = stack.remove(stack.size() - 1);
        Bundle state = new Bundle();
        Class<? extends Activity> cls = old.get().getClass();
        old.saveInstanceState(state).destroy();
        stack.add(Robolectric.buildActivity(cls, old.getIntent()).setup(state).pause().stop());
        return this;
    }

    /** Starts the stand-in service again on the port the app knows, after server.stop(). */
    public void restartServer() throws Exception {
        server = FvServer.start(port);
    }

    public void stop() {
        closeActivities();
        server.stop();
    }

    private void closeActivities() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            try { stack.get(i).pause().stop().destroy(); } catch (RuntimeException ignored) { }
        }
        stack.clear();
    }

    /** Launches the manifest's launcher activity, as the host does for a user's tap on the icon. */
    public AppHost launch(Intent extras) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (extras != null) intent.putExtras(extras);
        start(intent);
        return settle(1500);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty() && !inBackground) stack.get(stack.size() - 1).pause().stop();
            inBackground = false;
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Intents the app sent outside itself (share, camera, gallery, e-mail, browser). */
    public List<String> externalIntents() {
        return external;
    }

    /**
     * Runs the main looper, the clock and the network until nothing has happened for a while, at
     * least minMillis of app time; starts and finishes activities as the app asks.
     */
    public AppHost settle(long minMillis) {
        long start = SystemClock.uptimeMillis();
        int quiet = 0;
        for (int frames = 20, rounds = 0; (quiet < 25 || SystemClock.uptimeMillis() - start < minMillis) && rounds < 3000; frames--, rounds++) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            // While a worker waits on the network the app's clock goes on about as slowly as the real one,
            // so what lasts a while on screen (a snackbar) is still there when the answer comes.
            boolean waiting = workerBusy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waiting ? 5 : 40));
            busy |= waiting | moveActivities() | moveServices();
            List<View> views = shown();
            busy |= playEngines(views) | scrolling(views);
            // The display draws some frames, so scrolls and animations (the drawer's, a fragment's) move on.
            if (frames > 0) for (View root : windows()) draw(root);
            try { Thread.sleep(8); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            quiet = busy ? 0 : quiet + 1;
        }
        return this;
    }

    /** A shown list is still scrolling (a smooth scroll to a new row, a fling). */
    private static boolean scrolling(List<View> views) {
        for (View v : views) {
            if (v instanceof RecyclerView && ((RecyclerView) v).getScrollState() != RecyclerView.SCROLL_STATE_IDLE) return true;
        }
        return false;
    }

    /** A thread other than the main one runs the app's or its libraries' code (a call, a crop, a blur). */
    private static boolean workerBusy() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            if (t.getKey() == Thread.currentThread() || t.getKey().getState() != Thread.State.RUNNABLE) continue;
            for (StackTraceElement e : t.getValue()) {
                String c = e.getClassName();
                if (c.startsWith("com.obnomex.") || c.startsWith("unnamed.") || c.startsWith("com.libs.")
                        || c.startsWith("retrofit.") || c.startsWith("com.soundcloud.")) return true;
            }
        }
        return false;
    }

    private void draw(View root) {
        if (frame == null || frame.getWidth() < root.getWidth() || frame.getHeight() < root.getHeight()) {
            frame = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        }
        frameTime(root);
        root.draw(frame);
    }

    /** The frame's drawing time, which view animations run by; Robolectric's window sets none. */
    private static void frameTime(View root) {
        try {
            Field info = View.class.getDeclaredField("mAttachInfo");
            info.setAccessible(true);
            Object attached = info.get(root);
            Field time = attached.getClass().getDeclaredField("mDrawingTime");
            time.setAccessible(true);
            time.setLong(attached, SystemClock.uptimeMillis());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean moveActivities() {
        boolean moved = false;
        Activity top = top();
        if (top == null) return false;
        ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
        if (next != null) {
            Intent intent = next.intent;
            // The Facebook SDK's screen talks to Facebook, which can't be reached: facebookLogin answers it.
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(top.getPackageName())
                    && !intent.getComponent().getClassName().equals("com.facebook.FacebookActivity")) {
                start(intent);
            } else {
                external.add(intent.toString() + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
                if (next.requestCode >= 0) {
                    asked = next;
                    stack.get(stack.size() - 1).pause().stop();
                }
            }
            moved = true;
        }
        // A finishing activity goes once its last work is done, as on a device after its exit transition.
        if (top.isFinishing() && shadowOf(Looper.getMainLooper()).isIdle() && !workerBusy()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            int code = shadowOf(top).getResultCode();
            Intent data = shadowOf(top).getResultIntent();
            done.pause().stop().destroy();
            if (!stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                shadowOf(below.get()).receiveResult(top.getIntent(), code, data);
                below.restart().resume();
            }
            moved = true;
        }
        return moved;
    }

    /** Runs the services the app starts (the push service). */
    @SuppressWarnings("unchecked")
    private boolean moveServices() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (intent == null) return false;
        try {
            Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(intent.getComponent().getClassName()), intent)
                    .create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /**
     * Plays the engines Robolectric's WebView and VideoView lack: a WebView fetches each page the
     * app loads, reloads or goes back or forward to, keeps its history and reports the page loaded;
     * a VideoView's player is prepared once it has a video.
     */
    private boolean playEngines(List<View> views) {
        boolean played = false;
        for (View v : views) {
            if (v instanceof WebView) {
                WebView web = (WebView) v;
                ShadowWebView s = shadowOf(web);
                String url = s.getLastLoadedUrl();
                String state = url + " " + s.getReloadInvocations() + " " + s.getGoBackInvocations() + " " + s.getGoForwardInvocations();
                if (url == null || state.equals(engineStates.get(v))) continue;
                String before = engineStates.put(v, state);
                if (before == null || !before.startsWith(url + " ")) s.pushEntryToHistory(url);
                // Only the stand-in service can be reached here; a page elsewhere loads as an error page would.
                if (web.getOriginalUrl().startsWith("http://127.0.0.1:")) {
                    try (InputStream page = new URL(web.getOriginalUrl()).openStream()) {
                        while (page.read() >= 0) { }
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
                if (s.getWebChromeClient() != null) s.getWebChromeClient().onProgressChanged(web, 100);
                played = true;
            } else if (v instanceof VideoView) {
                ShadowVideoView s = shadowOf((VideoView) v);
                if (s.getVideoURIString() != null && s.getOnPreparedListener() != null && engineStates.put(v, s.getVideoURIString()) == null) {
                    s.getOnPreparedListener().onPrepared(new MediaPlayer());
                    played = true;
                }
            }
        }
        return played;
    }

    // ---------------------------------------------------------------- the outside parts

    /** The outside app answers the app's pending request; the app comes back to the front. */
    public AppHost answer(int resultCode, Intent data) {
        shadowOf(top()).receiveResult(asked.intent, resultCode, data);
        asked = null;
        stack.get(stack.size() - 1).restart().resume();
        return settle(1000);
    }

    /** The gallery or the camera the app asked answers with a picture (the camera writes it where it is told). */
    public AppHost pickImage() throws Exception {
        Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = output != null ? new File(output.getPath()) : File.createTempFile("picked", ".jpg", top().getCacheDir());
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return answer(Activity.RESULT_OK, output != null ? null : new Intent().setData(Uri.fromFile(file)));
    }

    /** Facebook's answer to the Facebook SDK's pending sign-in: the account's access token, with the permissions asked. */
    @SuppressWarnings("unchecked")
    public AppHost facebookLogin(String token) throws Exception {
        Parcelable request = asked.intent.getParcelableExtra("request");
        java.lang.reflect.Method permissions = request.getClass().getDeclaredMethod("getPermissions");
        permissions.setAccessible(true);
        AccessToken access = new AccessToken(token, FacebookSdk.getApplicationId(), "fb-" + token,
                (java.util.Collection<String>) permissions.invoke(request), null, AccessTokenSource.WEB_VIEW, null, null);
        java.lang.reflect.Method result = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        result.setAccessible(true);
        return answer(Activity.RESULT_OK, new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) result.invoke(null, request, access)));
    }

    /** The user taps a link in the shown web page: the WebView asks the app's client what to do with it. */
    public AppHost link(String url) {
        WebView web = (WebView) find("webView", 0);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        return settle(300);
    }

    /** The user leaves the app with the home button: its top activity pauses and stops. */
    public AppHost home() {
        stack.get(stack.size() - 1).pause().stop();
        inBackground = true;
        return settle(300);
    }

    /** GCM delivers a message as the broadcast the app's receiver listens for. */
    public AppHost push(String title, String payload) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("title", title).putExtra("u", payload));
        return settle(300);
    }

    /** The notifications the app shows: title, text. */
    public List<String> notifications() {
        List<String> texts = new ArrayList<>();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            texts.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        return texts;
    }

    /** The user opens the app's notification: its content intent starts an activity on top of the app's task. */
    public AppHost openNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        start(shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent());
        return settle(1500);
    }

    // ---------------------------------------------------------------- what is shown

    /** The root views of the windows on screen: the top activity's, then its dialogs'. */
    public List<View> windows() {
        List<View> all = allWindows();
        int from = top() == null ? -1 : all.indexOf(top().getWindow().getDecorView());
        return from < 0 ? all : all.subList(from, all.size());
    }

    @SuppressWarnings("unchecked")
    private static List<View> allWindows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field f = global.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> views = new ArrayList<>();
            for (View v : (List<View>) f.get(instance)) {
                if (v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) views.add(v);
            }
            return views;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible texts of the screen, one line a text, the topmost window last. */
    public String texts() {
        StringBuilder out = new StringBuilder();
        for (View root : windows()) {
            List<View> views = new ArrayList<>();
            addShown(root, views);
            for (View v : views) line(v, out);
        }
        if (ShadowToast.getLatestToast() != null && lastToast != ShadowToast.getLatestToast()) {
            lastToast = ShadowToast.getLatestToast();
            out.append("[toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    private static void line(View v, StringBuilder out) {
        if (v instanceof Toolbar) {
            Menu menu = ((Toolbar) v).getMenu();
            StringBuilder items = new StringBuilder();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.isVisible()) items.append(' ').append(idName(item.getItemId())).append("=\"").append(item.getTitle()).append('"');
            }
            if (items.length() > 0) out.append("[menu]").append(items).append('\n');
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText();
            if (text != null && text.length() > 0) {
                out.append(text.toString().replace('\n', ' '));
                if (v.getId() != View.NO_ID) out.append("  <").append(idName(v.getId())).append('>');
                out.append('\n');
            } else if (t instanceof EditText && t.getHint() != null) {
                out.append("(").append(t.getHint()).append(")  <").append(idName(v.getId())).append(">\n");
            }
        }
    }

    /** The shown views of the windows on screen, depth first, the topmost window's first. */
    private List<View> shown() {
        List<View> views = new ArrayList<>();
        List<View> roots = windows();
        for (int w = roots.size() - 1; w >= 0; w--) addShown(roots.get(w), views);
        return views;
    }

    private static void addShown(View v, List<View> views) {
        if (!v.isShown() || covered(v)) return;
        views.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) addShown(g.getChildAt(i), views);
        }
    }

    /** A card under the top card of the deck: the top card covers it. */
    private static boolean covered(View v) {
        return v.getParent() instanceof SwippeCardsContainer && ((SwippeCardsContainer) v.getParent()).getSelectedView() != v;
    }

    public static String idName(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return String.valueOf(id);
        }
    }

    private static int id(String name) {
        Context c = RuntimeEnvironment.getApplication();
        int id = c.getResources().getIdentifier(name, "id", c.getPackageName());
        if (id == 0) id = c.getResources().getIdentifier(name, "id", "android");
        if (id == 0) throw new IllegalArgumentException("no id " + name);
        return id;
    }

    /** The index-th shown view with that id, the topmost window searched first. */
    public View find(String name, int index) {
        int id = id(name);
        List<View> found = new ArrayList<>();
        for (View v : shown()) if (v.getId() == id) found.add(v);
        if (index >= found.size()) throw new IllegalStateException("no shown view " + name + "#" + index + "\n" + texts());
        return found.get(index);
    }

    // ---------------------------------------------------------------- the user's steps

    /** Taps the view (or the nearest ancestor that takes taps, or its list row). */
    public AppHost tap(String name, int index) {
        click(find(name, index));
        return settle(300);
    }

    /** Clicks the view, or the nearest ancestor that takes taps, or the list row it stands in. */
    private static void click(View v) {
        while (!v.isClickable() && !v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Taps the shown text (like tap), topmost window first. */
    public AppHost tapText(String text) {
        for (View v : shown()) {
            if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
                click(v);
                return settle(300);
            }
        }
        throw new IllegalStateException("no shown text " + text + "\n" + texts());
    }

    public AppHost tap(String name) {
        return tap(name, 0);
    }

    public AppHost type(String name, String text) {
        View v = find(name, 0);
        v.requestFocus();
        ((TextView) v).setText(text);
        return settle(300);
    }

    /** The keyboard's action key on a text field. */
    public AppHost enter(String name) {
        TextView v = (TextView) find(name, 0);
        v.onEditorAction(v.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        return settle(300);
    }

    /** Chooses a toolbar menu item (shown or in the overflow). */
    public AppHost menu(String name) {
        int id = id(name);
        for (View v : shown()) {
            if (v instanceof Toolbar && ((Toolbar) v).getMenu().findItem(id) != null) {
                ((Toolbar) v).getMenu().performIdentifierAction(id, 0);
                return settle(300);
            }
        }
        throw new IllegalStateException("no menu item " + name + "\n" + texts());
    }

    /** The navigation button of the topmost shown toolbar (side menu or back arrow). */
    public AppHost nav() {
        for (View v : shown()) {
            if (v instanceof android.widget.ImageButton && v.getParent() instanceof Toolbar) {
                v.performClick();
                return settle(300);
            }
        }
        throw new IllegalStateException("no toolbar navigation button");
    }

    public AppHost back() {
        List<View> roots = windows();
        Activity top = top();
        View topRoot = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        if (topRoot != null && top != null && topRoot != top.getWindow().getDecorView()) {
            long t = SystemClock.uptimeMillis();
            topRoot.dispatchKeyEvent(new android.view.KeyEvent(t, t, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK, 0));
            topRoot.dispatchKeyEvent(new android.view.KeyEvent(t, t, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK, 0));
        } else if (top != null) {
            top.onBackPressed();
        }
        return settle(300);
    }

    /** Touches the middle of the index-th view with the finger and lets go (links in a text). */
    public AppHost touch(String name, int index) {
        return drag(find(name, index), 0.5f, 0, 0, 10, 10);
    }

    /** Drags the view by dx (and dy) pixels with the finger, then lets go. */
    public AppHost swipe(String name, int dx, int dy) {
        return drag(find(name, 0), 0.5f, dx, dy, 10, 10);
    }

    /** Drags the view up (dy < 0) or down by dy pixels with the finger, slowly so it doesn't fling, then lets go. */
    public AppHost scroll(String name, int dy) {
        return drag(find(name, 0), dy < 0 ? 0.9f : 0.1f, 0, dy, 20, 100);
    }

    /** The finger goes down on the view (at fromY of its height): the window hands it to what lies on top there. */
    private AppHost drag(View v, float fromY, int dx, int dy, int steps, long stepMillis) {
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() * fromY;
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= steps; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + stepMillis * i, MotionEvent.ACTION_MOVE, x + dx * i / (float) steps, y + dy * i / (float) steps, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + stepMillis * (steps + 1), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        return settle(800);
    }

    // ---------------------------------------------------------------- screenshots

    /** Draws the shown windows, dialogs over the activity, into a PNG file. */
    public void screenshot(File file) throws Exception {
        List<View> roots = windows();
        if (roots.isEmpty()) return;
        View base = roots.get(0);
        int width = Math.max(1, base.getWidth()), height = Math.max(1, base.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            if (root != base && at[0] == 0 && at[1] == 0) {
                canvas.translate((width - root.getWidth()) / 2f, (height - root.getHeight()) / 2f);
            } else {
                canvas.translate(at[0], at[1]);
            }
            frameTime(root);
            root.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
