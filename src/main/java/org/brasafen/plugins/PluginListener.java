package org.brasafen.plugins;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;
import org.maifagame.game.GameActivity;

import java.util.HashMap;

/**
 * Base of every plugin: PluginManager hands it the game's activity and the application's context,
 * passes the activity's lifecycle on, and sends what it notifies on to the game.
 */
public class PluginListener {
    protected GameActivity mActivity;
    protected Context mContext;

    public void init(GameActivity activity, Context context, Bundle savedInstanceState) {
        mActivity = activity;
        mContext = context;
    }

    public void initSdk(JSONObject json) {
    }

    public void notify(String event, HashMap<String, String> data) {
        PluginManager.sendEvent(event, data);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
