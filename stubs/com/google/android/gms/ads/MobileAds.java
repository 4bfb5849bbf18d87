// Stand-in for the Google Mobile Ads (AdMob) SDK's entry point: the ad service is not rebuilt; its
// start is logged and it hands out the rewarded video object.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static void initialize(Context context) {
        Log.i("MobileAds", "initialize");
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
