package com.dravevel.android.emergentpro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dravevel.android.emergentpro.common.Constant1;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * Runs the app's screens against the stand-in server of stubs/, serving its data file or a test's own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServedTest {
    private static ApiServer server;

    @Before
    public void serveDataFile() throws Exception {
        serve(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
    }

    @After
    public void stopServer() {
        stop();
    }

    protected static void serve(String json) throws Exception {
        stop();
        server = new ApiServer(json);
        server.start(URI.create(Constant1.URL).getPort());
    }

    protected static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper, where the answers arrive, until cond holds. */
    protected static void await(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(cond.getAsBoolean());
    }

    /** Gives an answer that shows nothing time to arrive. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The next screen started from the application's context (the map's cards start them there). */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
