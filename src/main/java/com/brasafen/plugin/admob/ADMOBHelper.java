/*
 * Bridges a plugin layer to the Google Mobile Ads SDK for three ad kinds: one banner,
 * interstitials keyed by placement id, and one rewarded video. Requests arrive as JSON objects
 * with a "type" key. loadAd, showAd and hideAd post their work to the UI thread before touching
 * SDK objects or views, while isAdVaild answers on the caller's thread from flags and the SDK's
 * own loaded state. SDK callbacks report back through the inherited notify, using string maps that
 * carry type, event and help_name. Most state is static and so is shared by every instance, and
 * each ad kind must be loaded before showAd can display it.
 */
package com.brasafen.plugin.admob;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.brasafen.plugins.PluginAdListener;

/**
 * Extends PluginAdListener, which supplies mActivity, mContext, mAdEvent, notify and the AD_ type
 * and event constants, since none of them is declared here.
 */
public class ADMOBHelper extends PluginAdListener {

    /**
     * Cached on the first banner show and cleared in onDestroy; banner teardown uses it to remove
     * the view's container.
     */
    private static FrameLayout mFrameLayout = null;
    /**
     * The single banner view; it is replaced on each banner load and set to null when the banner
     * is destroyed.
     */
    private static AdView mAdView;
    private static RewardedVideoAd mAd;
    private static InterstitialAd mInterstitialAd;

    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Holds one interstitial ad object per placement id, reloaded on every load call. The
     * constructor replaces the map, so a new instance drops the ads an earlier instance made.
     */
    private static Map<String, InterstitialAd> mInterstitialAdList;

    /**
     * Request from the latest banner load, kept so showAd can ask whether this device is a test
     * device; it is null until a banner is first loaded.
     */
    private static AdRequest adRequest;

    private static String TAG = "ADMOBHelper";

    private static String app_id = "";
    private static String banner_id = "";
    private static String interstitial_id = "";
    private static String video_id = "";
    private static boolean is_init = false;
    private static boolean first_init_InterstitialAd = false;
    /**
     * Set by onRewarded and consumed by the next video close event, which then carries
     * video_complete.
     */
    private static boolean video_completed = false;
    private static boolean mInterstitialAd_load = false;
    /**
     * True from a video's load callback until that video is shown or a load fails; isAdVaild reads
     * it.
     */
    private static boolean mRewardedVideoAd_load = false;
    /**
     * True from a banner's load callback until a failed load, hideAd or destroy.
     */
    private static boolean banner_load = false;

    /**
     * Only the app id and banner id are stored, in static fields; the ad unit id for each load
     * comes from that request's placement_id instead.
     */
    public ADMOBHelper(String appid, String bannerid) {
        app_id = appid;
        banner_id = bannerid;

        mInterstitialAdList = new HashMap<String, InterstitialAd>();
    }

    @Override
    public void clickNativeAd(final JSONObject params) {
    }

    @Override
    public void loadAd(final JSONObject params) {
        // SDK objects and views are created on the UI thread, so the work is posted there and the
        // caller returns at once; results arrive later through notify.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String placement_id = "";
                    // placement_id is optional and defaults to an empty string, which is then used
                    // as both the ad unit id and the interstitial map key. A missing type throws,
                    // the exception is only printed, and nothing loads.
                    if (params.has("placement_id")) {
                        placement_id = params.getString("placement_id");
                    }
                    loadAdImpl(params.getString("type"), placement_id, params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Dispatches on type to build or reuse the matching ad object and start a load; an unknown
     * type does nothing.
     */
    private void loadAdImpl(String type, String placement, JSONObject params) {
        if (type.equals(AD_BANNER)) {
            // Mobile Ads SDK
            MobileAds.initialize(mActivity);

            // At most one banner exists at a time. The old view's container is taken off the frame
            // layout and the view destroyed before a new one is built, and the new one is not put
            // on screen until showAd.
            if (mAdView != null) {
                // Null when no banner has been shown on this screen yet; in that case the old view
                // has no container to remove.
                if (mFrameLayout != null) {
                    mFrameLayout.removeView((LinearLayout) mAdView.getParent());
                }
                mAdView.destroy();
                mAdView = null;
            }

            if (mAdView == null) {
                mAdView = new AdView(mActivity);
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        banner_load = true;
                        Log.i("ADMOBHelperAds", "onAdLoaded");
                        // Only banner events carry the banner_channel key.
                        ADMOBHelper.this.notify(mAdEvent, new HashMap<String, String>() {
                            {
                                put("type", AD_BANNER);
                                put("event", AD_LOADED);
                                put("banner_channel", "admob");
                                put("help_name", TAG);
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        banner_load = false;
                        Log.i("ADMOBHelperAds", "onAdFailedToLoad");
                        ADMOBHelper.this.notify(mAdEvent, new HashMap<String, String>() {
                            {
                                put("type", AD_BANNER);
                                put("msg", errorCode + "");
                                put("event", AD_LOADERROR);
                                put("banner_channel", "admob");
                                put("help_name", TAG);
                            }
                        });
                    }
                    @Override
                    public void onAdOpened() {
                        Log.i("ADMOBHelperAds", "onAdOpened");
                    }
                    @Override
                    public void onAdLeftApplication() {
                        Log.i("ADMOBHelperAds", "onAdLeftApplication");
                    }
                    @Override
                    public void onAdClosed() {
                        Log.i("ADMOBHelperAds", "onAdClosed");
                    }
                });

            }

            // Kept in the static field so showAd can run its test-device check.
            adRequest = new AdRequest.Builder()
				.addTestDevice("832CAF40362D77BA07C31D3D369C8D25").build();


            // Size and ad unit id are set on the fresh view before its first loadAd.
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(placement);
            mAdView.loadAd(adRequest);

        } else if (type.equals(AD_INTERSTITIAL)) {

            // A placement seen before reuses its cached ad and listener, so a second load for it
            // only sends a new request.
            InterstitialAd interstitialAd = mInterstitialAdList.get(placement);

            if (interstitialAd == null) {
                interstitialAd = new InterstitialAd(mActivity);
                mInterstitialAdList.put(placement, interstitialAd);
                Log.e("ADMOBHelperAds", "placement:" + placement);

                interstitialAd.setAdUnitId(placement);
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        ADMOBHelper.this.notify(mAdEvent, new HashMap<String, String>() {
                            {
                                put("type", AD_INTERSTITIAL);
                                put("event", AD_CLOSE);
                                put("help_name", TAG);
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        // This single flag is shared by every interstitial placement, so isAdVaild
                        // asks the placement's own ad whether it is loaded.
                        mInterstitialAd_load = false;
                        Log.e(TAG, "adError" + errorCode);
                        ADMOBHelper.this.notify(mAdEvent, new HashMap<String, String>() {
                            {
                                put("type", AD_INTERSTITIAL);
                                put("msg", errorCode + "");
                                put("event", AD_LOADERROR);
                                put("help_name", TAG);
                            }
                        });
                    }
                    @Override
                    public void onAdLeftApplication() {
                        Log.e(TAG, "插屏onAdLeftApplication");
                    }
                    @Override
                    public void onAdOpened() {
                        ADMOBHelper.this.notify(mAdEvent, new HashMap<String, String>() {
                            {
                                put("type", AD_INTERSTITIAL);
                                put("event", AD_OPEN);
                                put("help_name", TAG);
                            }
                        });
                    }
                    @Override
                    public void onAdLoaded() {
                        mInterstitialAd_load = true;
                        ADMOBHelper.this.notify(mAdEvent, new HashMap<String, String>() {
                            {
                                put("type", AD_INTERSTITIAL);
                                put("event", AD_LOADED);
                                put("help_name", TAG);
                            }
                        });

                    }
                });
            }

            // Reached by new and cached ads alike, so every call reloads, even when the ad is
            // already loaded.
            interstitialAd.loadAd(new AdRequest.Builder().build());

        } // Interstitial load end

        else if (type.equals(AD_VIEDO)) {

            // The listener is attached only once a screen, so the placement seen on the first video
            // load is the one its close and failure callbacks reload, even if later calls pass a
            // different placement.
            if (mRewardedVideoAd == null) {

                // Gets the SDK's rewarded video object for this activity and attaches the listener
                // to it once.
                mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mActivity);
                mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                    @Override
                    public void onRewardedVideoAdLoaded() {
                        mRewardedVideoAd_load = true;
                        Log.e(TAG, "视频加载完成: ");
                        ADMOBHelper.this.notify(mAdEvent, new HashMap<String, String>() {
                            {
                                put("type", AD_VIEDO);
                                put("event", AD_LOADED);
                                put("help_name", TAG);
                            }
                        });
                    }
                    @Override
                    public void onRewardedVideoAdOpened() {
                        Log.e(TAG, "视频onRewardedVideoAdOpened");
                    }
                    @Override
                    public void onRewardedVideoStarted() {
                        Log.e(TAG, "视频onRewardedVideoStarted");
                        ADMOBHelper.this.notify(mAdEvent, new HashMap<String, String>() {
                            {
                                put("type", AD_VIEDO);
                                put("event", AD_START);
                                put("help_name", TAG);
                            }
                        });
                    }
                    @Override
                    public void onRewardedVideoAdClosed() {
                        Log.e(TAG, "视频onRewardedVideoClosed");
                        ADMOBHelper.this.notify(mAdEvent, new HashMap<String, String>() {
                            {
                                put("type", AD_VIEDO);
                                put("event", AD_CLOSE);
                                // Example: onRewarded followed by a close gives a close map with
                                // video_complete set to complete. The flag then resets, so a later
                                // close without a reward carries no such key.
                                if (video_completed == true) {
                                    video_completed = false;
                                    put("video_complete", "complete");
                                }
                                put("help_name", TAG);
                            }
                        });

                        // Reloads at once so another video is ready for the next show.
                        mRewardedVideoAd.loadAd(placement, new AdRequest.Builder().build());

                    }
                    @Override
                    public void onRewarded(RewardItem rewardItem) {
                        Log.e(TAG, "视频播放完毕: ");
                        // Set before the complete event so that the close that follows can report
                        // the reward.
                        video_completed = true;
                        ADMOBHelper.this.notify(mAdEvent, new HashMap<String, String>() {
                            {
                                put("type", AD_VIEDO);
                                put("event", AD_COMPLETE);
                                put("help_name", TAG);
                            }
                        });
                    }
                    @Override
                    public void onRewardedVideoAdLeftApplication() {
                        Log.e(TAG, "视频onRewardedVideoAdLeftApplication");
                    }
                    @Override
                    public void onRewardedVideoCompleted() {
                    }
                    @Override
                    public void onRewardedVideoAdFailedToLoad(int errorCode) {

                        mRewardedVideoAd_load = false;
                        Log.e(TAG, "onError" + errorCode);
                        ADMOBHelper.this.notify(mAdEvent, new HashMap<String, String>() {
                            {
                                put("type", AD_VIEDO);
                                put("msg", errorCode + "");
                                put("event", AD_LOADERROR);
                                put("help_name", TAG);
                            }
                        });

                        // A failed load is retried with the same placement after 30 s, so a device
                        // that is offline does not flood requests, unless the screen is gone.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // destroyAdImpl sets the field to null, so a retry that fires
                                // after onDestroy does nothing.
                                if (mRewardedVideoAd != null) {
                                    mRewardedVideoAd.loadAd(placement, new AdRequest.Builder().build());
                                }
                            }
                        }, 30000);

                    }
                });
            }

            // Runs on the first call and on every later one, using this call's placement, while
            // the callbacks' reloads keep the first one.
            mRewardedVideoAd.loadAd(placement, new AdRequest.Builder().build());
        }
    }
    /**
     * Returns false for an unknown type or a missing key. An interstitial also needs
     * "placement_id" and that placement's ad loaded, and a video needs an existing ad object with
     * its flag set.
     */
    @Override
    public boolean isAdVaild(JSONObject params) {

        try {
            String type = params.getString("type");

            Log.e("VaildType", type);
            if (type.equals(AD_BANNER)) {
                // Comes only from the banner callbacks and teardown, not from asking the view.
                return banner_load;
            } else if (type.equals(AD_INTERSTITIAL)) {
                // A missing placement_id throws here, and the catch below turns that into false.
                String placement = params.getString("placement_id");
                if (mInterstitialAdList.get(placement) != null
                        && mInterstitialAdList.get(placement).isLoaded()) {
                    return true;
                } else {
                    return false;
                }
            } else if (type.equals(AD_VIEDO)) {
                if (mRewardedVideoAd != null && mRewardedVideoAd_load) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;

    }
    @Override
    public void showAd(final JSONObject params) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String type = params.getString("type");

                    String pos = "";
                    if (params.has("position")) {
                        pos = params.getString("position");
                    }

                    Log.e("type", type);
                    if (type.equals(AD_BANNER)) {

                        // Fetched once from the activity and cached until onDestroy clears it.
                        if (mFrameLayout == null)
                            mFrameLayout = mActivity.getFrameLayout();

                        if (mAdView != null) {
                            // A view that already has a parent is on screen, so repeated shows
                            // neither add it twice nor move it; position only takes effect on the
                            // first show after a load.
                            if (mAdView.getParent() == null) {

                                LinearLayout adContainer = new LinearLayout(mActivity);

                                adContainer.addView(mAdView);

                                // Only the exact string top pins the banner to the top; any other
                                // value, or no position at all, puts it at the bottom.
                                if (pos.equals("top")) {
                                    adContainer.setGravity(Gravity.TOP);
                                }
                                else {
                                    adContainer.setGravity(Gravity.BOTTOM);
                                }
                                adContainer.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

                                mFrameLayout.addView(adContainer);
                            }
                        }

                        // This only writes a log line about the last banner request; whether the
                        // banner is displayed does not depend on it.
                        if (adRequest.isTestDevice(mContext)) {
                            Log.e(TAG, "是测试设备");
                        }

                        else {
                            Log.e(TAG, "no不是测试设备");
                        }
                    }

                    else if (type.equals(AD_INTERSTITIAL)) {
                        // Shows the ad only if that placement's ad is loaded; otherwise nothing
                        // happens and no event is sent. A missing placement_id is caught by the
                        // outer catch.
                        String placement = params.getString("placement_id");
                        InterstitialAd interstitialAd = mInterstitialAdList.get(placement);
                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                            interstitialAd.show();
                            // The flag is cleared on show; the shown ad is no longer loaded either.
                            mInterstitialAd_load = false;
                        }
                    }

                    else if (type.equals(AD_VIEDO)) {
                        if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                            // Cleared so that isAdVaild reports false until a later video load
                            // sets the flag again.
                            mRewardedVideoAd_load = false;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }
    @Override
    public void hideAd(JSONObject params) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Params are ignored. The banner is destroyed rather than hidden, so showing it
                // again needs a new banner load.
                destroyAdImpl(AD_BANNER);
            }
        });

    }
    /**
     * Only banner and video have teardown; the interstitial branch is empty, and onDestroy clears
     * the interstitial map itself.
     */
    private void destroyAdImpl(String type) {
        if (type.equals(AD_BANNER)) {
            // Cleared first so that isAdVaild answers false even when there is no view to destroy.
            banner_load = false;

            if (mAdView != null) {
                if (mFrameLayout != null)
                    try {
                        mFrameLayout.removeView((LinearLayout) mAdView.getParent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                mAdView.destroy();
                mAdView = null;
            }
        }

        else if (type.equals(AD_INTERSTITIAL)) {

        }
        else if (type.equals(AD_VIEDO)) {
            if (mRewardedVideoAd != null) {
                mRewardedVideoAd.destroy();
                mRewardedVideoAd = null;
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The rewarded video object is told of lifecycle changes; it is null before the first
        // video load and after onDestroy.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The video, the banner, its frame layout and the interstitials belong to the destroyed
        // screen.
        destroyAdImpl(AD_VIEDO);
        destroyAdImpl(AD_BANNER);
        // Setting the cached layout to null makes the next banner show fetch the new activity's
        // layout.
        mFrameLayout = null;
        mInterstitialAdList.clear();

    }
}
