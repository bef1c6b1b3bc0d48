/*
 * Builds one inflated tab per page of a ViewPager2's adapter inside a horizontal LinearLayout and
 * keeps the selection in sync both ways: a tab click sets the pager's item, and the registered
 * page callback calls setCurrentTab, which restyles every title and scrolls the selected tab
 * toward the middle. currentTab is the state shared by styling and drawing; onDraw paints an
 * optional full-width underline and a rounded indicator under the tab at that index. All look
 * settings are read once from XML attributes in the constructor and are final. Tabs appear only
 * after setViewPager, and notifyDataSetChanged has to be called again whenever the adapter's pages
 * change.
 */
package com.example.framework.widget.flyco_tablayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.framework.R;
import com.example.framework.utils.pageAdapter.BallFragmentPageAdapterInterface;

/**
 * A scrollable row of tab titles for a ViewPager2 (titles from its adapter's getPageTitle): a tap
 * turns the pager to that page, a page change selects its tab and moves the indicator under it.
 */
public class SlidingTabLayout2 extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicator = new RectF();
    private final float indicatorHeight;
    /**
     * Negative (the default) makes the indicator as wide as its tab; zero or more is a fixed width
     * centered on the tab.
     */
    private final float indicatorWidth;
    private final float indicatorCornerRadius;
    private final float indicatorMarginBottom;
    private final float underlineHeight;
    private final float tabPadding;
    private final boolean tabSpaceEqual;
    private final float textSize;
    private final float textSelectSize;
    private final int textSelectColor;
    private final int textUnselectColor;
    /**
     * 1 bolds only the selected title, 2 bolds every title, and any other value bolds none (see
     * updateTabStyles).
     */
    private final int textBold;
    /**
     * When true a tab click jumps to its page without the pager's smooth scroll.
     */
    private final boolean snapOnTabClick;
    private ViewPager2 viewPager;
    private int currentTab;
    /**
     * Fires for swipes and tab clicks alike; tab clicks reach setCurrentTab only through this
     * callback.
     */
    private final ViewPager2.OnPageChangeCallback pageChange = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            setCurrentTab(position);
        }
    };

    public SlidingTabLayout2(Context context) {
        this(context, null);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport lets the container stretch to the view's width, which equal-space tabs
        // need in order to share it.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the underline and indicator are drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Defaults below are given in dp and sp and turned into pixels with these factors, e.g. a
        // 2 dp indicator is 6 px at density 3.
        float dp = getResources().getDisplayMetrics().density;
        float sp = getResources().getDisplayMetrics().scaledDensity;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout2);
        indicatorPaint.setColor(a.getColor(R.styleable.SlidingTabLayout2_tl_indicator_color, 0xFF2E7D32));
        indicatorHeight = a.getDimension(R.styleable.SlidingTabLayout2_tl_indicator_height, 2 * dp);
        indicatorWidth = a.getDimension(R.styleable.SlidingTabLayout2_tl_indicator_width, -1);
        indicatorCornerRadius = a.getDimension(R.styleable.SlidingTabLayout2_tl_indicator_corner_radius, 0);
        indicatorMarginBottom = a.getDimension(R.styleable.SlidingTabLayout2_tl_indicator_margin_bottom, 0);
        underlinePaint.setColor(a.getColor(R.styleable.SlidingTabLayout2_tl_underline_color, Color.TRANSPARENT));
        underlineHeight = a.getDimension(R.styleable.SlidingTabLayout2_tl_underline_height, 0);
        tabPadding = a.getDimension(R.styleable.SlidingTabLayout2_tl_tab_padding, 10 * dp);
        tabSpaceEqual = a.getBoolean(R.styleable.SlidingTabLayout2_tl_tab_space_equal, false);
        textSize = a.getDimension(R.styleable.SlidingTabLayout2_tl_textsize, 14 * sp);
        textSelectSize = a.getDimension(R.styleable.SlidingTabLayout2_tl_textSelsize, textSize);
        textSelectColor = a.getColor(R.styleable.SlidingTabLayout2_tl_textSelectColor, Color.BLACK);
        textUnselectColor = a.getColor(R.styleable.SlidingTabLayout2_tl_textUnselectColor, Color.GRAY);
        textBold = a.getInt(R.styleable.SlidingTabLayout2_tl_textBold, 0);
        snapOnTabClick = a.getBoolean(R.styleable.SlidingTabLayout2_tl_snap_on_tab_click, false);
        a.recycle();
    }

    public void setViewPager(ViewPager2 viewPager) {
        // The callback is removed from a previous pager so that pager no longer moves this tab
        // row.
        if (this.viewPager != null) {
            this.viewPager.unregisterOnPageChangeCallback(pageChange);
        }
        this.viewPager = viewPager;
        viewPager.registerOnPageChangeCallback(pageChange);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        // Every tab is inflated again, so titles and click listeners match the adapter as it is
        // now.
        tabsContainer.removeAllViews();
        RecyclerView.Adapter<?> adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab, tabsContainer, false);
            TextView title = tab.findViewById(R.id.tv_tab_title);
            // Titles come only from adapters implementing BallFragmentPageAdapterInterface; any
            // other adapter gets blank tabs.
            title.setText(adapter instanceof BallFragmentPageAdapterInterface
                    ? ((BallFragmentPageAdapterInterface) adapter).getPageTitle(i) : "");
            final int position = i;
            // The loop index is copied into a final local for the lambda; smooth scrolling is the
            // inverse of snapOnTabClick.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position, !snapOnTabClick));
            tab.setPadding((int) tabPadding, 0, (int) tabPadding, 0);
            // Equal spacing gives each tab width 0 and weight 1 so they split the row evenly;
            // otherwise each wraps its title plus padding.
            LinearLayout.LayoutParams lp = tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, lp);
        }
        // Clamped to the last tab, e.g. a pager at item 5 with 3 tabs gives 2, and 0 when there
        // are no tabs.
        currentTab = viewPager == null ? 0 : Math.min(viewPager.getCurrentItem(), Math.max(0, count - 1));
        updateTabStyles();
    }

    private void setCurrentTab(int position) {
        currentTab = position;
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        // Scrolls so the tab's center meets the view's center: a tab at left 300 and 100 wide in a
        // 400-wide view gives 300 - 150 = 150; tabs near the start clamp to 0.
        if (tab != null) smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = tabsContainer.getChildAt(i).findViewById(R.id.tv_tab_title);
            boolean selected = i == currentTab;
            title.setTextColor(selected ? textSelectColor : textUnselectColor);
            // Sizes are set in pixels because the attributes were read with getDimension.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? textSelectSize : textSize);
            title.getPaint().setFakeBoldText(textBold == 2 || (textBold == 1 && selected));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        if (underlineHeight > 0) {
            // The canvas is in scrolled content coordinates, so starting at getScrollX keeps the
            // underline across the visible width at any scroll position.
            canvas.drawRect(getScrollX(), height - underlineHeight, getScrollX() + getWidth(), height, underlinePaint);
        }
        View tab = tabsContainer.getChildAt(currentTab);
        // No indicator is drawn with no tabs (the out-of-range index gives null) or with a height
        // of zero or less.
        if (tab == null || indicatorHeight <= 0) return;
        float left = tab.getLeft();
        float right = tab.getRight();
        if (indicatorWidth >= 0) {
            // E.g. a tab from 100 to 200 with a 40 px indicator gives center 150 and an indicator
            // from 130 to 170.
            float center = (left + right) / 2;
            left = center - indicatorWidth / 2;
            right = center + indicatorWidth / 2;
        }
        // The indicator sits indicatorMarginBottom above the view's bottom and grows upward by
        // indicatorHeight.
        float bottom = height - indicatorMarginBottom;
        indicator.set(left, bottom - indicatorHeight, right, bottom);
        canvas.drawRoundRect(indicator, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
    }
}
