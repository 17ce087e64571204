package de.belredor.liveware.extension.quickcalc;

public final class R {
    public static final class array {
        /**
         *  Allowable values for layout option
         */
        public static final int preference_option_layout_int_values=0x7f080001;
        /**
         *  Allowable values for layout option
         */
        public static final int preference_option_layout_values=0x7f080000;
    }
    public static final class attr {
    }
    public static final class color {
        /**
         * Smartwatch Notification Widget - Grey color value
         */
        public static final int smart_watch_text_color_grey=0x7f070000;
        /**
         * Smartwatch Notification Widget - Orange color value
         */
        public static final int smart_watch_text_color_orange=0x7f070001;
        /**
         * Smartwatch Notification Widget - White color value
         */
        public static final int smart_watch_text_color_white=0x7f070002;
    }
    public static final class dimen {
        /**
         *  Template headset pro - text size of Text Label View control.
         */
        public static final int headset_pro_text_size=0x7f060000;
        /**
         *  Template headset pro - Control width and height
         */
        public static final int headset_pro_control_width=0x7f060001;
        public static final int headset_pro_control_height=0x7f060002;
        /**
         *  Template smart watch - Control width and height
         */
        public static final int smart_watch_control_width=0x7f060003;
        public static final int smart_watch_control_height=0x7f060004;
        /**
         *  Template smart watch - Widget width and height.
         */
        public static final int smart_watch_widget_width_outer=0x7f060005;
        public static final int smart_watch_widget_height_outer=0x7f060006;
        public static final int smart_watch_widget_width_inner=0x7f060007;
        public static final int smart_watch_widget_height_inner=0x7f060008;
        /**
         *  Smartwatch Notification Widget - Text background size (width and height)
         */
        public static final int smart_watch_widget_text_background_width=0x7f060009;
        public static final int smart_watch_widget_text_background_height=0x7f06000a;
        /**
         *  Smartwatch Notification Widget - Text sizes
         */
        public static final int smart_watch_text_size_normal=0x7f06000b;
        public static final int smart_watch_text_size_small=0x7f06000c;
        public static final int smart_watch_text_size_widget_name=0x7f06000d;
        public static final int smart_watch_text_size_widget_time=0x7f06000e;
        public static final int smart_watch_text_size_widget_text=0x7f06000f;
        public static final int smart_watch_text_size_widget_badge=0x7f060010;
    }
    public static final class drawable {
        public static final int badge_counter=0x7f020000;
        /**
         *  Template headset pro - Icons used for cancel and OK button.
         */
        public static final int headset_pro_cancel_icn=0x7f020001;
        /**
         *  Headset Pro Focus XS Icn
         */
        public static final int headset_pro_focus_xs_icn=0x7f020002;
        public static final int headset_pro_ok_icn=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int icon_extension=0x7f020005;
        public static final int pin=0x7f020006;
        public static final int text_bg=0x7f020007;
        public static final int textmap_3x3_1=0x7f020008;
        public static final int textmap_3x3_2=0x7f020009;
        public static final int textmap_3x3_3=0x7f02000a;
        public static final int textmap_3x3_3_comma=0x7f02000b;
        public static final int touchmarker=0x7f02000c;
        public static final int touchmarker3x3=0x7f02000d;
        /**
         *  Smartwatch Notification Widget - Background
         */
        public static final int widget_frame=0x7f02000e;
    }
    public static final class id {
        /**
         *  The control data ID
         */
        public static final int data=0x7f090000;
        public static final int imageView1=0x7f090001;
        /**
         *  This is the outer view/layout
         */
        public static final int smart_watch_notification_widget_background=0x7f090002;
        /**
         *  This is the text background layout (where the text views are located).
         */
        public static final int smart_watch_notification_widget_text_background=0x7f090003;
        /**
         *  Smartwatch Notification Widget - This is the notification time text view
         */
        public static final int smart_watch_notification_widget_text_time=0x7f090004;
        /**
         *  Smartwatch Notification Widget - This is the notification title text view
         */
        public static final int smart_watch_notification_widget_text_title=0x7f090005;
        /**
         *  Smartwatch Notification Widget - This is the notification name text view
         */
        public static final int smart_watch_notification_widget_text_name=0x7f090006;
        /**
         *  This is the top level Image view.
         */
        public static final int smart_watch_widget_custom_image=0x7f090007;
        /**
         *  This is the top level Text view.
         */
        public static final int smart_watch_widget_custom_text_view=0x7f090008;
        /**
         *  This is the top level icon image view.
         */
        public static final int smart_watch_widget_icon=0x7f090009;
        /**
         * This is the event counter badge image view.
         */
        public static final int smart_watch_widget_event_counter_badge=0x7f09000a;
        /**
         *  This is the event counter text view.
         */
        public static final int smart_watch_widget_event_counter_text=0x7f09000b;
        /**
         *  This is another top level Text view
         */
        public static final int textView1=0x7f09000c;
    }
    public static final class layout {
        public static final int quickcalc_control=0x7f030000;
        /**
         *  The smart watch notification widget layout definition.
         */
        public static final int smart_watch_notification_widget=0x7f030001;
        public static final int smart_watch_widget=0x7f030002;
        public static final int watchsettings=0x7f030003;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int configuration_text=0x7f050003;
        public static final int extension_name=0x7f050002;
        public static final int first_start=0x7f050007;
        /**
         *  Preference group info
         */
        public static final int pref_grp_info=0x7f050008;
        /**
         *  Preference group settings
         */
        public static final int pref_grp_settings=0x7f050009;
        public static final int preference_activity_title=0x7f050001;
        /**
         *  Preference key for layout
         */
        public static final int preference_key_layout=0x7f05000b;
        /**
         *  Preference key for chars
         */
        public static final int preference_key_note=0x7f05000a;
    	public static final int preference_key_note0=0x7f05000e;
    	public static final int preference_key_note1=0x7f050010;
    	public static final int preference_key_note2=0x7f050012;
    	public static final int preference_key_note3=0x7f050014;
    	public static final int preference_key_note4=0x7f050016;
    	public static final int preference_key_note5=0x7f050018;
    	public static final int preference_key_read_me=0x7f050006;
        /**
         *  Preference option layout
         */
        public static final int preference_option_layout=0x7f05000c;
        /**
         *  Preference option for chars
         */
        public static final int preference_option_note0=0x7f05000d;
        public static final int preference_option_note1=0x7f05000f;
        public static final int preference_option_note2=0x7f050011;
        public static final int preference_option_note3=0x7f050013;
        public static final int preference_option_note4=0x7f050015;
        public static final int preference_option_note5=0x7f050017;
        public static final int preference_option_read_me=0x7f050004;
        public static final int preference_option_read_me_txt=0x7f050005;
        public static final int preference_key_getpro =0x7f05001a;
        public static final int preference_option_getpro =0x7f050019;
        public static final int preference_summary_getpro =0x7f05001b;
        public static final int sample_control_headset_pro_text=0x7f05001c;
    }
    public static final class xml {
        public static final int preference=0x7f040000;
    }
}
