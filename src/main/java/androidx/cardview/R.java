package androidx.cardview;

public final class R {
    public static final class attr {
        public static final int cardViewStyle = com.upapp.vectorwallpaper.R.attr.cardViewStyle;
    }

    public static final class color {
        public static final int cardview_dark_background = com.upapp.vectorwallpaper.R.color.cardview_dark_background;
        public static final int cardview_light_background = com.upapp.vectorwallpaper.R.color.cardview_light_background;
        public static final int cardview_shadow_end_color = com.upapp.vectorwallpaper.R.color.cardview_shadow_end_color;
        public static final int cardview_shadow_start_color = com.upapp.vectorwallpaper.R.color.cardview_shadow_start_color;
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = com.upapp.vectorwallpaper.R.dimen.cardview_compat_inset_shadow;
    }

    public static final class style {
        public static final int CardView = com.upapp.vectorwallpaper.R.style.CardView;
    }

    public static final class styleable {
        public static final int[] CardView = {16843071, 16843072, 2130968751, 2130968752, 2130968753, 2130968755, 2130968756,
                2130968757, 2130968881, 2130968882, 2130968884, 2130968885, 2130968887};
        public static final int CardView_android_minWidth = com.upapp.vectorwallpaper.R.styleable.CardView_android_minWidth;
        public static final int CardView_android_minHeight = com.upapp.vectorwallpaper.R.styleable.CardView_android_minHeight;
        public static final int CardView_cardBackgroundColor = com.upapp.vectorwallpaper.R.styleable.CardView_cardBackgroundColor;
        public static final int CardView_cardCornerRadius = com.upapp.vectorwallpaper.R.styleable.CardView_cardCornerRadius;
        public static final int CardView_cardElevation = com.upapp.vectorwallpaper.R.styleable.CardView_cardElevation;
        public static final int CardView_cardMaxElevation = com.upapp.vectorwallpaper.R.styleable.CardView_cardMaxElevation;
        public static final int CardView_cardPreventCornerOverlap = com.upapp.vectorwallpaper.R.styleable.CardView_cardPreventCornerOverlap;
        public static final int CardView_cardUseCompatPadding = com.upapp.vectorwallpaper.R.styleable.CardView_cardUseCompatPadding;
        public static final int CardView_contentPadding = com.upapp.vectorwallpaper.R.styleable.CardView_contentPadding;
        public static final int CardView_contentPaddingBottom = com.upapp.vectorwallpaper.R.styleable.CardView_contentPaddingBottom;
        public static final int CardView_contentPaddingLeft = com.upapp.vectorwallpaper.R.styleable.CardView_contentPaddingLeft;
        public static final int CardView_contentPaddingRight = com.upapp.vectorwallpaper.R.styleable.CardView_contentPaddingRight;
        public static final int CardView_contentPaddingTop = com.upapp.vectorwallpaper.R.styleable.CardView_contentPaddingTop;
    }
}
