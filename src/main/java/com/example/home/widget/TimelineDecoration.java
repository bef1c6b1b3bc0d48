/*
 * Draws a timeline on the left edge of a RecyclerView: each child gets a filled dot with dashed
 * vertical lines joining it to its neighbours. getItemOffsets shifts every item 100px right and
 * 10px down, and onDraw draws into that reserved space relative to each child's bounds. All
 * spacing and the radius are fixed raw pixel values set in the constructor.
 */
package com.example.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

public class TimelineDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private Paint dividerPaint;
    //itemView左侧和顶部留出的间距,以及圆点半径
    private int itemView_leftinterval;
    private int itemView_topinterval;
    private int circle_radius;

    public TimelineDecoration(Context context) {
        mPaint = new Paint();
        // Default fill style, so the dots are solid discs.
        mPaint.setColor(Color.parseColor("#B3B3B3"));

        dividerPaint  = new Paint();
        dividerPaint.setColor(Color.parseColor("#B3B3B3"));
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(ConvertUtils.dp2px(0.5f));
        dividerPaint.setPathEffect(new DashPathEffect(new float[]{ConvertUtils.dp2px(5f), ConvertUtils.dp2px(1f)}, 0f));

        itemView_leftinterval = 100;
        itemView_topinterval = 10;
        circle_radius = 10;
    }


    /**
     * 获得itemView的尺寸
     * outRect.set() 这个方法就是设置itemView的四个边距,依次是左上右下
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Left and top insets only; the right and bottom stay 0, so the timeline space is the left
        // strip and a gap above each item.
        outRect.set(itemView_leftinterval, itemView_topinterval, 0, 0);//这是为了腾出来点位置给后续绘制提供空间,这4个参数可能改变itemView显示的尺寸
    }


    /**
     * 用来写入想要显示内容的,所以里边绘制内容要注意好坐标位置
     * 这个方法的调用时机是,滚动recycleView时,或重新显示item时,会连续调用
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        for (int i = 0, childCount = parent.getChildCount(); i < childCount; i++) {
            View view = parent.getChildAt(i);
            // Integer division gives 100 / 3 = 33, so the dot centre sits 33px left of the item.
            float cX = view.getLeft() - itemView_leftinterval / 3;
            // The dot sits a quarter of the way down the item plus its top gap: with top 200 and
            // height 90, cY is 190 + 100 / 4 = 215.
            float cY = view.getTop() - itemView_topinterval + (view.getHeight() + itemView_topinterval) / 4;
            //绘制圆形
            c.drawCircle(cX, cY, circle_radius, mPaint);
            //绘制线条
            if (i != 0) {
                // The first visible child gets no line above its dot; others get one from the top
                // of their gap to the dot's upper edge.
                c.drawLine(cX, view.getTop() - itemView_topinterval, cX, cY - circle_radius, dividerPaint);
            }
            if (i != childCount - 1) {
                // The last visible child gets no line below its dot, so the line ends at the last
                // item on screen.
                c.drawLine(cX, cY + circle_radius, cX, view.getBottom(), dividerPaint);
            }
        }

    }
}
