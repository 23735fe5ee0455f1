package app.preview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTouchListener implements androidx.recyclerview.widget.N_2 {
    public final ItemClickHandler listener;
    public final W1.j_2 gestureDetector;
    public final RecyclerView recyclerView;

    public RecyclerTouchListener(Context context, OnItemClickListener onItemClickListener, RecyclerView recyclerView3) {
        P5.h.e(recyclerView3, "recyclerView");
        // The listener passed in must be an ItemClickHandler, or this cast throws
        // ClassCastException.
        this.listener = (ItemClickHandler) onItemClickListener;
        this.recyclerView = recyclerView3;
        this.gestureDetector = new W1.j_2(context, new RecyclerGestureListener(this));
    }

    @Override
    public final void a(RecyclerView recyclerView2, MotionEvent motionEvent) {
        P5.h.e(recyclerView2, "rv");
        P5.h.e(motionEvent, "e");
    }

    @Override
    public final boolean b(RecyclerView recyclerView2, MotionEvent motionEvent) {
        P5.h.e(recyclerView2, "rv");
        P5.h.e(motionEvent, "e");
        // Returns the gesture detector's result for this event. The detector was built with
        // RecyclerGestureListener.
        return ((GestureDetector) this.gestureDetector.c).onTouchEvent(motionEvent);
    }
}
