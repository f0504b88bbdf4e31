// Stand-in for AppIntro 5.x (com.github.paolorotolo:appintro, AndroidX, JitPack only): a plain slide with a title,
// an image and a description on a coloured background.
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class AppIntro2Fragment extends Fragment implements ISlideBackgroundColorHolder {
    private View root;

    public static AppIntro2Fragment newInstance(CharSequence title, String titleTypeface, CharSequence description,
                                                String descTypeface, int imageDrawable, int bgColor, int titleColor, int descColor) {
        AppIntro2Fragment fragment = new AppIntro2Fragment();
        Bundle args = new Bundle();
        args.putCharSequence("title", title);
        args.putCharSequence("desc", description);
        args.putInt("drawable", imageDrawable);
        args.putInt("bg_color", bgColor);
        args.putInt("title_color", titleColor);
        args.putInt("desc_color", descColor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView title = new TextView(getContext());
        title.setText(args.getCharSequence("title"));
        title.setTextColor(args.getInt("title_color"));
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(getContext());
        if (args.getInt("drawable") != 0) image.setImageResource(args.getInt("drawable"));
        TextView desc = new TextView(getContext());
        desc.setText(args.getCharSequence("desc"));
        desc.setTextColor(args.getInt("desc_color"));
        desc.setGravity(Gravity.CENTER);
        layout.addView(title);
        layout.addView(image);
        layout.addView(desc);
        layout.setBackgroundColor(args.getInt("bg_color"));
        root = layout;
        return layout;
    }

    @Override
    public int getDefaultBackgroundColor() {
        return requireArguments().getInt("bg_color");
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        if (root != null) root.setBackgroundColor(backgroundColor);
    }
}
