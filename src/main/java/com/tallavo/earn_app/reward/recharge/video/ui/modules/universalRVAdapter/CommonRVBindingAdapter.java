/*
 * Reusable RecyclerView adapter set up by chained calls. bindRecyclerView sets the row layout and
 * attaches the adapter, and bindWithVariable names the data-binding variable for each item. An
 * optional custom binding and click listener follow. Each row is inflated from the layout and
 * bound through DataBindingUtil, then gets the item through the variable and after that through
 * the custom binding. addItem and removeItem change the kept list and send the matching
 * notifications.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a plain list. The given list is kept as it is (no copy), so a caller
 * that changes it afterwards notifies the adapter itself.
 */
public class CommonRVBindingAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private final List<T> listData;
    private int variableId;
    private int holderLayout;

    private OnItemClickListener<T> onItemClickListener;
    private BindingListener bindingListener;

    public CommonRVBindingAdapter(List<T> listData) {
        // A null list becomes a new empty list, so getItemCount and the add and remove methods
        // never meet null.
        this.listData = listData != null ? listData : new ArrayList<>();
    }

    public static <T> CommonRVBindingAdapter<T> createInstance(List<T> listData) {
        return new CommonRVBindingAdapter<>(listData);
    }

    public CommonRVBindingAdapter<T> bindRecyclerView(RecyclerView recyclerView, int holderLayoutRes) {
        // onCreateViewHolder inflates this layout, so it has to be set before the RecyclerView
        // asks for rows, which attaching the adapter here can trigger.
        this.holderLayout = holderLayoutRes;
        recyclerView.setAdapter(this);
        return this;
    }

    /**
     * 0 (the default) means that no variable is set and only the custom binding runs.
     */
    public CommonRVBindingAdapter<T> bindWithVariable(int variableId) {
        this.variableId = variableId;
        return this;
    }

    public <LayoutBinding extends ViewDataBinding> CommonRVBindingAdapter<T> useCustomBinding(BindingListener<T, LayoutBinding> bindingListener) {
        this.bindingListener = bindingListener;
        return this;
    }

    public CommonRVBindingAdapter<T> setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public List<T> getListData() {
        return listData;
    }

    public void addItem(T item) {
        listData.add(item);
        // Example: adding to a list of 4 makes its size 5 and notifies position 4.
        notifyItemInserted(listData.size() - 1);
    }

    /**
     * A position outside the list (e.g. 0 on an empty list) changes nothing.
     */
    public void removeItem(int position) {
        if (position < 0 || position >= listData.size()) return;
        listData.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one are rebound with their new positions. Example: removing
        // position 1 from 5 items notifies positions 1 to 3 (new size 4, count 3).
        notifyItemRangeChanged(position, listData.size() - position);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(holderLayout, parent, false);
        // The row layout must be a data-binding layout for bind to return a binding.
        return new BindingHolder(DataBindingUtil.bind(view));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final T item = listData.get(position);
        // Позиция берётся при клике, а не при бинде: после removeItem строки сдвигаются.
        holder.getBinding().getRoot().setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            // NO_POSITION comes when the row was removed or the data changed before layout, and
            // then the click is dropped.
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION)
                onItemClickListener.onItemClick(view, pos, listData.get(pos));
        });
        if (variableId != 0) {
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
