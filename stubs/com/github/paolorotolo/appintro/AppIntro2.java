// Stand-in for AppIntro 5.x (com.github.paolorotolo:appintro, AndroidX, JitPack only): an activity that pages through
// the added slides with a next button, a done button on the last page and an optional skip button. A slide that is an
// ISlidePolicy and not respected keeps the user on it. The button texts are the library's string resources (app_intro_*).
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro2 extends AppCompatActivity {
    protected View nextButton;
    protected View doneButton;
    protected View skipButton;
    private ViewPager pager;
    private final List<Fragment> slides = new ArrayList<>();
    private boolean skipShown = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        skipButton = button(R.string.app_intro_skip_button);
        nextButton = button(R.string.app_intro_next_button);
        doneButton = button(R.string.app_intro_done_button);
        bar.addView(skipButton);
        bar.addView(new FrameLayout(this), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(nextButton);
        bar.addView(doneButton);
        root.addView(bar);
        setContentView(root);

        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateButtons();
            }
        });
        nextButton.setOnClickListener(v -> {
            if (policyRespected()) pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        });
        doneButton.setOnClickListener(v -> {
            if (policyRespected()) onDonePressed(currentSlide());
        });
        skipButton.setOnClickListener(v -> onSkipPressed(currentSlide()));
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        updateButtons();
    }

    private Button button(int text) {
        Button b = new Button(this);
        b.setText(text);
        return b;
    }

    private Fragment currentSlide() {
        return slides.isEmpty() ? null : slides.get(pager.getCurrentItem());
    }

    private boolean policyRespected() {
        Fragment slide = currentSlide();
        if (slide instanceof ISlidePolicy && !((ISlidePolicy) slide).isPolicyRespected()) {
            ((ISlidePolicy) slide).onUserIllegallyRequestedNextPage();
            return false;
        }
        return true;
    }

    private void updateButtons() {
        boolean last = pager.getCurrentItem() >= slides.size() - 1;
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
        skipButton.setVisibility(skipShown && !last ? View.VISIBLE : View.INVISIBLE);
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        if (pager.getAdapter() != null) pager.getAdapter().notifyDataSetChanged();
        updateButtons();
    }

    public void showSkipButton(boolean show) {
        skipShown = show;
        updateButtons();
    }

    public void setFadeAnimation() {
        // смена страниц без анимации сдвига: прозрачность зависит от положения страницы
        pager.setPageTransformer(false, (page, position) -> page.setAlpha(Math.max(0f, 1f - Math.abs(position))));
    }

    public ViewPager getPager() {
        return pager;
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSkipPressed(Fragment currentFragment) {
        onDonePressed(currentFragment);
    }
}
