/*
 * Turns raw touches on a RecyclerView into item callbacks. A GestureDetector fed from
 * onInterceptTouchEvent decides when a single tap completes. The child under the finger and its
 * adapter position then go to the callback.
 */
package recycler;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Reports taps and long presses on a RecyclerView's items with the item's adapter position. */
public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

    /**
     * Both methods get the item's view and its adapter position. The position can be
     * RecyclerView.NO_POSITION while the adapter is changing.
     */
    public interface ItemClickCallback {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    private final ItemClickCallback callback;
    private final GestureDetector gestureDetector;

    public RecyclerItemTouchListener(Context context, final RecyclerView recyclerView, final ItemClickCallback callback) {
        this.callback = callback;
        // Answering true from onSingleTapUp makes the detector report the up event of a short tap.
        // The long press fires later from the detector's own timer.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The child is looked up again at the press point, because the long press arrives
                // outside onInterceptTouchEvent.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    callback.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    /**
     * Each event is fed to the detector only while a child lies under it. A down on empty space
     * therefore never starts a gesture or a long press.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // This is true only on the up event of a single tap. The click is then reported and the
        // event is intercepted, so the child does not also handle that up.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            callback.onItemClick(child, recyclerView.getChildAdapterPosition(child));
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
