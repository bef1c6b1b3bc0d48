// Stand-in for XUI's BadgeView (com.xuexiang.xui, not served here): a small text badge drawn over
// a target view, at a gravity and offset, on a given background. bindTarget puts the target and
// the badge together in a frame that takes the target's place in its parent.
package com.xuexiang.xui.widget.textview.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BadgeView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String badgeText = "";
    private Drawable badgeBackground;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    private final Rect textBounds = new Rect();

    public BadgeView(Context context) {
        super(context);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(dp(10));
        GradientDrawable red = new GradientDrawable();
        red.setColor(0xFFE53935);
        red.setCornerRadius(dp(8));
        badgeBackground = red;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public BadgeView bindTarget(View target) {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout.LayoutParams full = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout frame = new FrameLayout(getContext());
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            frame.addView(this, full);
            parent.addView(frame, index, lp);
        } else if (target instanceof ViewGroup) {
            ((ViewGroup) target).addView(this, full);
        }
        return this;
    }

    public String getBadgeText() { return badgeText; }

    public BadgeView setBadgeText(String text) {
        badgeText = text != null ? text : "";
        invalidate();
        return this;
    }

    public BadgeView setBadgeBackground(Drawable drawable) {
        badgeBackground = drawable;
        invalidate();
        return this;
    }

    public BadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        invalidate();
        return this;
    }

    public BadgeView setBadgeTextSize(float size, boolean isDpValue) {
        textPaint.setTextSize(isDpValue ? dp(size) : size);
        invalidate();
        return this;
    }

    public BadgeView setGravityOffset(float x, float y, boolean isDpValue) {
        offsetX = isDpValue ? dp(x) : x;
        offsetY = isDpValue ? dp(y) : y;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeText.isEmpty()) return;
        textPaint.getTextBounds(badgeText, 0, badgeText.length(), textBounds);
        int padH = (int) dp(4);
        int padV = (int) dp(1);
        int w = textBounds.width() + padH * 2;
        int h = (int) (textPaint.descent() - textPaint.ascent()) + padV * 2;
        Rect outer = new Rect(0, 0, getWidth(), getHeight());
        Rect badge = new Rect();
        Gravity.apply(badgeGravity, w, h, outer, (int) offsetX, (int) offsetY, badge, getLayoutDirection());
        if (badgeBackground != null) {
            badgeBackground.setBounds(badge);
            badgeBackground.draw(canvas);
        }
        float x = badge.left + padH;
        float y = badge.top + padV - textPaint.ascent();
        canvas.drawText(badgeText, x, y, textPaint);
    }
}
