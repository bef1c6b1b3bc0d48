// Stand-in for Tencent LiteAV's TXCloudVideoView (see com.tencent.live2.impl.V2TXLivePlayerImpl): the view
// a live stream renders into; nothing is decoded here, so it stays black.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
