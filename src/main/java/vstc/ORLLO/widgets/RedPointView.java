/*
 * Adds and removes a small red dot over another view by changing the view tree only. Repeated show
 * or hide calls change nothing further.
 */
package vstc.ORLLO.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A red dot on a corner of target (position 1 top left, 2 top right, 3 bottom left, 4 bottom
 * right). show() puts target in a frame that the dots on it share.
 */
public class RedPointView extends View {
    private final View target;
    private final int position;

    public RedPointView(Context context, View target, int position) {
        super(context);
        this.target = target;
        this.position = position;
        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
        dot.getPaint().setColor(Color.RED);
        setBackground(dot);
    }

    public void show() {
        // Already attached, so a second show adds nothing.
        if (getParent() != null) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // target must already have a parent. The first dot swaps target, at the same index and
        // with its old layout params, for a Frame that it fills, so the surrounding layout doesn't
        // move. Later dots on target find the Frame and reuse it.
        if (!(parent instanceof Frame)) {
            Frame frame = new Frame(getContext());
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, params);
            parent = frame;
        }
        // 8 dp in pixels, for example 16 px at density 2.0.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        // Position 2 gives TOP|RIGHT, 3 gives BOTTOM|LEFT and 4 gives BOTTOM|RIGHT.
        int gravity = (position > 2 ? Gravity.BOTTOM : Gravity.TOP) | (position % 2 == 0 ? Gravity.RIGHT : Gravity.LEFT);
        parent.addView(this, new FrameLayout.LayoutParams(size, size, gravity));
    }

    public void hide() {
        // Removes only the dot; the Frame around target stays in place.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * A type of its own, so show can tell its wrapper from any other FrameLayout parent.
     */
    private static class Frame extends FrameLayout {
        Frame(Context context) {
            super(context);
        }
    }
}
