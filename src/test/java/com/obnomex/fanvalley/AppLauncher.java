package com.obnomex.fanvalley;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app as a user does, under Robolectric as its host, against the stand-in web
 * service (not a test: surefire runs it only when named). Steps come from -Dsteps, separated
 * by ';': tap:ID[#n], text:TEXT (tap a shown text), touch:ID[#n] (finger down and up), type:ID=TEXT,
 * enter:ID (keyboard action), menu:ID, nav (toolbar navigation button), back, swipe:ID=DX[,DY],
 * scroll:ID=DY (drag up or down), wait:MS; the outside parts: pick (the gallery or camera
 * answers with a picture), cancel (the outside app answers cancelled), facebook:TOKEN (Facebook
 * answers the sign-in), link:URL (tap a link in the web page), home, push:TITLE=JSON (a GCM
 * message), notification (open the notification), restart (the app closed and started again as
 * a new process, its stored data kept), offline (the stand-in service stops answering), online (it
 * answers again on the same port). After the start and after each step it prints
 * the screen's texts and writes target/launcher/NN.png.
 *
 *   mvn -q test -Dtest=AppLauncher -Dsteps="menu:feedMenuMatches;back"
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        try {
            host.launch(null);
            show(host, 0, "start");
            String steps = System.getProperty("steps", "");
            int n = 0;
            for (String step : steps.split(";")) {
                step = step.trim();
                if (step.isEmpty()) continue;
                n++;
                String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
                String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
                String name = arg.contains("#") ? arg.substring(0, arg.indexOf('#')) : arg;
                int index = arg.contains("#") ? Integer.parseInt(arg.substring(arg.indexOf('#') + 1)) : 0;
                switch (verb) {
                    case "tap": host.tap(name, index); break;
                    case "text": host.tapText(arg); break;
                    case "touch": host.touch(name, index); break;
                    case "type": host.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1)); break;
                    case "enter": host.enter(arg); break;
                    case "menu": host.menu(arg); break;
                    case "nav": host.nav(); break;
                    case "back": host.back(); break;
                    case "swipe": {
                        String[] d = arg.substring(arg.indexOf('=') + 1).split(",");
                        host.swipe(arg.substring(0, arg.indexOf('=')), Integer.parseInt(d[0]), d.length > 1 ? Integer.parseInt(d[1]) : 0);
                        break;
                    }
                    case "wait": host.settle(Long.parseLong(arg)); break;
                    case "scroll": host.scroll(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1))); break;
                    case "pick": host.pickImage(); break;
                    case "cancel": host.answer(android.app.Activity.RESULT_CANCELED, null); break;
                    case "facebook": host.facebookLogin(arg); break;
                    case "link": host.link(arg); break;
                    case "home": host.home(); break;
                    case "push": host.push(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1)); break;
                    case "notification": host.openNotification(); break;
                    case "restart": host.relaunch(); break;
                    case "offline": host.server.stop(); break;
                    case "online": host.restartServer(); break;
                    default: throw new IllegalArgumentException("unknown step " + step);
                }
                show(host, n, step);
            }
        } finally {
            host.stop();
        }
    }

    private static void show(AppHost host, int n, String step) throws Exception {
        File png = new File("target/launcher", String.format("%02d.png", n));
        host.screenshot(png);
        System.out.println("==== " + n + ": " + step + " (" + (host.top() == null ? "app closed" : host.top().getClass().getSimpleName()) + ", " + png + ")");
        System.out.print(host.texts());
        for (String request : host.server.takeRequests()) System.out.println("[server] " + request);
        for (String intent : host.externalIntents()) System.out.println("[sent] " + intent);
        for (String notification : host.notifications()) System.out.println("[notification] " + notification);
        host.externalIntents().clear();
    }
}
