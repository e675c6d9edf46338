/*
 * Hosts a two-tab message screen: tapping one of two header labels swaps a child fragment into the
 * rl_content container (a MsgCenterFragment at position 0, an InformationFragment at position 1),
 * recolours the labels and shows or hides the filter icon. Three broadcast receivers are
 * registered in initData and released in onDestroy, so other components can put a red badge on the
 * second tab and toggle the filter icon. isShowFiltrateView and fragmentPosition together decide
 * whether that icon is visible. The presenter's summary result reaches showSummaryChange, and
 * onResume refreshes the no-network tip and the filter icon image.
 */
package vstc.ORLLO.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vstc.ORLLO.activity.IHomeMainActivity;
import vstc.ORLLO.bean.results.NewInterFaceResult;
import vstc.ORLLO.client.R;
import vstc.ORLLO.mvp.base.BaseMvpFragment;
import vstc.ORLLO.mvp.helper.MsgFireareHelper;
import vstc.ORLLO.mvp.model.MessageModel;
import vstc.ORLLO.mvp.presenter.MessagePresenter;
import vstc.ORLLO.mvp.view.MessageView;
import vstc.ORLLO.net.okhttp.FinalConstants;
import vstc.ORLLO.utils.ThreadUtils;
import vstc.ORLLO.utils.WifiUtils;
import vstc.ORLLO.utilss.LogTools;
import vstc.ORLLO.widgets.RedPointView;

public class MessAgeFragment extends BaseMvpFragment<MessagePresenter, MessageView>implements MessageView {
    @BindView(R.id.tv_alarmmsg)
    TextView tvAlarmmsg;
    @BindView(R.id.tv_consultation)
    TextView tvConsultation;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Not bound by ButterKnife; setContentView looks it up by hand, and the click listener is
     * attached in setListenner.
     */
    public ImageView ivFiltrate;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    Unbinder unbinder;

    /**
     * Child fragments are created lazily by setFragment and dropped in onDestroyView, so a rebuilt
     * view gets fresh instances.
     */
    private MsgCenterFragment mMsgCenterFragment;
    private InformationFragment mInformationFragment;
    /**
     * The child currently shown in rl_content, as returned by switchContent; null until the first
     * setFragment call.
     */
    private Fragment mContent;
    private RedPointReciver mRedPointReciver;
    private FiltrateReciver mFiltrateReciver;
    /**
     * Broadcasts with this action carry a boolean "show" extra that FiltrateReciver uses to toggle
     * the filter icon.
     */
    public static String FILTRATE_RECIVER_ACTION = "FILTRATE.RECIVER.ACTION";
    /**
     * Any broadcast with this action makes RedPointReciver put a badge on the second tab label.
     */
    public static String REDPOINT_RECIVER_ACTION = "REDPOINT.RECIVER.ACTION";
    private RedPointView badgeView;
    private FiltrateShow filtrateShow = null;
    /**
     * Active tab, 0 or 1; FiltrateReciver only shows the icon immediately while this is 0.
     */
    private int fragmentPosition = 0;
    /**
     * Last state requested by a filter broadcast, kept so that switching back to tab 0 can restore
     * the icon.
     */
    private boolean isShowFiltrateView = false;
    @BindView(R.id.no_net_tip)
    View noNetLayout;

    @Override
    public View setContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_message,null);
        LogTools.print("MessAgeFragment setContentView");
        // Binding must come before the view fields below are used, because it is what fills them
        // from the inflated layout.
        unbinder = ButterKnife.bind(this, view);
        ivFiltrate = view.findViewById(R.id.iv_filtrate);
        if ("ORLLO".equalsIgnoreCase("genius")) {
            tvAlarmmsg.setVisibility(View.VISIBLE);
            tvAlarmmsg.setClickable(false);
            tvConsultation.setVisibility(View.GONE);
            tvConsultation.setClickable(false);
        }
        return view;
    }

    @Override
    public MessagePresenter bindPresenter() {
        return new MessagePresenter(new MessageModel());
    }

    @Override
    public void initData() {
        // Each receiver is created and registered only while its field is null, so calling
        // initData again does not register the same receiver twice.
        if (mRedPointReciver == null) {
            mRedPointReciver = new RedPointReciver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(REDPOINT_RECIVER_ACTION);
            getActivity().registerReceiver(mRedPointReciver, intentFilter);
        }
        if (mFiltrateReciver == null) {
            mFiltrateReciver = new FiltrateReciver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(FILTRATE_RECIVER_ACTION);
            getActivity().registerReceiver(mFiltrateReciver, intentFilter);
        }
        if (filtrateShow == null) {
            filtrateShow = new FiltrateShow();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.message.filtrate");
            getActivity().registerReceiver(filtrateShow, intentFilter);
        }
        // The screen always opens on tab 0, and fragmentPosition is kept in step with it.
        setFragment(0);
        fragmentPosition = 0;
        onResume();
        // The presenter's result is delivered back through showSummaryChange.
        mPresenter.getSummaryChange();
    }

    @Override
    public void setListenner() {
        ivFiltrate.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // A non-null mContent means setFragment has already run, so the message-centre
                // child exists before goFiltrate is called on it.
                if(mContent != null && mMsgCenterFragment != null){
                    mMsgCenterFragment.goFiltrate();
                }
            }
        });
    }

    @Override
    public void onFragmentRusume() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogTools.print("Msg 生命周期 onDestroyView()");
        this.mMsgCenterFragment = null;
        this.mInformationFragment = null;
        // Clears the fields filled in setContentView; after this, the view fields are null until
        // the view is created again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogTools.print("Msg 生命周期 onDestroy()");
        // Unregisters the receivers registered in initData; the null checks skip any receiver that
        // was never created.
        if (mFiltrateReciver != null)
            getActivity().unregisterReceiver(mFiltrateReciver);
        if (mRedPointReciver != null)
            getActivity().unregisterReceiver(mRedPointReciver);
        if (filtrateShow != null) {
            getActivity().unregisterReceiver(filtrateShow);
        }
    }

    @Override
    public void onKeyBack() {

    }

    /**
     * Wired through the generated binding, which forwards clicks on both labels here via a
     * debouncing listener.
     */
    @OnClick({R.id.tv_alarmmsg, R.id.tv_consultation})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_alarmmsg:
                setFragment(0);
                fragmentPosition = 0;
                tvAlarmmsg.setTextColor(getResources().getColor(R.color.colorWhite));
                tvConsultation.setTextColor(getResources().getColor(R.color.colorWhitelight));
                // The icon is restored on tab 0 only if the last filter broadcast asked for it.
                if (isShowFiltrateView) {
                    ivFiltrate.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_consultation:
                setFragment(1);
                fragmentPosition = 1;
                tvAlarmmsg.setTextColor(getResources().getColor(R.color.colorWhitelight));
                tvConsultation.setTextColor(getResources().getColor(R.color.colorWhite));
                // The filter applies only to tab 0, so it is always hidden on tab 1.
                ivFiltrate.setVisibility(View.GONE);
                // Opening tab 1 counts as having seen the new information: the shared change flag
                // is cleared, the red point on the home radio group is hidden, and so is the local
                // badge.
                if (IHomeMainActivity.mNewInterFaceResult != null) IHomeMainActivity.mNewInterFaceResult.setChange(false);
                if (IHomeMainActivity.ahm_radiogroup != null) IHomeMainActivity.ahm_radiogroup.shwoMessageRedPoint(false);
                if(badgeView != null && badgeView.isShown())badgeView.hide();
                break;
        }
    }

    public void setFragment(int type) {
        LogTools.print("切换fragment position="+type);
        switch (type) {
            case 0:
                if (mMsgCenterFragment == null) {
                    LogTools.print("生成新的mMsgCenterFragment");
                    mMsgCenterFragment = new MsgCenterFragment();

                }
                // Stores the fragment switchContent returns so the next switch knows what is
                // currently shown.
                mContent = switchContent(getFragmentManager(), mContent, mMsgCenterFragment, R.id.rl_content);
                break;

            case 1:
                if (mInformationFragment == null) {
                    LogTools.print("生成新的mInformationFragment");
                    mInformationFragment = new InformationFragment();
                }

                mContent = switchContent(getFragmentManager(), mContent, mInformationFragment, R.id.rl_content);


                break;
        }
        // After 200 ms, runs the animation on the home activity's static radio group; the group is
        // not null-checked here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LogTools.print("scrollR:"+FinalConstants.radiogroupFlag);
                IHomeMainActivity.ahm_radiogroup.showAnimation();
            }
        }, 200);
    }

    @Override
    public void showSummaryChange(NewInterFaceResult result) {
        // tvConsultation is null once the view is unbound, so this guards against a presenter
        // result that arrives late.
        if (result.isChange() && tvConsultation != null) {
            badgeView = new RedPointView(getActivity(), tvConsultation, 2);//提示点
            badgeView.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Surrounding quotes are removed before the prefix test, so an SSID reported as
        // "\"IPC_01\"" becomes IPC_01 and shows the no-network tip.
        String ssid = WifiUtils.getCurrentSSIDName(getContext()).replace("\"","");
        if(ssid.startsWith("IPC")){
            noNetLayout.setVisibility(View.VISIBLE);
        }else{
            noNetLayout.setVisibility(View.GONE);
        }
        // The icon shows no_filtrate only when the helper reports both every dz entry and every
        // camera chosen; any narrower selection shows yes_filtrate.
        ThreadUtils.getIns().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LogTools.print(MsgFireareHelper.getHelper(getActivity()).isAllDzChosen()+"======"+MsgFireareHelper.getHelper(getActivity()).isAllCameraChosen());
                if (MsgFireareHelper.getHelper(getActivity()).isAllDzChosen() && MsgFireareHelper.getHelper(getActivity()).isAllCameraChosen()) {
                    ivFiltrate.setImageDrawable(getResources().getDrawable(R.drawable.no_filtrate));
                } else {
                    ivFiltrate.setImageDrawable(getResources().getDrawable(R.drawable.yes_filtrate));
                }
            }
        });
    }

    private class RedPointReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The badge is added only while the second tab label is visible; each broadcast
            // creates a new RedPointView and replaces the badgeView reference.
            if (tvConsultation != null && tvConsultation.getVisibility() == View.VISIBLE) {
                badgeView = new RedPointView(getActivity(), tvConsultation, 2);//提示点
                badgeView.show();

            }

        }
    }

    public class FiltrateReciver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as false and hides the icon.
            if (intent.getBooleanExtra("show", false)) {
                isShowFiltrateView = true;
                // The icon appears immediately only on tab 0; on tab 1 the flag alone is set, and
                // onViewClicked shows the icon on the next switch to tab 0.
                if (ivFiltrate != null && fragmentPosition == 0) {
                    ivFiltrate.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LogTools.print("scrollR:"+FinalConstants.radiogroupFlag);
                            IHomeMainActivity.ahm_radiogroup.showAnimation();
                        }
                    }, 200);
                }
            } else {
                isShowFiltrateView = false;
                if (ivFiltrate != null) {
                    // Hiding happens whichever tab is active.
                    ivFiltrate.setVisibility(View.GONE);
                }
            }
        }
    }

    public class FiltrateShow extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
