/*
 * Item touch listener that lets a RecyclerView report item taps. Every event offered for
 * interception goes to a gesture detector that wraps RecyclerGestureListener, and that listener
 * reads this object's recyclerView and listener fields. The touch is intercepted, and the listener
 * called, only when the detector reports a single tap.
 */
package app.preview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;


public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public final OnItemClickListener listener;
    public final GestureDetectorCompat gestureDetector;
    public final RecyclerView recyclerView;

    public RecyclerTouchListener(Context context, OnItemClickListener onItemClickListener, RecyclerView recyclerView3) {
        P5.h.e(recyclerView3, "recyclerView");
        this.listener = onItemClickListener;
        this.recyclerView = recyclerView3;
        this.gestureDetector = new GestureDetectorCompat(context, new RecyclerGestureListener(this));
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView2, MotionEvent motionEvent) {
        P5.h.e(recyclerView2, "rv");
        P5.h.e(motionEvent, "e");
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView2, MotionEvent motionEvent) {
        P5.h.e(recyclerView2, "rv");
        P5.h.e(motionEvent, "e");
        // Returning true for a tap makes the RecyclerView intercept the up event. The child then
        // receives a cancel instead, so its own click handling does not fire.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
