package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.friendsIncoming

import io.realm.Realm

/**
 * Get another incoming friend request in place of the one that was removed from the list.
 * */
internal class DeleteFriendshipOnSuccess(private val vm: FriendsIncomingListFragmentVM) : Realm.Transaction.OnSuccess {
    /**
     * Runs after the local row delete commits, so the replacement is fetched afterward.
     */
    override fun onSuccess() {
        vm.getMoreIncoming()
    }
}
