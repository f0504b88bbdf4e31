/*
 * Sets up the intro pager: three plain info slides followed by two policy slides, with skipping
 * turned off so users cannot bypass the permission and consent slides. Slide order matters:
 * AppIntro consults each ISlidePolicy slide before moving past it, and PermissionsFragment calls
 * performNext to advance once its permission is granted. Every page selection is reported to
 * analytics by index, and finishing reports a final event and records that the intro was seen
 * before MainActivity takes over.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.slides.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.network.MyAppMetrica;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.slides.SlidesActivity;
import com.github.paolorotolo.appintro.AppIntro2Fragment;

/**
 * Intro flow of three info slides, the permission slide and the danger slide. Done marks the
 * intro as seen and replaces the task with MainActivity.
 */
public class TutorialActivity extends SlidesActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without skip, the only way out is through both policy slides to Done.
        showSkipButton(false);
        setFadeAnimation();

        AppIntro2Fragment slide1 = AppIntro2Fragment.newInstance(
                getString(R.string.want_to_earn),
                null,
                getString(R.string.do_tasks_watch_video),
                null,
                R.drawable.ic_magnifier_dollar_gold,
                getColorFrom(R.color.orange_intro),
                getColorFrom(R.color.whiteColor),
                getColorFrom(R.color.whiteColor)
        );
        addSlide(slide1);

        AppIntro2Fragment slide2 = AppIntro2Fragment.newInstance(
                getString(R.string.howto_withdrawal),
                null,
                getString(R.string.use_payment_methods),
                null,
                R.drawable.ic_earn_money,
                getColorFrom(R.color.red_pastel),
                getColorFrom(R.color.whiteColor),
                getColorFrom(R.color.whiteColor)
        );
        addSlide(slide2);

        AppIntro2Fragment slide3;
        slide3 = AppIntro2Fragment.newInstance(
                getString(R.string.there_were_questions),
                null,
                getString(R.string.ask_in_chats),
                null,
                R.drawable.ic_chat,
                getColorFrom(R.color.blue_light),
                getColorFrom(R.color.whiteColor),
                getColorFrom(R.color.whiteColor)
        );
        addSlide(slide3);
        // держит, пока READ_PHONE_STATE не дано, и листает дальше сам (performNext)
        addSlide(new PermissionsFragment());
        // последний: Done только с отмеченным согласием
        addSlide(new DangerSlide());

        getPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Pages are reported by 0-based position, so the permission slide is "3" and the
                // consent slide "4".
                MyAppMetrica.Instance.sendIntroSlideEvent(String.valueOf(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    public void performNext() {
        // Runs the next button's own click handling as if the user had tapped it.
        nextButton.performClick();
    }

    @Override
    public void onResume() {
        // Reapplied on every resume, so the flags return after coming back from another screen,
        // such as the settings page opened from the permission slide.
        super.onResume();
        // immersive sticky mode with the navigation bar hidden
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        // Base handling runs first, then the event and the intro flag are recorded before leaving.
        super.onDonePressed(currentFragment);

        MyAppMetrica.Instance.sendIntroSlideEvent("FINISH_INTRO");
        Config.setIntroViewed(true);

        Intent intent = new Intent(TutorialActivity.this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK drops this activity and everything below it, so Back from
        // MainActivity cannot return to the intro.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
