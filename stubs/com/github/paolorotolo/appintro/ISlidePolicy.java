// Stand-in for AppIntro 5.x (com.github.paolorotolo:appintro, AndroidX, JitPack only): a slide that may hold the user back.
package com.github.paolorotolo.appintro;

public interface ISlidePolicy {
    boolean isPolicyRespected();

    void onUserIllegallyRequestedNextPage();
}
