// Stand-in for MoPub's rewarded video type.
package com.mopub.mobileads;

public class MoPubRewardedVideo {
}
