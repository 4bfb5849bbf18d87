/*
 * Connects a game activity's plugin ad calls to MoPub rewarded video, banner and interstitial ads,
 * and reports results back through notify as maps with type, event and help_name keys. init starts
 * the AppLovin and MoPub SDKs and registers the rewarded-video listener. loadAd, isAdVaild and
 * showAd read "type" and "placement_id" from JSON and route to loadAdImpl or to MoPub's static
 * video calls. Video and interstitial load failures retry after 30 seconds, and a close reloads
 * the same unit. The static video_completed flag carries a finished playback into the following
 * close event, and onDestroy releases the banner and interstitial.
 */
package com.brasafen.plugin.MopubAD;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideo;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.brasafen.plugins.PluginAdListener;
import org.maifagame.game.GameActivity;

/**
 * mFrameLayout and video_completed are static, so every instance of this helper shares them; the
 * ad views and listeners are per instance.
 */
public class MopubADHelper extends PluginAdListener {
	/**
	 * Fetched from the activity by the first banner and cleared in onDestroy, so the next banner
	 * after a destroy fetches the new screen's layout.
	 */
	private static FrameLayout mFrameLayout =null;
	private Context mContext;
	private String InterstitialID="";
	private static String TAG = "MopubADHelper";
	private static AdRequest adRequest;

	@Override
	public void init(GameActivity activity, Context context, Bundle savedInstanceState) {
		super.init(activity, context, savedInstanceState);
		AppLovinSdk.initializeSdk(context);//初始化
		SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID").build();
		MoPub.initializeSdk(activity,sdkConfiguration, initSdkListener());
		// The listener is registered through the static MoPubRewardedVideos, so this one listener
		// receives the callbacks for every video unit.
		adListener();
		mContext = context;
	}

	/**
	 * The callback is empty, so nothing here waits for SDK initialization to finish.
	 */
	private SdkInitializationListener initSdkListener() {
		return new SdkInitializationListener() {
			@Override
			public void onInitializationFinished() {

			}
		};
	}

	/**
	 * A missing placement_id passes an empty id on to loadAdImpl. A missing type throws a
	 * JSONException, which is printed, and nothing loads.
	 */
	@Override
	public void loadAd(final JSONObject params) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					String placement_id = "";
					if(params.has("placement_id")){
						placement_id = params.getString("placement_id");
						Log.i("视频ID",params.getString("placement_id"));
					}
					loadAdImpl(params.getString("type"),placement_id,params);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Set by onRewardedVideoCompleted, then read and reset by the next onRewardedVideoClosed, so a
	 * close event carries video_complete only when playback finished first.
	 */
	private static boolean video_completed = false;
	private MoPubRewardedVideo mRewardedVideo;
	private MoPubRewardedVideoListener rewardedVideoListener;
	private void adListener(){
		rewardedVideoListener = new MoPubRewardedVideoListener() {
			@Override
			public void onRewardedVideoLoadSuccess(String adUnitId) {
				Log.i("视频加载成功",adUnitId);
				Log.i("mopub视频加载成功",adUnitId+","+mAdEvent);
				// help_name carries TAG so the receiver can tell which helper sent the event.
				MopubADHelper.this.notify(mAdEvent,new HashMap<String,String>(){
					{
						put("type",AD_VIEDO);
						put("event",AD_LOADED);
						put("help_name",TAG);
					}
				});
			}

			@Override
			public void onRewardedVideoLoadFailure(final String adUnitId, MoPubErrorCode errorCode) {
				Log.i("加载失败",adUnitId);
				Log.i("视频加载失败",errorCode+"");
				// Each load failure starts another load of the same unit after 30 s.
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						// loadAdImpl never reads its JSONObject argument, so the empty object and
						// the null passed elsewhere behave the same.
						loadAdImpl(AD_VIEDO,adUnitId,new JSONObject());
					}
				}, 30000);
			}

			@Override
			public void onRewardedVideoStarted(String adUnitId) {
				Log.i("视频播放开始",adUnitId);
			}

			@Override
			public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
				Log.i("视频播放失败",errorCode+"");
			}

			@Override
			public void onRewardedVideoClicked(@NonNull String s) {

			}

			@Override
			public void onRewardedVideoClosed(final String adUnitId) {
				Log.i("视频关闭",adUnitId);
				MopubADHelper.this.notify(mAdEvent,new HashMap<String,String>(){
					{
						put("type",AD_VIEDO);
						put("event",AD_CLOSE);
						if(video_completed){
							// Reset before the next close so that a later close after a skipped
							// video does not report completion.
							video_completed = false;
							put("video_complete",AD_COMPLETE);
						}
						put("help_name",TAG);
					}
				});
				// Reloads the closed unit so the next hasRewardedVideo check for it can turn true
				// again.
				loadAdImpl(AD_VIEDO,adUnitId,null);
			}

			@Override
			public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
				Log.i("视频播放完成",reward+"");
				Log.i("mopub视频播放完成", reward + ","+mAdEvent);
				// Example: completed sets the flag and sends event AD_COMPLETE at once; the
				// following close sends event AD_CLOSE plus video_complete AD_COMPLETE, and clears
				// the flag.
				video_completed = true;
				MopubADHelper.this.notify(mAdEvent,new HashMap<String,String>(){
					{
						put("type",AD_VIEDO);
						put("event",AD_COMPLETE);
						put("help_name",TAG);
					}
				});
			}
		};
		MoPubRewardedVideos.setRewardedVideoListener(rewardedVideoListener);

	}

	private void interstitialAdListener(){

	}
	private MoPubInterstitial.InterstitialAdListener mInterstitialAdListener;

	private MoPubInterstitial mInterstitial;
	private MoPubView mBannerView;
	/**
	 * Dispatches on type; an unknown type does nothing. The video load is posted to the UI thread
	 * because this method is also reached from isAdVaild and from the listeners' reloads.
	 */
	private void loadAdImpl(String type,final String placementId,JSONObject object){
		if (type.equals(AD_VIEDO)){
			Log.i("视频初始化",placementId);
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					MoPubRewardedVideos.loadRewardedVideo(placementId);
				}
			});
		}else if(type.equals(AD_BANNER)){
			Log.i("mopub banner 初始化",placementId);
			// Only the first banner request of a screen builds and attaches the view. Later banner
			// calls are ignored, so the first placementId stays in use.
			if(mBannerView==null){
				mBannerView = new MoPubView(mActivity);
				mBannerView.setAdUnitId(placementId);
				mBannerView.loadAd();
				mBannerView.setBannerAdListener(new MoPubView.BannerAdListener() {
					@Override
					public void onBannerLoaded(MoPubView moPubView) {
						Log.i("mopub banner 加载成功", placementId + "");
						MopubADHelper.this.notify(mAdEvent,new HashMap<String,String>(){
							{
								put("type",AD_BANNER);
								put("event",AD_LOADED);
								put("help_name",TAG);
							}
						});
					}
					@Override
					public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {

					}
					@Override
					public void onBannerClicked(MoPubView moPubView) {

					}
					@Override
					public void onBannerExpanded(MoPubView moPubView) {

					}
					@Override
					public void onBannerCollapsed(MoPubView moPubView) {

					}
				});
				// Added to a FrameLayout without layout params, the container fills the frame, so
				// its gravity places the banner at the bottom centre over the game view.
				LinearLayout adContainer = new LinearLayout(mActivity);
				adContainer.addView(mBannerView);
				adContainer.setGravity(Gravity.BOTTOM);
				adContainer.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);




				if (mFrameLayout == null){
					mFrameLayout = mActivity.getFrameLayout();
				}
				mFrameLayout.addView(adContainer);
			}

		}else if (type.equals(AD_INTERSTITIAL)){
			// The previous instance is destroyed so only one interstitial is held at a time.
			if (mInterstitial != null){
				mInterstitial.destroy();
			}
			mInterstitial = new MoPubInterstitial(mActivity,placementId);
			// Kept in a field so the listener's reloads reuse the last requested placement. Each
			// interstitial call destroys and replaces mInterstitial and its listener.
			InterstitialID = placementId;
			mInterstitial.load();
			mInterstitialAdListener = new MoPubInterstitial.InterstitialAdListener() {
				@Override
				public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
					Log.i("插屏加载成功",moPubInterstitial+"");

				}

				@Override
				public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
					Log.i("插屏加载失败",moPubInterstitial+"");
					// The retry reads InterstitialID when it runs, so it loads the most recently
					// requested placement, which may differ from the one that failed.
					new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
						@Override
						public void run() {
							loadAdImpl(AD_INTERSTITIAL,InterstitialID,null);
						}
					}, 30000);
				}

				@Override
				public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {
					Log.i("插屏播放",moPubInterstitial+"");
				}

				@Override
				public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
					Log.i("插屏点击",moPubInterstitial+"");
				}

				@Override
				public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
					Log.i("插屏关闭",moPubInterstitial+"");
					MopubADHelper.this.notify(mAdEvent,new HashMap<String,String>(){
						{
							put("type",AD_INTERSTITIAL);
							put("event",AD_CLOSE);
							put("help_name",TAG);
						}
					});
					// Creating a new interstitial destroys the dismissed one and starts loading
					// the next.
					loadAdImpl(AD_INTERSTITIAL,InterstitialID,null);
				}
			};
			mInterstitial.setInterstitialAdListener(mInterstitialAdListener);
		}
	}

	/**
	 * Returns false when type or a needed placement_id is missing; the JSONException is caught and
	 * printed. For interstitials it starts a load when there is none yet and then reports the
	 * readiness of that instance.
	 */
	@Override
	public boolean isAdVaild(JSONObject params) {
		boolean isVaild = false;
		try {
		String type = params.getString("type");

		if (type.equals(AD_VIEDO)){
			if(params.has("placement_id")){
				String placementId = params.getString("placement_id");
				Log.i("是否可以播放 = ",MoPubRewardedVideos.hasRewardedVideo(placementId)+"");
				isVaild = MoPubRewardedVideos.hasRewardedVideo(placementId);
			}else{
				params.getString("placement_id");
			}
		}else if (type.equals(AD_INTERSTITIAL)){
				// The interstitial is created lazily on the first check, and its readiness is read
				// straight after the load request.
				if(mInterstitial == null){
					String placementId = params.getString("placement_id");
					loadAdImpl(AD_INTERSTITIAL,placementId,null);
				}
				// When an instance already exists, placement_id is not read, so the id in params
				// has no effect on this check.
				isVaild =  mInterstitial.isReady();
		}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return isVaild;
	}

	@Override
	public void showAd(final JSONObject params) {
		// Runs on the UI thread; a missing type throws a JSONException that is printed, and
		// nothing is shown.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					String type = params.getString("type");
					String position ="";
					if(params.has("position")){
						position = params.getString("position");
					}
					if (type.equals(AD_VIEDO)){
						if(params.has("placement_id")){
							String placementId = params.getString("placement_id");
							Log.i("播放广告 ID = ",placementId);
							// Shows the video for the placement given in params; if no video is
							// loaded for it, the SDK decides the outcome and no event is sent from
							// here.
							MoPubRewardedVideos.showRewardedVideo(placementId);
						}else{
							Log.i("广告ID为空 ","");
						}
					}else if (type.equals(AD_INTERSTITIAL)){
						// placement_id must be present, but its value is unused: the instance last
						// created by loadAdImpl is shown. Banners need no show call because
						// loadAdImpl attaches them when they are loaded.
						if(params.has("placement_id") && mInterstitial != null){
							mInterstitial.show();
						}
					}else if (type.equals(AD_BANNER)){}


				} catch (JSONException e) {
					e.printStackTrace();
				}


			}
		});
	}

	@Override
	public void hideAd(JSONObject params) {

	}

	@Override
	public void clickNativeAd(JSONObject params) {

	}
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
	}

	/** The banner, its frame layout and the interstitial belong to the destroyed screen. */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mBannerView != null) {
			mBannerView.destroy();
			mBannerView = null;
		}
		// Cleared even when no banner exists, so the next banner fetches the layout of the new
		// activity instead of the destroyed one.
		mFrameLayout = null;
		if (mInterstitial != null) {
			mInterstitial.destroy();
			mInterstitial = null;
		}
	}

}
