package com.lornelio.ads;

/**
 * 资源类
 */
public final class R {

    private R() {
    }

    public static final class string {
        public static final int app_name = 2131886162;

        private string() {
        }
    }

    public static final class drawable {
        public static final int default_bg_icon = 2131230996;
        public static final int default_bg_image = 2131230997;

        private drawable() {
        }
    }

}
