/*
 * Shows the user's saved answer patterns from Realm in a dialog and lets them add, edit and delete
 * entries, uploading the whole set after each change. In onCreate, the layout and buttons are
 * wired first, then a Realm Flowable subscription keeps dataList, the placeholder and the title
 * current, and an adapter shows the rows. onStop disposes that subscription and onStart renews it.
 * Saves and deletes run as async Realm transactions. Their success callbacks call updateData,
 * which serializes the adapter's rows to a JSON array and sends it with
 * RestClient.setChatTemplates.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chat

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.tallavo.earn_app.reward.recharge.video.BR
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.AnswerPattern
import com.tallavo.earn_app.reward.recharge.video.databinding.PatternItemBinding
import com.tallavo.earn_app.reward.recharge.video.helpers.Config
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.ListWithData
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingListener
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.RealmRVBindingAdapter

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.realm.Realm
import io.realm.RealmResults

import org.json.JSONArray
import org.json.JSONObject

class PatternsDialog(context: Context, themeResId: Int) : Dialog(context, themeResId), ListWithData {
    val TEXT_LIMIT = 300
    /**
     * Passed with the current count to the title format in callTriggerUI.
     */
    val MAX_COUNT = 30
    /**
     * Null until the first subscribeData call; set to disposed in onStop, which onStart checks
     * for.
     */
    private var dp: Disposable? = null
    /**
     * Set by each Flowable emission; callTriggerUI reads it, so calling that before the first
     * emission throws UninitializedPropertyAccessException.
     */
    internal lateinit var dataList: RealmResults<AnswerPattern>
    private lateinit var adapter: RealmRVBindingAdapter<AnswerPattern>
    private var dialog: MaterialDialog? = null

    init {
        // The cast throws ClassCastException if the dialog is created with a non-Activity context.
        ownerActivity = context as Activity?
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fast_answer_content)
        val window = this.window
        if (window != null) {
            val wlp = window.attributes
            if (wlp != null) {
                wlp.windowAnimations = R.style.FastAnswerDialogAnimation
            }
        }

        findViewById<AppCompatButton>(R.id.closeButton)
            .setOnClickListener { _ -> dismiss() }
        findViewById<AppCompatButton>(R.id.addPatternBtn)
            .setOnClickListener(AddPatternClickListener(this))

        // The subscription and the adapter each request their own async Realm results.
        subscribeData()
        setupList()
    }

    override fun onStart() {
        super.onStart()
        // On the first show, onCreate has just subscribed and dp is live, so no second
        // subscription is made; after an onStop it is disposed and is renewed here.
        if (dp == null || dp!!.isDisposed) {
            subscribeData()
        }
    }

    override fun onStop() {
        super.onStop()
        dp?.dispose()
    }

    private fun subscribeData() {
        // Each emission replaces dataList and refreshes the placeholder and title; errors are
        // printed and passed to Utils.handleErrorDefault.
        dp = flowableData.subscribe(Consumer { results ->
            dataList = results
            callTriggerUI()
        }, Consumer { e ->
            e.printStackTrace()
            Utils.handleErrorDefault(e)
        })
    }

    override fun setupList() {
        val recyclerView = findViewById<RecyclerView>(R.id.patternsList)
        recyclerView.layoutManager = LinearLayoutManager(context)
        this.adapter = RealmRVBindingAdapter.createInstance(context, RealmHelper.getAllObjectsAsync(context, AnswerPattern::class.java), true)
            .bindRecyclerView(findViewById(R.id.patternsList), R.layout.pattern_item)
            .bindWithVariable(BR.pattern)
            .withCustomBinding(BindingListener { viewBinding, _, obj ->
                val binding = viewBinding as PatternItemBinding
                val model = obj as AnswerPattern
                // The listeners are attached on every bind, each capturing the row's binding and
                // model.
                binding.deleteButton.setOnClickListener(DeleteItemClickListener(this@PatternsDialog, binding, model))
                binding.editButton.setOnClickListener(EditItemClickListener(this@PatternsDialog, binding, model))
            })
    }

    override fun updateData() {
        val jArr = JSONArray()
        // If the adapter has no data, an empty array "[]" is sent, which replaces the whole set
        // rather than a single entry.
        val items = adapter.getData()
        if (items != null) {
            for (item in items) {
                // Each item's toJsonString output is parsed into a JSONObject, so two patterns
                // become "[{...},{...}]".
                jArr.put(JSONObject(item.toJsonString()))
            }
        }
        sendPatterns(jArr.toString())
    }

    private val flowableData: Flowable<RealmResults<AnswerPattern>>
        get() {
            // Builds a new async query on each access; observeOn moves emissions to the main
            // thread so the consumer can touch views.
            return RealmHelper.getAllObjectsAsync(context, AnswerPattern::class.java).asFlowable()
                .observeOn(AndroidSchedulers.mainThread())
        }

    override fun callTriggerUI() {
        triggerUI(dataList.size == 0)
        findViewById<AppCompatTextView>(R.id.dialog_title).setText(Utils.format(R.string.answer_patterns, dataList.size, MAX_COUNT))
    }

    fun triggerUI(showPlaceHolder: Boolean) {
        findViewById<TextView>(R.id.list_placeholder).visibility = if (showPlaceHolder) View.VISIBLE else View.GONE
        val listView = findViewById<RecyclerView>(R.id.patternsList)
        // The list is faded over 300 ms rather than hidden, so it keeps its space in the layout
        // and the placeholder shows over it.
        listView.animate().alpha((if (showPlaceHolder) 0 else 1).toFloat()).setDuration(300).interpolator = LinearInterpolator()
    }

    internal fun saveAnswer(text: String) {
        // The id is the public token, "_" and the text's hash code, e.g. token T and hash 12345
        // give "T_12345". The same text therefore always produces the same id.
        val id = Config.getPublicToken() + "_"
        saveAnswer(id + text.hashCode().toString(), text)
    }

    internal fun saveAnswer(id: String, text: String) {
        // Only a successful transaction triggers the upload; no failure callback is given.
        RealmHelper.getInstance(context).executeTransactionAsync(
            SaveAnswerTransaction(id, text),
            object : Realm.Transaction.OnSuccess {
                override fun onSuccess() {
                    updateData()
                }
            }
        )
    }

    internal fun deleteAnswer(id: String) {
        RealmHelper.getInstance(context)
            .executeTransactionAsync(DeleteAnswerTransaction(id),
                object : Realm.Transaction.OnSuccess {
                    override fun onSuccess() {
                        // The UI is refreshed here at once, in addition to the update the Realm
                        // Flowable emits.
                        callTriggerUI()
                        updateData()
                    }
                })
    }

    private fun sendPatterns(templates: String) {
        Log.d("LOG_", "sendPatterns -> $templates")
        // A successful response goes to PatternsSavedConsumer; errors are printed and passed to
        // Utils.handleErrorDefault.
        RestClient.getInstance().setChatTemplates(templates)
            .subscribe(
                PatternsSavedConsumer,
                Consumer { e ->
                    e.printStackTrace()
                    Utils.handleErrorDefault(e)
                })
    }

    internal fun showInputDialog(context: Context, title: Int, inpHint: Int, prefill: String, maxLength: Int, callback: MaterialDialog.InputCallback) {
        val builder = DialogManager.Instance.buildInputDialog(context, title, inpHint, prefill, callback)
        // The input range starts at 1, so an empty entry cannot be confirmed.
        builder.inputRange(1, maxLength)
            .positiveText(R.string.ok_btn)
            .negativeText(R.string.action_cancel)
        // Each call replaces the kept reference to the previous input dialog.
        dialog = builder.build()
        if (dialog != null) {
            dialog!!.show()
        }
    }
}
