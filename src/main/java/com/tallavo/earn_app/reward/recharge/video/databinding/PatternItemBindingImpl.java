/*
 * Shows the text of one AnswerPattern in a row that also holds a buttons container with edit and
 * delete buttons. Setting the pattern marks bit 0x1 and schedules a rebind. executeBindings clears
 * the bits under a lock and copies pattern.getText() into patternText. The pattern is not
 * observed, so a change made inside the same object appears only after setPattern is called again
 * or the binding is invalidated.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

public class PatternItemBindingImpl extends PatternItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id into slots 2 to 4; patternText at slot 1 and the root
        // at slot 0 are located by tag.
        sViewsWithIds.put(R.id.buttons_container, 2);
        sViewsWithIds.put(R.id.editButton, 3);
        sViewsWithIds.put(R.id.deleteButton, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PatternItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PatternItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed, and for that reason onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.patternText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and the 0x3 mask in executeBindings covers both this
                // bit and the pattern bit.
                mDirtyFlags = 0x2L;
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
        // Only variable id 64 is accepted; any other id returns false.
        if (64 == variableId) {
            setPattern((com.tallavo.earn_app.reward.recharge.video.dataModels.db.AnswerPattern) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPattern(@Nullable com.tallavo.earn_app.reward.recharge.video.dataModels.db.AnswerPattern Pattern) {
        // There is no updateRegistration here, so only a new setPattern call marks the text dirty.
        this.mPattern = Pattern;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String patternText = null;
        com.tallavo.earn_app.reward.recharge.video.dataModels.db.AnswerPattern pattern = mPattern;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null pattern leaves the text null, and that null is passed on to patternText.
                if (pattern != null) {
                    // read pattern.text
                    patternText = pattern.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.patternText, patternText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
