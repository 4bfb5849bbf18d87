/*
 * Drives the AdMob plugin through PluginManager's static calls, as the game's scripts would, and
 * checks three things: the frame layout, isAdVaild and the events reaching the bridge. Loads
 * answer on the main looper after 100 ms, so each test lets time pass with answer() or idle()
 * before it looks for events. Together the tests cover banner placement and replacement,
 * interstitial validity per placement, and video reward and reload. They also cover error events,
 * the activity lifecycle reaching a pending video, and calls that are missing needed fields.
 */
package org.brasafen.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.maifagame.game.GameActivity;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

public class AdmobTest extends GameHarness {
    /**
     * Must equal the plugin's simple class name, which PluginManager.find matches.
     */
    private static final String HELPER = "ADMOBHelper";

    @Before
    public void nameEvents() {
        // Passes the event names whose "ad_event" the events() helper requires at the start of
        // each script.
        initSdk(HELPER);
    }

    /**
     * The banner must be the frame layout's only child: an AdView inside a LinearLayout. For TOP,
     * the expected gravity is Gravity.TOP | CENTER_HORIZONTAL.
     */
    private void assertBanner(int gravity) {
        assertEquals(1, activity.getFrameLayout().getChildCount());
        LinearLayout container = (LinearLayout) activity.getFrameLayout().getChildAt(0);
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(gravity | Gravity.CENTER_HORIZONTAL, container.getGravity());
    }

    @Test
    public void bannerLoadsShowsAtTopOrBottomAndHides() throws Exception {
        PluginManager.loadAd(HELPER, "{\"type\":\"banner\",\"placement_id\":\"b\"}");
        // The AdView answers 100 ms after the load, so no event exists before this.
        answer();
        assertEquals(Arrays.asList("loaded"), events(HELPER, "banner"));
        // The first event carries the channel, so index 0 is the loaded banner.
        assertEquals("admob", events().get(0).getString("banner_channel"));
        assertTrue(PluginManager.isAdVaild(HELPER, "{\"type\":\"banner\"}"));
        PluginManager.showAd(HELPER, "{\"type\":\"banner\",\"position\":\"top\"}");
        assertBanner(Gravity.TOP);

        // A new load takes the shown banner's container off the frame layout.
        PluginManager.loadAd(HELPER, "{\"type\":\"banner\",\"placement_id\":\"b\"}");
        assertEquals(0, activity.getFrameLayout().getChildCount());
        answer();
        // Without a position the banner is expected at the bottom.
        PluginManager.showAd(HELPER, "{\"type\":\"banner\"}");
        assertBanner(Gravity.BOTTOM);

        PluginManager.hideAd(HELPER, "{\"type\":\"banner\"}");
        assertEquals(0, activity.getFrameLayout().getChildCount());
        // Hiding removes the banner and makes it invalid too.
        assertFalse(PluginManager.isAdVaild(HELPER, "{\"type\":\"banner\"}"));
    }

    @Test
    public void bannerWithEmptyPlacementSendsLoadError() throws Exception {
        // An empty placement_id leaves the AdView without an ad unit id, so it fails with code 1.
        // That code arrives as msg "1".
        PluginManager.loadAd(HELPER, "{\"type\":\"banner\",\"placement_id\":\"\"}");
        answer();
        JSONObject event = events().get(0);
        assertEquals("loadError", event.getString("event"));
        assertEquals("1", event.getString("msg"));
        assertFalse(PluginManager.isAdVaild(HELPER, "{\"type\":\"banner\"}"));
    }

    @Test
    public void interstitialLoadsPerPlacementAndShows() throws Exception {
        PluginManager.loadAd(HELPER, "{\"type\":\"interstitial\",\"placement_id\":\"i\"}");
        answer();
        // Validity is kept per placement: the same type with no placement, or with another one, is
        // false.
        assertTrue(PluginManager.isAdVaild(HELPER, "{\"type\":\"interstitial\",\"placement_id\":\"i\"}"));
        assertFalse(PluginManager.isAdVaild(HELPER, "{\"type\":\"interstitial\"}"));
        assertFalse(PluginManager.isAdVaild(HELPER, "{\"type\":\"interstitial\",\"placement_id\":\"other\"}"));
        PluginManager.showAd(HELPER, "{\"type\":\"interstitial\",\"placement_id\":\"i\"}");
        // No answer() precedes this check, so open and close are expected during showAd itself.
        assertEquals(Arrays.asList("loaded", "open", "close"), events(HELPER, "interstitial"));
        assertFalse(PluginManager.isAdVaild(HELPER, "{\"type\":\"interstitial\",\"placement_id\":\"i\"}"));
    }

    @Test
    public void rewardedVideoShowsRewardsAndReloads() throws Exception {
        PluginManager.loadAd(HELPER, "{\"type\":\"video\",\"placement_id\":\"v\"}");
        answer();
        assertTrue(PluginManager.isAdVaild(HELPER, "{\"type\":\"video\"}"));
        PluginManager.showAd(HELPER, "{\"type\":\"video\"}");
        assertEquals(Arrays.asList("loaded", "start", "complete", "close"), events(HELPER, "video"));
        // The events are loaded, start, complete and close at indices 0 to 3, so the reward flag
        // rides on the close event.
        assertEquals("complete", events().get(3).getString("video_complete"));
        assertFalse(PluginManager.isAdVaild(HELPER, "{\"type\":\"video\"}"));
        // A shown video is expected to trigger a new load, which answers as the fifth event at
        // index 4.
        answer();
        assertEquals("loaded", events().get(4).getString("event"));
        assertTrue(PluginManager.isAdVaild(HELPER, "{\"type\":\"video\"}"));
    }

    @Test
    public void rewardedVideoWithEmptyPlacementSendsLoadErrorAndRetriesLater() throws Exception {
        PluginManager.loadAd(HELPER, "{\"type\":\"video\",\"placement_id\":\"\"}");
        // The empty id fails after 100 ms, and the first second brings a single loadError. The
        // retry arrives after that second but within the next 30 seconds.
        idle(1000);
        assertEquals(Arrays.asList("loadError"), events(HELPER, "video"));
        idle(30000);
        assertEquals(Arrays.asList("loadError", "loadError"), events(HELPER, "video"));
    }

    @Test
    public void activityLifecycleReachesRewardedVideo() throws Exception {
        PluginManager.loadAd(HELPER, "{\"type\":\"video\",\"placement_id\":\"v\"}");
        // The load answers while the screen is paused, but no event is expected until resume.
        controller.pause();
        answer();
        assertEquals(Collections.emptyList(), events());
        controller.resume();
        assertEquals(Arrays.asList("loaded"), events(HELPER, "video"));

        PluginManager.loadAd(HELPER, "{\"type\":\"video\",\"placement_id\":\"v\"}");
        // Destroying before the answer means the pending load never adds an event, so the count
        // stays at one.
        controller.pause().stop().destroy();
        answer();
        assertEquals(1, events().size());

        // The game's screen opened again in the same process gets a new video.
        Robolectric.buildActivity(GameActivity.class).setup();
        // Runs on the activity just built, whose onCreate reached the same registered plugins
        // again.
        PluginManager.loadAd(HELPER, "{\"type\":\"video\",\"placement_id\":\"v\"}");
        answer();
        assertEquals(Arrays.asList("loaded", "loaded"), events(HELPER, "video"));
    }

    @Test
    public void callsWithoutTypeOrPlacementOrLoadDoNothing() throws Exception {
        // None of these has a loaded ad, so none adds a view.
        PluginManager.showAd(HELPER, "{\"type\":\"banner\"}");
        PluginManager.showAd(HELPER, "{\"type\":\"video\"}");
        PluginManager.showAd(HELPER, "{\"type\":\"interstitial\",\"placement_id\":\"i\"}");
        assertEquals(0, activity.getFrameLayout().getChildCount());
        // Without a type, the load sends nothing even after a full answer.
        PluginManager.loadAd(HELPER, "{\"placement_id\":\"v\"}");
        answer();
        assertEquals(Collections.emptyList(), events());
        assertFalse(PluginManager.isAdVaild(HELPER, "{}"));
    }
}
