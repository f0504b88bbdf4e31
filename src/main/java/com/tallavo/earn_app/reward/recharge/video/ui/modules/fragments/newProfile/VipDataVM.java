/*
 * Static data-binding adapters that fill two ImageViews from a VipData. Each first checks for a
 * null VipData or an empty image address and falls back; otherwise it hands the address to
 * GlideInstance to load into the view.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData;
import com.tallavo.earn_app.reward.recharge.video.helpers.glide.GlideInstance;

/**
 * Адаптеры привязки для VIP-оформления: рамка аватарки и фон шапки.
 */
public class VipDataVM {

    /**
     * Рамка видна только у VIP с выбранной рамкой.
     */
    @BindingAdapter("loadBorderImage")
    public static void loadBorderImage(ImageView view, VipData vipData) {
        // A null VipData and an empty border both take this path, and the old drawable is cleared
        // so no earlier border stays in the view.
        if (vipData == null || TextUtils.isEmpty(vipData.getAvatarBorder())) {
            view.setImageDrawable(null);
            view.setVisibility(View.GONE);
            return;
        }
        // Visibility is restored here because an earlier call may have set it to GONE.
        view.setVisibility(View.VISIBLE);
        GlideInstance.load(view.getContext(), vipData.getAvatarBorder()).into(view);
    }

    /**
     * Без VIP-фона остаётся обычный фон шапки.
     */
    @BindingAdapter("loadBackgroundImage")
    public static void loadBackgroundImage(ImageView view, VipData vipData) {
        if (view == null) return;
        if (vipData == null || TextUtils.isEmpty(vipData.getVipBackground())) {
            view.setImageResource(R.drawable.profile_top_view_bg);
            return;
        }
        GlideInstance.load(view.getContext(), vipData.getVipBackground()).into(view);
    }
}
