// Stand-in for XUI (com.xuexiang.xui, not served here): an image (or video) for the preview: its
// address and where its thumbnail is on screen.
package com.xuexiang.xui.widget.imageview.preview.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IPreviewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
