// Stand-in for the Tenjin attribution SDK: the service is not rebuilt, its connect and API key are
// logged.
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

public class TenjinSDK {
    private final String apiKey;

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static TenjinSDK getInstance(Context context, String apiKey) {
        return new TenjinSDK(apiKey);
    }

    public void connect() {
        Log.i("TenjinSDK", "connect " + apiKey);
    }
}
