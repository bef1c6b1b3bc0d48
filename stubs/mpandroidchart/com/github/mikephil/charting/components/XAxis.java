// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting, not served here): of a radar
// chart, the label of each spoke (its index + 1) and how it is drawn.
package com.github.mikephil.charting.components;

public class XAxis {
    private float textSize = 10f;
    private int textColor = 0xFF666666;

    public float getTextSize() { return textSize; }
    public int getTextColor() { return textColor; }

    public String getFormattedLabel(int index) {
        return String.valueOf(index + 1);
    }
}
