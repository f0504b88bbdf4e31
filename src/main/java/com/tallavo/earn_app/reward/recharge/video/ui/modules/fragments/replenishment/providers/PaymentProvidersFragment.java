package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.replenishment.providers;
public class PaymentProvidersFragment extends androidx.fragment.app.Fragment {}
