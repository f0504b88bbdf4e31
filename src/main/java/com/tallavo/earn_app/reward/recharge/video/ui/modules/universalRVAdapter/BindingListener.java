package com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter;

import androidx.databinding.ViewDataBinding;

/**
 * Custom binding of one row, called after the layout variable (if any) is set.
 */
public interface BindingListener<T, LayoutBinding extends ViewDataBinding> {
    void onBindItem(LayoutBinding binding, int position, T item);
}
