/*
 * Wraps one inflated item view and offers chainable setters that find a child view by id and bind
 * text, colours, images, visibility, clicks or a nested grid to it. getView caches each lookup in
 * a SparseArray, so repeated binds of the same id search the hierarchy once. Every setter skips
 * quietly when the id is not found and returns the holder for chaining. CommAdapter creates one
 * holder per item in createViewHolder and passes it to convert, where these setters are called.
 */
package com.example.framework.widget.xview.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.framework.widget.IconText;
import com.example.framework.widget.xview.view.XGridLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Holds one item view of a {@link CommAdapter}, finds its children by id and binds them. */
public class XQuickViewHolder {
    private final View itemView;
    /**
     * Cache of child views by id, filled lazily by getView.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public XQuickViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A missing id stores null, which get returns as a miss, so a missing view is searched
            // for again on each call.
            views.put(viewId, view);
        }
        return (T) view;
    }

    public XQuickViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        if (view != null) view.setText(text);
        return this;
    }

    /** Colours a TextView's text (a colour value). */
    public XQuickViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        if (view != null) view.setTextColor(color);
        return this;
    }

    public XQuickViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        if (view != null) view.setImageResource(imageResId);
        return this;
    }

    public XQuickViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null) view.setOnClickListener(listener);
        return this;
    }

    public XQuickViewHolder displayImage(int viewId, String url) {
        return displayImage(viewId, url, null);
    }

    /**
     * Glide is tied to the view's lifecycle; with no options the image loads with Glide's
     * defaults.
     */
    public XQuickViewHolder displayImage(int viewId, String url, RequestOptions options) {
        ImageView view = getView(viewId);
        if (view != null) {
            if (options == null) Glide.with(view).load(url).into(view);
            else Glide.with(view).load(url).apply(options).into(view);
        }
        return this;
    }

    /**
     * Hides with GONE, so a hidden view takes no space in the layout.
     */
    public XQuickViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public XQuickViewHolder setViewSelect(int viewId, boolean selected) {
        View view = getView(viewId);
        if (view != null) view.setSelected(selected);
        return this;
    }

    /** Sets a view's background to a drawable or colour resource. */
    public XQuickViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        if (view != null) view.setBackgroundResource(backgroundRes);
        return this;
    }

    /** Sets a ProgressBar's progress. */
    public XQuickViewHolder setProgress(int viewId, int progress) {
        android.widget.ProgressBar view = getView(viewId);
        if (view != null) view.setProgress(progress);
        return this;
    }

    public XQuickViewHolder setIconText(int viewId, CharSequence text) {
        IconText view = getView(viewId);
        // A null text becomes an empty string.
        if (view != null) view.setText(text == null ? "" : text);
        return this;
    }

    /** Colours an IconText's text with a colour resource. */
    public XQuickViewHolder setIconTextColor(int viewId, int colorRes) {
        IconText view = getView(viewId);
        // The colour resource is resolved through the item view's context; nothing happens when
        // the IconText has no text view.
        if (view != null && view.getIconText() != null) {
            view.getIconText().setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        }
        return this;
    }

    /** Tints an IconText's icon with a colour resource. */
    public XQuickViewHolder setIconColor(int viewId, int colorRes) {
        IconText view = getView(viewId);
        if (view != null && view.getIcon() != null) {
            view.getIcon().setColorFilter(ContextCompat.getColor(itemView.getContext(), colorRes));
        }
        return this;
    }

    /** Fills a child XGridLayout with the items, each bound by convert. */
    public <T> XQuickViewHolder setSubGird(int viewId, List<T> list, int layoutId,
                                           Function3<XQuickViewHolder, T, Integer, Unit> convert) {
        XGridLayout grid = getView(viewId);
        if (grid != null) {
            grid.setAdapter(new CommAdapter<T>(itemView.getContext(), list, layoutId) {
                @Override
                public void convert(XQuickViewHolder holder, T item, int position) {
                    if (convert != null) convert.invoke(holder, item, position);
                }
            });
        }
        return this;
    }

    /**
     * Changes the grid's item cap, which rebuilds its children.
     */
    public XQuickViewHolder setSubGirdViewMax(int viewId, int max) {
        XGridLayout grid = getView(viewId);
        if (grid != null) grid.setMaxItem(max);
        return this;
    }

    /**
     * Changes the column count, which only requests a new layout.
     */
    public XQuickViewHolder setSubGirdViewSpan(int viewId, int span) {
        XGridLayout grid = getView(viewId);
        if (grid != null) grid.setSpan(span);
        return this;
    }
}
