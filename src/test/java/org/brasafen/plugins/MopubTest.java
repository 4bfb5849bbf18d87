/*
 * Drives the MoPub plugin through PluginManager's static calls, as the game's scripts would. Its
 * paths differ from AdMob's. A banner joins the frame layout at load time. A video sends no start
 * event. An interstitial reports only its close. A failed video is seen through a log tag rather
 * than an event. Each test lets the main looper run before reading events or validity.
 */
package org.brasafen.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.mopub.mobileads.MoPubView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

public class MopubTest extends GameHarness {
    private static final String HELPER = "MopubADHelper";
    /**
     * The video and interstitial requests both carry a placement, and validity is checked per
     * placement.
     */
    private static final String VIDEO = "{\"type\":\"video\",\"placement_id\":\"v\"}";
    private static final String INTERSTITIAL = "{\"type\":\"interstitial\",\"placement_id\":\"i\"}";

    @Before
    public void nameEvents() {
        initSdk(HELPER);
    }

    @Test
    public void rewardedVideoLoadsShowsRewardsAndReloads() throws Exception {
        PluginManager.loadAd(HELPER, VIDEO);
        answer();
        assertTrue(PluginManager.isAdVaild(HELPER, VIDEO));
        // The same type without its placement is not valid.
        assertFalse(PluginManager.isAdVaild(HELPER, "{\"type\":\"video\"}"));
        PluginManager.showAd(HELPER, VIDEO);
        // Unlike AdMob there is no start event, so close is at index 2 and carries the reward
        // flag.
        assertEquals(Arrays.asList("loaded", "complete", "close"), events(HELPER, "video"));
        assertEquals("complete", events().get(2).getString("video_complete"));
        assertFalse(PluginManager.isAdVaild(HELPER, VIDEO));
        answer();
        assertTrue(PluginManager.isAdVaild(HELPER, VIDEO));
    }

    @Test
    public void rewardedVideoWithEmptyPlacementFailsAndRetriesLater() {
        // The empty placement leads to one failure log within a second. A retry then fails again
        // within the next 30 seconds.
        PluginManager.loadAd(HELPER, "{\"type\":\"video\",\"placement_id\":\"\"}");
        idle(1000);
        assertEquals(1, ShadowLog.getLogsForTag("视频加载失败").size());
        idle(30000);
        assertEquals(2, ShadowLog.getLogsForTag("视频加载失败").size());
    }

    @Test
    public void firstBannerGoesToBottomOfFrameLayout() throws Exception {
        PluginManager.loadAd(HELPER, "{\"type\":\"banner\",\"placement_id\":\"b\"}");
        // The banner joins the frame layout during loadAd, before any answer.
        assertEquals(1, activity.getFrameLayout().getChildCount());
        LinearLayout container = (LinearLayout) activity.getFrameLayout().getChildAt(0);
        assertTrue(container.getChildAt(0) instanceof MoPubView);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, container.getGravity());
        answer();
        assertEquals(Arrays.asList("loaded"), events(HELPER, "banner"));
        PluginManager.loadAd(HELPER, "{\"type\":\"banner\",\"placement_id\":\"b2\"}");
        // A second banner load keeps a single child in the frame layout.
        assertEquals(1, activity.getFrameLayout().getChildCount());
    }

    @Test
    public void interstitialLoadsShowsAndReloads() throws Exception {
        PluginManager.loadAd(HELPER, INTERSTITIAL);
        answer();
        assertTrue(PluginManager.isAdVaild(HELPER, INTERSTITIAL));
        PluginManager.showAd(HELPER, INTERSTITIAL);
        // Showing is expected to send only close, with no loaded event for the interstitial.
        assertEquals(Arrays.asList("close"), events(HELPER, "interstitial"));
        assertFalse(PluginManager.isAdVaild(HELPER, INTERSTITIAL));
        // After closing, a new interstitial is expected to be ready once the looper runs.
        answer();
        assertTrue(PluginManager.isAdVaild(HELPER, INTERSTITIAL));
    }

    @Test
    public void interstitialPolledWhileLoadingBecomesReady() {
        // No loadAd is called here. Across four polls 50 ms apart, 200 ms in all, at least one is
        // expected to find the interstitial ready, and the OR keeps any true result.
        boolean ready = false;
        for (int poll = 0; poll < 4; poll++) {
            ready |= PluginManager.isAdVaild(HELPER, INTERSTITIAL);
            idle(50);
        }
        assertTrue(ready);
    }

    @Test
    public void callsWithoutTypeOrPlacementDoNothing() throws Exception {
        // A load without a type and a show without a placement must both send nothing and add no
        // view.
        PluginManager.loadAd(HELPER, "{\"placement_id\":\"v\"}");
        PluginManager.showAd(HELPER, "{\"type\":\"video\"}");
        answer();
        assertEquals(Collections.emptyList(), events());
        assertFalse(PluginManager.isAdVaild(HELPER, "{}"));
    }
}
