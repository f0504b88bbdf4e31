/*
 * Binds one NewsItem to a card that shows its title, HTML text, relative creation time and an
 * optional image. setNewsItem stores the item, sets a dirty bit and requests a rebind.
 * executeBindings later snapshots and clears the bits under the lock, derives the image visibility
 * and pushes the values into the views through binding adapters. The image is visible only when
 * its URL is non-null and non-empty, but the URL goes to the image loader on every dirty pass.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.dataModels.db.NewsItem;

public class NewsListItemBindingImpl extends NewsListItemBinding  {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so
     * mapBindings fills the array from the bound views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root card at bindings index 0.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public NewsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the length of the bindings array: the root at index 0 plus four child views at
        // 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 local fields matches onFieldChange always returning false, because no
        // observable is tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Tags are cleared after mapping so the binding markers do not stay on the views.
        this.date.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.newsImage.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write every view, even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and that is enough because every update in
                // executeBindings tests mask 0x3, which includes 0x2.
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
        // Returns false for any other id, so a caller can tell that the variable is not part of
        // this layout. A value under id 26 that is not a NewsItem makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        // 26 is the variable id of newsItem
        if (26 == variableId) {
            setNewsItem((NewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsItem(@Nullable NewsItem NewsItem) {
        // A null item is accepted. On the next pass it clears the title and text, hides the image
        // and passes 0 as the time.
        this.mNewsItem = NewsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property id 26.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a set arriving during this pass marks a
        // fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsItemImageUrl = null;
        boolean newsItemImageUrlNullJavaLangStringNull = false;
        boolean newsItemImageUrlIsEmpty = false;
        boolean newsImageVisible = false;
        long newsItemCreated_at = 0;
        java.lang.String newsItemText = null;
        java.lang.String newsItemTitle = null;
        com.tallavo.earn_app.reward.recharge.video.dataModels.db.NewsItem newsItem = mNewsItem;

        // Mask 0x3 matches both a new item (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (newsItem != null) {
                    // read newsItem.imageUrl
                    newsItemImageUrl = newsItem.getImageUrl();
                    // read newsItem.created_at
                    newsItemCreated_at = newsItem.getCreated_at();
                    // read newsItem.text
                    newsItemText = newsItem.getText();
                    // read newsItem.title
                    newsItemTitle = newsItem.getTitle();
                }


                // read newsItem.imageUrl != null
                newsItemImageUrlNullJavaLangStringNull = (newsItemImageUrl) != (null);
                // Records which branch the visibility ternary takes: 0x8 when the URL is non-null,
                // otherwise 0x4. The emptiness check below runs only in the 0x8 case.
                if((dirtyFlags & 0x3L) != 0) {
                    if(newsItemImageUrlNullJavaLangStringNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {
                // read newsItem.imageUrl.isEmpty()
                newsItemImageUrlIsEmpty = !(((newsItemImageUrl) != (null) ? newsItemImageUrl.length() : 0) > 0);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // read newsItem.imageUrl != null ? !newsItem.imageUrl.isEmpty() : false
                newsImageVisible = ((newsItemImageUrlNullJavaLangStringNull) ? (!newsItemImageUrlIsEmpty) : (false));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // All four child views are written together on any dirty pass, whichever bit triggered
            // it.
            com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.setRelativeTime(this.date, newsItemCreated_at);
            this.newsImage.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(newsImageVisible));
            com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter.loadImage(this.newsImage, newsItemImageUrl, true);
            com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.setHtmlText(this.text, newsItemText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, newsItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsItem
        flag 1 (0x2L): null
        flag 2 (0x4L): newsItem.imageUrl != null ? !newsItem.imageUrl.isEmpty() : false, false branch
        flag 3 (0x8L): newsItem.imageUrl != null ? !newsItem.imageUrl.isEmpty() : false, true branch
    flag mapping end*/
}
