/*
 * A turntable-style view that draws one bitmap centred in its canvas and rotates it while playing.
 * play sets the flag and requests a draw. Each onDraw advances the angle and, while the flag is
 * set, schedules the next frame 30 ms later. stop only clears the flag, so the current frame
 * finishes and the loop ends with the image left at its last angle.
 */
package com.evnonor.internet_hospital_doctor.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evnonor.internet_hospital_doctor.R;

public class RecordWheelView extends View {
    private int mDegrees; //当前角度
    private final int ROTATE_DEGREE = 5; //每一帧旋转5度
    private boolean mIsRotational;

    public RecordWheelView(Context context) {
        super(context);
    }

    public RecordWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    public boolean isRotational() {
        return mIsRotational;
    }

    public void play(){
        mIsRotational = true;
        postInvalidate();
    }

    public void stop(){
        mIsRotational = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.record_wheel);
        Paint paint  = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG); //图像抗锯齿
        Matrix matrix = new Matrix();
        // Rotation is about the bitmap's own centre. The translate then moves that centre to the
        // canvas centre.
        matrix.setRotate(mDegrees, bmp.getWidth()/2, bmp.getHeight()/2); //设置中心旋转点
        matrix.postTranslate((canvas.getWidth() - bmp.getWidth())/2, (canvas.getHeight() - bmp.getHeight())/2); //设置图像位置
        canvas.drawBitmap(bmp, matrix, paint);


        // The angle wraps past 360: 355 becomes 360 and is kept, then 365 exceeds 360 and resets
        // to 5, so 0 is never used again after the first lap.
        if ((mDegrees += ROTATE_DEGREE) > 360) {
            mDegrees = ROTATE_DEGREE;
        }

        if (mIsRotational) {
            postInvalidateDelayed(30); //每间隔30毫秒执行重绘
        }
    }
}
