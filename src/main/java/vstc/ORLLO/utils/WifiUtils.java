package vstc.ORLLO.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WifiUtils {
    /** The SSID as WifiManager gives it, quotes and all. */
    public static String getCurrentSSIDName(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getSSID();
    }
}
