/*
 * Gives every screen test a local MovieApiServer for the whole class, with the app's API and image
 * addresses pointed at it, and a fresh SharedInstance before each test. waitFor drives the main
 * looper until a condition holds, and viewsOf finds the views of one type in a view tree.
 */
package com.teldetra.v2team.themoviedb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.teldetra.v2team.themoviedb.Utils.SharedInstance;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.MovieApiServer;

/**
 * Runs the app under Robolectric against the movie API stand-in, on a screen tall enough for all
 * six Home rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public abstract class AppTestBase {

    protected static MovieApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; Utilities reads these properties on each call,
        // so they must be set before any screen starts loading.
        server = MovieApiServer.start(0);
        System.setProperty("themoviedb.api.root", server.rootUrl());
        System.setProperty("themoviedb.image.base", server.imageBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * A new process would start with no shared state.
     */
    @Before
    public void clearSharedInstance() throws Exception {
        // Nulling the private static field makes the next getInstance build an empty object, so no
        // list or category leaks from one test into the next.
        Field instance = SharedInstance.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Lets the main looper and the background loads run until the condition holds.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten-second limit; each round moves the main looper's clock 20 ms to run posted work,
        // then sleeps 10 ms so background threads can progress.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> List<T> viewsOf(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root))
            found.add((T) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                found.addAll(viewsOf(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }
}
