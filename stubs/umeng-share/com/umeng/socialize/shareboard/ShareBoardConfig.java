// Stand-in for Umeng share's ShareBoardConfig (the share SDK is not served here): how the share board
// looks; only the indicator flag is set by the app.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    private boolean indicatorVisibility = true;

    public boolean getIndicatorVisibility() {
        return indicatorVisibility;
    }

    public void setIndicatorVisibility(boolean visible) {
        indicatorVisibility = visible;
    }
}
