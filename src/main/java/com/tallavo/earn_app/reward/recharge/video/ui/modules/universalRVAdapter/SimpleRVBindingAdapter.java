/*
 * Generic RecyclerView adapter that inflates one layout for every row and binds each item into it.
 * Binding sets a data binding variable and/or calls a custom callback, whichever are configured.
 * Setup chains from creation with data through bindRecyclerView, which sets the layout and
 * attaches the adapter, then bindWithVariable or withCustomBinding. The holder layout id doubles
 * as the view type, so all rows share one type.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class SimpleRVBindingAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private List<T> listData;
    protected int variableId;
    protected int holderLayout;
    private Class viewModelClass;

    private OnItemClickListener<T> onItemClickListener;
    private BindingListener bindingListener;

    /**
     * A RealmList is copied into an ArrayList, so later removals change the copy and not the Realm
     * list. A null list becomes empty, and getItemCount then returns 0.
     */
    public SimpleRVBindingAdapter(List<T> listData) {
        if (listData != null) {
            if (listData instanceof RealmList)
                this.listData = new ArrayList<>(listData);
            else
                this.listData = listData;
        } else
            this.listData = new ArrayList<>();
    }

    public static <T> SimpleRVBindingAdapter<T> createInstance(List<T> listData) {
        return new SimpleRVBindingAdapter<>(listData);
    }

    /**
     * Stores the list exactly as given, without the null check or Realm copy done by the other
     * constructor, and sets the layout and variable in one step.
     */
    public SimpleRVBindingAdapter(List<T> listData, int holderLayoutRes, int variableId) {
        this.listData = listData;
        this.holderLayout = holderLayoutRes;
        this.variableId = variableId;
    }

    /**
     * Assigns the layout before attaching the adapter, because the RecyclerView may ask for
     * holders as soon as the adapter is set.
     */
    public SimpleRVBindingAdapter<T> bindRecyclerView(RecyclerView recyclerView, int holderLayoutRes) {
        this.holderLayout = holderLayoutRes;
        recyclerView.setAdapter(this);
        return this;
    }

    public SimpleRVBindingAdapter<T> bindWithVariable(int variableId) {
        this.variableId = variableId;
        return this;
    }

    public <LayoutBinding extends ViewDataBinding> SimpleRVBindingAdapter<T> withCustomBinding(BindingListener<T, LayoutBinding> bindingListener) {
        this.bindingListener = bindingListener;
        return this;
    }

    public SimpleRVBindingAdapter<T> useViewModel(Class viewModelClass) {
        this.viewModelClass = viewModelClass;
        return this;
    }

    /**
     * onCreateViewHolder ignores viewType and reads holderLayout, so a setHolderLayout call
     * affects only holders created afterwards.
     */
    @Override
    public int getItemViewType(int position) {
        return holderLayout;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public List<T> getListData() {
        return listData;
    }

    /**
     * Swaps in the new list by reference, with no Realm copy, and rebinds every row.
     */
    public void updateData(List<T> newData) {
        this.listData = newData;
        notifyDataSetChanged();
    }

    /**
     * Removes the first item equal to the argument and rebinds every row, since its position is
     * not known here.
     */
    public void removeItem(T item) {
        listData.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Removing by index lets RecyclerView update just that row; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        listData.remove(position);
        notifyItemRemoved(position);
    }

    public SimpleRVBindingAdapter<T> setHolderLayout(int newHolderLayout) {
        this.holderLayout = newHolderLayout;
        return this;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The inflated layout must be a data binding layout for bind to return a binding.
        ViewDataBinding binding = DataBindingUtil.bind(layoutInflater.inflate(holderLayout, parent, false));
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final T item = getItem(position);
        // Position and item are read at click time, so the click reports the current position.
        holder.getBinding().getRoot().setOnClickListener(view -> {
            int current = holder.getAdapterPosition();
            if (onItemClickListener != null && current != RecyclerView.NO_POSITION)
                onItemClickListener.onItemClick(view, current, getItem(current));
        });
        // A variable id of 0 is treated as unset, so only the custom callback binds the row.
        if (variableId != 0) {
            holder.bindView(variableId, item);
        }
        // The custom callback runs after the variable binding and receives the position as of bind
        // time.
        if (bindingListener != null)
            bindingListener.onBindItem(holder.getBinding(), position, item);
    }

    private T getItem(int position) {
        return listData.get(position);
    }

    public SimpleRVBindingAdapter<T> setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public <LayoutBinding extends ViewDataBinding> void setBindingListener(BindingListener<T, LayoutBinding> bindingListener) {
        this.bindingListener = bindingListener;
    }

    public interface BindingListener<T, LayoutBinding extends ViewDataBinding> {
        void onBindItem(LayoutBinding binding, int position, T item);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T clickedItem);
    }
}
