// Stand-in for the cocos2d-x engine's JavaScript bridge: the engine is not rebuilt here, so the
// script it would run in the game is written to the log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
        return 0;
    }
}
