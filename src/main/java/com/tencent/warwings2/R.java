package com.tencent.warwings2;

public final class R {

    public static final class attr {
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2130968576;
        public static final int activity_vertical_margin = 2130968577;
    }

    public static final class drawable {
        public static final int app_banner = 2130837504;
        public static final int app_icon = 2130837505;
        public static final int icon = 2130837506;
        public static final int mf_webview_btn_close = 2130837507;
        public static final int notify_icon_big = 2130837508;
        public static final int notify_icon_small = 2130837509;
    }

    public static final class id {
        public static final int btn_close = 2131165186;
        public static final int relativeLayout_toobar = 2131165184;
        public static final int webView = 2131165185;
    }

    public static final class layout {
        public static final int mf_webview = 2130903040;
    }

    public static final class string {
        public static final int app_name = 2131034112;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
        public static final int UnityThemeSelector = 2131099650;
    }
}
