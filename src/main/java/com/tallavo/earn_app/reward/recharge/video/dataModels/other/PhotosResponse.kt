/*
 * Gson-mapped page of user photos, where the JSON key models fills photos.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.LinkedList

/**
 * As a data class, equals and copy work on the whole photo list.
 */
data class PhotosResponse(var count: Int,
                     @SerializedName("models") var photos: LinkedList<UserPhoto>,
                     val next: Boolean) : Serializable
