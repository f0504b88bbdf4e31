/*
 * A RecyclerView adapter for friend rows that keeps its own list of FriendListItem, which is
 * replaced whole by setListItems. Each row is bound through data binding, and the avatar is loaded
 * with Glide using a circle crop. A row whose friend fails isValid() is reset to a blank row with
 * the placeholder avatar and no click handler. A valid row's click looks up the item at its
 * position at click time and forwards it to the listener set by the host fragment. Both the friend
 * list and the search screen use this adapter.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.friendsList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Friend;
import com.tallavo.earn_app.reward.recharge.video.databinding.FriendRecipientItemBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.glide.GlideInstance;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.FriendListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Список друзей: аватарка и имя, клик отдаёт самого друга.
 */
public class FriendsRVAdapter extends RecyclerView.Adapter<FriendsRVAdapter.FriendHolder> {

    /**
     * The callback receives the clicked row view, the adapter position at click time, and the
     * friend currently at that position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Friend friend);
    }

    /**
     * The adapter holds its own list, filled by copying the references passed in. Later changes to
     * the caller's list do not reach the adapter until setListItems is called again.
     */
    private final List<FriendListItem> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Passing null empties the list. Every call redraws all rows through notifyDataSetChanged,
     * with no diffing.
     */
    public void setListItems(List<FriendListItem> listItems) {
        items.clear();
        if (listItems != null) {
            items.addAll(listItems);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FriendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FriendRecipientItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.friend_recipient_item, parent, false);
        return new FriendHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendHolder holder, int position) {
        Friend friend = items.get(position).getFriend();
        FriendRecipientItemBinding binding = holder.binding;
        // The delete button is hidden on every row, because this adapter never offers removal.
        binding.deleteFriendBtn.setVisibility(View.GONE);
        // Holders are recycled, so an invalid row must reset each field. Otherwise it would keep
        // the previous friend's binding, name, avatar and click handler.
        if (!friend.isValid()) {
            binding.setFriend(null);
            binding.friendName.setText(null);
            // Clearing cancels any Glide request still pending for this view, so a late image from
            // an earlier bind cannot replace the placeholder.
            GlideInstance.get(binding.friendAvatar.getContext()).clear(binding.friendAvatar);
            binding.friendAvatar.setImageResource(R.drawable.ic_avatar_placeholder);
            binding.getRoot().setOnClickListener(null);
            return;
        }
        binding.setFriend(friend);
        binding.friendName.setText(friend.getName());
        GlideInstance.get(binding.friendAvatar.getContext())
                .load(friend.getPicture())
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.ic_avatar_placeholder))
                .into(binding.friendAvatar);
        binding.getRoot().setOnClickListener(v -> {
            // The position is read at click time, not taken from onBindViewHolder, because the
            // list may have changed since binding. NO_POSITION (-1) means the row is no longer
            // part of the data set, and the tap is ignored.
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                Friend clicked = items.get(pos).getFriend();
                // Validity is checked again on the item now at that position, because it may
                // differ from the one that was bound.
                if (clicked.isValid()) {
                    onItemClickListener.onItemClick(v, pos, clicked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The holder keeps the binding so each bind reaches its views without looking them up again.
     */
    static class FriendHolder extends RecyclerView.ViewHolder {
        final FriendRecipientItemBinding binding;

        FriendHolder(FriendRecipientItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
