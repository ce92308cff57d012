package com.obnomex.fanvalley;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** Runs the app through AppHost against a fresh stand-in service for each test. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class, qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    protected AppHost host;

    @Before
    public void startHost() throws Exception {
        host = new AppHost();
    }

    @After
    public void stopHost() {
        host.stop();
    }

    /** First start: register, follow the named club in the dialog, close the deck that opens. */
    protected void startFollowing(String club) {
        host.launch(null).tapText(club).tap("button1");
        if (host.top() instanceof CardsActivity) host.tap("closeBtn");
    }

    /** Asserts that the service answered each request (a prefix of "METHOD /path STATUS"). */
    protected static void assertRequested(List<String> requests, String... expected) {
        for (String e : expected) {
            boolean found = false;
            for (String r : requests) found |= r.startsWith(e);
            assertTrue("no " + e + " in " + requests, found);
        }
    }
}
