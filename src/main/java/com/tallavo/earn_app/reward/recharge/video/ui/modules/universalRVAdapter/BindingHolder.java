package com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter;

import androidx.databinding.ViewDataBinding;

/**
 * Default holder of the binding adapters.
 */
public class BindingHolder extends BaseViewHolder {

    public BindingHolder(ViewDataBinding binding) {
        super(binding);
    }
}
