/*
 * Robolectric tests for fbactivity that start a local GraphServer for each test and point the
 * Facebook SDK at it, so the requests StaticMethod makes can be inspected. With an open session
 * holding publish_actions, a call must create an object and then a clear action that names that
 * object's id. With no active session, nothing may reach the server.
 */
package com.example.facebookactivity;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import com.facebook.AccessToken;
import com.facebook.Session;
import com.facebook.Settings;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import standin.GraphServer;

@RunWith(RobolectricTestRunner.class)
public class fbactivityTest {
    private fbactivity activity;
    private GraphServer graph;

    @Before
    public void launch() throws Exception {
        activity = Robolectric.setupActivity(fbactivity.class);
        graph = new GraphServer();
        // This must come after the server is built, because its port is known only once it has
        // bound to a free port.
        Settings.setFacebookDomain("localhost:" + graph.port);
    }

    @Test
    public void launchRunsOnCreate() {
        assertSame(activity, fbactivity.mContext);
    }

    @Test
    public void clearedLevelIsShared() throws Exception {
        Session session = new Session.Builder(activity).setApplicationId("1").build();
        session.open(AccessToken.createFromExistingAccessToken("t", null, null, null, Arrays.asList("publish_actions")), null);
        Session.setActiveSession(session);
        fbactivity.StaticMethod("Level 1", "http://i/1.png", "Cleared");
        // The clear action's level value is used as a key into the stored objects, so it must
        // equal the id the server returned for the created object; if nothing arrives within 9
        // seconds, poll gives null and the ConcurrentHashMap lookup throws.
        JSONObject level = new JSONObject(graph.objects.get(graph.clears.poll(9, SECONDS)));
        assertEquals("Level 1", level.getString("title"));
        assertEquals("http://i/1.png", level.getJSONArray("image").getJSONObject(0).getString("url"));
        assertEquals("Cleared", level.getString("description"));
        assertEquals("http://game-studio.example/screen-invaders/", level.getString("url"));
    }

    @Test
    public void nothingIsSharedWithoutSession() throws Exception {
        Session.setActiveSession(null);
        fbactivity.StaticMethod("Level 1", "http://i/1.png", "Cleared");
        assertTrue(graph.objects.isEmpty());
        // The one-second wait gives a late request time to arrive before the test concludes that
        // none was sent.
        assertNull(graph.clears.poll(1, SECONDS));
    }
}
