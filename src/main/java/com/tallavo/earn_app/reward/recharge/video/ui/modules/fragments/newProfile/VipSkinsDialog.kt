/*
 * Lets the user pick a border, a badge and a background, each from its own pager, and reports
 * every pick to the listener as it happens. The host must call setOldVip and setSkinsListener
 * before the view is created: onViewCreated reads oldVip to choose each pager's start page and may
 * report a first pick at once. Save and pay end the dialog through finish; any other close becomes
 * a single onCancelled in onDestroyView.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipSkins
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils

/**
 * Выбор VIP-оформления: рамка аватарки, значок и фон листаются каждый в своём пейджере,
 * выбранное сразу показывается в профиле через VipSkinPreviewListener.
 * EDITING - у пользователя уже есть VIP, выбор сохраняется; OFFER_TO_PAY и FIST_SETUP - выбор
 * оплачивается картой или с баланса.
 */
class VipSkinsDialog(
        private val vipSkins: VipSkins,
        private val reason: Reason
) : DialogFragment() {

    /**
     * Для FragmentManager при пересоздании экрана: выбор и слушатель при этом не сохраняются,
     * поэтому восстановленный диалог сразу закрывается.
     */
    constructor() : this(VipSkins(null, null, null, 0f), Reason.EDITING)

    /**
     * EDITING shows only the save button; the other two reasons show the two pay buttons instead.
     */
    enum class Reason { EDITING, OFFER_TO_PAY, FIST_SETUP }

    enum class VipPayType { BY_CARD, FROM_BALANCE }

    private var oldVip: VipData? = null
    private var skinsListener: VipSkinPreviewListener? = null
    // отмена сообщается один раз: кнопкой либо закрытием диалога
    private var finished = false

    fun setOldVip(oldVip: VipData?) {
        this.oldVip = oldVip
    }

    fun setSkinsListener(listener: VipSkinPreviewListener?) {
        this.skinsListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // finished is set before dismiss, so onDestroyView sends no onCancelled for this
            // dialog.
            finished = true
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_vip_skins, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPager(view.findViewById<ViewPager>(R.id.bordersPager)!!, vipSkins.avatarBorders, oldVip?.avatarBorder, true) {
            skinsListener?.onBorderSelected(it)
        }
        initPager(view.findViewById<ViewPager>(R.id.badgesPager)!!, vipSkins.vipBadges, oldVip?.vipBadge, false) {
            skinsListener?.onBadgeSelected(it)
        }
        initPager(view.findViewById<ViewPager>(R.id.backgroundsPager)!!, vipSkins.vipBackgrounds, oldVip?.vipBackground, false) {
            skinsListener?.onBackgroundSelected(it)
        }

        val saveBtn = view.findViewById<Button>(R.id.saveBtn)!!
        val payCardBtn = view.findViewById<Button>(R.id.payCardBtn)!!
        val payBalanceBtn = view.findViewById<Button>(R.id.payBalanceBtn)!!
        val editing = reason == Reason.EDITING
        saveBtn.visibility = if (editing) View.VISIBLE else View.GONE
        payCardBtn.visibility = if (editing) View.GONE else View.VISIBLE
        payBalanceBtn.visibility = if (editing) View.GONE else View.VISIBLE
        // The balance button text is built from vipSkins.price even in EDITING, where that button
        // is hidden.
        payBalanceBtn.text = Utils.format(R.string.vip_pay_from_balance, vipSkins.price)

        saveBtn.setOnClickListener { finish { skinsListener?.onSaveData() } }
        payCardBtn.setOnClickListener { finish { skinsListener?.onPayment(VipPayType.BY_CARD) } }
        payBalanceBtn.setOnClickListener { finish { skinsListener?.onPayment(VipPayType.FROM_BALANCE) } }
        // Cancel only dismisses; onDestroyView then reports onCancelled because finished is still
        // false.
        view.findViewById<View>(R.id.cancelBtn)!!.setOnClickListener { dismiss() }
    }

    /**
     * finished is set first, so the dismiss that follows does not also produce onCancelled in
     * onDestroyView.
     */
    private fun finish(action: () -> Unit) {
        finished = true
        action()
        dismiss()
    }

    override fun onDestroyView() {
        if (!finished) {
            finished = true
            skinsListener?.onCancelled()
        }
        super.onDestroyView()
    }

    /**
     * Пейджер открывается на текущей картинке (если она есть в списке), каждая смена страницы -
     * новый выбор.
     */
    private fun initPager(pager: ViewPager, images: List<String>?, current: String?, cropCircle: Boolean, onSelected: (String) -> Unit) {
        // A null list becomes an empty pager with no pick. The same list object is later indexed
        // by page position, so the adapter's pages must keep its order.
        val list = ArrayList(images ?: emptyList())
        val adapter = SkinsImagesPagerAdapter(childFragmentManager, cropCircle)
        adapter.updateImages(list)
        pager.adapter = adapter
        // Example with list [a, b, c]: current b gives 1, and the pager opens on b with no
        // callback. Current a gives 0, which is already the default page. A null or unknown
        // current gives -1, and a is reported as picked so the preview matches the first page.
        val start = list.indexOf(current)
        if (start > 0) pager.currentItem = start
        if (start < 0 && list.isNotEmpty()) onSelected(list[0])
        // The listener is added after the start page is set, so that jump is not reported as a
        // pick.
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onSelected(list[position])
            }
        })
    }
}
