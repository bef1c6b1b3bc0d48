// Stand-in for RWidgetHelper's RTextViewHelper (com.ruffian.library.widget, not served here): the
// background helper of a text view, plus its text colour per state.
package com.ruffian.library.widget.helper;

import android.content.res.ColorStateList;
import android.widget.TextView;

public class RTextViewHelper extends RBaseHelper<TextView> {
    private int textColorNormal;
    private int textColorPressed;
    private int textColorUnable;
    private int textColorSelected;
    private int textColorChecked;

    public RTextViewHelper(TextView view) {
        super(view);
        textColorNormal = view.getCurrentTextColor();
    }

    public int getTextColorNormal() { return textColorNormal; }
    public void setTextColorNormal(int color) { textColorNormal = color; applyTextColor(); }
    public void setTextColorPressed(int color) { textColorPressed = color; applyTextColor(); }
    public void setTextColorUnable(int color) { textColorUnable = color; applyTextColor(); }
    public void setTextColorSelected(int color) { textColorSelected = color; applyTextColor(); }
    public void setTextColorChecked(int color) { textColorChecked = color; applyTextColor(); }

    private void applyTextColor() {
        int[][] states = {
                {-android.R.attr.state_enabled}, {android.R.attr.state_pressed},
                {android.R.attr.state_checked}, {android.R.attr.state_selected}, {}};
        int[] colors = {
                or(textColorUnable), or(textColorPressed), or(textColorChecked), or(textColorSelected), textColorNormal};
        mView.setTextColor(new ColorStateList(states, colors));
    }

    private int or(int color) {
        return color != 0 ? color : textColorNormal;
    }
}
