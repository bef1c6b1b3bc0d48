/*
 * Base for layouts whose children come from a CommAdapter: each item is inflated and bound through
 * the adapter, then added as a child. The layout registers one observer with its adapter, so every
 * data change removes all children and inflates them again, up to maxItemCount. Subclasses only
 * measure and place the children. A lifecycle owner can be attached so the observer is removed on
 * destroy.
 */
package com.example.framework.widget.xview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.example.framework.widget.xview.adapter.CommAdapter;
import com.example.framework.widget.xview.adapter.XQuickViewHolder;

/**
 * A layout whose children are the items of a {@link CommAdapter}, rebuilt whenever the adapter's
 * data changes; subclasses place them.
 */
public abstract class AdapterLayout extends ViewGroup implements XViewLifeCycleObserver {
    private CommAdapter<?> adapter;
    /**
     * One stored Runnable, so unregisterObserver can remove the same object that was registered; a
     * fresh method reference would not match.
     */
    private final Runnable observer = this::rebuild;

    public AdapterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(CommAdapter<?> adapter) {
        // Detaches from the previous adapter first so its later changes no longer rebuild this
        // layout.
        if (this.adapter != null) this.adapter.unregisterObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerObserver(observer);
        // Builds the children at once, and clears them when the adapter is null.
        rebuild();
    }

    /** Stops following the adapter when the owner is destroyed. */
    public void withLifeCycle(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new XViewLifeCycleObserverAdapter(owner, this));
    }

    /** The most items shown. */
    protected int maxItemCount() {
        // Unbounded here; XGridLayout returns its maxItem.
        return Integer.MAX_VALUE;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void rebuild() {
        // Views are never reused: every rebuild inflates a new view for each item.
        removeAllViews();
        if (adapter == null) return;
        int count = Math.min(adapter.getCount(), maxItemCount());
        for (int i = 0; i < count; i++) {
            XQuickViewHolder holder = adapter.createViewHolder(this);
            ((CommAdapter) adapter).convert(holder, adapter.getItem(i), i);
            addView(holder.getItemView());
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Stops this layout from following the adapter once the owner is destroyed; the children
        // stay.
        if (adapter != null) adapter.unregisterObserver(observer);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // These overrides give every child MarginLayoutParams, which subclasses cast to when
        // reading margins.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
