/*
 * Shows instructions for one system settings screen, picked by the action string in the arguments,
 * or a promo-code description when that string is empty. The usage-access type only reveals its
 * instruction view, while the overlay type also gets an animated button that opens the settings
 * screen for this package. When the fragment itself started that screen, onActivityResult records
 * whether the overlay permission is now held, then restarts SettingsActivity or presses back on
 * the host. The type string survives recreation through onSaveInstanceState.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.MyAppMetrica;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.CoreMainActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.settings.SettingsActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.santa.GnomeInteractor;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

public class PermissionFragment extends Fragment {
    /**
     * Key for the settings action string in both arguments and saved state; newInstance("")
     * selects the promo-code view.
     */
    public static final String KEY_PERM_TYPE = "KEY_PERM_TYPE";
    private static final String TAG = PermissionFragment.class.getSimpleName();

    /**
     * A Settings action such as ACTION_MANAGE_OVERLAY_PERMISSION, or the empty string;
     * onCreateView calls equals on it, so it must be non-null by then.
     */
    private String actionSettingsType;

    /**
     * Passed to GnomeInteractor for both the enabled check and the click handler.
     */
    private int gnomeId = 2;

    public PermissionFragment() {
    }

    public static PermissionFragment newInstance(String string) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PERM_TYPE, string);
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Utils.p(TAG, "onCreate()");
        // Saved state is read before arguments so a recreated fragment keeps the type it was
        // showing.
        if (savedInstanceState != null) {
            actionSettingsType = savedInstanceState.getString(KEY_PERM_TYPE);
        } else {
            actionSettingsType = getArguments().getString(KEY_PERM_TYPE);
        }
        Utils.p(TAG, " actionSettingsType= " + actionSettingsType);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_permission, container, false);

        // The branches are exclusive; a type matching none of them leaves every optional view as
        // the layout defines it.
        if (actionSettingsType.equals(Settings.ACTION_USAGE_ACCESS_SETTINGS)) {
            root.findViewById(R.id.stat_instructions_view).setVisibility(View.VISIBLE);
        } else if (actionSettingsType.equals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
            root.findViewById(R.id.alert_instructions_view).setVisibility(View.VISIBLE);

            // The example screenshot depends on the configured app name; any other name keeps the
            // layout's image.
            if (Config.getAppName().equals("EASY_CASH")) {
                ((ImageView) root.findViewById(R.id.ic_perm_alert_example)).setImageResource(R.drawable.ic_overlay_settings_ec);

            } else if (Config.getAppName().equals("\u041b\u0415\u0413\u041a\u0418\u0415_\u0414\u0415\u041d\u042c\u0413\u0418")) {
                ((ImageView) root.findViewById(R.id.ic_perm_alert_example)).setImageResource(R.drawable.overlay_settings_ld);
            }

            // Taken while the view is built and used by the click listener below to check whether
            // the intent can be handled.
            final PackageManager packageManager = getActivity().getPackageManager();
            Button openSettingsButton = root.findViewById(R.id.open_settings_btn);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                openSettingsButton.setCompoundDrawablesWithIntrinsicBounds(Utils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_settings_vector), ContextCompat
                        .getColor(getContext(), R.color.white)), null, null, null);
            }

            openSettingsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;

                    // The package URI points the settings screen at this app's own entry.
                    intent = new Intent(actionSettingsType, Uri.parse("package:" + Utils.getPackageName()));
                    // resolveActivity returns null when no activity on the device handles the
                    // action; an error dialog is shown instead of starting it.
                    if (intent.resolveActivity(packageManager) != null) {
                        // A fragment-started request delivers its result to this fragment's
                        // onActivityResult. In the other branch the host activity receives request
                        // PERMISSION_REQUEST_CODE_ALERT_WINDOW instead.
                        if (getActivity() instanceof SettingsActivity) {
                            startActivityForResult(intent, CoreMainActivity.PERMISSION_REQUEST_CODE_ALERT_WINDOW);
                        } else {
                            getActivity().startActivityForResult(intent, CoreMainActivity.PERMISSION_REQUEST_CODE_ALERT_WINDOW);
                        }
                    } else {
                        DialogManager.Instance.showMessage(getContext(), R.string.error, R.string.error_settings);
                    }
                }
            });
            // The scale animation repeats without end, drawing attention to the button.
            openSettingsButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_infinite_animation));
        } else if (actionSettingsType.equals("")) {
            root.findViewById(R.id.promocode_descr_wrapper).setVisibility(View.VISIBLE);
            root.findViewById(R.id.open_settings_btn).setVisibility(View.GONE);


            // Needs a stored Affiliate, since getCode is called on the result directly.
            String promoCode = RealmHelper.getAffiliate(getContext()).getCode();

            // The template takes four arguments in this order: code, app name, app name, code.
            String descr = Utils.format(R.string.promocode_descr, promoCode, Utils.getString(R.string.app_name), Utils.getString(R.string.app_name), promoCode);
            TextView promoCodeTV = root.findViewById(R.id.promocode_descr_tv);
            promoCodeTV.setText(descr);

            // The link matches the code's text inside the description, so tapping it copies the
            // code and shows a toast.
            Link promoEasyLink = new Link(promoCode)
                    .setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent))
                    .setHighlightAlpha(.1f)
                    .setUnderlined(true)
                    .setOnClickListener(new Link.OnClickListener() {
                        @Override
                        public void onClick(String clickedText) {
                            Utils.copyText2Clipboard(clickedText);
                            Utils.showToastShort(R.string.code_copied);

                            // The gnome image is shown only after a copy, and only when
                            // GnomeInteractor reports gnomeId as enabled.
                            if (GnomeInteractor.Companion.isGnomeEnabled(gnomeId)) {
                                root.findViewById(com.offer4app.demo.R.id.gnomeImage).setVisibility(View.VISIBLE);
                                root.findViewById(com.offer4app.demo.R.id.gnomeImage).setOnClickListener(
                                        view -> GnomeInteractor.Companion.gnomeClicked(getContext(), view, gnomeId));
                            }
                        }
                    });

            LinkBuilder.on(promoCodeTV)
                    .addLink(promoEasyLink).build();
        }


        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Utils.p(TAG, "onSaveInstanceState()");
        // Saves the type so onCreate can restore it after recreation.
        outState.putString(KEY_PERM_TYPE, actionSettingsType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code is only passed on to super.
        if (requestCode == CoreMainActivity.PERMISSION_REQUEST_CODE_ALERT_WINDOW) {
            // The current overlay state is stored whether or not permission was granted, so a
            // denial also updates Config.
            Config.setOverlayEnabled(Utils.checkPermissionOverLay(getContext()));
            if (Utils.checkPermissionOverLay(getContext())) {
                MyAppMetrica.Instance.sendIntroEvent("OVERLAY_FROM_SETTINGS");
                // Inside SettingsActivity the screen is restarted after a toast; under any other
                // host the fragment presses back on its activity.
                if (getActivity() instanceof SettingsActivity) {
                    Utils.showToast(R.string.permission_granted_overlay_mess);
                    ((SettingsActivity) getActivity()).restartActivity();
                } else {
                    getActivity().onBackPressed();
                }

            } else {
                Utils.showToast(R.string.permission_not_granted);
            }
        }
        // super runs for every request code, including PERMISSION_REQUEST_CODE_ALERT_WINDOW.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
