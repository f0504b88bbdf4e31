package com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one bound row: keeps the row binding and binds an item through a layout variable.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    public BaseViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    /**
     * Sets the item into the layout variable and applies it at once, so a recycled row never shows
     * the previous item.
     */
    public void bindView(int variableId, Object item) {
        binding.setVariable(variableId, item);
        binding.executePendingBindings();
    }
}
