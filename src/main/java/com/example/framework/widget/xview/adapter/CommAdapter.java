package com.example.framework.widget.xview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the xview layouts (grid, flow): one item layout, a list of items, and
 * {@link #convert} to bind each one. Layouts showing it rebuild their children on every change.
 */
public abstract class CommAdapter<T> {
    protected final Context mContext;
    private final int layoutId;
    private final List<T> data = new ArrayList<>();
    private final List<Runnable> observers = new ArrayList<>();

    public CommAdapter(Context context, int layoutId) {
        this(context, null, layoutId);
    }

    public CommAdapter(Context context, List<T> list, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
        if (list != null) data.addAll(list);
    }

    public abstract void convert(XQuickViewHolder holder, T item, int position);

    public List<T> getData() {
        return data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public XQuickViewHolder createViewHolder(ViewGroup parent) {
        return new XQuickViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    /** Shows these items in place of the current ones (none for null). */
    public void replaceAll(List<T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void changeAll(List<T> list) {
        replaceAll(list);
    }

    public void addAll(List<T> list) {
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        for (Runnable observer : new ArrayList<>(observers)) observer.run();
    }

    public void registerObserver(Runnable observer) {
        observers.add(observer);
    }

    public void unregisterObserver(Runnable observer) {
        observers.remove(observer);
    }
}
