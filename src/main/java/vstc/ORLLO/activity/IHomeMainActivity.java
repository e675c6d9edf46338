/*
 * Hosts the home screen. It publishes the bottom radio group through a static field so other
 * classes can badge it. It adds MessAgeFragment only on a fresh start, because on recreation the
 * fragment manager restores that fragment itself.
 */
package vstc.ORLLO.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import vstc.ORLLO.bean.results.NewInterFaceResult;
import vstc.ORLLO.client.R;
import vstc.ORLLO.fragment.MessAgeFragment;
import vstc.ORLLO.widgets.HomeRadioGroup;

/** The launcher: the message screen above the bottom radio group. */
public class IHomeMainActivity extends FragmentActivity {
    /**
     * Set by MessagePresenter when a summary arrives; null until then.
     */
    public static NewInterFaceResult mNewInterFaceResult;
    public static HomeRadioGroup ahm_radiogroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ihome_main);
        ahm_radiogroup = findViewById(R.id.ahm_radiogroup);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new MessAgeFragment()).commit();
        }
    }
}
