/*
 * Fills the dialog_item layout from a Room. setRoom stores the room, sets a dirty bit and calls
 * requestRebind, which schedules executeBindings; that pass writes the room's name into roomName.
 * A long of dirty bits, read and written only under synchronized(this), is the state the setters
 * and the binding pass share. Bit 0x1 marks a room change and bit 0x2 marks a full rebind.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

public class DialogItemBindingImpl extends DialogItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Puts the last_mess_tv id in slot 2, which the constructor casts into the first TextView
    // parameter. roomName sits in slot 1 but is not in this table, so mapBindings has to find it
    // through the binding tag the layout gives it.
    sViewsWithIds.put(R.id.last_mess_tv, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows the value to 0x2.
   */
  private long mDirtyFlags = -1L;

  public DialogItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 3 slots, indexes 0 to 2, which is one more than the highest slot the layout uses.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags that mapBindings used to locate the root and roomName, so neither view keeps
    // its binding marker once it has been found.
    this.mboundView0.setTag(null);
    this.roomName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 from setRoom is absorbed. This does no harm,
      // because executeBindings tests both bits with the same mask.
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
    // 85 is the same id that setRoom passes to notifyPropertyChanged. Any other id leaves the room
    // untouched and returns false, so a caller can tell the variable was not accepted.
    if (85 == variableId) {
      setRoom((com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.Room) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRoom(@Nullable com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.Room Room) {
    this.mRoom = Room;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and zeroing the flags inside one lock means a setRoom that races this pass sets
      // 0x1 again and causes another pass, instead of being lost.
      mDirtyFlags = 0;
    }
    com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.Room room = mRoom;

    // The 0x3 mask matches either bit. After setRoom the flags are 0x1 and after invalidateAll
    // they are 0x2, and both cases rewrite the text. A null room writes null text.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomName, room != null ? room.getName() : null);
    }
  }
}
