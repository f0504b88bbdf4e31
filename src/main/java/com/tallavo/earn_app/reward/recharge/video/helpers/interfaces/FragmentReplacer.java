/*
 * Contract to show the given Fragment in place of the current screen; the implementer performs the
 * swap.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers.interfaces;

import androidx.fragment.app.Fragment;

/**
 * Открывает фрагмент вместо текущего.
 */
public interface FragmentReplacer {
    void onReplace(Fragment fragment);
}
