// Stand-in for the AppsFlyer attribution SDK: the service is not rebuilt, its start and dev key
// are logged.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void start(Context context, String devKey) {
        Log.i("AppsFlyerLib", "start " + devKey);
    }
}
