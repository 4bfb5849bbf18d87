package org.maifagame.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import org.brasafen.plugins.PluginManager;

/**
 * The game's screen: its content is a FrameLayout, where the ad plugins put their banners, and its
 * lifecycle goes on to every plugin through PluginManager.
 */
public class GameActivity extends Activity {
    private FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
        PluginManager.init(this, savedInstanceState);
    }

    public FrameLayout getFrameLayout() {
        return mFrameLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        PluginManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PluginManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PluginManager.onDestroy();
    }
}
