// Stand-in for Umeng verify's UMAbstractPnsViewDelegate (the one-key sign-in SDK is not served here): fills
// in the app's own views on the sign-in page.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
