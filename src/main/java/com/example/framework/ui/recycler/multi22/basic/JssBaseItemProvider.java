/*
 * Describes one row type of a JssBaseMultiAdapter: its view type number, the layout it inflates,
 * and how it binds and reacts to an item. The adapter registers the provider with addItemProvider,
 * which sets the adapter. The adapter sets the context before each onCreateView, then calls
 * onViewHolderCreated, convert, the click hooks and the attach/detach hooks for rows of this type.
 * All hooks except convert do nothing by default.
 */
package com.example.framework.ui.recycler.multi22.basic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framework.ui.recycler.multi22.JssBaseMultiAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one item type of a {@link JssBaseMultiAdapter}: its layout, how an item is bound, and
 * what a click on it does.
 */
public abstract class JssBaseItemProvider<T, VH extends BaseViewHolder> {

    /**
     * Null until the adapter creates the first row of this type.
     */
    private Context context;
    private JssBaseMultiAdapter<?> adapter;
    /**
     * The adapter reads these ids once, when it binds a new holder's click listeners. Ids added
     * later do not reach holders created before that.
     */
    private final ArrayList<Integer> childClickViewIds = new ArrayList<>();

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(VH helper, T item);

    public void convert(VH helper, T item, @NonNull List<?> payloads) {
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public JssBaseMultiAdapter<T> getAdapter() {
        // Null until the provider is registered with an adapter.
        return (JssBaseMultiAdapter<T>) adapter;
    }

    public void setAdapter(JssBaseMultiAdapter<?> adapter) {
        this.adapter = adapter;
    }

    @NonNull
    public View onCreateView(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    public void onViewHolderCreated(@NonNull VH viewHolder, int viewType) {
    }

    public void onViewAttachedToWindow(@NonNull VH holder) {
    }

    public void onViewDetachedFromWindow(@NonNull VH holder) {
    }

    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, T data, int position) {
    }

    public boolean onLongClick(@NonNull BaseViewHolder helper, @NonNull View view, T data, int position) {
        return false;
    }

    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, T data, int position) {
    }

    public void addChildClickViewIds(int... ids) {
        // Duplicate ids are kept; the adapter then sets the same child's listener more than once,
        // and the last one set stays.
        for (int id : ids) childClickViewIds.add(id);
    }

    public ArrayList<Integer> getChildClickViewIds() {
        // Returns the live list, so changes made through it affect later holder bindings.
        return childClickViewIds;
    }
}
