// Stand-in for XUI's SwitchButton (com.xuexiang.xui, not served here): an on/off switch; the
// checked state and its listener are those of appcompat's SwitchCompat.
package com.xuexiang.xui.widget.button.switchbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchButton extends SwitchCompat {
    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
