/*
 * Runs code on the main thread through one shared instance.
 */
package vstc.ORLLO.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static final ThreadUtils ins = new ThreadUtils();

    public static ThreadUtils getIns() {
        return ins;
    }

    public void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs at once; from any other thread it is posted and
        // runs after work already queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
