/*
 * Binds one transaction row to a TransactionViewModel, showing its description, amount text and
 * colour, and relative date. setTransaction and property callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits and re-reads only the matching
 * properties. Bit 0x1 means the model was replaced or all its properties changed, bits 0x2, 0x4
 * and 0x8 stand for single properties, and 0x10 is a full refresh from invalidateAll.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.transactions.others.TransactionViewModel;

public class TransactionListItemBindingImpl extends TransactionListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all four views by their binding tags in the layout.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public TransactionListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TransactionListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the transaction model, in slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.taskMoney.setTag(null);
        this.taskText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all four masks in executeBindings, so this bit alone refreshes every
                // view.
                mDirtyFlags = 0x10L;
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
        // 95 is the transaction variable id; other ids are not stored and give false.
        if (95 == variableId) {
            setTransaction((com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.transactions.others.TransactionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransaction(@Nullable TransactionViewModel Transaction) {
        // Registers the model as local field 0 so its property changes reach onChangeTransaction.
        updateRegistration(0, Transaction);
        this.mTransaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTransaction((com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.transactions.others.TransactionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTransaction(com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.transactions.others.TransactionViewModel Transaction, int fieldId) {
        // Field id 0 sets 0x1, part of every mask, so every view is refreshed. 25 maps to
        // amountString, 41 to textColor and 73 to relativeDate, each refreshing one binding. The
        // description has no bit of its own and is re-read only under 0x11.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock; changes made while binding leave new bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int transactionTextColor = 0;
        java.lang.String transactionAmountString = null;
        java.lang.String transactionDescription = null;
        com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.transactions.others.TransactionViewModel transaction = mTransaction;
        java.lang.String transactionRelativeDate = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // A null transaction leaves description, amount and date null and the colour 0,
                // and those values are still applied to the views.
                if ((dirtyFlags & 0x11L) != 0 && transaction != null) {
                    // read transaction.description
                    transactionDescription = transaction.getDescription();
                }
                if ((dirtyFlags & 0x13L) != 0 && transaction != null) {
                    // read transaction.amountString
                    transactionAmountString = transaction.getAmountString();
                }
                if ((dirtyFlags & 0x15L) != 0 && transaction != null) {
                    // read transaction.textColor
                    transactionTextColor = transaction.getTextColor();
                }
                if ((dirtyFlags & 0x19L) != 0 && transaction != null) {
                    // read transaction.relativeDate
                    transactionRelativeDate = transaction.getRelativeDate();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, transactionRelativeDate);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskMoney, transactionAmountString);
        }
        // Example: a change to property 41 sets 0x4. Only 0x15 matches, so just taskMoney's colour
        // is reset while its text stays.
        if ((dirtyFlags & 0x15L) != 0) {

            com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.setTextColor(this.taskMoney, transactionTextColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskText, transactionDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
