/*
 * Shows the user's affiliate code, payout and referral stats, with copy, share, help and referrals
 * buttons. onCreateView fires a fetch request to the REST service and attaches a change listener
 * to a Realm Affiliate; each valid change fills the views and caches the code in refCode, which
 * the copy and share handlers read. The Realm result and its listener are kept in fields so
 * onDestroyView can detach them. The toolbar, help and referrals actions cast the host to
 * MainActivity, so the fragment only works when attached to that activity.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Affiliate;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentAffiliateBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.referrals.ReferralsFragment;

import io.realm.RealmChangeListener;
import io.realm.RealmModel;

public class AffiliateFragment extends Fragment {
    /**
     * Last code written by the change listener; it stays null until the first valid Affiliate
     * arrives, so copy or share before then pass null.
     */
    private String refCode;
    /**
     * Kept, together with the listener below, so onDestroyView removes exactly the pair that
     * onCreateView attached.
     */
    private Affiliate affiliateResult;
    private RealmChangeListener<RealmModel> affiliateListener;

    public AffiliateFragment() {
        //empty
    }

    public void onStart() {
        // Runs on every start, so the title is restored when returning to this screen; the cast
        // throws ClassCastException under any host other than MainActivity.
        super.onStart();
        ((MainActivity) getActivity()).updateToolbarTitle(R.string.title_affiliate);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener stops later Realm updates from writing into the binding captured
        // by the destroyed view; clearing both fields lets the next onCreateView attach a fresh
        // pair.
        if (affiliateResult != null && affiliateListener != null) {
            affiliateResult.removeChangeListener(affiliateListener);
        }
        affiliateResult = null;
        affiliateListener = null;
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        FragmentAffiliateBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_affiliate,
                container, false);

        // The request is fired without waiting for an answer; the views are filled only by the
        // Realm change listener below, never directly from this call.
        Utils.sendActionToRestService(getContext(),
                "com.peltelin.easymoneycore.io_package.Const.Service.ACTION_GET_AFFILIATE");


        // No field is read here; the views get their values only when onChange runs.
        affiliateResult = RealmHelper.getAffiliateAsync(getContext());
        affiliateListener = new RealmChangeListener<RealmModel>() {
            @Override
            public void onChange(RealmModel realmModel) {
                Utils.p("Affiliate", "onChange() ");
                Affiliate affiliate = (Affiliate) realmModel;
                // An invalid object (no row, or deleted) leaves the views with their previous text
                // and only logs.
                if (affiliate.isValid()) {
                    binding.affiliateCodeTv.setText(affiliate.getCode());
                    // Payout and reward fill the welcome template's placeholders in that order,
                    // and the result is rendered as HTML.
                    binding.welcomeAffiliate.setHtml(String.format(Utils.getString(R.string.affiliate_wellcome),
                            affiliate.getPayout(), affiliate.getReward()));
                    // The stats template gets referral count first, then referral income, so its
                    // format specifiers must match that order and those types.
                    binding.affiliateUserStat.setHtml(String.format(Utils.getString(R.string.affiliate_stat),
                            affiliate.getReferrals_count(), affiliate.getReferral_income()));
                    refCode = affiliate.getCode();
                } else {
                    Utils.p("Affiliate", "getAffiliate() ");
                }
            }
        };
        affiliateResult.addChangeListener(affiliateListener);


        // Tapping the code itself does the same as the copy button.
        binding.affiliateCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.copyText2Clipboard(refCode);
                Utils.showToastShort(R.string.code_copied);
            }
        });


        // The white-tinted icons are set only on API 21 and above; on older releases the buttons
        // keep whatever drawables the layout gives them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.btnCopy.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    Utils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.content_copy), ContextCompat
                            .getColor(getContext(), R.color.white)), null);

            binding.btnShare.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    Utils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.share_variant), ContextCompat
                            .getColor(getContext(), R.color.white)), null);

            binding.btnInfo.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    Utils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_help_circle_outline), ContextCompat
                            .getColor(getContext(), R.color.white)), null);

            // Unlike the other three icons, the group icon is turned into a bitmap and rescaled to
            // 24dp square; the cast requires tintDrawable to return a BitmapDrawable for this
            // resource.
            Bitmap icon = ((BitmapDrawable) Utils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_account_group), ContextCompat
                    .getColor(getContext(), R.color.white))).getBitmap();
            BitmapDrawable myDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(icon, Utils.dip2px(getContext(), 24.0F), Utils.dip2px(getContext(), 24.0F), true));
            binding.btnReferrals.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    myDrawable, null);
        }

        binding.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.copyText2Clipboard(refCode);
                Utils.showToastShort(R.string.code_copied);

            }
        });

        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share text combines the promo link with the cached refCode.
                Utils.share(Utils.format(R.string.affiliate_share_text, "http://promo-app.example/", refCode));
            }
        });

        binding.btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).replaceFragmentAndDeepDown(PermissionFragment.newInstance(""));
            }
        });

        binding.btnReferrals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).replaceFragmentAndDeepDown(ReferralsFragment.newInstance(
                        ((MainActivity) getActivity()).getMyPublicToken(), true));
            }
        });

        return binding.getRoot();
    }
}
