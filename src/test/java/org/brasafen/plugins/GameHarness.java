package org.brasafen.plugins;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brasafen.plugin.MopubAD.MopubADHelper;
import com.brasafen.plugin.admob.ADMOBHelper;
import com.mopub.mobileads.MoPubRewardedVideos;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.maifagame.game.GameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Launches the game's screen as the host does, and reads the events that reach the engine's bridge.
 * The plugins keep static state that lives as long as the process; Robolectric keeps one process
 * for all tests, so it is cleared after each test, before the next application registers anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
    protected ActivityController<GameActivity> controller;
    protected GameActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void clearProcessState() throws Exception {
        for (Class<?> c : new Class<?>[] {PluginManager.class, ADMOBHelper.class, MopubADHelper.class,
                MoPubRewardedVideos.class}) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) || field.getType() == String.class) {
                    continue;
                }
                field.setAccessible(true);
                if (field.get(null) instanceof Collection) {
                    ((Collection<?>) field.get(null)).clear();
                } else if (!Modifier.isFinal(modifiers)) {
                    field.set(null, field.getType() == boolean.class ? false : null);
                }
            }
        }
    }

    /** Lets the main looper run for as long as the stand-ins take to answer once. */
    protected static void answer() {
        idle(100);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The data of each event that reached the bridge, checking the script's form. */
    protected static List<JSONObject> events() throws Exception {
        String prefix = "brasafen.brasafen(\"ad_event\",";
        List<JSONObject> events = new ArrayList<JSONObject>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            assertTrue(item.msg, item.msg.startsWith(prefix) && item.msg.endsWith(")"));
            events.add(new JSONObject(item.msg.substring(prefix.length(), item.msg.length() - 1)));
        }
        return events;
    }

    /** The "event" of each event of this type and plugin, in order. */
    protected static List<String> events(String helpName, String type) throws Exception {
        List<String> names = new ArrayList<String>();
        for (JSONObject event : events()) {
            if (event.getString("help_name").equals(helpName) && event.getString("type").equals(type)) {
                names.add(event.getString("event"));
            }
        }
        return names;
    }

    protected static void initSdk(String helpName) {
        PluginManager.initSdk(helpName, "{\"ad_init_event\":\"ad_init_event\",\"ad_event\":\"ad_event\"}");
    }
}
