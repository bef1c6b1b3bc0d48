// Stand-in for MPAndroidChart's ChartAnimator (com.github.mikephil.charting, not served here):
// how far the chart's entries are drawn, from 0 to 1 (always fully here).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
