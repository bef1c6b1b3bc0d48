// Stand-in for Huawei HMS analytics (not served here): an analytics service that records nothing.
package com.huawei.hms.analytics;

import android.os.Bundle;

public class HiAnalyticsInstance {
    HiAnalyticsInstance() {
    }

    public void onEvent(String eventId, Bundle params) {
    }
}
