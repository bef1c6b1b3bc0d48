// Stand-in for Umeng share's UMVideo (the share SDK is not served here): a video URL to share.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
        super(url);
    }
}
