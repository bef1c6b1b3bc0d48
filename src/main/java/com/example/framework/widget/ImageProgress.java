/*
 * Stacks two copies of one image resource, each tinted with its own attribute color, and uses the
 * upper copy as a horizontal progress fill. The constructor inflates the layout, reads the
 * attributes and wraps the upper copy in a ClipDrawable that starts from the start edge.
 * setProgress then changes only that ClipDrawable's level, so the constructor must run before it.
 */
package com.example.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.example.framework.R;
import com.example.framework.utils.LogUtils;

/**
 * 使用ClipDrawable 实现显示一张Drawable液面上浮效果
 */
public class ImageProgress extends FrameLayout {

    /**
     * Holds the clipped upper image; setProgress reads its drawable, which stays null when no
     * resource was loaded.
     */
    private ImageView upAvatar;

    public ImageProgress(Context context) {
        this(context, null);
    }

    public ImageProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.image_progress_layout, this);

        ImageView downAvatar = this.findViewById(R.id.downAvatar);
        upAvatar = this.findViewById(R.id.upAvatar);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageProgress);

        //底图颜色
        int downColor = typedArray.getColor(R.styleable.ImageProgress_down_color, Color.WHITE);
        //液面颜色
        int upColor = typedArray.getColor(R.styleable.ImageProgress_up_color, Color.WHITE);
        //底图drawable
        Drawable downDrawable = null;
        //液面drawable
        Drawable upDrawable = null;

        // If the avatar attribute is missing, getResourceId returns 0 and loading fails; the
        // exception is printed, both drawables stay null, and neither image is set.
        try {
            //底图和液面使用同一张图片
            int avatar = typedArray.getResourceId(R.styleable.ImageProgress_avatar, 0);
            downDrawable = ContextCompat.getDrawable(context, avatar);
            // Loaded a second time so each ImageView gets its own Drawable instance to tint.
            upDrawable = ContextCompat.getDrawable(context, avatar);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Recycled only after every attribute read, including the resource id inside the try.
        typedArray.recycle();

        if (downDrawable != null) {
            Drawable wrap = DrawableCompat.wrap(downDrawable);
            DrawableCompat.setTint(wrap, downColor);
            downAvatar.setImageDrawable(wrap);
        }

        if (upDrawable != null) {
            Drawable wrap = DrawableCompat.wrap(upDrawable);
            DrawableCompat.setTint(wrap, upColor);

            // A ClipDrawable at level 0 draws nothing, so the upper copy stays hidden until
            // setProgress raises the level.
            ClipDrawable upClipDrawable = new ClipDrawable(wrap, Gravity.START, ClipDrawable.HORIZONTAL);
            upAvatar.setImageDrawable(upClipDrawable);
        }

    }

    /**
     * 公有方法用于修改图片进度
     */
    public void setProgress(float progress) {
        Drawable drawable = upAvatar.getDrawable();
        // With no upper drawable the call does nothing.
        if (drawable != null) {
            // Progress is expected as a fraction mapped onto the level range 0 to 10000; for
            // example, 0.25 gives 2500 and reveals a quarter of the width. No clamping is done
            // here.
            int level = (int) (10000 * progress);
            LogUtils.d("setProgress: " + level);
            drawable.setLevel(level);
        }

    }

}
