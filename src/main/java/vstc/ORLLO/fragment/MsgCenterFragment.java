/*
 * Shows the alarm-message tab. onCreateView inflates the layout and binds the fields to its views,
 * and onDestroyView releases them, so the fields are usable only between those two calls.
 * onViewClicked makes the clicked label's list the only one visible. goFiltrate opens
 * MsgFiltrateActivity.
 */
package vstc.ORLLO.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import vstc.ORLLO.activity.MsgFiltrateActivity;
import vstc.ORLLO.client.R;
import vstc.ORLLO.widgets.LoadMoreListView;

/** Tab 0: alarm messages in three sections, one list open at a time; its _ViewBinding binds it. */
public class MsgCenterFragment extends Fragment {
    RelativeLayout rlNodata;
    TextView tvLoadProgress;
    LinearLayout headView;
    RelativeLayout alarmEmpty;
    TextView tvRecently1;
    LoadMoreListView elvListview1;
    LinearLayout llRecently1;
    TextView tvRecently2;
    LoadMoreListView elvListview2;
    LinearLayout llRecently2;
    TextView tvRecently3;
    LoadMoreListView elvListview3;
    LinearLayout llRecently3;
    LinearLayout llListContent;
    LinearLayout llAll;
    SwipeRefreshLayout srl;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg_center, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields once the view is gone.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Clicking tv_recently_2 leaves only elvListview2 visible; a view with any other id hides
        // all three lists.
        elvListview1.setVisibility(id == R.id.tv_recently_1 ? View.VISIBLE : View.GONE);
        elvListview2.setVisibility(id == R.id.tv_recently_2 ? View.VISIBLE : View.GONE);
        elvListview3.setVisibility(id == R.id.tv_recently_3 ? View.VISIBLE : View.GONE);
    }

    public void goFiltrate() {
        startActivity(new Intent(getActivity(), MsgFiltrateActivity.class));
    }
}
