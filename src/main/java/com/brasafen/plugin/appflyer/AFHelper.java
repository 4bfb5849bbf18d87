package com.brasafen.plugin.appflyer;

import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;

import org.brasafen.plugins.PluginListener;
import org.maifagame.game.GameActivity;

/**
 * Starts AppsFlyer with the dev key it was built with when the game's screen starts.
 */
public class AFHelper extends PluginListener {
    private String mDevKey;

    public AFHelper(String devKey) {
        mDevKey = devKey;
    }

    @Override
    public void init(GameActivity activity, Context context, Bundle savedInstanceState) {
        super.init(activity, context, savedInstanceState);
        AppsFlyerLib.getInstance().start(context, mDevKey);
    }
}
