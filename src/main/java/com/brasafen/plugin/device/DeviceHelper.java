package com.brasafen.plugin.device;

import org.brasafen.plugins.PluginListener;

/**
 * The device plugin: registered at start, with nothing beyond PluginListener.
 */
public class DeviceHelper extends PluginListener {
}
