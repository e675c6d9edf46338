/*
 * Each getSummary call builds a new OkHttpClient and enqueues one GET to
 * FinalConstants.SUMMARY_URL, which is read at call time. OkHttp's worker thread parses the body,
 * and ThreadUtils hands the result to the main thread for the callback.
 */
package vstc.ORLLO.mvp.model;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import vstc.ORLLO.bean.results.NewInterFaceResult;
import vstc.ORLLO.net.okhttp.FinalConstants;
import vstc.ORLLO.utils.ThreadUtils;
import vstc.ORLLO.utilss.LogTools;

/** GETs the summary {"change": true|false}; callback runs on the main thread, on a good answer only. */
public class MessageModel {
    public interface SummaryCallback {
        void onSummary(NewInterFaceResult result);
    }

    public void getSummary(final SummaryCallback callback) {
        Request request = new Request.Builder().url(FinalConstants.SUMMARY_URL).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The callback is never called on failure, so the caller gets no answer at all.
                LogTools.print("summary request failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The status code is not checked; any body with a boolean change field is
                // accepted. A body such as busy makes JSONObject throw, which is logged and drops
                // the result.
                try {
                    final NewInterFaceResult result = new NewInterFaceResult();
                    result.setChange(new JSONObject(response.body().string()).getBoolean("change"));
                    ThreadUtils.getIns().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSummary(result);
                        }
                    });
                } catch (Exception e) {
                    LogTools.print("summary answer unreadable: " + e);
                }
            }
        });
    }
}
