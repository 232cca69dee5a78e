/*
 * Draws a horizontal value slider for the range 0 to 1 over the image: a gray bar filled up to the
 * current value and a thin full-height thumb at its end. Touches set the value from the finger's x
 * position and report it to ValueListener, while setProgress sets it from code without notifying.
 */
package com.brinedor.starcamera.commonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import unnamed.CommonUtil;

public class CameraFilterSeekBar extends ImageView {

    private int viewH;
    private int viewW;

    private float curValue = 0.7f;
    private ValueListener mListener;
    private Paint mPaint;

    private Rect thumbRect;
    private Rect barRect;
    private int spacing;


    public CameraFilterSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CameraFilterSeekBar(Context context,AttributeSet attrs,int defStyleAttr){
        super(context, attrs,defStyleAttr);
        init();

    }

    public void setListener(ValueListener mListener) {
        this.mListener = mListener;
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.GRAY);
        mPaint.setAntiAlias(true);
        spacing = (int) CommonUtil.dip2px(getContext(), 8);
        barRect = new Rect();
        thumbRect = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Raw spec sizes are stored rather than the measured dimensions, and onDraw and
        // onTouchEvent both rely on them.
        viewW = MeasureSpec.getSize(widthMeasureSpec);
        viewH = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track excludes the 2dp thumb so the thumb stays inside the view at value 1. Example:
        // viewW 300px at density 2 gives a 4px thumb; value 0.5 puts curValueX at 148, the bar
        // spans 0 to 148 inset by spacing top and bottom, and the thumb spans 148 to 152.
        int curValueX = (int) (curValue * (viewW - (int) CommonUtil.dip2px(getContext(),2)));
        barRect.set(0,spacing,curValueX,viewH-spacing);
        thumbRect.set(curValueX,0,curValueX + (int) CommonUtil.dip2px(getContext(),2),viewH);
        canvas.drawRect(barRect,mPaint);
        canvas.drawRect(thumbRect,mPaint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        // Without a listener the touch changes nothing but still redraws; the event is always
        // consumed so drags keep arriving.
        if (mListener != null) {
            if (viewH != 0) {
                // Example: x 450 on a 300px view gives 1.5, clamped to 1; a drag past the left
                // edge gives a negative value, clamped to 0.
                float realValue = x / (float) viewW;
                if (realValue < 0) {
                    realValue = 0;
                }
                if (realValue > 1) {
                    realValue = 1;
                }
                curValue = realValue;
                mListener.onValueChanged(realValue);
            } else {
                mListener.onValueChanged(0);
            }

        }
        invalidate();
        return true;
    }

    public void setProgress(float value) {
        if (value > 1) {
            curValue = 1;
        } else if (value < 0) {
            curValue = 0;
        } else {
            curValue = value;
        }
        invalidate();
    }




    public interface ValueListener {
        void onValueChanged(float value);
    }





}
