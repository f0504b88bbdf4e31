/*
 * Adds even gaps of the given pixel width between grid cells without padding the outer edges, by
 * giving each cell a share of the gap based on its column. The first row gets no top offset and
 * every later row is pushed down by the full spacing.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing (in px) between the cells of a grid with spanCount columns; no spacing at the
 * outer edges.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int spanCount;

    public GridItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views that are being removed or not yet bound have no adapter position; they keep a zero
        // offset.
        if (position == RecyclerView.NO_POSITION) return;
        int column = position % spanCount;
        // For spacing 30 and 3 columns, column 0 gets left 0 and right 20, column 1 gets 10 and
        // 10, and column 2 gets 20 and 0. Each adjacent pair then adds up to 30, and every cell
        // loses the same 20 px of width.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount) outRect.top = spacing;
    }
}
