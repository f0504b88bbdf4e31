/*
 * Binds a profile screen's views to one ProfileDataVM: it locates 67 views in the inflated layout,
 * observes a single view model, and on each bind pass copies the model's strings, flags, images
 * and click handlers onto those views. Changes come in two ways. setVariable or setProfileVM
 * replace the model and register it as observable local field 0, while onFieldChange handles
 * property changes the model reports. Either path sets bits in mDirtyFlags and a rebind follows.
 * executeBindings takes and clears those bits under the object's lock, rereads only the getters
 * whose mask matches them, and writes only the matching views. Most click handlers are small
 * cached listener objects pointed at the current model, while the three gift images share fixed
 * listeners that route through _internalCallbackOnClick by source id.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM;

/**
 * Implements the callback Listener interface so the three gift-image listeners built in the
 * constructor can call back into _internalCallbackOnClick with their source id. Besides the view
 * fields handed to the superclass constructor, it keeps its own mboundView fields for the
 * remaining bound views.
 */
public class NewProfileFragmentBindingImpl extends com.tallavo.earn_app.reward.recharge.video.databinding.NewProfileFragmentBinding implements com.tallavo.earn_app.reward.recharge.video.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. These slots, 51 to 66, follow
        // slots 0 to 50, which hold the views that receive bound values. Together they make the 67
        // slots passed to mapBindings. None of the views in these id-only slots is written in
        // executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 51);
        sViewsWithIds.put(R.id.nestedScrollView, 52);
        sViewsWithIds.put(R.id.top_view_profile, 53);
        sViewsWithIds.put(R.id.top_view_wrapper, 54);
        sViewsWithIds.put(com.offer4app.demo.R.id.gnomeImage, 55);
        sViewsWithIds.put(R.id.btnBack, 56);
        sViewsWithIds.put(com.offer4app.demo.R.id.avatar_wrapper, 57);
        sViewsWithIds.put(R.id.views_wrapper, 58);
        sViewsWithIds.put(R.id.likes_wrapper, 59);
        sViewsWithIds.put(R.id.numbers_wrapper, 60);
        sViewsWithIds.put(R.id.referrals_wrapper, 61);
        sViewsWithIds.put(R.id.left_line, 62);
        sViewsWithIds.put(R.id.right_lime, 63);
        sViewsWithIds.put(R.id.show_all_photos_btn, 64);
        sViewsWithIds.put(R.id.achievementsTitle, 65);
        sViewsWithIds.put(R.id.badgesList, 66);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the user background image through loadImageBackground whenever the 0x101 group is
     * rebound.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * Shares the showLikesMessage click listener with mboundView11.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView10;
    /**
     * Carries both the showLikesMessage click listener (0x101 group) and the likes string (0x105
     * group), so a likes-string change updates the text without touching the listener.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shares the showVipLikesMessage click listener with mboundView13.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView12;
    /**
     * Carries the showVipLikesMessage listener and the VIP likes string, which is refreshed under
     * mask 0x109.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Shows the referrals string, refreshed under mask 0x121.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Gets a background scrim from the profile's VIP data, which stays null when the model or its
     * profile data is null.
     */
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Shows the balance string, refreshed under mask 0x141.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Clicking it forwards to the model's totalIncomeClicked.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    /**
     * Its visibility follows getButtonsVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    /**
     * Its visibility follows giftsPlaceHolderVisibility, and mboundView33 inside the same group
     * gets the placeholder title.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView32;
    /**
     * Its text is set from an int, which TextView treats as a string resource id.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView33;
    /**
     * Its visibility follows badgesPlaceHolderVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView49;
    // listeners
    private OnClickListenerImpl mProfileVMShowVipLikesMessageAndroidViewViewOnClickListener;
    /**
     * Each cached listener field is created lazily on the first bind pass with a model and reused
     * afterwards. Only its target model changes through setValue.
     */
    private OnClickListenerImpl1 mProfileVMTotalIncomeClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mProfileVMShowLikesMessageAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mProfileVMBalanceClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mProfileVMShowVipMessageAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mProfileVMShowProfileViewsAndroidViewViewOnClickListener;
    /**
     * These three listeners are built once in the constructor with source ids 2, 1 and 3, and
     * never replaced. Because they read mProfileVM at click time, they keep working after the
     * model changes even though they are attached only on a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks root once and fills a 67-slot array. Views tagged for binding land at
     * their tag index, and id-only views land at the slot given in sViewsWithIds. The private
     * constructor then casts each slot to its widget type.
     */
    public NewProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    private NewProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. The only one, index 0, is the profile
        // view model registered in setProfileVM. Each cast must match the widget type in the
        // layout, or building the binding fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (android.widget.RelativeLayout) bindings[46]
            , (androidx.appcompat.widget.AppCompatButton) bindings[45]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.custom_views.RoundedImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[57]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[66]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[56]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[55]
            , (android.view.View) bindings[62]
            , (android.widget.LinearLayout) bindings[59]
            , (androidx.appcompat.widget.AppCompatButton) bindings[34]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[52]
            , (android.widget.RelativeLayout) bindings[60]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (android.widget.LinearLayout) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[61]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[51]
            , (android.view.View) bindings[63]
            , (androidx.appcompat.widget.AppCompatButton) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.LinearLayout) bindings[58]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, leaving the
        // view's tag free for other code. The id-only views in slots 51 to 66 are not touched
        // here.
        this.achievementsArrowBtn.setTag(null);
        this.achievementsCountBtn.setTag(null);
        this.achievementsTitleWrapper.setTag(null);
        this.addPhotosBtn.setTag(null);
        this.amountProfit.setTag(null);
        this.avatarBorder.setTag(null);
        this.avatarProfile.setTag(null);
        this.avatarProfileGif.setTag(null);
        this.badgeCard.setTag(null);
        this.badgeTitle.setTag(null);
        this.btnMenu.setTag(null);
        this.btnSendFrshipReq.setTag(null);
        this.eyeIcon.setTag(null);
        this.giftImageView1.setTag(null);
        this.giftImageView2.setTag(null);
        this.giftImageView3.setTag(null);
        this.giftsArrowBtn.setTag(null);
        this.giftsCountBtn.setTag(null);
        this.giftsTitleWrapper.setTag(null);
        this.makeGiftHolderBtn.setTag(null);
        this.makePresentBtn.setTag(null);
        // These views get no field through the superclass constructor call, so they are cast from
        // their slots and kept in this class's own final fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (androidx.appcompat.widget.AppCompatTextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView49 = (android.widget.LinearLayout) bindings[49];
        this.mboundView49.setTag(null);
        this.messagingBtn.setTag(null);
        this.photosArrowBtn.setTag(null);
        this.photosCountBtn.setTag(null);
        this.photosPlaceHolder.setTag(null);
        this.photosPlaceText.setTag(null);
        this.photosTitleWrapper.setTag(null);
        this.profileBalanceWrapper.setTag(null);
        this.profileName.setTag(null);
        this.profileViews.setTag(null);
        this.progressAvatar.setTag(null);
        this.showAchievementsBtn.setTag(null);
        this.showAllGiftsBtn.setTag(null);
        this.statusText.setTag(null);
        this.userPhotosList.setTag(null);
        this.vipBadgeImage.setTag(null);
        this.vipBanner.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.tallavo.earn_app.reward.recharge.video.generated.callback.OnClickListener(this, 2);
        // Source ids 1, 2 and 3 become the sourceId seen in _internalCallbackOnClick. They are
        // attached to giftImageView1, 2 and 3 respectively in the 0x100 block.
        mCallback1 = new com.tallavo.earn_app.reward.recharge.video.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.tallavo.earn_app.reward.recharge.video.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with 0x100 and schedules the first
        // full bind pass.
        invalidateAll();
    }

    /**
     * Setting exactly 0x100 (flag 8) is enough for a full refresh, because every mask tested in
     * executeBindings includes 0x100. The 0x100-only block, which attaches the gift listeners,
     * runs only from here. Assigning rather than ORing drops other pending bits, since 0x100
     * already covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings uses to take and clear the flags, so it
        // reports true from any change until the next pass consumes it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 43 is accepted. Its value is cast unchecked, so a non-ProfileDataVM object
     * under id 43 throws ClassCastException. Any other id returns false, which tells the caller
     * this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setProfileVM((ProfileDataVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileVM(@Nullable ProfileDataVM ProfileVM) {
        // Registering under local field 0 moves the observer from the old model to the new one, so
        // later property changes reach onFieldChange with localFieldId 0. A null model is also
        // accepted, and then the next pass writes defaults (false, null, 0) to the bound views.
        updateRegistration(0, ProfileVM);
        this.mProfileVM = ProfileVM;
        synchronized(this) {
            // Bit 0x1 matches every mask except the 0x100-only block, so replacing the model
            // rereads all its getters but leaves the gift listeners in place.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 43 changed.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Only local field 0 exists, so any other id returns false and no rebind is scheduled.
     * Returning true is what makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileVM((ProfileDataVM) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id reported by the model into one dirty bit, so executeBindings refreshes
     * only the matching views. fieldId 0 means the whole object changed and sets 0x1. For example,
     * fieldId 21 sets 0x4. At bind time, 0x4 passes the outer 0x1ff test, fails 0x101, 0x109,
     * 0x181, 0x103, 0x121, 0x141 and 0x111, and passes only 0x105. So just getProfileLikesString
     * is read and written to mboundView11. Unknown ids return false and are ignored.
     */
    private boolean onChangeProfileVM(ProfileDataVM ProfileVM, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first reads every needed value from the model into locals, then
     * writes them to views. Each getter is therefore called once per pass even when its value
     * feeds several views. For example, userAvatar feeds both avatar views, and the
     * showProfileViews listener goes on both eyeIcon and profileViews.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives while views
        // are being written sets fresh bits for another pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses the same model even if mProfileVM is replaced
        // meanwhile.
        ProfileDataVM profileVM = mProfileVM;
        // Each local starts at the default written when the model or its profile data is null. A
        // read block skipped by its mask does no harm, because each write block below tests the
        // very same mask as its read block, so changing one mask requires changing its partner.
        java.lang.String profileVMProfileVipLikesString = null;
        java.lang.String profileVMIncomeString = null;
        java.lang.String profileVMProfileViewsString = null;
        java.lang.String profileVMReferralsString = null;
        java.lang.String profileVMBalanceString = null;
        java.lang.String profileVMProfileLikesString = null;
        boolean profileVMStatusVisibility = false;
        boolean profileVMVipBannerVisibility = false;
        boolean profileVMTitleAchievementsVisibility = false;
        boolean profileVMAvatarProgress = false;
        boolean profileVMPhotosBtnVisible = false;
        java.lang.String profileVMVipBadge = null;
        OnClickListenerImpl profileVMShowVipLikesMessageAndroidViewViewOnClickListener = null;
        boolean profileVMTitlePhotosVisibility = false;
        OnClickListenerImpl1 profileVMTotalIncomeClickedAndroidViewViewOnClickListener = null;
        boolean profileVMMessBtnEnabled = false;
        int profileVMPhotosPlaceHolderTitle = 0;
        java.lang.String profileVMUserAvatar = null;
        int profileVMGiftsBtnTitle = 0;
        java.lang.String profileVMUserBackground = null;
        java.lang.String profileVMPhotosCountTitle = null;
        com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData profileVMProfileData = null;
        boolean profileVMAchievementsBtnVisible = false;
        boolean profileVMButtonsVisibility = false;
        boolean profileVMIsMe = false;
        boolean profileVMGiftsPlaceHolderVisibility = false;
        OnClickListenerImpl2 profileVMShowLikesMessageAndroidViewViewOnClickListener = null;
        boolean profileVMBadgesPlaceHolderVisibility = false;
        boolean profileVMPlaceholderPhotosVisibility = false;
        boolean profileVMAddPhotoBtnVisibility = false;
        OnClickListenerImpl3 profileVMBalanceClickedAndroidViewViewOnClickListener = null;
        boolean profileVMImageAvatarVisible = false;
        boolean profileVMButtonGiftsVisibility = false;
        boolean profileVMButtonPhotosVisibility = false;
        boolean profileVMGifAvatarVisible = false;
        boolean profileVMAchievementsBtnVisibility = false;
        OnClickListenerImpl4 profileVMShowVipMessageAndroidViewViewOnClickListener = null;
        int profileVMGiftsPlaceHolderBtnTitle = 0;
        int profileVMGiftsPlaceHolderTitle = 0;
        java.lang.String profileVMAchievementsCountTitle = null;
        java.lang.String profileVMGiftsCountTitle = null;
        java.lang.String profileVMUserAvatarBorder = null;
        OnClickListenerImpl5 profileVMShowProfileViewsAndroidViewViewOnClickListener = null;
        boolean profileVMTitleGiftsVisibility = false;
        java.lang.String profileVMFriendBtnText = null;
        com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData profileVMProfileDataVipData = null;
        boolean profileVMProfileDataIsBirthday = false;
        java.lang.String profileVMProfileDataStatus = null;
        java.lang.String profileVMProfileDataName = null;

        // 0x1ff covers flags 0 to 8, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Only a model replacement, a whole-object change (fieldId 0) or a full invalidation
            // rereads this large group. Single-property notifications never reach it.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (profileVM != null) {
                        profileVMVipBannerVisibility = profileVM.vipBannerVisibility();
                        profileVMTitleAchievementsVisibility = profileVM.titleAchievementsVisibility();
                        profileVMAvatarProgress = profileVM.getAvatarProgress();
                        profileVMPhotosBtnVisible = profileVM.photosBtnVisible();
                        profileVMVipBadge = profileVM.vipBadge();
                        // read ProfileVm::showVipLikesMessage
                        profileVMShowVipLikesMessageAndroidViewViewOnClickListener = ((mProfileVMShowVipLikesMessageAndroidViewViewOnClickListener == null) ? (mProfileVMShowVipLikesMessageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mProfileVMShowVipLikesMessageAndroidViewViewOnClickListener).setValue(profileVM);
                        profileVMTitlePhotosVisibility = profileVM.titlePhotosVisibility();
                        // read ProfileVm::totalIncomeClicked
                        profileVMTotalIncomeClickedAndroidViewViewOnClickListener = ((mProfileVMTotalIncomeClickedAndroidViewViewOnClickListener == null) ? (mProfileVMTotalIncomeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mProfileVMTotalIncomeClickedAndroidViewViewOnClickListener).setValue(profileVM);
                        profileVMMessBtnEnabled = profileVM.messBtnEnabled();
                        profileVMPhotosPlaceHolderTitle = profileVM.photosPlaceHolderTitle();
                        profileVMUserAvatar = profileVM.userAvatar();
                        profileVMGiftsBtnTitle = profileVM.giftsBtnTitle();
                        profileVMUserBackground = profileVM.userBackground();
                        profileVMPhotosCountTitle = profileVM.photosCountTitle();
                        // The profile data object is fetched here and unpacked below.
                        profileVMProfileData = profileVM.getProfileData();
                        profileVMAchievementsBtnVisible = profileVM.achievementsBtnVisible();
                        profileVMButtonsVisibility = profileVM.getButtonsVisibility();
                        profileVMIsMe = profileVM.isMe();
                        profileVMGiftsPlaceHolderVisibility = profileVM.giftsPlaceHolderVisibility();
                        // read ProfileVm::showLikesMessage
                        profileVMShowLikesMessageAndroidViewViewOnClickListener = ((mProfileVMShowLikesMessageAndroidViewViewOnClickListener == null) ? (mProfileVMShowLikesMessageAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mProfileVMShowLikesMessageAndroidViewViewOnClickListener).setValue(profileVM);
                        profileVMBadgesPlaceHolderVisibility = profileVM.badgesPlaceHolderVisibility();
                        profileVMPlaceholderPhotosVisibility = profileVM.placeholderPhotosVisibility();
                        profileVMAddPhotoBtnVisibility = profileVM.addPhotoBtnVisibility();
                        // read ProfileVm::balanceClicked
                        profileVMBalanceClickedAndroidViewViewOnClickListener = ((mProfileVMBalanceClickedAndroidViewViewOnClickListener == null) ? (mProfileVMBalanceClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mProfileVMBalanceClickedAndroidViewViewOnClickListener).setValue(profileVM);
                        profileVMImageAvatarVisible = profileVM.imageAvatarVisible();
                        profileVMButtonGiftsVisibility = profileVM.buttonGiftsVisibility();
                        profileVMButtonPhotosVisibility = profileVM.buttonPhotosVisibility();
                        profileVMGifAvatarVisible = profileVM.gifAvatarVisible();
                        profileVMAchievementsBtnVisibility = profileVM.achievementsBtnVisibility();
                        // read ProfileVm::showVipMessage
                        profileVMShowVipMessageAndroidViewViewOnClickListener = ((mProfileVMShowVipMessageAndroidViewViewOnClickListener == null) ? (mProfileVMShowVipMessageAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mProfileVMShowVipMessageAndroidViewViewOnClickListener).setValue(profileVM);
                        profileVMGiftsPlaceHolderBtnTitle = profileVM.giftsPlaceHolderBtnTitle();
                        profileVMGiftsPlaceHolderTitle = profileVM.giftsPlaceHolderTitle();
                        profileVMAchievementsCountTitle = profileVM.achievementsCountTitle();
                        profileVMGiftsCountTitle = profileVM.giftsCountTitle();
                        profileVMUserAvatarBorder = profileVM.userAvatarBorder();
                        // read ProfileVm::showProfileViews
                        profileVMShowProfileViewsAndroidViewViewOnClickListener = ((mProfileVMShowProfileViewsAndroidViewViewOnClickListener == null) ? (mProfileVMShowProfileViewsAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mProfileVMShowProfileViewsAndroidViewViewOnClickListener).setValue(profileVM);
                        profileVMTitleGiftsVisibility = profileVM.titleGiftsVisibility();
                        profileVMFriendBtnText = profileVM.friendBtnText();
                    }

                    // Checked on its own because even a non-null model can return null profile
                    // data. In that case VIP data, the birthday flag, status and name keep their
                    // defaults.
                    if (profileVMProfileData != null) {
                        profileVMProfileDataVipData = profileVMProfileData.getVipData();
                        profileVMProfileDataIsBirthday = profileVMProfileData.isBirthday();
                        profileVMProfileDataStatus = profileVMProfileData.getStatus();
                        profileVMProfileDataName = profileVMProfileData.getName();
                    }
            }
            // Each of these small blocks rereads one value when its own bit, bit 0 or bit 8 is
            // set. Here, 0x109 pairs bit 3 with those two.
            if ((dirtyFlags & 0x109L) != 0) {
                    if (profileVM != null) {
                        profileVMProfileVipLikesString = profileVM.getProfileVipLikesString();
                    }
            }
            // 0x181 is bit 7 plus bits 0 and 8, used for the income string.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (profileVM != null) {
                        profileVMIncomeString = profileVM.getIncomeString();
                    }
            }
            // 0x103 is bit 1 plus bits 0 and 8, used for the profile views string.
            if ((dirtyFlags & 0x103L) != 0) {
                    if (profileVM != null) {
                        profileVMProfileViewsString = profileVM.getProfileViewsString();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                    if (profileVM != null) {
                        profileVMReferralsString = profileVM.getReferralsString();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                    if (profileVM != null) {
                        profileVMBalanceString = profileVM.getBalanceString();
                    }
            }
            // 0x111 is bit 4 plus bits 0 and 8, and yields a boolean rather than text.
            if ((dirtyFlags & 0x111L) != 0) {
                    if (profileVM != null) {
                        profileVMStatusVisibility = profileVM.getStatusVisibility();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                    if (profileVM != null) {
                        profileVMProfileLikesString = profileVM.getProfileLikesString();
                    }
            }
        }

        // Uses the same mask as the large read block, so every value written here was just read or
        // holds its null-model default.
        if ((dirtyFlags & 0x101L) != 0) {

            // Each boolean passes through convertBooleanToVisibility before it reaches
            // setVisibility.
            this.achievementsArrowBtn.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(profileVMAchievementsBtnVisible));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.achievementsCountBtn, profileVMAchievementsCountTitle);
            this.achievementsTitleWrapper.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(profileVMTitleAchievementsVisibility));
            this.addPhotosBtn.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(profileVMAddPhotoBtnVisibility));
            // Static helpers on ProfileDataVM and the other view-model classes take the target
            // view and the value and apply it themselves.
            com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM.loadImage(this.avatarBorder, profileVMUserAvatarBorder);
            this.avatarProfile.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(profileVMImageAvatarVisible));
            // avatarProfile gets both a border from the VIP data and the image URL, while
            // avatarProfileGif gets the same URL. Each has its own visibility flag.
            com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel.setAvatarBorder(this.avatarProfile, profileVMProfileDataVipData);
            com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter.loadImage(this.avatarProfile, profileVMUserAvatar);
            this.avatarProfileGif.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(profileVMGifAvatarVisible));
            com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter.loadImage(this.avatarProfileGif, profileVMUserAvatar);
            // badgeCard and badgeTitle receive the whole profile data object, which may be null.
            com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM.setUserBadge(this.badgeCard, profileVMProfileData);
            com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM.setUserBadgeText(this.badgeTitle, profileVMProfileData);
            this.btnMenu.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(profileVMIsMe));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSendFrshipReq, profileVMFriendBtnText);
            this.eyeIcon.setOnClickListener(profileVMShowProfileViewsAndroidViewViewOnClickListener);
            // Each gift image is filled for its position 0, 1 or 2 from the same isMe flag and
            // profile data.
            com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM.setUserGift(this.giftImageView1, profileVMIsMe, profileVMProfileData, 0);
            com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM.setUserGift(this.giftImageView2, profileVMIsMe, profileVMProfileData, 1);
            com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM.setUserGift(this.giftImageView3, profileVMIsMe, profileVMProfileData, 2);
            this.giftsArrowBtn.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(profileVMButtonGiftsVisibility));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftsCountBtn, profileVMGiftsCountTitle);
            this.giftsTitleWrapper.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(profileVMTitleGiftsVisibility));
            // These int setText calls treat the value as a string resource id, unlike the
            // TextViewBindingAdapter calls, which take strings.
            this.makeGiftHolderBtn.setText(profileVMGiftsPlaceHolderBtnTitle);
            // The present button's style depends on the birthday flag from the profile data.
            com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM.setGiftBtnStyle(this.makePresentBtn, profileVMProfileDataIsBirthday);
            com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM.loadImageBackground(this.mboundView1, profileVMUserBackground);
            // Two pairs of views share listeners: mboundView10 and 11 open the likes message, and
            // mboundView12 and 13 open the VIP likes message.
            this.mboundView10.setOnClickListener(profileVMShowLikesMessageAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(profileVMShowLikesMessageAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(profileVMShowVipLikesMessageAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(profileVMShowVipLikesMessageAndroidViewViewOnClickListener);
            com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM.showBackgroundScrim(this.mboundView2, profileVMProfileDataVipData);
            this.mboundView22.setOnClickListener(profileVMTotalIncomeClickedAndroidViewViewOnClickListener);
            this.mboundView24.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(profileVMButtonsVisibility));
            this.mboundView32.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(profileVMGiftsPlaceHolderVisibility));
            this.mboundView33.setText(profileVMGiftsPlaceHolderTitle);
            this.mboundView49.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(profileVMBadgesPlaceHolderVisibility));
            // The messaging button's style follows messBtnEnabled.
            com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM.setMessageBtnStyle(this.messagingBtn, profileVMMessBtnEnabled);
            this.photosArrowBtn.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(profileVMPhotosBtnVisible));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.photosCountBtn, profileVMPhotosCountTitle);
            this.photosPlaceHolder.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(profileVMPlaceholderPhotosVisibility));
            this.photosPlaceText.setText(profileVMPhotosPlaceHolderTitle);
            this.photosTitleWrapper.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(profileVMTitlePhotosVisibility));
            // Clicking the balance wrapper forwards to balanceClicked.
            this.profileBalanceWrapper.setOnClickListener(profileVMBalanceClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, profileVMProfileDataName);
            // profileViews and eyeIcon share the same showProfileViews listener. profileViews'
            // text is written separately under 0x103.
            this.profileViews.setOnClickListener(profileVMShowProfileViewsAndroidViewViewOnClickListener);
            this.progressAvatar.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(profileVMAvatarProgress));
            this.showAchievementsBtn.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(profileVMAchievementsBtnVisibility));
            this.showAllGiftsBtn.setText(profileVMGiftsBtnTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, profileVMProfileDataStatus);
            this.userPhotosList.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(profileVMButtonPhotosVisibility));
            this.vipBadgeImage.setOnClickListener(profileVMShowVipMessageAndroidViewViewOnClickListener);
            // vipBadgeImage gets both a click listener and an image loaded from the vipBadge
            // string.
            com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM.loadImage(this.vipBadgeImage, profileVMVipBadge);
            this.vipBanner.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(profileVMVipBannerVisibility));
        }
        // amountProfit's text changes on bit 7, bit 0 or a full invalidation.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountProfit, profileVMIncomeString);
        }
        // Runs only after invalidateAll, since no other path sets bit 8. For example, after
        // setProfileVM the flags are 0x1, and 0x1 & 0x100 is 0, so these listeners are not
        // reattached. Clicks still reach the new model because the callbacks look up mProfileVM
        // when clicked.
        if ((dirtyFlags & 0x100L) != 0) {

            this.giftImageView1.setOnClickListener(mCallback1);
            this.giftImageView2.setOnClickListener(mCallback2);
            this.giftImageView3.setOnClickListener(mCallback3);
        }
        // Refreshes only the likes text. The listener on the same view belongs to the 0x101 group.
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, profileVMProfileLikesString);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, profileVMProfileVipLikesString);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, profileVMReferralsString);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, profileVMBalanceString);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileViews, profileVMProfileViewsString);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // statusText's visibility is driven by bit 4, apart from its text, which is written in
            // the 0x101 group.
            this.statusText.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(profileVMStatusVisibility));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor, and it is passed unchanged
        // as the second argument to showGiftsList. A click while no model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ProfileVm
                com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM ProfileVm = mProfileVM;
                // ProfileVm != null
                boolean profileVmJavaLangObjectNull = false;

                profileVmJavaLangObjectNull = (ProfileVm) != (null);
                if (profileVmJavaLangObjectNull) {

                    ProfileVm.showGiftsList(callbackArg_0, 1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ProfileVm
                com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM ProfileVm = mProfileVM;
                // ProfileVm != null
                boolean profileVmJavaLangObjectNull = false;

                profileVmJavaLangObjectNull = (ProfileVm) != (null);
                if (profileVmJavaLangObjectNull) {

                    ProfileVm.showGiftsList(callbackArg_0, 2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ProfileVm
                com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM ProfileVm = mProfileVM;
                // ProfileVm != null
                boolean profileVmJavaLangObjectNull = false;

                profileVmJavaLangObjectNull = (ProfileVm) != (null);
                if (profileVmJavaLangObjectNull) {

                    ProfileVm.showGiftsList(callbackArg_0, 3);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards to, replaced on every 0x101 pass that has a non-null
         * model.
         */
        private com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM value;
        /**
         * Returning null for a null model lets the caller pass the result straight to
         * setOnClickListener. In this class it is only called inside the model null check, so it
         * always returns this here.
         */
        public OnClickListenerImpl setValue(com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's showVipLikesMessage.
            this.value.showVipLikesMessage(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to totalIncomeClicked. It is installed on mboundView22.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM value;
        public OnClickListenerImpl1 setValue(com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.totalIncomeClicked(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to showLikesMessage. It is installed on mboundView10 and
     * mboundView11.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM value;
        public OnClickListenerImpl2 setValue(com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showLikesMessage(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to balanceClicked. It is installed on profileBalanceWrapper.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM value;
        public OnClickListenerImpl3 setValue(com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.balanceClicked(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to showVipMessage. It is installed on vipBadgeImage.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM value;
        public OnClickListenerImpl4 setValue(com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showVipMessage(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to showProfileViews. It is installed on both eyeIcon and
     * profileViews.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM value;
        public OnClickListenerImpl5 setValue(com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showProfileViews(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileVM
        flag 1 (0x2L): profileVM.profileViewsString
        flag 2 (0x4L): profileVM.profileLikesString
        flag 3 (0x8L): profileVM.profileVipLikesString
        flag 4 (0x10L): profileVM.statusVisibility
        flag 5 (0x20L): profileVM.referralsString
        flag 6 (0x40L): profileVM.balanceString
        flag 7 (0x80L): profileVM.incomeString
        flag 8 (0x100L): null
    flag mapping end*/
}
