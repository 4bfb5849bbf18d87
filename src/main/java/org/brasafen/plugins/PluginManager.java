/*
 * Holds its state in static fields, so plugins and names last as long as the process. The order of
 * calls matters: addListener and start must come before GameActivity.onCreate calls init, or
 * plugins get a null context. start must also come before any event, since sendEvent builds its
 * script from the stored names. Every call by name follows the same path: find the plugin, parse
 * the JSON, and call it only when both succeed. A failed step logs an error and is otherwise
 * silent, and isAdVaild then returns false.
 */
package org.brasafen.plugins;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;
import org.maifagame.game.GameActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BiConsumer;

/**
 * Keeps the plugins that the application registers. The game's scripts call its static methods
 * through the engine's reflection bridge, naming a plugin by its class's simple name, and every
 * event a plugin notifies goes back to the game as the script jsObject.jsFunction(event, data).
 */
public class PluginManager {
    private static String TAG = "PluginManager";
    /**
     * Kept in registration order, with duplicates allowed. Every lifecycle call walks the whole
     * list, and find returns the first match.
     */
    private static ArrayList<PluginListener> mListeners = new ArrayList<PluginListener>();
    private static Context mContext;
    private static String mJsObject;
    private static String mJsFunction;

    /**
     * Nothing stops the same plugin being added twice; it would then get each lifecycle call
     * twice.
     */
    public static void addListener(PluginListener listener) {
        mListeners.add(listener);
    }

    public static void start(Context context, String jsObject, String jsFunction) {
        mContext = context;
        mJsObject = jsObject;
        mJsFunction = jsFunction;
    }

    /**
     * Passes the context stored by start, not the activity, so plugins hold the context handed to
     * start.
     */
    public static void init(GameActivity activity, Bundle savedInstanceState) {
        for (PluginListener listener : mListeners) {
            listener.init(activity, mContext, savedInstanceState);
        }
    }

    public static void onResume() {
        for (PluginListener listener : mListeners) {
            listener.onResume();
        }
    }

    public static void onPause() {
        for (PluginListener listener : mListeners) {
            listener.onPause();
        }
    }

    public static void onDestroy() {
        for (PluginListener listener : mListeners) {
            listener.onDestroy();
        }
    }

    /**
     * With jsObject "brasafen", jsFunction "brasafen", event "ad_event" and data {type=banner},
     * the script is brasafen.brasafen("ad_event",{"type":"banner"}). quote escapes and wraps the
     * event name. The map becomes a JSON object.
     */
    static void sendEvent(String event, HashMap<String, String> data) {
        String script = mJsObject + "." + mJsFunction + "(" + JSONObject.quote(event) + ","
                + new JSONObject(data) + ")";
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }

    /**
     * Matches only the simple class name, so of two plugins sharing one in different packages, the
     * first registered wins. A miss logs and gives null.
     */
    private static PluginListener find(String helpName) {
        for (PluginListener listener : mListeners) {
            if (listener.getClass().getSimpleName().equals(helpName)) {
                return listener;
            }
        }
        Log.e(TAG, "no plugin " + helpName);
        return null;
    }

    /**
     * A plugin that exists but is not an ad plugin gives null without logging, since find logs
     * only a missing name.
     */
    private static PluginAdListener findAd(String helpName) {
        PluginListener listener = find(helpName);
        if (listener instanceof PluginAdListener) {
            return (PluginAdListener) listener;
        }
        return null;
    }

    /**
     * Malformed text and a JSON array both fail here. Callers then skip the plugin call, with only
     * this log.
     */
    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            Log.e(TAG, "bad json " + json);
            return null;
        }
    }

    /**
     * Both lookups run even when one fails, so an unknown name with bad JSON logs two errors.
     */
    public static void initSdk(String helpName, String json) {
        PluginListener listener = find(helpName);
        JSONObject params = parse(json);
        if (listener != null && params != null) {
            listener.initSdk(params);
        }
    }

    /**
     * Lets loadAd, showAd, hideAd and clickNativeAd share one lookup-and-parse path, so they
     * differ only in the method they call.
     */
    private static void callAd(String helpName, String json, BiConsumer<PluginAdListener, JSONObject> call) {
        PluginAdListener listener = findAd(helpName);
        JSONObject params = parse(json);
        if (listener != null && params != null) {
            call.accept(listener, params);
        }
    }

    public static void loadAd(String helpName, String json) {
        callAd(helpName, json, PluginAdListener::loadAd);
    }

    public static void showAd(String helpName, String json) {
        callAd(helpName, json, PluginAdListener::showAd);
    }

    public static void hideAd(String helpName, String json) {
        callAd(helpName, json, PluginAdListener::hideAd);
    }

    public static void clickNativeAd(String helpName, String json) {
        callAd(helpName, json, PluginAdListener::clickNativeAd);
    }

    public static boolean isAdVaild(String helpName, String json) {
        PluginAdListener listener = findAd(helpName);
        JSONObject params = parse(json);
        // Short-circuits, so the plugin is asked only when found and given parsed JSON.
        return listener != null && params != null && listener.isAdVaild(params);
    }
}
