/*
 * RecyclerView adapter over an ordered Realm collection, set up by the same chained calls as the
 * plain-list adapter plus a long-click listener. Rows come from the base class's getItem and are
 * inflated and bound through DataBindingUtil. Each bind sets the click handlers, then the binding
 * variable, then the custom binding. With autoUpdate the base class follows changes of the
 * collection, so the list changes without calls from the fragment.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.OrderedRealmCollection;
import io.realm.RealmModel;
import io.realm.RealmRecyclerViewAdapter;

/**
 * RecyclerView adapter over a live Realm collection: with autoUpdate the rows follow every change
 * of the results (RealmRecyclerViewAdapter listens to them).
 */
public class RealmRVBindingAdapter<T extends RealmModel> extends RealmRecyclerViewAdapter<T, BaseViewHolder> {

    private int variableId;
    private int holderLayout;

    private OnItemClickListener<T> onItemClickListener;
    private OnItemClickListener<T> onLongClickListener;
    private BindingListener bindingListener;

    public RealmRVBindingAdapter(@Nullable OrderedRealmCollection<T> data, boolean autoUpdate) {
        // The flag is passed both as autoUpdate and as updateOnModification, so changes to
        // existing rows also refresh them.
        super(data, autoUpdate, autoUpdate);
    }

    public static <T extends RealmModel> RealmRVBindingAdapter<T> createInstance(Context context, @Nullable OrderedRealmCollection<T> data, boolean autoUpdate) {
        return new RealmRVBindingAdapter<>(data, autoUpdate);
    }

    public RealmRVBindingAdapter<T> bindRecyclerView(RecyclerView recyclerView, int holderLayoutRes) {
        this.holderLayout = holderLayoutRes;
        recyclerView.setAdapter(this);
        return this;
    }

    /**
     * 0 (the default) means that no variable is set and only the custom binding runs.
     */
    public RealmRVBindingAdapter<T> bindWithVariable(int variableId) {
        this.variableId = variableId;
        return this;
    }

    public <LayoutBinding extends ViewDataBinding> RealmRVBindingAdapter<T> withCustomBinding(BindingListener<T, LayoutBinding> bindingListener) {
        this.bindingListener = bindingListener;
        return this;
    }

    public RealmRVBindingAdapter<T> setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public RealmRVBindingAdapter<T> setOnLongClickListener(OnItemClickListener<T> onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
        return this;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(holderLayout, parent, false);
        // As in the plain-list adapter, the row layout must be a data-binding layout.
        return new BindingHolder(DataBindingUtil.bind(view));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final T item = getItem(position);
        View root = holder.getBinding().getRoot();
        // The click passes the item captured at bind time together with the holder's adapter
        // position at click time.
        root.setOnClickListener(view -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(view, holder.getAdapterPosition(), item);
        });
        if (onLongClickListener != null) {
            // Set only when a long-click listener exists; returning true consumes the long press.
            root.setOnLongClickListener(view -> {
                onLongClickListener.onItemClick(view, holder.getAdapterPosition(), item);
                return true;
            });
        }
        if (variableId != 0) {
            // Skipped when no variable was given, which leaves only the custom binding.
            holder.bindView(variableId, item);
        }
        // Runs after the variable is set and gets the bind-time position.
        if (bindingListener != null)
            bindingListener.onBindItem(holder.getBinding(), position, item);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T clickedItem);
    }
}
