/*
 * Stores the two message-filter flags in a private preferences file, behind one lazily created
 * shared instance that all screens use.
 */
package vstc.ORLLO.mvp.helper;

import android.content.Context;
import android.content.SharedPreferences;

/** The message filter's choice; all is chosen until unticked. */
public class MsgFireareHelper {
    private static MsgFireareHelper helper;
    private final SharedPreferences prefs;

    private MsgFireareHelper(Context context) {
        // Uses the application context, so the static instance holds no activity.
        prefs = context.getApplicationContext().getSharedPreferences("msg_filtrate", Context.MODE_PRIVATE);
    }

    public static synchronized MsgFireareHelper getHelper(Context context) {
        if (helper == null) {
            helper = new MsgFireareHelper(context);
        }
        return helper;
    }

    public boolean isAllDzChosen() {
        return prefs.getBoolean("all_dz", true);
    }

    public boolean isAllCameraChosen() {
        return prefs.getBoolean("all_camera", true);
    }

    public void setAllDzChosen(boolean chosen) {
        // apply updates the in-memory value at once and writes the file in the background, so an
        // immediate read sees the new value.
        prefs.edit().putBoolean("all_dz", chosen).apply();
    }

    public void setAllCameraChosen(boolean chosen) {
        prefs.edit().putBoolean("all_camera", chosen).apply();
    }
}
