/*
 * Holds click handlers and Realm transactions for the answer patterns that PatternsDialog manages.
 * The add and edit handlers open the owner's input dialog, trim the input, drop blank text and
 * pass the rest to owner.saveAnswer. The delete handler passes the id to owner.deleteAnswer. The
 * transactions insert, overwrite or remove AnswerPattern rows by id, and PatternsSavedConsumer
 * only closes the server's response body.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chat

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.AnswerPattern
import com.tallavo.earn_app.reward.recharge.video.databinding.PatternItemBinding
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import io.reactivex.functions.Consumer
import io.realm.Realm
import okhttp3.ResponseBody

/**
 * Новый шаблон ответа; не больше MAX_COUNT шаблонов.
 */
class AddPatternClickListener(
        private val owner: PatternsDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Checked against the current list size. At MAX_COUNT no dialog opens and a toast shows
        // the limit instead.
        if (owner.dataList.size >= owner.MAX_COUNT) {
            Utils.showToast(Utils.format(R.string.patterns_limit_reached, owner.MAX_COUNT))
            return
        }
        // The dialog starts empty, and input that trims to nothing is ignored.
        owner.showInputDialog(v.context, R.string.new_pattern, R.string.pattern_hint, "", owner.TEXT_LIMIT,
                MaterialDialog.InputCallback { _, input ->
                    val text = input.toString().trim()
                    if (text.isNotEmpty()) owner.saveAnswer(text)
                })
    }
}

/**
 * Правка шаблона: тот же id, новый текст.
 */
class EditItemClickListener(
        private val owner: PatternsDialog,
        @Suppress("UNUSED_PARAMETER") private val binding: PatternItemBinding,
        private val model: AnswerPattern
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A pattern without an id cannot be edited, so the click does nothing.
        val id = model.id ?: return
        owner.showInputDialog(v.context, R.string.edit_pattern, R.string.pattern_hint, model.text ?: "", owner.TEXT_LIMIT,
                MaterialDialog.InputCallback { _, input ->
                    val text = input.toString().trim()
                    // The two-argument saveAnswer keeps the existing id, so the stored row is
                    // overwritten rather than duplicated.
                    if (text.isNotEmpty()) owner.saveAnswer(id, text)
                })
    }
}

class DeleteItemClickListener(
        private val owner: PatternsDialog,
        @Suppress("UNUSED_PARAMETER") private val binding: PatternItemBinding,
        private val model: AnswerPattern
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A pattern with a null id is ignored.
        model.id?.let { owner.deleteAnswer(it) }
    }
}

class SaveAnswerTransaction(
        private val id: String,
        private val text: String
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // copyToRealmOrUpdate inserts a new row, or overwrites the row that has the same primary
        // key.
        realm.copyToRealmOrUpdate(AnswerPattern(id, text))
    }
}

class DeleteAnswerTransaction(
        private val id: String
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // Removes every row with this id; if none matches, nothing changes.
        realm.where(AnswerPattern::class.java).equalTo("id", id).findAll().deleteAllFromRealm()
    }
}

/**
 * Сервер принял список шаблонов; ответ не нужен.
 */
object PatternsSavedConsumer : Consumer<ResponseBody> {
    override fun accept(t: ResponseBody) {
        // The body is closed without being read, which releases the underlying connection.
        t.close()
    }
}
