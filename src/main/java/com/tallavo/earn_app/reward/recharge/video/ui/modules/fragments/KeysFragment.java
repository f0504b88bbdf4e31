/*
 * Shows how many keys the user has, taken from NewUserViewModel, and a button that opens the chest
 * screen. The title is set in onCreate so that AbstractFragment.onStart can show it.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chest_box.ChestBoxFragmentKT;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel;

/**
 * Ключи: сколько собрано ("n / 20"), как их получить, и переход к сундуку.
 */
public class KeysFragment extends AbstractFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitle = R.string.title_keys;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_keys, container, false);
        TextView keysCount = root.findViewById(R.id.keys_count_tv);
        NewUserViewModel userModel = new NewUserViewModel();
        // The model observes the view's lifecycle, so it follows this view rather than the whole
        // fragment.
        getViewLifecycleOwner().getLifecycle().addObserver(userModel);
        // Each user update rewrites the count text from the model's keys string.
        userModel.initModel(user -> keysCount.setText(userModel.getKeysString()));
        // Each click opens a new chest screen instance.
        root.findViewById(R.id.go_to_chest_btn).setOnClickListener(v ->
                getMainActivity().replaceFragmentAndDeepDown(new ChestBoxFragmentKT()));
        return root;
    }
}
