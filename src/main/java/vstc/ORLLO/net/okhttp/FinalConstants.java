package vstc.ORLLO.net.okhttp;

public class FinalConstants {
    public static int radiogroupFlag;
    /** The summary server; -Dsummary.url=... points it elsewhere. */
    public static String SUMMARY_URL = System.getProperty("summary.url", "http://127.0.0.1:8089/summary");
}
