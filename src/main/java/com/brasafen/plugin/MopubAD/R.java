package com.brasafen.plugin.MopubAD;

public final class R {
	public static final class attr {
		public static final int fastScrollEnabled = 2130772198;
		public static final int fastScrollHorizontalTrackDrawable = 2130772202;
		public static final int fastScrollHorizontalThumbDrawable = 2130772201;
		public static final int fastScrollVerticalTrackDrawable = 2130772200;
		public static final int fastScrollVerticalThumbDrawable = 2130772199;
		public static final int layoutManager = 2130772194;
		public static final int spanCount = 2130772195;
		public static final int stackFromEnd = 2130772197;
		public static final int reverseLayout = 2130772196;
		public static final int adUnitId = 2130772003;
		public static final int adSize = 2130772001;
		public static final int adSizes = 2130772002;
		public static final int font = 2130772170;
		public static final int fontProviderQuery = 2130772165;
		public static final int fontStyle = 2130772169;
		public static final int fontProviderPackage = 2130772164;
		public static final int fontProviderCerts = 2130772166;
		public static final int fontProviderFetchStrategy = 2130772167;
		public static final int fontProviderAuthority = 2130772163;
		public static final int fontProviderFetchTimeout = 2130772168;
		public static final int fontWeight = 2130772171;
	}
	public static final class bool {
		public static final int applovin_sdk_is_tablet = 2131296257;
		public static final int abc_action_bar_embed_tabs = 2131296256;
	}
	public static final class color {
		public static final int notification_icon_bg_color = 2131361868;
		public static final int notification_material_background_media_default_color = 2131361869;
		public static final int primary_text_default_material_dark = 2131361874;
		public static final int ripple_material_light = 2131361879;
		public static final int secondary_text_default_material_light = 2131361881;
		public static final int secondary_text_default_material_dark = 2131361880;
        public static final int notification_action_color_filter = 2131361792;
        public static final int applovin_sdk_listViewBackground = 2131361801;
        public static final int applovin_sdk_actionBarBackground = 2131361799;
        public static final int applovin_sdk_colorEdgeEffect = 2131361800;
        public static final int applovin_sdk_listViewSectionTextColor = 2131361802;
        public static final int applovin_sdk_textColorPrimary = 2131361803;
	}
	public static final class dimen {
		public static final int compat_button_inset_horizontal_material = 2131165284;
		public static final int compat_button_inset_vertical_material = 2131165285;
		public static final int compat_button_padding_horizontal_material = 2131165286;
		public static final int compat_button_padding_vertical_material = 2131165287;
		public static final int compat_control_corner_material = 2131165288;
		public static final int notification_content_margin_start = 2131165202;
		public static final int notification_main_column_padding_top = 2131165203;
		public static final int notification_media_narrow_margin = 2131165204;
		public static final int notification_right_side_padding_top = 2131165200;
		public static final int notification_large_icon_width = 2131165308;
		public static final int notification_big_circle_margin = 2131165306;
		public static final int notification_subtext_size = 2131165312;
		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165301;
		public static final int notification_small_icon_size_as_large = 2131165311;
		public static final int fastscroll_default_thickness = 2131165291;
		public static final int fastscroll_margin = 2131165292;
		public static final int notification_top_pad_large_text = 2131165314;
		public static final int notification_action_icon_size = 2131165304;
		public static final int notification_large_icon_height = 2131165307;
		public static final int notification_right_icon_size = 2131165309;
		public static final int item_touch_helper_swipe_escape_max_velocity = 2131165302;
		public static final int notification_small_icon_background_padding = 2131165310;
		public static final int item_touch_helper_swipe_escape_velocity = 2131165303;
		public static final int fastscroll_minimum_range = 2131165293;
		public static final int notification_top_pad = 2131165313;
		public static final int notification_action_text_size = 2131165305;
        public static final int applovin_sdk_mediationDebuggerSectionHeight = 2131165263;
        public static final int applovin_sdk_mediationDebuggerSectionTextSize = 2131165264;
        public static final int applovin_sdk_actionBarHeight = 2131165262;
	}

	public static final class layout {
		public static final int notification_action_tombstone = 2130903081;
		public static final int notification_media_action = 2130903082;
		public static final int notification_media_cancel_action = 2130903083;
		public static final int notification_action = 2130903080;
		public static final int notification_template_lines_media = 2130903090;
		public static final int notification_template_big_media = 2130903084;
		public static final int notification_template_big_media_narrow = 2130903086;
		public static final int notification_template_big_media_narrow_custom = 2130903087;
		public static final int notification_template_media_custom = 2130903092;
		public static final int notification_template_icon_group = 2130903089;
		public static final int notification_template_media = 2130903091;
		public static final int notification_template_big_media_custom = 2130903085;
		public static final int notification_template_part_time = 2130903094;
		public static final int notification_template_custom_big = 2130903088;
		public static final int notification_template_part_chronometer = 2130903093;

        public static final int splash_full_screen = 2130903098;
        public static final int splash_full_screen_horizontal = 2130903099;
        public static final int mediation_debugger_list_section = 2130903072;
        public static final int mediation_debugger_activity = 2130903071;
        public static final int splash_screen = 2130903100;
        public static final int splash_screen_horizontal = 2130903101;
	}
	public static final class id {
		public static final int action_container = 2131427477;
		public static final int notification_main_column = 2131427486;
		public static final int time = 2131427488;
		public static final int text = 2131427340;
		public static final int chronometer = 2131427489;
		public static final int tag_transition_group = 2131427339;
		public static final int normal = 2131427345;
		public static final int text2 = 2131427341;
		public static final int end_padder = 2131427495;
		public static final int action_divider = 2131427484;
		public static final int icon_group = 2131427494;
		public static final int title = 2131427342;
		public static final int line1 = 2131427334;
		public static final int async = 2131427362;
		public static final int blocking = 2131427363;
		public static final int notification_background = 2131427491;
		public static final int cancel_action = 2131427481;
		public static final int action_text = 2131427479;
		public static final int actions = 2131427493;
		public static final int line3 = 2131427335;
		public static final int notification_main_column_container = 2131427485;
		public static final int forever = 2131427364;
		public static final int italic = 2131427365;
		public static final int action_image = 2131427478;
		public static final int info = 2131427490;
		public static final int status_bar_latest_event_content = 2131427482;
		public static final int right_icon = 2131427492;
		public static final int right_side = 2131427487;
		public static final int item_touch_helper_previous_elevation = 2131427333;
		public static final int icon = 2131427412;
		public static final int action0 = 2131427480;
		public static final int media_actions = 2131427483;
        public static final int splash = 2131427496;
        public static final int splash_img_full = 2131427497;
        public static final int splash_img_1 = 2131427498;
        public static final int listView = 2131427466;
	}
	public static final class integer {
		public static final int google_play_services_version = 2131492868;
		public static final int cancel_button_image_alpha = 2131492866;
		public static final int status_bar_notification_info_maxnum = 2131492869;
	}
	public static final class string {
		public static final int s1 = 2131099707;
		public static final int s2 = 2131099708;
		public static final int s3 = 2131099709;
		public static final int s4 = 2131099710;
		public static final int s5 = 2131099711;
		public static final int s6 = 2131099712;
		public static final int s7 = 2131099713;
        public static final int app_name = 2131099729;

        public static final int common_google_play_services_unknown_issue = 2131099696;

        public static final int status_bar_notification_info_overflow = 2131099715;
	}

    public static final class style {
        public static final int TextAppearance_Compat_Notification_Line2 = 2131230996;
        public static final int TextAppearance_Compat_Notification_Media = 2131230855;
        public static final int TextAppearance_Compat_Notification_Title = 2131230858;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131230854;
        public static final int TextAppearance_Compat_Notification_Info = 2131230853;
        public static final int TextAppearance_Compat_Notification = 2131230852;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131230857;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131230859;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131230997;
        public static final int TextAppearance_Compat_Notification_Time = 2131230856;
        public static final int Widget_Compat_NotificationActionContainer = 2131230860;
        public static final int Widget_Compat_NotificationActionText = 2131230861;

        public static final int Theme_IAPTheme = 2131231015;

        public static final int com_applovin_mediation_MaxDebuggerActivity_ActionBar = 2131230862;
        public static final int com_applovin_mediation_MaxDebuggerActivity_Theme = 2131230863;
    }

    public static final class xml {
        public static final int vungle_backup_rule = 2131034114;
        public static final int network_security_config = 2131034113;
    }

	public static final class drawable {
		public static final int notification_icon_background = 2130837653;
		public static final int notification_template_icon_bg = 2130837658;
		public static final int notify_panel_notification_icon_bg = 2130837655;
		public static final int notification_action_background = 2130837646;
		public static final int notification_bg = 2130837647;
		public static final int notification_template_icon_low_bg = 2130837659;
		public static final int notification_bg_low_pressed = 2130837650;
		public static final int notification_bg_normal = 2130837651;
		public static final int notification_bg_normal_pressed = 2130837652;
		public static final int notification_tile_bg = 2130837654;
		public static final int notification_bg_low_normal = 2130837649;
		public static final int notification_bg_low = 2130837648;
	}
			public static final class styleable {
				public static final int[] RecyclerView = new int[] {16842948, 16842993, 2130772194, 2130772195, 2130772196, 2130772197, 2130772198, 2130772199, 2130772200, 2130772201, 2130772202};
				public static final int RecyclerView_android_descendantFocusability = 1;
				public static final int RecyclerView_android_orientation = 0;
				public static final int RecyclerView_fastScrollEnabled = 6;
				public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
				public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
				public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
				public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
				public static final int RecyclerView_layoutManager = 2;
				public static final int RecyclerView_reverseLayout = 4;
				public static final int RecyclerView_spanCount = 3;
				public static final int RecyclerView_stackFromEnd = 5;

                public static final int[] AdsAttrs = new int[] {2130772001, 2130772002, 2130772003};
                public static final int AdsAttrs_adSize = 0;
                public static final int AdsAttrs_adSizes = 1;
                public static final int AdsAttrs_adUnitId = 2;


                public static final int[] FontFamily = new int[] {2130772163, 2130772164, 2130772165, 2130772166, 2130772167, 2130772168};
                public static final int FontFamilyFont_android_font = 0;
			    public static final int FontFamily_fontProviderPackage = 1;
			    public static final int FontFamilyFont_android_fontWeight = 1;
			    public static final int FontFamily_fontProviderQuery = 2;
				public static final int FontFamilyFont_android_fontStyle = 2;
				public static final int FontFamily_fontProviderCerts = 3;
				public static final int FontFamilyFont_fontStyle = 3;
				public static final int FontFamily_fontProviderFetchStrategy = 4;
				public static final int FontFamily_fontProviderFetchTimeout = 5;
				public static final int FontFamilyFont_font = 4;
				public static final int FontFamilyFont_fontWeight = 5;
				public static final int FontFamily_fontProviderAuthority = 0;
				public static final int[] FontFamilyFont = new int[] {16844082, 16844083, 16844095, 2130772169, 2130772170, 2130772171};


			}

		}
