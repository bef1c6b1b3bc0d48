// Stand-in for Umeng share's WXCallbackActivity (the share SDK is not served here): the activity WeChat
// returns to after a share or sign-in. No WeChat app answers here, so it has nothing to hand on and closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
