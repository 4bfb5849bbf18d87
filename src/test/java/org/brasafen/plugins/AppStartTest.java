/*
 * Checks the application start: the manifest's application, the SDK starts seen in their log tags,
 * and the path from a plugin event to the engine's script. It also checks that calls naming an
 * unknown plugin or carrying bad JSON change nothing, and where showAppStore sends the user. Each
 * SDK start is recognised by its log text.
 */
package org.brasafen.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.cocos2dx.javascript.MyApplication;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

public class AppStartTest extends GameHarness {
    /**
     * Ends each message with a newline, so an exact match proves a single call with exactly that
     * text.
     */
    private static String log(String tag) {
        StringBuilder messages = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.append(item.msg).append('\n');
        }
        return messages.toString();
    }

    @Test
    public void appStartsFromManifestAndStartsEverySdkWithTheGameScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // Uses the whole log as the failure message, so a failure shows what was logged.
        assertTrue(log("MultiDex"), log("MultiDex").contains("Installing application"));
        // Each SDK is expected to start exactly once, with the key or ad unit the application
        // passes.
        assertEquals("connect YOUR_TENJIN_API_KEY\n", log("TenjinSDK"));
        assertEquals("sdkInitialize\n", log("FacebookSdk"));
        assertEquals("initialize\n", log("AudienceNetworkAds"));
        assertEquals("start YOUR_APPSFLYER_DEV_KEY\n", log("AppsFlyerLib"));
        assertEquals("initializeSdk\n", log("AppLovinSdk"));
        assertEquals("initializeSdk YOUR_MOPUB_AD_UNIT_ID\n", log("MoPub"));
    }

    @Test
    public void pluginEventReachesTheGameAsScript() throws Exception {
        initSdk("ADMOBHelper");
        PluginManager.loadAd("ADMOBHelper", "{\"type\":\"interstitial\",\"placement_id\":\"i\"}");
        answer();
        assertEquals(1, events().size());
        JSONObject event = events().get(0);
        assertEquals("interstitial", event.getString("type"));
        assertEquals("loaded", event.getString("event"));
        // The event names its plugin in help_name, which the events(helpName, type) helper filters
        // on.
        assertEquals("ADMOBHelper", event.getString("help_name"));
    }

    @Test
    public void callNamingNoPluginOrBadJsonChangesNothing() throws Exception {
        initSdk("ADMOBHelper");
        // Tries three failure paths: an unknown name, JSON cut short, and a plugin that is not an
        // ad plugin, for which findAd gives null. None may send an event.
        PluginManager.loadAd("NoHelper", "{\"type\":\"video\",\"placement_id\":\"v\"}");
        PluginManager.loadAd("ADMOBHelper", "{\"type\":");
        PluginManager.loadAd("DeviceHelper", "{\"type\":\"video\",\"placement_id\":\"v\"}");
        answer();
        assertEquals(Collections.emptyList(), events());
        assertFalse(PluginManager.isAdVaild("NoHelper", "{\"type\":\"banner\"}"));
        // isAdVaild answers false when parse fails, before the plugin is asked.
        assertFalse(PluginManager.isAdVaild("ADMOBHelper", "not json"));
    }

    @Test
    public void showAppStoreOpensPlayStorePage() {
        MyApplication.showAppStore();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // With no other setup, the market page opens in the Play Store app, named by its package.
        assertEquals(Uri.parse("market://details?id=com.bubble.puzzle"), intent.getData());
        assertEquals("com.android.vending", intent.getPackage());
    }

    @Test
    public void showAppStoreFallsBackToWebPageWithoutPlayStore() {
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.bubble.puzzle"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.browser";
        browser.activityInfo.name = "BrowserActivity";
        // The web page intent resolves to a registered browser.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checks on, an intent that nothing resolves fails to start, as on a device
        // without the Play Store.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MyApplication.showAppStore();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(web.getData(), intent.getData());
        // The fallback leaves the package unset, so any browser can open the page.
        assertEquals(null, intent.getPackage());
    }
}
