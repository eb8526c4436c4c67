/*
 * Runs ApiClient.get against LocalServer, which is started once before the tests. A design path
 * should give a JSONObject and an unknown one should give null.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import brivador.textonvideo.animated.animatedtext.LocalServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * A sentinel distinct from every reply, null included, so the wait loop can tell a null reply
     * from no reply yet.
     */
    private static final Object NOTHING = new Object();

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.ensureRunning();
    }

    private static Object get(String path) throws InterruptedException {
        AtomicReference<Object> reply = new AtomicReference<>(NOTHING);
        new ApiClient(RuntimeEnvironment.getApplication()).get(path, 5000, true, reply::set);
        // Polls up to 100 times at 50 ms each, idling the main looper so that a callback posted to
        // the main thread runs. On timeout it returns NOTHING, and the assertions fail.
        for (int i = 0; i < 100 && reply.get() == NOTHING; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return reply.get();
    }

    @Test
    public void designRequestGivesTheDesignOfTheReply() throws Exception {
        Object design = get("/designs/1.json");
        assertTrue(design instanceof JSONObject);
        assertEquals(1, ((JSONObject) design).getInt("id"));
    }

    @Test
    public void missingDesignGivesNull() throws Exception {
        assertNull(get("/designs/404.json"));
    }
}
