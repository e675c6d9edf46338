/*
 * Lets the user toggle the two filter flags kept by MsgFireareHelper. onCreate builds the layout
 * in code, one check box per flag, each preset from the stored value. Every later tick is written
 * straight back to the helper, with no save step.
 */
package vstc.ORLLO.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import vstc.ORLLO.client.R;
import vstc.ORLLO.mvp.helper.MsgFireareHelper;

/** The message filter: all dz and all cameras. */
public class MsgFiltrateActivity extends Activity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Kept so the shared listener can tell the first box from the camera box.
     */
    private CheckBox cbAllDz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MsgFireareHelper helper = MsgFireareHelper.getHelper(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        cbAllDz = addCheckBox(layout, R.string.all_dz, helper.isAllDzChosen());
        addCheckBox(layout, R.string.all_camera, helper.isAllCameraChosen());
        setContentView(layout);
    }

    private CheckBox addCheckBox(LinearLayout layout, int text, boolean checked) {
        CheckBox checkBox = new CheckBox(this);
        checkBox.setText(text);
        // Checked before the listener is attached, so presetting the box writes nothing back.
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(this);
        layout.addView(checkBox);
        return checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any box other than cbAllDz counts as the camera box.
        if (buttonView == cbAllDz) {
            MsgFireareHelper.getHelper(this).setAllDzChosen(isChecked);
        } else {
            MsgFireareHelper.getHelper(this).setAllCameraChosen(isChecked);
        }
    }
}
