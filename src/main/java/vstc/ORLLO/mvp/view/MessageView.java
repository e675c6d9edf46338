/*
 * Implemented by the view that MessagePresenter reports summary results to.
 */
package vstc.ORLLO.mvp.view;

import vstc.ORLLO.bean.results.NewInterFaceResult;

public interface MessageView {
    void showSummaryChange(NewInterFaceResult result);
}
