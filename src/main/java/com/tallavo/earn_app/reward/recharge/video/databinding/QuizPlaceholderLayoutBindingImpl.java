/*
 * Shows or hides three views of the quiz placeholder layout from two variables, a NewUserViewModel
 * and a QuizLogin. Each setter stores its variable, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes the flags and clears them under the lock, and recomputes only
 * what those bits reach. The view model is observed at slot 0, so its notifications with field id
 * 0 mark the user bit again. The QuizLogin is not observed, so only a new setQuizLogin call
 * refreshes it.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserCache;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions;

public class QuizPlaceholderLayoutBindingImpl extends QuizPlaceholderLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id, at slots 4 to 10 of the 11-slot array that mapBindings fills; slots 0 to
     * 3 hold the views that take bound values and are found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.paid_status_container, 4);
        sViewsWithIds.put(R.id.status_image, 5);
        sViewsWithIds.put(R.id.status_text, 6);
        sViewsWithIds.put(R.id.how_get_keys, 7);
        sViewsWithIds.put(R.id.quiz_placeholder_image, 8);
        sViewsWithIds.put(R.id.quiz_rules_btn, 9);
        sViewsWithIds.put(R.id.last_quiz_btn, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public QuizPlaceholderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private QuizPlaceholderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching slot 0 used by setUser; each
        // cast fixes which array slot feeds which superclass field, so this must stay in step with
        // the id map above.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.quizPaying.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to no variable; both masks used in executeBindings, 0x7 and 0x5,
                // include it, so every view updates.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than 17 or 93; a value of the wrong type fails at the
        // cast.
        if (17 == variableId) {
            setQuizLogin((com.tallavo.earn_app.reward.recharge.video.dataModels.other.QuizLogin) variable);
        }
        else if (93 == variableId) {
            setUser((com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuizLogin(@Nullable com.tallavo.earn_app.reward.recharge.video.dataModels.other.QuizLogin QuizLogin) {
        // Stored without an observer, so changes made inside the same QuizLogin object show only
        // after this setter runs again.
        this.mQuizLogin = QuizLogin;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel User) {
        // Moves the observer to this model, so only the current model's notifications reach
        // onFieldChange.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel User, int fieldId) {
        // Only field id 0 marks the user bit; any other property id from the view model returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-clear under the lock, so a setter racing with this pass leaves its bit for
            // the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallavo.earn_app.reward.recharge.video.dataModels.other.QuizLogin quizLogin = mQuizLogin;
        boolean userIsVerifiedJavaLangObjectNull = false;
        boolean userIsVerifiedJavaLangObjectNullUserIsVerifiedJavaLangObjectNullUserIsVerified = false;
        com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel user = mUser;
        UserCache userUser = null;
        boolean quizLoginJavaLangObjectNull = false;
        boolean userIsVerifiedJavaLangObjectNullQuizLoginIsCanParticipate = false;
        boolean quizLoginJavaLangObjectNullUserIsVerified = false;
        boolean userIsVerified = false;

        // Runs even when only 0x2 is dirty, because the QuizLogin result also depends on the
        // verified state.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model or a null cached user both leave userIsVerified false.
                if (user != null) {
                    // read user.user
                    userUser = user.getUser();
                }
                if (userUser != null) {
                    // read user.user.isVerified()
                    userIsVerified = userUser.isVerified();
                }


                if((dirtyFlags & 0x7L) != 0) {
                    // These bits live only in the local copy and record which branch of the later
                    // conditional needs quizLogin.
                    if(userIsVerified) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read !user.user.isVerified()
                userIsVerifiedJavaLangObjectNull = !userIsVerified;
        }
        // read quizLogin != null
        quizLoginJavaLangObjectNull = ((dirtyFlags & 0x10L) != 0) && (quizLogin != null);
        // Equals verified and quizLogin non-null: for unverified users the 0x10 test above already
        // made quizLoginJavaLangObjectNull false.
        if ((dirtyFlags & 0x7L) != 0) {



                // read user.user.isVerified() ? quizLogin != null : false
                quizLoginJavaLangObjectNullUserIsVerified = ((quizLoginJavaLangObjectNull) ? (userIsVerified) : (false));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if(quizLoginJavaLangObjectNullUserIsVerified) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


        // Reached only when 0x40 was set, meaning verified with a non-null quizLogin; the read
        // value is negated, so it is true when participation is not allowed.
        if ((dirtyFlags & 0x40L) != 0) {

                if (quizLogin != null) {
                    // read quizLogin.isCanParticipate()
                    userIsVerifiedJavaLangObjectNullQuizLoginIsCanParticipate = quizLogin.isCanParticipate();
                }


                // read (!quizLogin.isCanParticipate())
                userIsVerifiedJavaLangObjectNullQuizLoginIsCanParticipate = !(userIsVerifiedJavaLangObjectNullQuizLoginIsCanParticipate);
        }
        // read ((user.user.isVerified() ? quizLogin != null : false)) && ((!quizLogin.isCanParticipate()))
        userIsVerifiedJavaLangObjectNullUserIsVerifiedJavaLangObjectNullUserIsVerified = ((quizLoginJavaLangObjectNullUserIsVerified)) && ((userIsVerifiedJavaLangObjectNullQuizLoginIsCanParticipate));

        // Mask 0x5 skips these two views when only quizLogin changed; mboundView1 gets the
        // verified flag and mboundView3 its negation.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(BindingConversions.convertBooleanToVisibility(userIsVerified));
            this.mboundView3.setVisibility(BindingConversions.convertBooleanToVisibility(userIsVerifiedJavaLangObjectNull));
        }
        // Example: a verified user with a non-null quizLogin whose isCanParticipate() is false
        // gives true for quizPaying; isCanParticipate() true, a null quizLogin or an unverified
        // user gives false.
        if ((dirtyFlags & 0x7L) != 0) {

            this.quizPaying.setVisibility(BindingConversions.convertBooleanToVisibility(userIsVerifiedJavaLangObjectNullUserIsVerifiedJavaLangObjectNullUserIsVerified));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): quizLogin
        flag 2 (0x4L): null
        flag 3 (0x8L): user.user.isVerified() is false
        flag 4 (0x10L): user.user.isVerified() is true
        flag 5 (0x20L): user.user.isVerified() ? quizLogin != null : false is false
        flag 6 (0x40L): user.user.isVerified() ? quizLogin != null : false is true
    flag mapping end*/
}
