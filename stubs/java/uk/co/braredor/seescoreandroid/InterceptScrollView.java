// Stand-in for the SeeScore library: a ScrollView that reports pinch zoom steps.
package uk.co.braredor.seescoreandroid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ScrollView;

public class InterceptScrollView extends ScrollView {
    private OnScaleListener onScaleListener;
    private final ScaleGestureDetector detector;

    public InterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                if (onScaleListener != null) {
                    onScaleListener.onScale(d.getScaleFactor());
                }
                return true;
            }
        });
    }

    public void setOnScaleListener(OnScaleListener listener) {
        onScaleListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public interface OnScaleListener {
        /** Scale factor since the previous report. */
        void onScale(float scale);
    }
}
