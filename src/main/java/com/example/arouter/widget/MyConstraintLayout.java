/*
 * A ConstraintLayout that can be dragged by one finger when its is_drag attribute is true. On
 * release it bounces to 30 px from the nearer side of its parent. ACTION_DOWN caches the parent's
 * size and window top, ACTION_MOVE moves the view by the finger delta within those bounds, and
 * ACTION_UP runs the edge snap. dispatchTouchEvent reports every event as handled, so the whole
 * gesture keeps coming to this layout after its children have seen it.
 */
package com.example.arouter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.BounceInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.arouter.R;

public class MyConstraintLayout extends ConstraintLayout {
    private float mLastRawX;
    private float mLastRawY;
    /**
     * Set once the finger has moved 2 px or more, and kept until the next ACTION_DOWN; it decides
     * whether onTouchEvent consumes the event.
     */
    private boolean mIsDrug = false;
    private boolean mCustomIsAttach = true;
    private boolean mCustomIsDrag = false;

    /**
     * Parent width, height and window y, captured on ACTION_DOWN and used as the drag bounds for
     * the rest of the gesture.
     */
    private int mRootMeasuredWidth = 0;
    private int mRootMeasuredHeight = 0;
    private int mRootTopY = 0;

    private final Context mContext;

    public MyConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    public MyConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // is_drag defaults to false, and in that case touches go to the normal ConstraintLayout
        // handling.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyConstraintLayoutAttr, defStyleAttr, 0);
        mCustomIsDrag = typedArray.getBoolean(R.styleable.MyConstraintLayoutAttr_is_drag, false);
        typedArray.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children and onTouchEvent still get the event, but true is always returned, so the
        // parent treats it as consumed.
        super.dispatchTouchEvent(ev);
        return true;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCustomIsDrag) {
            float rawX = event.getRawX();
            float rawY = event.getRawY();

            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mIsDrug = false;
                    mLastRawX = rawX;
                    mLastRawY = rawY;
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        int[] location = new int[2];
                        parent.getLocationInWindow(location);

                        mRootMeasuredHeight = parent.getMeasuredHeight();
                        mRootMeasuredWidth = parent.getMeasuredWidth();

                        mRootTopY = location[1];
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Raw x is checked against 0 and the parent width, and raw y against the
                    // parent's window band. Points outside are skipped without updating the last
                    // position.
                    if (rawX < 0 || rawX > mRootMeasuredWidth || rawY < mRootTopY || rawY > mRootMeasuredHeight + mRootTopY) {
                        break;
                    }
                    float mMoveDistanceX = rawX - mLastRawX;
                    float mMoveDistanceY = rawY - mLastRawY;
                    // For example, a move of (1, 1) is 1.41 px and does not count as a drag, while
                    // (3, 0) does. Small moves still shift the view below.
                    if (!mIsDrug) {
                        // 判断移动的距离超过能判断是否拖拽的距离后进行设置
                        this.mIsDrug = !(Math.sqrt(mMoveDistanceX * mMoveDistanceX + mMoveDistanceY * mMoveDistanceY) < 2);
                    }

                    float currentX = getX() + mMoveDistanceX;
                    float currentY = getY() + mMoveDistanceY;
                    // With a parent 1080 wide and a view 200 wide, x stays within 0 to 880: -15
                    // becomes 0 and 900 becomes 880.
                    float maxEndedX = mRootMeasuredWidth - getWidth();
                    float maxEndedY = mRootMeasuredHeight - getHeight();

                    currentX = currentX >= 0 ? Math.min(currentX, maxEndedX) : 0;
                    currentY = currentY >= 0 ? Math.min(currentY, maxEndedY) : 0;

                    setX(currentX);
                    setY(currentY);

                    mLastRawX = rawX;
                    mLastRawY = rawY;
                    break;
                case MotionEvent.ACTION_UP:
                    if (mCustomIsAttach && mIsDrug) {
                        float endedLeft = 0;
                        // Half the parent width picks the side: for 1080, a last x of 540 or less
                        // snaps to x 30, and more snaps to 1080 - 200 - 30 = 850 for a view 200
                        // wide.
                        int half = mRootMeasuredWidth >> 1;
                        if (mLastRawX <= half) {
                            endedLeft = 30;
                            mLastRawX = endedLeft;
                            //达到贴边的效果
                            ViewPropertyAnimator animate = this.animate();
                            animate.setInterpolator(new BounceInterpolator())
                                    .setDuration(500)
                                    .x(endedLeft)
                                    .start();

                        } else {
                            endedLeft = mRootMeasuredWidth - getWidth() - 30;
                            mLastRawX = endedLeft;
                            //达到贴边的效果
                            ViewPropertyAnimator animate = this.animate();

                            animate.setInterpolator(new BounceInterpolator())
                                    .setDuration(500)
                                    .x(endedLeft)
                                    .start();

                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    break;
            }
        }
        // A drag consumes the event; otherwise the normal handling decides, for example for
        // clicks.
        return mIsDrug ? mIsDrug : super.onTouchEvent(event);
    }


}
