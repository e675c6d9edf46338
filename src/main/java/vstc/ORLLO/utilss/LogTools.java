/*
 * Writes debug-level log lines, all under the single tag ORLLO.
 */
package vstc.ORLLO.utilss;

import android.util.Log;

public class LogTools {
    public static void print(String msg) {
        Log.d("ORLLO", msg);
    }
}
