package com.brasafen.libpluginjs;

public final class R {
	public static final class id {
		public static final int splash = 2131427496;
		public static final int splash_img_full = 2131427497;
		public static final int splash_img_1 = 2131427498;
	}

	public static final class layout {
		public static final int splash_full_screen = 2130903098;
		public static final int splash_full_screen_horizontal = 2130903099;
		public static final int splash_screen = 2130903100;
		public static final int splash_screen_horizontal = 2130903101;
	}
}
