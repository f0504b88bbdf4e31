package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

/**
 * Заглушка главного экрана, когда вход не удался (нет сети или сервер недоступен):
 * кнопка "Повторить" перезапускает MainActivity, и вход начинается заново.
 */
public class NoLoginFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_no_login, container, false);
        root.findViewById(R.id.retry_login_btn).setOnClickListener(v -> ((MainActivity) getActivity()).restartActivity());
        return root;
    }
}
