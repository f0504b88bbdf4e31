/*
 * Binds one roulette news row. A RouletteNewsItem given through setNews or setVariable becomes an
 * avatar border, a picture, a formatted sentence and a relative time on four views taken from the
 * inflated layout. Setters and invalidateAll raise bits in mDirtyFlags under the object lock and
 * call requestRebind. executeBindings later takes and clears those bits in one locked step and
 * writes every view whenever bit 0x1 (news) or 0x2 (invalidate all) is set. No observable fields
 * are tracked, so edits inside the news object appear only after setNews is called again.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.offer4app.demo.R;

public class RouletteNewsItemBindingImpl extends RouletteNewsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The avatar wrapper has an id but no bound expression, so it takes slot 5 of the six-slot
        // bindings array; slots 0 to 4 hold the root and the four bound views.
        sViewsWithIds.put(R.id.avatar_wrapper, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RouletteNewsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RouletteNewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.custom_views.RoundedImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags removes the markers left on the views once they are mapped. The
        // invalidateAll call at the end forces the first full bind.
        this.avatarBorder.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newsPicture.setTag(null);
        this.newsTextTv.setTag(null);
        this.newsTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones start value with just the
                // invalidate bit. A later setNews adds 0x1, which gives 0x3.
                mDirtyFlags = 0x2L;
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
        // 79 is the same id that setNews reports through notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (79 == variableId) {
            setNews((com.tallavo.earn_app.reward.recharge.video.dataModels.db.RouletteNewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable com.tallavo.earn_app.reward.recharge.video.dataModels.db.RouletteNewsItem News) {
        // Only the flag update below is synchronized; the field itself is written outside the
        // lock.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setNews that arrives during this bind
            // raises a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mNews once keeps every value in this pass from the same object, even if setNews
        // runs meanwhile.
        com.tallavo.earn_app.reward.recharge.video.dataModels.db.RouletteNewsItem news = mNews;
        long end_atNews = 0;
        int betNews = 0;
        int betCountNews = 0;
        int bankNews = 0;
        String pictureNews = null;
        com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData vipDataNews = null;
        String nameNews = null;
        int newsBetBetCount = 0;
        java.lang.String newsTextTvResourcesGetStringNewsRouletteTextNewsName = null;

        // Either bit leads to the same full recomputation. For example, bet 5 and betCount 3 give
        // a stake of 15, which is passed with name and bank to the news_roulette_text format. The
        // product is int arithmetic and wraps on overflow.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null news every value keeps its default of 0 or null, and those defaults
                // are still pushed to the views below.
                if (news != null) {
                    // read news.end_at
                    end_atNews = news.getEnd_at();
                    // read news.bet
                    betNews = news.getBet();
                    // read news.betCount
                    betCountNews = news.getBetCount();
                    // read news.bank
                    bankNews = news.getBank();
                    // read news.picture
                    pictureNews = news.getPicture();
                    // read news.vipData
                    vipDataNews = news.getVipData();
                    // read news.name
                    nameNews = news.getName();
                }


                // read (news.bet * news.betCount)
                newsBetBetCount = (betNews * betCountNews);
                // read String.format(@string/news_roulette_text, news.name, (news.bet * news.betCount), news.bank)
                newsTextTvResourcesGetStringNewsRouletteTextNewsName = java.lang.String.format(newsTextTv.getResources().getString(com.tallavo.earn_app.reward.recharge.video.R.string.news_roulette_text), nameNews, newsBetBetCount, bankNews);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The border, picture and time go through binding adapters; they receive null vipData,
            // a null picture or an end time of 0 when news is null.
            com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.VipDataVM.loadBorderImage(this.avatarBorder, vipDataNews);
            com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter.loadImage(this.newsPicture, pictureNews);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsTextTv, newsTextTvResourcesGetStringNewsRouletteTextNewsName);
            com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.setRelativeTime(this.newsTime, end_atNews);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
    flag mapping end*/
}
