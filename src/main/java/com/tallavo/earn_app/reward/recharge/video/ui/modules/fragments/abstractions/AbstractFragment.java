package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions;

import androidx.fragment.app.Fragment;

import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

/**
 * Base of the screens shown in MainActivity. A subclass sets toolbarTitle (before onStart ends
 * up here), and the title is shown in the toolbar on every start.
 */
public class AbstractFragment extends Fragment {

    /**
     * String resource of the toolbar title; 0 leaves the toolbar as it is.
     */
    protected int toolbarTitle;

    /**
     * Id of the screen, the same ids as the items of the "more" menu.
     */
    protected int fragmentId;

    @Override
    public void onStart() {
        super.onStart();
        if (toolbarTitle != 0 && getActivity() instanceof MainActivity) {
            getMainActivity().updateToolbarTitle(toolbarTitle);
        }
    }

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }
}
