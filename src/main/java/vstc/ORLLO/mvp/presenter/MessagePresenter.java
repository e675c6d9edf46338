/*
 * Asks the model for the summary and applies it on the main thread. It stores the result in
 * IHomeMainActivity, badges the message button on a change, then tells the view.
 */
package vstc.ORLLO.mvp.presenter;

import vstc.ORLLO.activity.IHomeMainActivity;
import vstc.ORLLO.bean.results.NewInterFaceResult;
import vstc.ORLLO.mvp.base.BaseMvpPresenter;
import vstc.ORLLO.mvp.model.MessageModel;
import vstc.ORLLO.mvp.view.MessageView;

public class MessagePresenter extends BaseMvpPresenter<MessageView> {
    private final MessageModel mModel;

    public MessagePresenter(MessageModel model) {
        mModel = model;
    }

    public void getSummaryChange() {
        mModel.getSummary(new MessageModel.SummaryCallback() {
            @Override
            public void onSummary(NewInterFaceResult result) {
                // Stored before the view is told, so the result is kept even if the view is gone.
                // ahm_radiogroup must already be set by onCreate. A false change never clears an
                // existing badge.
                IHomeMainActivity.mNewInterFaceResult = result;
                if (result.isChange()) {
                    IHomeMainActivity.ahm_radiogroup.shwoMessageRedPoint(true);
                }
                mView.showSummaryChange(result);
            }
        });
    }
}
