/*
 * Holds one answer as a Realm object keyed by id; Gson fills the same two fields from the JSON
 * keys id and text.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import org.apache.commons.lang3.builder.ToStringBuilder
import org.apache.commons.lang3.builder.ToStringStyle

/**
 * All-default parameters give Realm the no-argument constructor it requires.
 */
open class AnswerPattern(
    @SerializedName("id")
    @PrimaryKey
    var id: String? = null,
    @SerializedName("text")
    var text: String? = null
): RealmObject() {

    fun toJsonString(): String {
        // In JSON style, a null id or text prints as null.
        return ToStringBuilder(this, ToStringStyle.JSON_STYLE)
            .append("id", id)
            .append("text", text)
            .toString()
    }

}
