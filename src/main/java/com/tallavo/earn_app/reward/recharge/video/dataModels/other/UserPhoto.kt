/*
 * Serializable photo model that holds either server data parsed from JSON or a local Uri, and
 * tracks counts and flags for normal and VIP likes.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other

import android.net.Uri

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UserPhoto : Serializable {

    /**
     * -1 marks a photo with no server id, as after the Uri constructor.
     */
    var id: Long = -1
    var url: String? = null
    var thumbUrl: String? = null
    var likes: Long = 0
    var likesVip: Long = 0
    var liked: Boolean = false
    var likedVip: Boolean = false
    @SerializedName("is_avatar")
    var isAvatar: Boolean = false
    /**
     * Filled only by the Uri constructor, for local images; the other constructors leave it null.
     */
    var uri: Uri? = null

    constructor()

    constructor(id: Long, url: String, thumbUrl: String?) : this() {
        this.id = id
        this.url = url
        this.thumbUrl = thumbUrl
    }

    constructor(id: Long, url: String, thumbUrl: String, likes: Long, likesVip: Long, liked: Boolean, likedVip: Boolean, isAvatar: Boolean) : this() {
        this.id = id
        this.url = url
        this.thumbUrl = thumbUrl
        this.likes = likes
        this.likesVip = likesVip
        this.liked = liked
        this.likedVip = likedVip
        this.isAvatar = isAvatar
    }

    constructor(uri: Uri) : this() {
        this.uri = uri
    }

    fun toggleLike() {
        // Changes the count before flipping the flag: liked=true with likes=5 becomes liked=false
        // with likes=4.
        likes += if (liked) -1 else 1
        liked = !liked
    }

    fun toggleVipLike() {
        likesVip += if (likedVip) -1 else 1
        likedVip = !likedVip
    }
}
