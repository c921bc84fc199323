/*
 * Draws adapter items as rows moved by one pixel offset, with item i on the centre line when the
 * offset is i times the row height. Drags change the offset directly, clamped unless cyclic; a
 * fling hands it to an OverScroller that computeScroll copies back each frame. When a finger lifts
 * without a fling, or a fling runs out, snap eases to the nearest row and notifies the listener if
 * the index changed.
 */
package com.xx.optionsview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.xx.optionsview.adapter.WheelAdapter;
import com.xx.optionsview.listener.OnItemSelectedListener;
import com.xx.optionsview.model.IPickerViewData;

/**
 * 滚轮: a vertical list that is dragged or flung, snaps to the item nearest the centre line and
 * reports that item's index.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private final int itemHeight;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label = "";
    private boolean cyclic;
    /**
     * True from onFling until that fling's scroller finishes; it stops the finger lift from
     * snapping early and makes computeScroll snap once at the end.
     */
    private boolean flinging;
    /** Scroll distance in px; item i is on the centre line at offset i * itemHeight. */
    private int offset;
    /**
     * Index last reported by snap or set by setCurrentItem; snap keeps it in 0..n-1 even when a
     * cyclic offset runs past the ends.
     */
    private int currentItem;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
        // Row height comes from the text size: if the display turns 17sp into 51px, rows are (int)
        // 112.2 = 112px.
        itemHeight = (int) (paint.getTextSize() * 2.2f);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                flinging = false;
                // Stops any running fling or snap so the finger takes over, and keeps the parent
                // from intercepting the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive as the finger moves up, which raises offset and brings
                // later items to the centre.
                offset = clamp(offset + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated to match that sign. Without cyclic the bounds come out
                // as 0 and (count - 1) * itemHeight; with cyclic they are half the int range
                // either way.
                scroller.fling(0, offset, 0, (int) -velocityY, 0, 0, clamp(Integer.MIN_VALUE / 2), clamp(Integer.MAX_VALUE / 2));
                flinging = true;
                invalidate();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Text drawn after every item, e.g. "年". */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        flinging = false;
        currentItem = index;
        offset = index * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int value) {
        // With no items and not cyclic the upper bound is -itemHeight, so max turns every value
        // into 0.
        return cyclic ? value : Math.max(0, Math.min(value, (count() - 1) * itemHeight));
    }

    private void snap() {
        // With itemHeight 112, offset 170 gives 1.52, rounding to row 2, so the scroller eases
        // 54px to 224 over 200 ms.
        int index = Math.round((float) offset / itemHeight);
        int target = index * itemHeight;
        if (target != offset) {
            scroller.startScroll(0, offset, 0, target - offset, 200);
            invalidate();
        }
        int n = count();
        if (n == 0) {
            return;
        }
        // Cyclic offsets can run past the ends; this folds the row into 0..n-1, so row -1 with 5
        // items becomes 4. currentItem changes before the easing ends.
        index = (index % n + n) % n;
        if (index != currentItem) {
            currentItem = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first so that an ACTION_UP ending a fling has already set flinging,
        // and the snap is left to computeScroll.
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flinging) {
            snap();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (flinging) {
            flinging = false;
            snap();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float centerY = getHeight() / 2f;
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        if (n == 0) {
            return;
        }
        // floor(offset / itemHeight) is the row at or just above the centre; the loop covers ten
        // rows, from four above it to five below. With offset 250 and itemHeight 112 that is rows
        // -2 to 7.
        int first = (int) Math.floor((float) offset / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++) {
            if (!cyclic && (i < 0 || i >= n)) {
                continue;
            }
            Object item = adapter.getItem((i % n + n) % n);
            String text = (item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item)) + label;
            float y = centerY + i * itemHeight - offset;
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            canvas.drawText(text, getWidth() / 2f, y + baseline, paint);
        }
    }
}
