// Stand-in for Umeng push's UmengNotifyClickActivity (see UmengNotifyClick): the activity a vendor push
// channel opens when its notification is tapped.
package com.umeng.message;

import android.app.Activity;

public class UmengNotifyClickActivity extends Activity {
}
