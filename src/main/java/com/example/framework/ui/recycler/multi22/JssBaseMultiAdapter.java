/*
 * Runs a RecyclerView of mixed row types by delegating each row to a provider chosen by the item's
 * type. Each item's getItemType picks the view type, and that type keys a SparseArray of providers
 * filled by addItemProvider. The subclass's addListItemProvider runs from the constructor.
 * Creating, binding, payload binding, clicks and attach/detach of each holder all look up the same
 * provider by the holder's view type. The fragment and lifecycle owner are only stored here, for
 * providers to read through getAdapter().
 */
package com.example.framework.ui.recycler.multi22;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.framework.ui.BaseFragmentEx;
import com.example.framework.ui.recycler.JssBaseViewHolder;
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider;

import java.util.List;

/**
 * The adapter of the multi-type lists: each item (a JssNewMultiItemEntity) by its type picks a registered
 * {@link JssBaseItemProvider} that creates, binds and handles clicks of its rows. The providers
 * are registered by {@link #addListItemProvider} when the adapter is made. The adapter also
 * carries the fragment and the lifecycle owner that its providers work with.
 */
public abstract class JssBaseMultiAdapter<T>
        extends BaseQuickAdapter<T, JssBaseViewHolder> {

    /**
     * Keyed by each provider's getItemViewType. A second provider with the same type replaces the
     * first.
     */
    private final SparseArray<JssBaseItemProvider<T, JssBaseViewHolder>> providers = new SparseArray<>();
    private BaseFragmentEx attachFragment;
    private LifecycleOwner lifecycleOwner;

    public JssBaseMultiAdapter(@Nullable List<T> data) {
        // Layout id 0 is never inflated, because onCreateDefViewHolder lets the provider inflate
        // each row.
        super(0, data);
        // This runs inside the superclass constructor path, before the subclass's field
        // initialisers and constructor body. The subclass's implementation must not depend on its
        // own fields.
        addListItemProvider(this);
    }

    public abstract void addListItemProvider(JssBaseMultiAdapter<T> adapter);

    @SuppressWarnings("unchecked")
    public void addItemProvider(@NonNull JssBaseItemProvider<?, ? extends JssBaseViewHolder> provider) {
        // The unchecked cast does not check the provider's item type, so a provider of the wrong
        // type fails only when it binds an item.
        JssBaseItemProvider<T, JssBaseViewHolder> p = (JssBaseItemProvider<T, JssBaseViewHolder>) provider;
        // The adapter is set before registration, so the provider can reach it from any later
        // callback.
        p.setAdapter(this);
        providers.put(p.getItemViewType(), p);
    }

    @Nullable
    public JssBaseItemProvider<T, JssBaseViewHolder> getItemProvider(int viewType) {
        return providers.get(viewType);
    }

    public void attachFragment(@Nullable BaseFragmentEx fragment) {
        this.attachFragment = fragment;
    }

    @Nullable
    public BaseFragmentEx getAttachFragment() {
        return attachFragment;
    }

    public void addLifecycleOwner(@Nullable LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Every item must implement JssNewMultiItemEntity; any other item throws a
        // ClassCastException here.
        return ((JssNewMultiItemEntity) getData().get(position)).getItemType();
    }

    @NonNull
    @Override
    protected JssBaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        JssBaseItemProvider<T, JssBaseViewHolder> provider = providers.get(viewType);
        if (provider == null) {
            // A type with no registered provider fails at row creation, naming the type, rather
            // than showing an empty row.
            throw new IllegalStateException("ViewType: " + viewType + " no such provider found");
        }
        // The context is updated on every creation, so getContext() in a provider holds the
        // parent's context from the latest row created.
        provider.setContext(parent.getContext());
        JssBaseViewHolder holder = new JssBaseViewHolder(provider.onCreateView(parent, viewType));
        provider.onViewHolderCreated(holder, viewType);
        return holder;
    }

    @Override
    protected void convert(@NonNull JssBaseViewHolder holder, T item) {
        JssBaseItemProvider<T, JssBaseViewHolder> provider = providers.get(holder.getItemViewType());
        // A row whose type has no provider is left unbound.
        if (provider != null) provider.convert(holder, item);
    }

    @Override
    protected void convert(@NonNull JssBaseViewHolder holder, T item, @NonNull List<?> payloads) {
        JssBaseItemProvider<T, JssBaseViewHolder> provider = providers.get(holder.getItemViewType());
        // Payload updates go to the provider's payload convert, which ignores them unless the
        // provider overrides it.
        if (provider != null) provider.convert(holder, item, payloads);
    }

    /**
     * A row's click goes to its provider, then to the adapter's item click listener if one is
     * set; its child views listed by the provider go to the provider's onChildClick.
     */
    @Override
    protected void bindViewClickListener(@NonNull JssBaseViewHolder holder, int viewType) {
        // The whole-row listener set below replaces the one the superclass may set, so row clicks
        // reach the provider first and then the item click listener.
        super.bindViewClickListener(holder, viewType);
        JssBaseItemProvider<T, JssBaseViewHolder> provider = providers.get(viewType);
        if (provider == null) return;
        holder.itemView.setOnClickListener(v -> {
            // The holder's adapter position minus the header rows gives the data index. For
            // example, with 1 header, position 3 is item 2. A holder without a position gives a
            // negative index and the click is ignored.
            int position = holder.getBindingAdapterPosition() - getHeaderLayoutCount();
            if (position < 0 || position >= getData().size()) return;
            provider.onClick(holder, v, getData().get(position), position);
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(this, v, position);
            }
        });
        // Child ids whose views are missing from this row's layout are skipped. Each found view is
        // made clickable, so views that are not clickable by default, such as an ImageView, still
        // receive the click.
        for (Integer id : provider.getChildClickViewIds()) {
            View child = holder.itemView.findViewById(id);
            if (child == null) continue;
            if (!child.isClickable()) child.setClickable(true);
            child.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition() - getHeaderLayoutCount();
                if (position < 0 || position >= getData().size()) return;
                // Only the provider's onChildClick receives these clicks, because this listener
                // replaces any other listener on that child view.
                provider.onChildClick(holder, v, getData().get(position), position);
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull JssBaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        JssBaseItemProvider<T, JssBaseViewHolder> provider = providers.get(holder.getItemViewType());
        if (provider != null) provider.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull JssBaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        JssBaseItemProvider<T, JssBaseViewHolder> provider = providers.get(holder.getItemViewType());
        if (provider != null) provider.onViewDetachedFromWindow(holder);
    }
}
