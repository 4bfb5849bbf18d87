/*
 * Starts the Facebook SDK with the context PluginManager passes, when the game's screen is
 * created.
 */
package com.brasafen.plugin.facebook;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;

import org.brasafen.plugins.PluginListener;
import org.maifagame.game.GameActivity;

/**
 * Starts the Facebook SDK when the game's screen starts.
 */
public class FBHelper extends PluginListener {
    @Override
    public void init(GameActivity activity, Context context, Bundle savedInstanceState) {
        // Runs first so the base keeps mActivity and mContext before the SDK starts.
        super.init(activity, context, savedInstanceState);
        FacebookSdk.sdkInitialize(context);
    }
}
