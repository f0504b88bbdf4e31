package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager;
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.busEvents.RestServiceEvent;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.settings.DatePreference;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.settings.DatePreferenceDialog;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.settings.SettingsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings screen built from pref_global. Bound preferences send every change through
 * bindPreferenceSummaryToValueListener, and a few keys have side effects: the language change and
 * restart, the dark theme gate, and the overlay permission screen.
 */
public class SettingsFragment extends PreferenceFragmentCompat{
    private SettingsActivity settingsActivity;
    private boolean overlayStarted;
    /**
     * Stays false until onActivityCreated has bound all preferences, so the listener calls made
     * during binding never apply the language or restart the activity. onPause clears it, and
     * onResume sets it back to true.
     */
    private boolean created;



    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.pref_global);
        // With readAgain false, defaults from the XML are applied only once and later calls leave
        // stored values untouched.
        PreferenceManager.setDefaultValues(getContext(), R.xml.pref_global, false);
        findPreference("version").setSummary(String.format("%1$s (%2$d)", "2.1.0.1", 240));
        // Below Lollipop the dark theme switch stays visible but disabled, with a summary
        // explaining why.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            findPreference("dark_theme_on").setSummary(getString(R.string.dark_theme_not_supported));
            findPreference("dark_theme_on").setEnabled(false);
        }
        // Keeps app_language changes ignored until binding in onActivityCreated is done.
        created = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        created = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        created = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events arrive only while the fragment is started.
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handlers touch preferences and show dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RestServiceEvent event){

                /*Обработка события при попытке изменить дату рождения*/
        //dateofbirth
        if (event.getAction().equals(RestServiceEvent.Action.ERROR_SET_BIRTH_DATE)){
            // The summary goes back to the confirmed date, and the error dialog is shown.
            findPreference("prefs_date_of_birth_key").callChangeListener(Config.getBirthDate());
            DialogManager.Instance.showErrorMessage(getContext(), R.string.error, R.string.cant_change_birth_date_too_many_times, false);
        } else if (event.getAction().equals(RestServiceEvent.Action.ERROR)){
            //просто сбрасываем значение на старое
            findPreference("prefs_date_of_birth_key").callChangeListener(Config.getBirthDate());
        } else if (event.getAction().equals(RestServiceEvent.Action.DATA_LOADED)){
            // callChangeListener only runs the listener and does not persist anything, so this
            // refreshes the summary from Config after the server load.
            findPreference("prefs_date_of_birth_key").callChangeListener(Config.getBirthDate());
        }

    }

    /**
     * Called when a preference in the tree rooted at this
     * shall be displayed to the user. This is a good place to ensure
     * that preferences are updated and then call
     * {@link DialogFragment#show(FragmentManager, String)} to
     * display the dialog.
     *
     * @param preference The Preference object requesting the dialog.
     */
    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // DatePreference gets its own dialog; all other dialog preferences keep the default
        // handling.
        if (preference instanceof DatePreference) {
            // Custom {@link DatePickerDialog}
            DialogFragment dialogFragment = DatePreferenceDialog.newInstance(preference.getKey());
            dialogFragment.setTargetFragment(this, 0);
            // Shown on the activity's fragment manager and tagged with the dialog's simple class
            // name.
            dialogFragment.show(getActivity().getSupportFragmentManager(), DatePreferenceDialog.class.getSimpleName());
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }


    /**
     * Flips a switch back after the user toggled it, and ignores other preference types, check
     * boxes included. The 300 ms delay lets the current change finish saving, since the listener
     * returns true. Reverting in the same call would be overwritten. The listener is detached
     * during performClick so the revert does not re-enter it.
     */
    private void revertSwitchPreference(Preference preference){
        if (preference instanceof SwitchPreference || preference instanceof SwitchPreferenceCompat){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    preference.setOnPreferenceChangeListener(null);
                    preference.performClick();
                    preference.setOnPreferenceChangeListener(bindPreferenceSummaryToValueListener);
                }
            }, 300);
        }
    }



    /**
     * Always returns true, so every change is persisted, including ones reverted later by
     * revertSwitchPreference or the overlay branch.
     */
    public Preference.OnPreferenceChangeListener bindPreferenceSummaryToValueListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
        /*Every preference has a preference changeListener
        * Every change on it invokes this callback, and every action based on Preference` state change should
        * be implemented here
        * */
            if (value instanceof String) {
                String stringValue = value.toString();
                if (preference instanceof ListPreference) {
                    Utils.p("onPreferenceChange key=" + preference.getKey() + " value " + value);
                    // For list preferences, look up the correct display value in
                    // the preference's 'entries' list.
                    ListPreference listPreference = (ListPreference) preference;
                    // Returns -1 for a value not in the list, such as "" when nothing is stored,
                    // which leaves the summary null.
                    int index = listPreference.findIndexOfValue(stringValue);
                    // Set the summary to reflect the new value.
                    preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
                    switch (preference.getKey()){
                        case "app_language":
                            if (created){

                                // Applies the locale to the application context, clears the cache
                                // and locale-dependent Realm data, then restarts with result -1 so
                                // the texts reload.
                                Utils.setApplicationContext(LocaleHelper.setLocale(getContext().getApplicationContext(), stringValue));
                                MyApp.getInstance().clearCache();
                                RealmHelper.clearLocaleDependentData(getActivity());
                                Utils.showToast(R.string.restart_app);


                                ((SettingsActivity)getActivity()).setRes(Activity.RESULT_OK);
                                ((SettingsActivity)getActivity()).restartActivity();
                            }
                            break;
                        case "overlay_state":
                            break;
                    }

                }
                else {
                    // For other preferences, set the summary to the value's simple string representation.
                    preference.setSummary(stringValue);
                }
            } else if (preference instanceof CheckBoxPreference || preference instanceof SwitchPreferenceCompat) {
                    // Check box and switch values arrive as Boolean.
                    Boolean val = (Boolean) value;
                    switch (preference.getKey()){
                            case "geolocation_state":
                                break;
                            case "dark_theme_on":
                                // Non-VIP users get the switch flipped back plus an offer dialog.
                                // VIP users get an activity restart so the theme applies.
                                if (!Config.isVip()){
                                    revertSwitchPreference(preference);

                                    DialogManager.Instance.showMessageWithIcon(getContext(),
                                            R.string.attention,
                                            R.string.dark_theme_not_allowed,
                                            R.drawable.ic_report_problem_gold,
                                            R.string.become_vip,
                                            R.string.action_cancel,
                                            (dialog, which) -> {
                                                // Stores dark mode as off, then opens MainActivity
                                                // in a fresh task at the profile features. The flags
                                                // clear the existing back stack.
                                                Config.setDarkOn(false);
                                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                intent.putExtra("fragmentTag", "profile");
                                                intent.putExtra("GOAL", "FEATURES");
                                                getActivity().startActivity(intent);
                                            },
                                            (dialog, which) -> {
                                                // Cancelling also stores dark mode as off, matching
                                                // the reverted switch.
                                                Config.setDarkOn(false);

                                                dialog.dismiss();
                                            },
                                            false
                                    );


                                } else {
                                    ((SettingsActivity)getActivity()).setRes(Activity.RESULT_OK);
                                    ((SettingsActivity)getActivity()).restartActivity();
                                }
                                break;
                            case "overlay_state":
                                // Only switching on is handled. After 300 ms, performClick reverts
                                // the switch with the listener still attached, so it runs again
                                // with false, which this case ignores.
                                if (val) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            preference.performClick();

                                            // settingsActivity is assigned in onActivityCreated,
                                            // before any user change can arrive.
                                            FragmentTransaction transaction = ( settingsActivity).getSupportFragmentManager().beginTransaction();
                                            transaction.replace(R.id.content_main, PermissionFragment.newInstance("android.settings.action.MANAGE_OVERLAY_PERMISSION"), PermissionFragment.class.getSimpleName());
                                            // Added to the back stack so Back returns to the
                                            // settings list.
                                            transaction.addToBackStack(PermissionFragment.class.getSimpleName());
                                            transaction.commit();
                                        }
                                    }, 300);

                                }
                                break;
                    }


            }
            return true;
        }
    };


    /**
     * Binds a preference's summary to its value. More specifically, when the
     * preference's value is changed, its summary (line of text below the
     * preference title) is updated to reflect the value. The summary is also
     * immediately updated upon calling this method. The exact display format is
     * dependent on the type of preference.
     *
     * @see #bindPreferenceSummaryToValueListener
     */
    protected void bindPreferenceSummaryToValue(Preference preference) {
        // Set the listener to watch for value changes.
        preference.setOnPreferenceChangeListener(bindPreferenceSummaryToValueListener);

// Trigger the listener immediately with the preference's
// current value.
        if (preference instanceof CheckBoxPreference || preference instanceof SwitchPreferenceCompat){
        } else {
            // Check box and switch types are skipped because their stored value is Boolean and
            // getString would throw ClassCastException. A missing key falls back to "".
            bindPreferenceSummaryToValueListener.onPreferenceChange(preference, PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                    .getString(preference.getKey(), ""));
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        settingsActivity =((SettingsActivity)getActivity());
        // Each bind runs the listener once with the stored value while created is false, so
        // app_language only updates its summary.
        bindPreferenceSummaryToValue(findPreference("progress_style_new"));
        bindPreferenceSummaryToValue(findPreference("dark_theme_on"));
        bindPreferenceSummaryToValue(findPreference("app_language"));
        bindPreferenceSummaryToValue(findPreference("prefs_date_of_birth_key"));
        // overlay_state gets the listener only while the overlay permission is missing.
        if (!Utils.checkPermissionOverLay(getContext())) {
            bindPreferenceSummaryToValue(findPreference("overlay_state"));
        }

        // From here on, app_language changes apply the locale and restart the activity.
        created = true;
    }
}
