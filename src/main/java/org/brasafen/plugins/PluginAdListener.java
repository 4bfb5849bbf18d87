/*
 * Base for ad plugins: initSdk stores two event names from the JSON config, and subclasses load,
 * show, hide and click ads from JSON arguments.
 */
package org.brasafen.plugins;

import org.json.JSONException;
import org.json.JSONObject;

abstract public class PluginAdListener extends PluginListener{
    /**
     * Both event names stay null until initSdk reads them.
     */
    protected String mAdInitEvent;
    protected String mAdEvent;
    /**
     * Ad format labels are non-final, so subclasses can reassign them.
     */
    protected String AD_BANNER = "banner";
    protected String AD_INTERSTITIAL = "interstitial";
    protected String AD_VIEDO  = "video";
    protected String AD_NATIVE = "nativeAd";

    protected String AD_RECEIVE = "receive";
    protected String AD_CLICK ="click";
    protected String AD_LOADED ="loaded";
    protected String AD_START ="start";
    protected String AD_CLOSE ="close";
    protected String AD_COMPLETE ="complete";
    protected String AD_OPEN = "open";
    protected String AD_LOADERROR = "loadError";


    abstract public boolean isAdVaild(JSONObject json);
    abstract public void loadAd(JSONObject json);
    abstract public void showAd(JSONObject json);
    abstract public void hideAd(JSONObject json);

    abstract public void clickNativeAd(JSONObject json);

    @Override
    public void initSdk(JSONObject json)
    {
        // getString throws on a missing key, so a missing "ad_init_event" leaves both fields
        // unchanged, while a missing "ad_event" updates only the first.
        try {
            mAdInitEvent = json.getString("ad_init_event");
            mAdEvent = json.getString("ad_event");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
