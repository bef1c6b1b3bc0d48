/*
 * Overrides SmartRefreshLayout's spinner movement when handleMoveSpinner is true and otherwise
 * defers to the superclass. The override cancels upward pulls on content that cannot load more and
 * shows a one-time toast on an extreme pull near the top-left corner. It then chooses the spinner
 * position by state: inside the header or footer height it follows the pull directly, and beyond
 * it a damped curve approaches a maximum drag. Last, in auto-load-more mode, an upward pull
 * switches to loading and calls the load-more listeners after the rebound duration.
 */
package com.example.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.kernel.R;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class JsSmartRefreshLayout extends SmartRefreshLayout {
    /**
     * Public switch; setting it to false hands every call straight to the superclass unchanged.
     */
    public boolean handleMoveSpinner = true;

    public JsSmartRefreshLayout(Context context) {
        super(context);
    }

    public JsSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void moveSpinnerInfinitely(float spinner) {
        if (!handleMoveSpinner) {
            super.moveSpinnerInfinitely(spinner);
            return;
        }

        // During a nested scroll on content that cannot load more, an upward pull is zeroed unless
        // the footer shows no-more-data and its bottom lies below the layout's height.
        if (mNestedInProgress && !mEnableLoadMoreWhenContentNotFull && spinner < 0 && !mRefreshContent.canLoadMore()) {
            if (!mFooterNoMoreData || mRefreshFooter == null || mRefreshFooter.getView().getBottom() <= getHeight()) {
                spinner = 0;
            }
        }

        // The toast needs a pull beyond five screen heights with the touch near the top-left
        // corner. The srl_tag tag marks it as shown, so it appears once, and any plain tag also
        // suppresses it.
        if (spinner > mScreenHeightPixels * 5 && getTag() == null && getTag(R.id.srl_tag) == null) {
            if (mLastTouchY < mScreenHeightPixels / 6f && mLastTouchX < mScreenHeightPixels / 16f) {
                Toast.makeText(getContext(), "你这么死拉，臣妾做不到啊！", Toast.LENGTH_SHORT).show();
                this.setTag(R.id.srl_tag, "你这么死拉，臣妾做不到啊！");
            }
        }

        if (mState == RefreshState.TwoLevel && spinner > 0) {
            // In the two-level state a downward pull is followed directly but capped at the
            // measured height.
            mKernel.moveSpinner(Math.min((int) spinner, getMeasuredHeight()), true);
        } else if (mState == RefreshState.Refreshing && spinner >= 0) {
            if (spinner < mHeaderHeight) {
                mKernel.moveSpinner((int) spinner, true);
            } else {
                // While refreshing, only the excess beyond the header height is damped. A max drag
                // rate below 10 multiplies the header height, and otherwise it is taken as pixels.
                // M is the extra room, and y never exceeds L or M.
                final double M = (mHeaderMaxDragRate < 10 ? mHeaderHeight * mHeaderMaxDragRate : mHeaderMaxDragRate) - mHeaderHeight;
                final double H = Math.max(mScreenHeightPixels * 4 / 3, getHeight()) - mHeaderHeight;
                final double L = Math.max(0, (spinner - mHeaderHeight) * mDragRate);
                // H equal to 0 is replaced by 1 to avoid dividing by zero.
                final double y = Math.min(M * (1 - Math.pow(100, -L / (H == 0 ? 1 : H))), L);
                mKernel.moveSpinner((int) y + mHeaderHeight, true);
            }
        } else if ((spinner < 0 && (mState == RefreshState.Loading || (mEnableFooterFollowWhenNoMoreData && mFooterNoMoreData && mFooterNoMoreDataEffective && isEnableRefreshOrLoadMore(mEnableLoadMore))
                || (mEnableAutoLoadMore && !mFooterNoMoreData && isEnableRefreshOrLoadMore(mEnableLoadMore))))) {
            // Mirror of the refreshing case for the footer, so the result is never above minus the
            // footer height.
            if (spinner > -mFooterHeight) {
                mKernel.moveSpinner((int) spinner, true);
            } else {
                final double M = (mFooterMaxDragRate < 10 ? mFooterHeight * mFooterMaxDragRate : mFooterMaxDragRate) - mFooterHeight;
                final double H = Math.max(mScreenHeightPixels * 4 / 3, getHeight()) - mFooterHeight;
                final double L = -Math.min(0, (mFooterHeight + spinner) * mDragRate);
                final double y = -Math.min(M * (1 - Math.pow(100, -L / (H == 0 ? 1 : H))), L);
                mKernel.moveSpinner(((int) y) - mFooterHeight, true);
            }
        } else if (spinner >= 0) {
            // 下拉状态
            final double M = mHeaderMaxDragRate < 10 ? mHeaderHeight * mHeaderMaxDragRate : mHeaderMaxDragRate;
            final double H = Math.max(mScreenHeightPixels / 2, getHeight());
            final double L = Math.max(0, mDragRate * spinner);
            final double y = Math.min(M * (1 - Math.pow(100, -L / (H == 0 ? 1 : H))), L);// 公式 y = (1 - 100^(-x/H)) * M
            // Example: header 100 and rate 2.5 give M = 250. With H = 1000, mDragRate 0.5 and
            // spinner 400, L = 200 and 100^(-0.2) is about 0.398. So y = min(150.5, 200), and the
            // spinner moves to 150.
            mKernel.moveSpinner((int) y, true);
        } else {
            // 上拉状态
            final double M = mFooterMaxDragRate < 10 ? mFooterHeight * mFooterMaxDragRate : mFooterMaxDragRate;
            // Applies the same curve to the size of the upward pull with the footer's limits, then
            // negates the result.
            final double H = Math.max(mScreenHeightPixels / 2, getHeight());
            final double L = -Math.min(0, mDragRate * spinner);
            final double y = Math.min(M * (1 - Math.pow(100, -L / (H == 0 ? 1 : H))), L);// 公式 y = (1 - 100^(-x/H)) * M
            mKernel.moveSpinner(-(int) y, true);
        }

        //pull up trigger load more
        if (mEnableAutoLoadMore && !mFooterNoMoreData && isEnableRefreshOrLoadMore(mEnableLoadMore) && spinner < 0 && mState != RefreshState.Refreshing
                && mState != RefreshState.Loading && mState != RefreshState.LoadFinish) {
            // When content is disabled during loading, the pending animation is dropped and the
            // spinner animates to show the full footer.
            if (mDisableContentWhenLoading) {
                animationRunnable = null;
                mKernel.animSpinner(-mFooterHeight);
            }
            setStateDirectLoading(false);
            // The listeners are posted on mHandler mReboundDuration later rather than being called
            // inline.
            mHandler.postDelayed(() -> {
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(this);
                } else if (mOnMultiListener == null) {
                    // With neither listener set, loading is finished with a 2000 ms delay.
                    finishLoadMore(2000);
                }
                // The multi listener is read once into a local and also receives onLoadMore, after
                // the plain listener when both are set.
                OnLoadMoreListener multiListener = mOnMultiListener;
                if (multiListener != null) {
                    multiListener.onLoadMore(this);
                }
            }, mReboundDuration);
        }
    }

}
