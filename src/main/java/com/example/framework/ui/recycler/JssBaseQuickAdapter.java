/*
 * Extends the quick adapter library with a generic adapter bound to JssBaseViewHolder that serves
 * as its own grid span lookup, so in a GridLayoutManager the load-more, header, empty and footer
 * rows fill a full row. It also enables load-more, up-fetch and drag support by returning the
 * library's base module for each. Its convert binds nothing.
 */
package com.example.framework.ui.recycler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.BaseUpFetchModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;

import java.util.List;

/**
 * JssBaseQuickAdapter
 * <p>
 * 自定义
 */

public class JssBaseQuickAdapter<T> extends BaseQuickAdapter<T, JssBaseViewHolder> implements GridSpanSizeLookup, LoadMoreModule, UpFetchModule, DraggableModule {

    public JssBaseQuickAdapter(int layoutResId) {
        super(layoutResId);
        // Registers getSpanSize below as the span lookup, in both constructors.
        setGridSpanSizeLookup(this);
    }

    public JssBaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        setGridSpanSizeLookup(this);
    }

    @Override
    protected void convert(JssBaseViewHolder helper, T item) {

    }

    public RecyclerView getJssRecyclerView() {
        return super.getRecyclerView();
    }

    /**
     * Empties the live data list in place, then redraws everything, since a bulk clear reports no
     * item positions.
     */
    public void clears() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
        // With a span count of 3, a header returns 3 and takes the whole row, while a data item
        // returns 1, so three items share a row.
        if (viewType == BaseQuickAdapter.LOAD_MORE_VIEW
                || viewType == BaseQuickAdapter.HEADER_VIEW
                || viewType == BaseQuickAdapter.EMPTY_VIEW
                || viewType == BaseQuickAdapter.FOOTER_VIEW) {
            return gridLayoutManager.getSpanCount();
        }
        return 1;
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Each module hook wraps the given adapter in a new base module.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void onViewAttachedToWindow(JssBaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public BaseUpFetchModule addUpFetchModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseUpFetchModule(baseQuickAdapter);
    }

    @Override
    public BaseDraggableModule addDraggableModule(BaseQuickAdapter<?, ?> adapter) {
        return new BaseDraggableModule(adapter);
    }
}
