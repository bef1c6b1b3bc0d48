/*
 * Gives the app's list rows a holder whose setters all return this same object typed as
 * JssBaseViewHolder, so a row's convert code can chain calls across the BRVAH setters and the
 * helpers added here. Most added helpers fetch the view with getViewOrNull, skip the change when
 * the layout has no such id, and return this. The id must name a view of the type the helper
 * assigns it to, or the generic assignment fails with a ClassCastException. Image helpers start a
 * Glide request on the view. The nested-list helpers build a new adapter on every call from a
 * layout id and a Kotlin lambda, and the row binds each nested item through that lambda.
 */
package com.example.framework.ui.recycler;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framework.extentions.AnimationExtKt;
import com.example.framework.glidmodule.GlideApp;
import com.example.framework.utils.coment_list_adapter.AdapterHelper;
import com.example.framework.utils.coment_list_adapter.ListAdapter;
import com.example.framework.widget.IconText;
import com.example.framework.widget.xview.adapter.CommAdapter;
import com.example.framework.widget.xview.adapter.XQuickViewHolder;
import com.example.framework.widget.xview.view.AdapterLayout;
import com.example.framework.widget.xview.view.XGridLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The view holder of the app's lists: BRVAH's BaseViewHolder whose setters chain as
 * JssBaseViewHolder, with the helpers the item layouts use (clicks, visibility, selection,
 * images from the net or from files, colour filters, nested lists).
 */
public class JssBaseViewHolder extends BaseViewHolder {

    public JssBaseViewHolder(@NonNull View view) {
        super(view);
    }

    /**
     * The view with this id, or null when the item layout has none.
     */
    @Nullable
    public <T extends View> T findView22(@IdRes int viewId) {
        return getViewOrNull(viewId);
    }

    /**
     * The overrides from here to setEnabled only narrow the return type. Each calls the BRVAH
     * setter and returns this, so a chain that begins with setText can go on into setImageNetUrl
     * and the other helpers below.
     */
    @NonNull
    @Override
    public JssBaseViewHolder setText(int viewId, @Nullable CharSequence value) {
        super.setText(viewId, value);
        return this;
    }

    @NonNull
    @Override
    public JssBaseViewHolder setText(int viewId, int strId) {
        super.setText(viewId, strId);
        return this;
    }

    @NonNull
    @Override
    public JssBaseViewHolder setTextColor(int viewId, int color) {
        super.setTextColor(viewId, color);
        return this;
    }

    @NonNull
    @Override
    public JssBaseViewHolder setTextColorRes(int viewId, int colorRes) {
        super.setTextColorRes(viewId, colorRes);
        return this;
    }

    @NonNull
    @Override
    public JssBaseViewHolder setImageResource(int viewId, int imageResId) {
        super.setImageResource(viewId, imageResId);
        return this;
    }

    @NonNull
    @Override
    public JssBaseViewHolder setImageDrawable(int viewId, @Nullable Drawable drawable) {
        super.setImageDrawable(viewId, drawable);
        return this;
    }

    @NonNull
    @Override
    public JssBaseViewHolder setImageBitmap(int viewId, @Nullable Bitmap bitmap) {
        super.setImageBitmap(viewId, bitmap);
        return this;
    }

    @NonNull
    @Override
    public JssBaseViewHolder setBackgroundColor(int viewId, int color) {
        super.setBackgroundColor(viewId, color);
        return this;
    }

    @NonNull
    @Override
    public JssBaseViewHolder setBackgroundResource(int viewId, int backgroundRes) {
        super.setBackgroundResource(viewId, backgroundRes);
        return this;
    }

    @NonNull
    @Override
    public JssBaseViewHolder setVisible(int viewId, boolean isVisible) {
        super.setVisible(viewId, isVisible);
        return this;
    }

    @NonNull
    @Override
    public JssBaseViewHolder setGone(int viewId, boolean isGone) {
        super.setGone(viewId, isGone);
        return this;
    }

    @NonNull
    @Override
    public JssBaseViewHolder setEnabled(int viewId, boolean isEnabled) {
        super.setEnabled(viewId, isEnabled);
        return this;
    }

    /**
     * A null listener removes the view's click handler, which matters when a recycled row must
     * stop reacting.
     */
    public JssBaseViewHolder setViewClick(@IdRes int viewId, @Nullable View.OnClickListener listener) {
        View view = getViewOrNull(viewId);
        if (view != null) view.setOnClickListener(listener);
        return this;
    }

    /**
     * Shown, or gone.
     */
    public JssBaseViewHolder setViewVisible(@IdRes int viewId, boolean visible) {
        View view = getViewOrNull(viewId);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Shown with a fade in, or faded out to gone.
     */
    public JssBaseViewHolder setViewVisible22(@IdRes int viewId, boolean visible) {
        View view = getViewOrNull(viewId);
        if (visible) AnimationExtKt.visibleAlphaAnimation(view);
        else AnimationExtKt.goneAlphaAnimation(view);
        return this;
    }

    /**
     * Shown, or invisible (still taking its space).
     */
    public JssBaseViewHolder setVisibleAndInvisible(@IdRes int viewId, boolean visible) {
        // Unlike setViewVisible, a hidden view still takes part in layout, so the views beside it
        // keep their places.
        View view = getViewOrNull(viewId);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public JssBaseViewHolder setViewSelect(@IdRes int viewId, boolean selected) {
        View view = getViewOrNull(viewId);
        if (view != null) view.setSelected(selected);
        return this;
    }

    public JssBaseViewHolder setImageNetUrl(@IdRes int viewId, @Nullable String url) {
        ImageView view = getViewOrNull(viewId);
        // A new Glide request into the same ImageView replaces the one left from the row's
        // previous bind, so a recycled holder does not receive the old row's image late.
        if (view != null) GlideApp.with(view).load(url).into(view);
        return this;
    }

    public JssBaseViewHolder setImageNetUrl(@IdRes int viewId, @Nullable String url,
                                            @NonNull BaseRequestOptions<?> options) {
        ImageView view = getViewOrNull(viewId);
        // The options apply to this request only, for example a crop or a placeholder for this one
        // item type.
        if (view != null) GlideApp.with(view).load(url).apply(options).into(view);
        return this;
    }

    /**
     * Loads url with a listener told when the image is ready or failed (match news covers).
     */
    public JssBaseViewHolder setImageNetUrl(@IdRes int viewId, @Nullable String url,
                                            @NonNull com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> listener) {
        ImageView view = getViewOrNull(viewId);
        if (view != null) GlideApp.with(view).load(url).listener(listener).into(view);
        return this;
    }

    public JssBaseViewHolder setImageNetUrl(@IdRes int viewId, @Nullable String url,
                                            @DrawableRes int placeholder) {
        ImageView view = getViewOrNull(viewId);
        if (view != null) {
            // The same drawable serves as the placeholder while loading and as the error image, so
            // a failed load leaves the default image rather than nothing.
            GlideApp.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
        }
        return this;
    }

    /**
     * An image file of the device, by its path.
     */
    public JssBaseViewHolder setImageLocal(@IdRes int viewId, @Nullable String path) {
        ImageView view = getViewOrNull(viewId);
        // A null path skips the load, so the ImageView keeps whatever the recycled row last showed
        // there.
        if (view != null && path != null) GlideApp.with(view).load(new File(path)).into(view);
        return this;
    }

    /**
     * A local image by path or content URI string.
     */
    public JssBaseViewHolder setImageLocalUrl(@IdRes int viewId, @Nullable String url) {
        ImageView view = getViewOrNull(viewId);
        if (view != null) {
            Object model = url != null && url.startsWith("/") ? new File(url) : url;
            GlideApp.with(view).load(model).into(view);
        }
        return this;
    }

    public JssBaseViewHolder setImageRes(@IdRes int viewId, @DrawableRes int res) {
        ImageView view = getViewOrNull(viewId);
        if (view != null) view.setImageResource(res);
        return this;
    }

    /**
     * Same as setImageRes, under another name used by some layouts.
     */
    public JssBaseViewHolder setImgRes(@IdRes int viewId, @DrawableRes int res) {
        return setImageRes(viewId, res);
    }

    /**
     * Tints the image with a colour value.
     */
    public JssBaseViewHolder setImgColorFilter(@IdRes int viewId, int color) {
        ImageView view = getViewOrNull(viewId);
        // SRC_IN keeps the image's alpha and replaces its colours, so a single-shape icon becomes
        // a solid icon in the given colour.
        if (view != null) view.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return this;
    }

    /**
     * Tints the image with a colour value.
     */
    public JssBaseViewHolder setImageColorFilter2(@IdRes int viewId, int color) {
        return setImgColorFilter(viewId, color);
    }

    /**
     * Tints the image with a colour resource.
     */
    public JssBaseViewHolder setImageColorFilter(@IdRes int viewId, int colorRes) {
        // colorRes must be a colour resource id, not a colour value; ContextCompat.getColor
        // resolves it against the row's context and throws for an unknown id. Plain colour values
        // go to setImgColorFilter or setImageColorFilter2.
        return setImgColorFilter(viewId, ContextCompat.getColor(itemView.getContext(), colorRes));
    }

    public JssBaseViewHolder setSubRecyclerViewLayout(@IdRes int viewId,
                                                      @NonNull RecyclerView.LayoutManager layoutManager) {
        RecyclerView view = getViewOrNull(viewId);
        // Call this before setSubRecyclerViewAdapter, which keeps any layout manager already set.
        if (view != null) view.setLayoutManager(layoutManager);
        return this;
    }

    /**
     * Fills the nested RecyclerView with [list], one [layoutId] item each, bound by [convert]; the
     * adapter is made on each bind.
     */
    @SuppressWarnings("unchecked")
    public <T> JssBaseViewHolder setSubRecyclerViewAdapter(@IdRes int viewId, @Nullable List<T> list,
                                                           @LayoutRes int layoutId,
                                                           @NonNull Function2<? super JssBaseViewHolder, ? super T, Unit> convert) {
        RecyclerView view = getViewOrNull(viewId);
        if (view == null) return this;
        // A vertical LinearLayoutManager is added only when none is set, so a grid set earlier
        // through setSubRecyclerViewLayout survives every rebind.
        if (view.getLayoutManager() == null) {
            view.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(view.getContext()));
        }
        // Each nested row forwards its own holder and item to the caller's lambda, so the binding
        // code lives with the outer row.
        JssBaseQuickAdapter<T> adapter = new JssBaseQuickAdapter<T>(layoutId) {
            @Override
            protected void convert(JssBaseViewHolder helper, T item) {
                convert.invoke(helper, item);
            }
        };
        // The nested adapter gets its own copy, so later changes to the caller's list do not reach
        // it without a notify. A null list becomes an empty list.
        adapter.setList(list == null ? new ArrayList<>() : new ArrayList<>(list));
        // Replacing the adapter on each bind rebuilds the nested rows from scratch. Nothing from
        // the recycled row's previous list is kept.
        view.setAdapter(adapter);
        return this;
    }

    public JssBaseViewHolder setIconText(@IdRes int viewId, @Nullable String text) {
        IconText view = getViewOrNull(viewId);
        // Null is shown as empty text, so a recycled row does not keep the previous row's text.
        if (view != null) view.setText(text == null ? "" : text);
        return this;
    }

    /**
     * Colours the text of an IconText with a colour resource.
     */
    public JssBaseViewHolder setIconTextColor(@IdRes int viewId, int colorRes) {
        IconText view = getViewOrNull(viewId);
        // The text and icon parts of the IconText are checked separately, so a missing part is
        // skipped rather than failing.
        if (view != null && view.getIconText() != null) {
            view.getIconText().setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        }
        return this;
    }

    /**
     * Tints the icon of an IconText with a colour resource.
     */
    public JssBaseViewHolder setIconColor(@IdRes int viewId, int colorRes) {
        IconText view = getViewOrNull(viewId);
        if (view != null && view.getIcon() != null) {
            view.getIcon().setColorFilter(ContextCompat.getColor(itemView.getContext(), colorRes));
        }
        return this;
    }

    public JssBaseViewHolder setSubGirdViewSpan(@IdRes int viewId, int span) {
        XGridLayout view = getViewOrNull(viewId);
        if (view != null) view.setSpan(span);
        return this;
    }

    public JssBaseViewHolder setSubGirdViewMax(@IdRes int viewId, int max) {
        XGridLayout view = getViewOrNull(viewId);
        if (view != null) view.setMaxItem(max);
        return this;
    }

    /**
     * Fills the nested AdapterLayout (a grid or flow of cells) with [list], one [layoutId] cell
     * each, bound by [convert].
     */
    public <T> JssBaseViewHolder setSubGirdViewAdapter(@IdRes int viewId, @Nullable List<T> list,
                                                       @LayoutRes int layoutId,
                                                       @NonNull Function3<? super XQuickViewHolder, ? super T, ? super Integer, Unit> convert) {
        AdapterLayout view = getViewOrNull(viewId);
        if (view == null) return this;
        // Same copy-and-null rule as setSubRecyclerViewAdapter: the cells work on their own list,
        // and null gives no cells.
        List<T> data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        // Each cell is bound by passing its holder, item and position to the caller's lambda.
        view.setAdapter(new CommAdapter<T>(view.getContext(), data, layoutId) {
            @Override
            public void convert(XQuickViewHolder holder, T item, int position) {
                convert.invoke(holder, item, position);
            }
        });
        return this;
    }

    /**
     * A grid of cells whose item limit follows the list: every item gets a cell.
     */
    public <T> JssBaseViewHolder setSubGird(@IdRes int viewId, @Nullable List<T> list,
                                            @LayoutRes int layoutId,
                                            @NonNull Function3<? super XQuickViewHolder, ? super T, ? super Integer, Unit> convert) {
        XGridLayout view = getViewOrNull(viewId);
        // Raising the grid's item limit to the list size keeps every item. For example, 7 items
        // give a limit of 7, and a null list gives 0. This works only when the view is an
        // XGridLayout.
        if (view != null) view.setMaxItem(list == null ? 0 : list.size());
        return setSubGirdViewAdapter(viewId, list, layoutId, convert);
    }

    /**
     * Fills the nested ListView (or GridView) with [list], one [layoutId] row each, bound by
     * [convert].
     */
    public <T> JssBaseViewHolder setListViewAdapter(@IdRes int viewId, @Nullable List<T> list,
                                                    @LayoutRes int layoutId,
                                                    @NonNull Function3<? super AdapterHelper, ? super T, ? super Integer, Unit> convert) {
        AbsListView view = getViewOrNull(viewId);
        if (view == null) return this;
        ListAdapter<T> adapter = new ListAdapter<T>(view.getContext(), layoutId) {
            @Override
            public void onUpData(@NonNull AdapterHelper helper, T item, int position) {
                convert.invoke(helper, item, position);
            }
        };
        // Unlike the two helpers above, this one passes the list to the adapter without copying it
        // or replacing null.
        adapter.replaceAll(list);
        view.setAdapter(adapter);
        return this;
    }

    public <T> JssBaseViewHolder setGirdViewAdapter(@IdRes int viewId, @Nullable List<T> list,
                                                    @LayoutRes int layoutId,
                                                    @NonNull Function3<? super AdapterHelper, ? super T, ? super Integer, Unit> convert) {
        // GridView is also an AbsListView, so the ListView helper serves grids unchanged.
        return setListViewAdapter(viewId, list, layoutId, convert);
    }
}
