// Stand-in for Umeng share's ShareBoardlistener (the share SDK is not served here): told which share board
// button was picked; platform is null for a button the app added.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform);
}
