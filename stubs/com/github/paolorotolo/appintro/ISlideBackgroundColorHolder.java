// Stand-in for AppIntro 5.x (com.github.paolorotolo:appintro, AndroidX, JitPack only): a slide whose background colour the pager may set.
package com.github.paolorotolo.appintro;

public interface ISlideBackgroundColorHolder {
    int getDefaultBackgroundColor();

    void setBackgroundColor(int backgroundColor);
}
