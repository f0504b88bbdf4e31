/*
 * Locates each view of fragment_mega_chat once, by slot index, and hands them to the parent
 * constructor. Construction walks the inflated tree with mapBindings, fills a sixteen-slot array
 * from the id table built in the static block, and casts each slot to its field type. It then tags
 * the root with this binding and marks everything dirty. The layout has no variables and no
 * observed fields, so the dirty-flag cycle only sets and clears one bit and writes nothing to the
 * views.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

public class FragmentMegaChatBindingImpl extends FragmentMegaChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so the ids take slots 1 to 15; there are no included
        // layouts, hence sIncludes stays null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvMessages, 1);
        sViewsWithIds.put(R.id.newMessagesButton, 2);
        sViewsWithIds.put(R.id.typingTextView, 3);
        sViewsWithIds.put(R.id.answer_view, 4);
        sViewsWithIds.put(R.id.top_stripe, 5);
        sViewsWithIds.put(R.id.vertical_view, 6);
        sViewsWithIds.put(R.id.answered_user_name, 7);
        sViewsWithIds.put(R.id.answered_message_text, 8);
        sViewsWithIds.put(R.id.cancel_answer_btn, 9);
        sViewsWithIds.put(R.id.layoutForSend, 10);
        sViewsWithIds.put(R.id.edit_top_stripe, 11);
        sViewsWithIds.put(com.offer4app.demo.R.id.btnSend, 12);
        sViewsWithIds.put(R.id.loadingAboveSendButton, 13);
        sViewsWithIds.put(R.id.etMessage, 14);
        sViewsWithIds.put(R.id.btnFastText, 15);
    }

    public FragmentMegaChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root plus the fifteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMegaChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // slot 4, registered for R.id.answer_view, becomes answerView, and slot 0, the root,
        // becomes parentView. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[9]
            , (android.view.View) bindings[11]
            , (com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.RichContentEditText) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Clears the tag read while mapping. setRootTag then stores this binding on root, so later
        // lookups return it instead of building another.
        this.parentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full refresh. It replaces the all-ones
                // starting value during construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags under the lock is the whole pass: afterwards hasPendingBindings
        // reports false, and there are no expressions to evaluate.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
