package org.maifagame.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.brasafen.plugins.PluginManager;
import org.cocos2dx.javascript.MyApplication;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The start: the host launches the game's screen, and this plays the engine's part, making the
 * game's calls read from standard input, one a line: "<call> <helpName> <json>" or "showAppStore".
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(GameStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Robolectric's main thread outlives the run, so the start ends the JVM itself.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] call = line.trim().split(" ", 3);
            try {
                if (call[0].equals("showAppStore")) {
                    MyApplication.showAppStore();
                    System.out.println("started: "
                            + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
                } else if (!call[0].isEmpty()) {
                    // As the engine's reflection bridge calls it: a static method taking strings.
                    Object answer = PluginManager.class.getMethod(call[0], String.class, String.class)
                            .invoke(null, call[1], call[2]);
                    if (answer != null) {
                        System.out.println(call[0] + ": " + answer);
                    }
                }
            } catch (Exception e) {
                System.out.println("bad call: " + line + " (" + e + ")");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        controller.pause().stop().destroy();
    }
}
