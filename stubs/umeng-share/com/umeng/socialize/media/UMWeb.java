// Stand-in for Umeng share's UMWeb (the share SDK is not served here): a web page to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}
