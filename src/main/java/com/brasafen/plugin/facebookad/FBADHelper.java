/*
 * Starts the Audience Network SDK with the context PluginManager passes, when the game's screen is
 * created.
 */
package com.brasafen.plugin.facebookad;

import android.content.Context;
import android.os.Bundle;

import com.facebook.ads.AudienceNetworkAds;

import org.brasafen.plugins.PluginListener;
import org.maifagame.game.GameActivity;

/**
 * Starts Facebook's Audience Network when the game's screen starts.
 */
public class FBADHelper extends PluginListener {
    @Override
    public void init(GameActivity activity, Context context, Bundle savedInstanceState) {
        // Runs first so the base keeps mActivity and mContext before the ad SDK starts.
        super.init(activity, context, savedInstanceState);
        AudienceNetworkAds.initialize(context);
    }
}
