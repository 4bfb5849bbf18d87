/*
 * Application subclass that registers plugin helpers with PluginManager at startup, then starts it
 * and connects the Tenjin SDK. The base context is kept in a static field so the static
 * showAppStore can open the app's store listing.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.brasafen.plugin.MopubAD.MopubADHelper;
import com.brasafen.plugin.admob.ADMOBHelper;
import com.brasafen.plugin.appflyer.AFHelper;
import com.brasafen.plugin.device.DeviceHelper;
import com.brasafen.plugin.facebook.FBHelper;
import com.brasafen.plugin.facebookad.FBADHelper;
import com.tenjin.android.TenjinSDK;

import org.brasafen.plugins.PluginManager;

public class MyApplication extends Application {
	private static String TAG = "MyApplication";

	@Override
	public void onCreate() {
		super.onCreate();
		// Every helper is added before PluginManager.start, which receives this application and
		// two strings.
		PluginManager.addListener(new FBHelper());
		PluginManager.addListener(new FBADHelper());
		PluginManager.addListener(new AFHelper("YOUR_APPSFLYER_DEV_KEY"));
		PluginManager.addListener(new DeviceHelper());
		PluginManager.addListener(new MopubADHelper());
		PluginManager.addListener(new ADMOBHelper("YOUR_ADMOB_APP_ID", "YOUR_ADMOB_BANNER_ID"));
		PluginManager.start(this,"brasafen","brasafen");

		TenjinSDK instance = TenjinSDK.getInstance(this, "YOUR_TENJIN_API_KEY");
		instance.connect();
	}

	/**
	 * Set in attachBaseContext, which Android calls before onCreate; showAppStore needs it set.
	 */
	static private Context MyContext;

	@Override
	protected void attachBaseContext(Context base){
		MyContext = base;

		super.attachBaseContext(base);
		//MultiDex 必须在super后面
		MultiDex.install(this);

	}

	/**
	 * Tries the Play Store app first; if that startActivity throws, for example when the store app
	 * is absent, it opens the web listing instead. FLAG_ACTIVITY_NEW_TASK is needed because the
	 * context is not an Activity, and an exception in the fallback reaches the caller.
	 */
	public static void showAppStore (){
		Log.e(TAG, "showAppStore start");
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri uri = Uri.parse("market://details?id=com.bubble.puzzle");
			intent.setData(uri);
			intent.setPackage("com.android.vending");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			MyContext.startActivity(intent);
		} catch (Exception ex) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.bubble.puzzle");
			intent.setData(uri);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			MyContext.startActivity(intent);
		}
		Log.e(TAG, "showAppStore end");
	}


}
