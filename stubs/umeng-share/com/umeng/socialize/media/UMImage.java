// Stand-in for Umeng share's UMImage (the share SDK is not served here): an image to share, from a
// drawable resource or a URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    private final int resId;

    public UMImage(Context context, int resId) {
        super(null);
        this.resId = resId;
    }

    public UMImage(Context context, String url) {
        super(url);
        this.resId = 0;
    }

    public int getResId() {
        return resId;
    }
}
