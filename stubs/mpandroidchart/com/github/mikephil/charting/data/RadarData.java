// Stand-in for MPAndroidChart's RadarData (com.github.mikephil.charting, not served here): the
// values of a radar chart, one per spoke.
package com.github.mikephil.charting.data;

public class RadarData {
    private final float[] values;

    public RadarData(float... values) {
        this.values = values != null ? values.clone() : new float[0];
    }

    public int getEntryCount() {
        return values.length;
    }

    public float getValue(int index) {
        return values[index];
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (float v : values) min = Math.min(min, v);
        return values.length == 0 ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (float v : values) max = Math.max(max, v);
        return values.length == 0 ? 0f : max;
    }
}
