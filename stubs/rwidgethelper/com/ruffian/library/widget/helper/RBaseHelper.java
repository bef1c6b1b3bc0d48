// Stand-in for RWidgetHelper's RBaseHelper (com.ruffian.library.widget, not served here): builds
// a view's background from colours per state (normal, pressed, unable, checked, selected), an
// optional gradient of the normal state, corner radii and a border, and sets it on the view.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class RBaseHelper<T extends View> {
    protected final T mView;

    private int backgroundColorNormal;
    private int backgroundColorPressed;
    private int backgroundColorUnable;
    private int backgroundColorChecked;
    private int backgroundColorSelected;
    private int[] backgroundColorNormalArray;
    private GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
    private float cornerRadius;
    private float cornerRadiusTopLeft;
    private float cornerRadiusTopRight;
    private float cornerRadiusBottomLeft;
    private float cornerRadiusBottomRight;
    private int borderWidthNormal;
    private int borderColorNormal;
    private int borderColorPressed;
    private int borderColorUnable;
    private int borderColorChecked;
    private int borderColorSelected;

    /**
     * Unlike the library's RBaseHelper, which is built with the context and the XML attribute set
     * and reads the view's attributes from it, this one gets only the view, so every colour,
     * radius and border starts at zero until set in code.
     */
    public RBaseHelper(T view) {
        this.mView = view;
    }

    public T getView() {
        return mView;
    }

    // ---- background colours ----

    public int getBackgroundColorNormal() { return backgroundColorNormal; }

    public void setBackgroundColorNormal(int color) {
        backgroundColorNormal = color;
        backgroundColorNormalArray = null;
        apply();
    }

    public void setBackgroundColorNormalArray(int[] colors) {
        backgroundColorNormalArray = colors;
        apply();
    }

    public int[] getBackgroundColorNormalArray() { return backgroundColorNormalArray; }

    public void setBackgroundColorPressed(int color) { backgroundColorPressed = color; apply(); }
    public int getBackgroundColorPressed() { return backgroundColorPressed; }
    public void setBackgroundColorUnable(int color) { backgroundColorUnable = color; apply(); }
    public int getBackgroundColorUnable() { return backgroundColorUnable; }
    public void setBackgroundColorChecked(int color) { backgroundColorChecked = color; apply(); }
    public int getBackgroundColorChecked() { return backgroundColorChecked; }
    public void setBackgroundColorSelected(int color) { backgroundColorSelected = color; apply(); }
    public int getBackgroundColorSelected() { return backgroundColorSelected; }

    public GradientDrawable.Orientation getGradientOrientation() { return gradientOrientation; }

    public void setGradientOrientation(GradientDrawable.Orientation orientation) {
        gradientOrientation = orientation;
        apply();
    }

    // ---- corners and border ----

    public float getCornerRadius() { return cornerRadius; }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        cornerRadiusTopLeft = cornerRadiusTopRight = cornerRadiusBottomLeft = cornerRadiusBottomRight = 0;
        apply();
    }

    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        cornerRadius = 0;
        cornerRadiusTopLeft = topLeft;
        cornerRadiusTopRight = topRight;
        cornerRadiusBottomRight = bottomRight;
        cornerRadiusBottomLeft = bottomLeft;
        apply();
    }

    public void setBorderWidthNormal(int width) { borderWidthNormal = width; apply(); }
    public int getBorderWidthNormal() { return borderWidthNormal; }
    public void setBorderColorNormal(int color) { borderColorNormal = color; apply(); }
    public int getBorderColorNormal() { return borderColorNormal; }
    public void setBorderColorPressed(int color) { borderColorPressed = color; apply(); }
    public void setBorderColorUnable(int color) { borderColorUnable = color; apply(); }
    public void setBorderColorChecked(int color) { borderColorChecked = color; apply(); }
    public void setBorderColorSelected(int color) { borderColorSelected = color; apply(); }

    // ---- the drawable ----

    private GradientDrawable shape(int color, int[] colors, int borderColor) {
        GradientDrawable drawable = new GradientDrawable();
        if (colors != null && colors.length > 1) {
            drawable.setOrientation(gradientOrientation);
            drawable.setColors(colors);
        } else {
            drawable.setColor(colors != null && colors.length == 1 ? colors[0] : color);
        }
        if (cornerRadius > 0) {
            drawable.setCornerRadius(cornerRadius);
        } else if (cornerRadiusTopLeft + cornerRadiusTopRight + cornerRadiusBottomLeft + cornerRadiusBottomRight > 0) {
            drawable.setCornerRadii(new float[]{cornerRadiusTopLeft, cornerRadiusTopLeft, cornerRadiusTopRight,
                    cornerRadiusTopRight, cornerRadiusBottomRight, cornerRadiusBottomRight,
                    cornerRadiusBottomLeft, cornerRadiusBottomLeft});
        }
        if (borderWidthNormal > 0) drawable.setStroke(borderWidthNormal, borderColor);
        return drawable;
    }

    /** A state without its own colour shows the normal one. */
    protected void apply() {
        StateListDrawable states = new StateListDrawable();
        addState(states, -android.R.attr.state_enabled, backgroundColorUnable, borderColorUnable);
        addState(states, android.R.attr.state_pressed, backgroundColorPressed, borderColorPressed);
        addState(states, android.R.attr.state_checked, backgroundColorChecked, borderColorChecked);
        addState(states, android.R.attr.state_selected, backgroundColorSelected, borderColorSelected);
        states.addState(new int[0], shape(backgroundColorNormal, backgroundColorNormalArray, borderColorNormal));
        Drawable current = mView.getBackground();
        mView.setBackground(states);
        if (current == null) mView.invalidate();
    }

    private void addState(StateListDrawable states, int state, int color, int borderColor) {
        if (color == 0 && borderColor == 0) return;
        states.addState(new int[]{state}, shape(color != 0 ? color : backgroundColorNormal,
                color != 0 ? null : backgroundColorNormalArray, borderColor != 0 ? borderColor : borderColorNormal));
    }
}
