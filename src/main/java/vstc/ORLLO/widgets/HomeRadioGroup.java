/*
 * Bottom bar that can slide itself into place and badge its message button.
 */
package vstc.ORLLO.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import vstc.ORLLO.client.R;

/** The home screen's bottom bar. */
public class HomeRadioGroup extends RadioGroup {
    private RedPointView messageRedPoint;

    public HomeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showAnimation() {
        // Starts one full height below its place and slides back to 0 in 200 ms; before layout
        // getHeight() is 0, so nothing moves.
        setTranslationY(getHeight());
        animate().translationY(0).setDuration(200);
    }

    public void shwoMessageRedPoint(boolean show) {
        // One dot is created on first use, top right on rb_message inside this group, and is
        // reused afterwards.
        if (messageRedPoint == null) {
            messageRedPoint = new RedPointView(getContext(), findViewById(R.id.rb_message), 2);
        }
        if (show) {
            messageRedPoint.show();
        } else {
            messageRedPoint.hide();
        }
    }
}
