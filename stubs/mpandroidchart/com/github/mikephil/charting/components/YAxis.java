// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting, not served here): of a radar
// chart, the value levels (mEntries, mEntryCount) its web rings are drawn at: five equal
// steps from the minimum to the top of the data.
package com.github.mikephil.charting.components;

public class YAxis {
    public float[] mEntries = new float[0];
    public int mEntryCount;
    private static final int LEVELS = 5;
    private float axisMinimum;
    private float axisMaximum = 1f;

    public float getAxisMinimum() { return axisMinimum; }
    public float getAxisMaximum() { return axisMaximum; }

    /** Sets the range from the data, and the levels within it. */
    public void calculate(float dataMin, float dataMax) {
        axisMinimum = Math.min(0f, dataMin);
        axisMaximum = dataMax > axisMinimum ? dataMax : axisMinimum + 1f;
        float step = (axisMaximum - axisMinimum) / LEVELS;
        mEntryCount = LEVELS;
        mEntries = new float[LEVELS];
        for (int i = 0; i < LEVELS; i++) mEntries[i] = axisMinimum + step * (i + 1);
    }
}
