package com.android.volley;

public final class R {
    public static final class attr {
        public static int default_image = 2130771997;
        public static int error_image = 2130771998;
        public static int animate_changes = 2130771999;
        public static int in_animation = 2130772000;
        public static int out_animation = 2130772001;
    }
    public static final class drawable {
        public static int ic_launcher = 2130837676;
    }
    public static final class string {
        public static int app_name = 2131230723;
    }
    public static final class styleable {
        public static final int[] NetworkImageView = {
        	2130771997, 2130771998
        };
        public static int NetworkImageView_default_image = 0;
        public static int NetworkImageView_error_image = 1;
        public static final int[] AnimateImageView = {
        	2130771999, 2130772000, 2130772001
        };
        public static int AnimateImageView_animate_changes = 0;
        public static int AnimateImageView_in_animation = 1;
        public static int AnimateImageView_out_animation = 2;
    }
}
