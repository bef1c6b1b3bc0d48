/*
 * Draws a dashed divider under each child of a vertical linear RecyclerView and reserves room for
 * it below every item. getItemOffsets and onDraw both bail out through isLinearAndVertical, so
 * other layout managers get neither spacing nor lines. The fluent setters convert dp to pixels
 * before storing, while the defaults are raw pixels: 2 for the height and -1 for the paddings.
 */
package com.example.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

public class GapDecoration extends RecyclerView.ItemDecoration{
    private Context context;
    private Paint dividerPaint;
    private int dividerHeight=2;
    /**
     * -1 means not set; onDraw replaces it with half the parent width on its first pass and keeps
     * that value afterwards.
     */
    private int paddingLeft=-1,paddingRight=-1;
    /**
     * One Path is reused for every divider and reset before each, so no Path is allocated while
     * drawing.
     */
    private Path mPath;


    private GapDecoration(Context context) {
        this.context = context;
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.parseColor("#B3B3B3"));
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(ConvertUtils.dp2px(0.5f));
        //设置虚线形状
        dividerPaint.setPathEffect(new DashPathEffect(new float[]{ConvertUtils.dp2px(5f), ConvertUtils.dp2px(1f)}, 0f));
        mPath = new Path();
    }

    public static GapDecoration getInstance(Context context){
        return new GapDecoration(context);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (!isLinearAndVertical(parent))
            return;
        // Only the bottom offset is set, giving each item, the last included, dividerHeight pixels
        // of space below it.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (!isLinearAndVertical(parent))
            return;
        int itemCount = parent.getChildCount();
        float top,bottom;
        if (paddingLeft ==-1)
            paddingLeft = parent.getWidth()/2;
        if (paddingRight ==-1)
            paddingRight = parent.getWidth()/2;
        // Stops one short of the child count, so the last visible child gets no line; with zero or
        // one child nothing is drawn.
        for (int i = 0; i < itemCount - 1; i++) {//都是相对于子View的距离
            View childView = parent.getChildAt(i);
            // The segment runs from the child's bottom down by dividerHeight. For example, bottom
            // 300 and height 2 gives y 300 to 302.
            top = childView.getBottom();
            bottom = childView.getBottom()+dividerHeight;

            mPath.reset();
            mPath.moveTo(paddingLeft, top);
            mPath.lineTo(parent.getWidth()-paddingRight, bottom);
            c.drawPath(mPath, dividerPaint);
        }
    }

    public GapDecoration setPaddingLeft(int paddingLeft) {
        // The argument is in dp; for example 16 becomes 16dp in pixels, and once set it is no
        // longer replaced by the half-width default.
        this.paddingLeft = ConvertUtils.dp2px(paddingLeft);
        return this;
    }

    public GapDecoration setPaddingRight(int paddingRight) {
        this.paddingRight = ConvertUtils.dp2px(paddingRight);
        return this;
    }

    public GapDecoration setDividerHeight(int dividerHeight) {
        this.dividerHeight = ConvertUtils.dp2px(dividerHeight);
        return this;
    }

    public GapDecoration setDividerColor(int color){
        // Takes a color resource id, not a color value, and resolves it through the stored
        // context.
        dividerPaint.setColor(context.getResources().getColor(color));
        return this;
    }

    public boolean isLinearAndVertical(RecyclerView parent){
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager))
            return false;
        // Any LinearLayoutManager subclass passes the type check, so only its orientation decides
        // the result.
        if (((LinearLayoutManager) layoutManager).getOrientation()==LinearLayoutManager.HORIZONTAL)
            return false;
        else
            return true;
    }

}
