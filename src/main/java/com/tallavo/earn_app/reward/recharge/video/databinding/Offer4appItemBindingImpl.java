/*
 * Binds one offer list row to a CompositeOfferViewModel. It fills the row with the model's title,
 * icon, reward text, comment and bold style, and sets the visibility of the header text, the
 * non-header layout, the keys row, the comment and the reward. setModel, or a property change
 * reported by the observed model, sets bits in mDirtyFlags. executeBindings later takes and clears
 * those bits under a lock, rereads only the getters whose bit group is dirty and writes only the
 * matching views. The keys row gets a reused click listener that forwards taps to the model.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

public class Offer4appItemBindingImpl extends Offer4appItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // offer_wrapper is found by resource id and lands in slot 8 of the array that mapBindings
        // fills; every other slot is located by its binding tag.
        sViewsWithIds.put(R.id.offer_wrapper, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    @Nullable
    private OnClickListenerImpl mModelShowToastForKeysAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root and fills a nine-slot array (indices 0 to 8), which the private
     * constructor then unpacks into fields.
     */
    public Offer4appItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private Offer4appItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and slot 0 holds the model registered in
        // setModel. Indices 6, 3, 7, 4 and 8 are handed to the base class as its named views.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Indices 0, 1, 2 and 5 are used only by this class: the root, the header text, the layout
        // shown for non-header rows, and the keys row.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been found; setRootTag then ties the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.offerComment.setTag(null);
        this.offerIcon.setTag(null);
        this.offerReward.setTag(null);
        this.offerTitle.setTag(null);
        setRootTag(root);
        // Forces a first full bind, because every mask tested in executeBindings includes the 0x20
        // bit that invalidateAll sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, so assigning it replaces other pending bits, which
                // it already covers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any dirty bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is accepted, and any other id returns false without changing
        // anything. An object of another type passed under id 28 fails the cast.
        if (28 == variableId) {
            setModel((com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.CompositeOfferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.CompositeOfferViewModel Model) {
        // Moves the observer in local field slot 0 to the new model, so later property changes of
        // that model reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 means the model itself changed, and every group in executeBindings tests it.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 28 changed, then schedules the rebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so changes reported for any other slot return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.CompositeOfferViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.CompositeOfferViewModel Model, int fieldId) {
        // Field id 0 is handled like a new model and sets 0x1, so every value is reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 65) {
            // Each remaining property id sets its own bit, and only its getter is reread: 65 sets
            // 0x2 for the title, 63 sets 0x4 for the icon, 13 sets 0x8 for titleId and 91 sets
            // 0x10 for the reward string.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property id marks nothing dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the model is null: texts stay null, visibilities stay false
        // and inverseModelIsHeader becomes true.
        java.lang.String modelRewardString = null;
        boolean modelCommentVisibility = false;
        int modelOfferType = 0;
        boolean modelKeysVisibility = false;
        boolean modelRewardVisibility = false;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        java.lang.String offerCommentModelOfferGetComment = null;
        java.lang.String modelTitle = null;
        java.lang.String modelIcon = null;
        boolean modelIsHeader = false;
        java.lang.String modelTitleId = null;
        com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.Offer modelOffer = null;
        boolean inverseModelIsHeader = false;

        com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.CompositeOfferViewModel model = mModel;

        // 0x3f covers all six bits, and each group below tests 0x1, 0x20 and at most one property
        // bit. Example: a change to property 63 alone gives 0x4, which fails 0x21 but passes 0x25,
        // so only the icon is reread and reloaded.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x21L) != 0) {

                    if (model != null) {
                        // read model.offer
                        modelOffer = model.getOffer();
                        // read model.commentVisibility
                        modelCommentVisibility = model.getCommentVisibility();
                        // read model.rewardVisibility()
                        modelRewardVisibility = model.rewardVisibility();
                        // read model.keysVisibility
                        modelKeysVisibility = model.getKeysVisibility();
                        // read model.isHeader()
                        modelIsHeader = model.isHeader();


                        // The listener is created once and reused; setValue only repoints it at
                        // the current model.
                        if (mModelShowToastForKeysAndroidViewViewOnClickListener == null) {
                            mModelShowToastForKeysAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // The model is non-null here, so setValue returns the listener itself.
                        androidViewViewOnClickListener = mModelShowToastForKeysAndroidViewViewOnClickListener.setValue(model);
                    }
                    if((dirtyFlags & 0x21L) != 0) {
                        // The offer can be null even when a model exists, and then the comment
                        // stays null and the type stays 0.
                        if(modelOffer != null) {
                            // read model.offer.comment
                            offerCommentModelOfferGetComment = modelOffer.getComment();
                            // read model.offer.type
                            modelOfferType = modelOffer.getType();
                        }
                    }
                // read !model.isHeader()
                inverseModelIsHeader = !modelIsHeader;
            }
            if ((dirtyFlags & 0x31L) != 0) {



                    if (model != null) {
                        // read model.getRewardString()
                        modelRewardString = model.getRewardString();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {



                    if (model != null) {
                        // read model.getTitle()
                        modelTitle = model.getTitle();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {



                    if (model != null) {
                        // read model.getIcon()
                        modelIcon = model.getIcon();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {



                    if (model != null) {
                        // read model.getTitleId()
                        modelTitleId = model.getTitleId();
                    }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Header rows show the title text in mboundView1 and hide mboundView2; all other rows
            // do the reverse.
            this.mboundView1.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(modelIsHeader));
            this.mboundView2.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(inverseModelIsHeader));
            // With a null model the listener stays null, and setOnClickListener(null) removes any
            // earlier click handler from the keys row.
            this.mboundView5.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView5.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(modelKeysVisibility));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerComment, offerCommentModelOfferGetComment);
            this.offerComment.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(modelCommentVisibility));
            this.offerReward.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(modelRewardVisibility));
            // setBold receives the offer type, which is 0 when there is no offer.
            com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.CompositeOfferViewModel.setBold(this.offerTitle, modelOfferType);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // This runs only for bits 0x1, 0x4 or 0x20, so a title or reward change does not
            // reload the image.
            com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter.loadImage(this.offerIcon, modelIcon);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerReward, modelRewardString);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // offerTitle shows titleId, while getTitle goes to the header text in mboundView1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerTitle, modelTitleId);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model that clicks are forwarded to; it is replaced on every bind that has a
         * model.
         */
        private com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.CompositeOfferViewModel value;
        public OnClickListenerImpl setValue(com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.CompositeOfferViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click listener instead of
            // installing one that has nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set before the listener is installed, so a click reaches the model bound at
            // that time.
            this.value.showToastForKeys(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
