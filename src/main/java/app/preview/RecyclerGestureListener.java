/*
 * Gesture callbacks that turn a single tap on a RecyclerView into an item click. Only
 * onSingleTapUp acts. It finds the topmost child whose translated bounds contain the tap and
 * passes that child's adapter position and view to the listener of the owning
 * RecyclerTouchListener. It returns true so that the touch listener intercepts the gesture. The
 * other callbacks return false or do nothing, which leaves scrolling and flings to the
 * RecyclerView.
 */
package app.preview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;


public final class RecyclerGestureListener implements GestureDetector.OnGestureListener {
    public final RecyclerTouchListener touchListener;

    public RecyclerGestureListener(RecyclerTouchListener recyclerTouchListener) {
        this.touchListener = recyclerTouchListener;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        P5.h.e(motionEvent, "e");
        // Returning false keeps the down event from being intercepted, so the RecyclerView still
        // receives the gesture while the detector tracks it and reports the tap on release.
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        P5.h.e(motionEvent2, "e2");
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        P5.h.e(motionEvent, "e");
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        P5.h.e(motionEvent2, "e2");
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
        P5.h.e(motionEvent, "e");
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        P5.h.e(motionEvent, "e");
        RecyclerTouchListener recyclerTouchListener = this.touchListener;
        RecyclerView recyclerView = recyclerTouchListener.recyclerView;
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // Children are scanned from the last index down because later children draw on top, so
        // overlapping items resolve to the one that is visible.
        int index = recyclerView.getChildCount() - 1;
        View view = null;
        // Topmost child under the tap, translation included
        while (true) {
            if (index < 0) {
                break;
            }
            View child = recyclerView.getChildAt(index);
            float translationX = child.getTranslationX();
            float translationY = child.getTranslationY();
            // Edges are inclusive and use layout bounds plus translation; scale and rotation are
            // not taken into account. For example, left 0, right 100 and translationX 20 accept x
            // from 20 to 120.
            if (x >= ((float) child.getLeft()) + translationX && x <= ((float) child.getRight()) + translationX && y >= ((float) child.getTop()) + translationY && y <= ((float) child.getBottom()) + translationY) {
                view = child;
                break;
            }
            index--;
        }
        if (view == null) {
            return false;
        }
        OnItemClickListener listener = recyclerTouchListener.listener;
        ViewHolder holder = recyclerView.getChildViewHolder(view);
        ((OnItemClickListener) listener).onItemClick(holder != null ? holder.getAbsoluteAdapterPosition() : -1, view);
        return true;
    }
}
