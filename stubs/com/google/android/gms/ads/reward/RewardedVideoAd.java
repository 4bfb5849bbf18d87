// Stand-in for AdMob's rewarded video: the ad service is not rebuilt. A load answers on the main
// looper after 100 ms (an empty ad unit id fails with error code 1, an invalid request); show() of a
// loaded video plays it through, rewards, closes and leaves it unloaded. The activity's lifecycle
// reaches it: pause holds its answers until resume, and destroy drops its listener.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean paused;
    private Runnable heldAnswer;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (paused) {
                    heldAnswer = this;
                    return;
                }
                loaded = adUnitId != null && !adUnitId.isEmpty();
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailedToLoad(1);
                }
            }
        }, 100);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewardedVideoCompleted();
            listener.onRewarded(new RewardItem() {
            });
            listener.onRewardedVideoAdClosed();
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        if (heldAnswer != null) {
            Runnable answer = heldAnswer;
            heldAnswer = null;
            answer.run();
        }
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
