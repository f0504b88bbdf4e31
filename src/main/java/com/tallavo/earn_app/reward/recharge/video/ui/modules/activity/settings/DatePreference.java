package com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Дата рождения строкой "dd-MM-yyyy" в SharedPreferences под своим ключом (его пишет Config, когда сервер принял дату). Диалог — DatePreferenceDialog.
 */
public class DatePreference extends DialogPreference {

    public DatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDialogLayoutResource(R.layout.date_picker_dialog_container);
    }

    public String getDate() {
        return getPersistedString("");
    }
}
