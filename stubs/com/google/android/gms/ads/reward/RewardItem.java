// Stand-in for AdMob's reward item: what a rewarded video grants.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
