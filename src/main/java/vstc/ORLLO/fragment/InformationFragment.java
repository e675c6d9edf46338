/*
 * Inflates the information layout without attaching it, since the fragment manager attaches the
 * returned view itself.
 */
package vstc.ORLLO.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import vstc.ORLLO.client.R;

/** Tab 1 of the message screen. */
public class InformationFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_information, container, false);
    }
}
