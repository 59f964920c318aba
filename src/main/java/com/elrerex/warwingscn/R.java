package com.elrerex.warwingscn;

public final class R {
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int UnityThemeSelector=0x7f060002;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
    public static final class layout {
        public static final int mf_webview=0x7f030000;
    }
    public static final class id {
        public static final int btn_close=0x7f070002;
        public static final int relativeLayout_toobar=0x7f070000;
        public static final int webView=0x7f070001;
    }
    public static final class drawable {
        public static final int app_banner=0x7f020000;
        public static final int app_icon=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int mf_webview_btn_close=0x7f020003;
        public static final int notify_icon_big=0x7f020004;
        public static final int notify_icon_small=0x7f020005;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class attr {
    }
}
