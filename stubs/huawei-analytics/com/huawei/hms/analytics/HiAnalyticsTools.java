// Stand-in for Huawei HMS analytics (not served here): logging switch of a service that records nothing.
package com.huawei.hms.analytics;

public class HiAnalyticsTools {
    public static void enableLog() {
    }
}
