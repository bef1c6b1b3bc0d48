// Stand-in for Umeng verify's UMAuthUIConfig (the one-key sign-in SDK is not served here): the look of the
// carrier sign-in page. That page never opens here (see UMVerifyHelper), so the settings are accepted and
// not used.
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;

/**
 * Each Builder setter in this stub ignores its argument and returns the same builder, and create
 * gives an empty config, unlike the SDK, whose builder keeps each setting to style the sign-in
 * page.
 */
public class UMAuthUIConfig {
    private UMAuthUIConfig() {
    }

    public static class Builder {
        public Builder setNavHidden(boolean hidden) { return this; }
        public Builder setSwitchAccHidden(boolean hidden) { return this; }
        public Builder setLightColor(boolean light) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable drawable) { return this; }
        public Builder setSloganOffsetY(int y) { return this; }
        public Builder setNumFieldOffsetY(int y) { return this; }
        public Builder setLogBtnOffsetY(int y) { return this; }
        public Builder setPrivacyOffsetY(int y) { return this; }
        public Builder setAuthPageActIn(String enter, String exit) { return this; }
        public Builder setAuthPageActOut(String enter, String exit) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        public Builder setWebNavColor(int color) { return this; }
        public Builder setWebNavTextColor(int color) { return this; }
        public Builder setWebNavReturnImgDrawable(Drawable drawable) { return this; }
        public Builder setWebViewStatusBarColor(int color) { return this; }
        public Builder setNavTextSize(int size) { return this; }
        public Builder setPrivacyTextSizeDp(int size) { return this; }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig();
        }
    }
}
