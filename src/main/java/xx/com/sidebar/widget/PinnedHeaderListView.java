/*
 * Draws a header view over the list's top edge after the rows have been drawn, filled for the
 * first visible row through the adapter's PinnedHeaderAdapter methods. configureHeaderView runs
 * after every layout and, through the adapter's onScroll, while scrolling. It sets headerVisible,
 * which dispatchDraw reads. When the first visible row ends its section, the header moves up by as
 * much as that row's bottom falls short of the header's height, so the next section's row seems to
 * push it off.
 */
package xx.com.sidebar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView that keeps a header view (the current section's title) drawn at its top, pushed up by
 * the next section; setExpanded(true) makes it as tall as all its rows, for use inside a scrolling
 * parent.
 */
public class PinnedHeaderListView extends ListView {

    /** An adapter that fills the pinned header; its onScroll calls configureHeaderView. */
    public interface PinnedHeaderAdapter {
        boolean isLastInSection(int position);

        void configurePinnedHeader(View header, int position);
    }

    private View header;
    private boolean headerVisible;
    /**
     * When true, onMeasure ignores the parent's height limit.
     */
    private boolean expanded;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinnedHeader(View view) {
        header = view;
        requestLayout();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // AT_MOST with a very large size makes ListView measure every row and report their
            // total height. Shifting right by 2 keeps the value inside the bits MeasureSpec leaves
            // for the size.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (header != null) {
            // The header is not added as a child here, so it has to be measured by hand for
            // getMeasuredHeight to be usable in configureHeaderView.
            measureChild(header, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        configureHeaderView(getFirstVisiblePosition());
    }

    public void configureHeaderView(int position) {
        // Nothing is drawn without a header, without rows (getChildAt(0) is read below), or when
        // the adapter does not implement the interface.
        headerVisible = header != null && getChildCount() > 0 && getAdapter() instanceof PinnedHeaderAdapter;
        if (!headerVisible) {
            return;
        }
        PinnedHeaderAdapter adapter = (PinnedHeaderAdapter) getAdapter();
        adapter.configurePinnedHeader(header, position);
        int height = header.getMeasuredHeight();
        // Example: the header is 40 px high, the first row's bottom is at 25, and that row is last
        // in its section. Then y = min(0, 25 - 40) = -15, so 15 px are off the top. With the
        // bottom at 60, y stays 0.
        int y = adapter.isLastInSection(position) ? Math.min(0, getChildAt(0).getBottom() - height) : 0;
        header.layout(getPaddingLeft(), y, getPaddingLeft() + header.getMeasuredWidth(), y + height);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn after the rows so it covers them.
            drawChild(canvas, header, getDrawingTime());
        }
    }
}
