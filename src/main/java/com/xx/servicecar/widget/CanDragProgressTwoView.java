/*
 * Draws a horizontal slider: a grey bar, a blue fill from the bar's left end to the thumb,
 * optional evenly spaced ticks, optional value labels, and a white thumb with a blue ring. first()
 * and last() map values to x positions, and current() clamps the stored value to
 * mMinValue..mMaxValue before it is drawn. Touch runs the mapping backwards and only reports the
 * snapped value through the listener; the stored value is left as it is.
 */
package com.xx.servicecar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A slider over the values of a scale (first to last entry of mScaleList). Dragging reports the
 * touched value, snapped to mAddValue steps from mMinValue and kept within mMinValue..mMaxValue, to
 * the DragListener; the thumb moves when the value is set back with setmFirstValue.
 */
public class CanDragProgressTwoView extends View {
    private static final int COLOR_BAR = 0xFFE5E5E5;
    private static final int COLOR_PROGRESS = 0xFF1E88E5;
    private static final int COLOR_TEXT = 0xFF999999;
    private static final int COLOR_VALUE = 0xFF333333;

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Its first and last entries set the ends of the bar; when the list is empty, mMinValue and
     * mMaxValue do.
     */
    private List<Integer> mScaleList = new ArrayList<>();
    private int mMinValue;
    private int mMaxValue;
    /**
     * Snap step used only by touch; a value of zero or below is treated as 1 there.
     */
    private int mAddValue = 1;
    private int mFirstValue;
    private boolean mAverageScale;
    private boolean mDrawCenterScale;
    private boolean mDownPaymentRatio;
    private boolean mRoundRect;
    private int mAverageScaleNumber;
    private float mProgressRealHeight;
    private DragListener mDragListener;

    public interface DragListener {
        void onDrag(CanDragProgressTwoView view, int value);
    }

    public CanDragProgressTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        mProgressRealHeight = 5 * density;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setmScaleList(List<Integer> list) {
        mScaleList = list;
        invalidate();
    }

    public void setMinValue(int value) {
        mMinValue = value;
        invalidate();
    }

    public void setmMaxValue(int value) {
        mMaxValue = value;
        invalidate();
    }

    public void setmAddValue(int value) {
        // No invalidate, because the step only affects touch and not drawing.
        mAddValue = value;
    }

    public void setmFirstValue(int value) {
        mFirstValue = value;
        invalidate();
    }

    /** Whether the scale values are written under their ticks. */
    public void setAverageScale(boolean averageScale) {
        mAverageScale = averageScale;
        invalidate();
    }

    /** Whether the current value is written above the thumb. */
    public void setDrawCenterScale(boolean drawCenterScale) {
        mDrawCenterScale = drawCenterScale;
        invalidate();
    }

    /** Values are percentages and are written with a % sign. */
    public void setDownPaymentRatio(boolean downPaymentRatio) {
        mDownPaymentRatio = downPaymentRatio;
        invalidate();
    }

    public void setRoundRect(boolean roundRect) {
        mRoundRect = roundRect;
        invalidate();
    }

    /** Number of ticks, spread evenly from the first to the last scale value. */
    public void setmAverageScaleNumber(int number) {
        mAverageScaleNumber = number;
        invalidate();
    }

    /** Height of the bar in dp. */
    public void setmProgressRealHeight(int height) {
        mProgressRealHeight = height * density;
        invalidate();
    }

    public void setmDragListener(DragListener listener) {
        mDragListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec. Height is 72 dp unless the parent fixes or caps it,
        // which resolveSize respects.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (72 * density), heightMeasureSpec));
    }

    private float thumbRadius() {
        return 9 * density;
    }

    /**
     * The bar is inset 20 dp from each padded edge, leaving room for the thumb and labels centred
     * on its ends.
     */
    private float left() {
        return getPaddingLeft() + 20 * density;
    }

    private float right() {
        return getWidth() - getPaddingRight() - 20 * density;
    }

    private int first() {
        return mScaleList.isEmpty() ? mMinValue : mScaleList.get(0);
    }

    private int last() {
        return mScaleList.isEmpty() ? mMaxValue : mScaleList.get(mScaleList.size() - 1);
    }

    /**
     * Linear map from first()..last() onto left()..right(). With first 0, last 100, left 60 px and
     * right 660 px, value 25 gives 60 + 0.25 × 600 = 210. A zero range puts every value at the
     * left end instead of dividing by zero.
     */
    private float valueToX(float value) {
        int range = last() - first();
        return range == 0 ? left() : left() + (value - first()) / range * (right() - left());
    }

    /**
     * With min 10 and max 90, a stored 95 is drawn and compared as 90.
     */
    private int current() {
        return Math.max(mMinValue, Math.min(mMaxValue, mFirstValue));
    }

    private String text(int value) {
        return mDownPaymentRatio ? value + "%" : String.valueOf(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float half = mProgressRealHeight / 2;
        // A zero radius gives square ends; half the height gives fully rounded ones.
        float corner = mRoundRect ? half : 0;
        float x = valueToX(current());

        paint.setColor(COLOR_BAR);
        rect.set(left(), centerY - half, right(), centerY + half);
        canvas.drawRoundRect(rect, corner, corner, paint);
        paint.setColor(COLOR_PROGRESS);
        rect.set(left(), centerY - half, x, centerY + half);
        canvas.drawRoundRect(rect, corner, corner, paint);

        paint.setColor(COLOR_TEXT);
        float tickBottom = centerY + half + 4 * density;
        for (int i = 0; i < mAverageScaleNumber; i++) {
            // Ticks split the bar into equal parts regardless of the scale values: 5 ticks on a
            // 600 px bar sit every 150 px. A single tick goes at the left end, which also avoids a
            // division by zero.
            float tickX = mAverageScaleNumber == 1 ? left()
                    : left() + i * (right() - left()) / (mAverageScaleNumber - 1);
            canvas.drawRect(tickX - density / 2, centerY + half, tickX + density / 2, tickBottom, paint);
        }
        if (mAverageScale) {
            float textY = centerY + thumbRadius() + 16 * density;
            for (int value : mScaleList) {
                canvas.drawText(text(value), valueToX(value), textY, paint);
            }
        }

        // A white fill and then a blue stroke of the same circle draw the ringed thumb. The style
        // is set back to FILL because paint is shared and the next onDraw starts with filled
        // rectangles.
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(x, centerY, thumbRadius(), paint);
        paint.setColor(COLOR_PROGRESS);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        canvas.drawCircle(x, centerY, thumbRadius(), paint);
        paint.setStyle(Paint.Style.FILL);

        if (mDrawCenterScale) {
            paint.setColor(COLOR_VALUE);
            canvas.drawText(text(current()), x, centerY - thumbRadius() - 8 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture while the thumb is
                // dragged; the request is released on up or cancel. Returning true for the down
                // event is what makes the following moves arrive here.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                // Skipped when the view is too narrow for a bar, where the width below would be
                // zero or negative.
                if (mDragListener != null && right() > left()) {
                    float fraction = Math.max(0, Math.min(1, (event.getX() - left()) / (right() - left())));
                    float raw = first() + fraction * (last() - first());
                    int step = mAddValue > 0 ? mAddValue : 1;
                    // Snaps relative to mMinValue: with min 10, step 5 and raw 23.4, (23.4 − 10) /
                    // 5 = 2.68 rounds to 3, giving 25.
                    int value = mMinValue + Math.round((raw - mMinValue) / step) * step;
                    value = Math.max(mMinValue, Math.min(mMaxValue, value));
                    // The listener hears only values that differ from the one shown, so moves
                    // within the current step are not reported again.
                    if (value != current()) {
                        mDragListener.onDrag(this, value);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
