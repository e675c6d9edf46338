/*
 * Drives IHomeMainActivity under Robolectric and checks the message screen it hosts: tab switching
 * and colours, red points, the filter icon and its stored choice, the no-net tip, the recently
 * lists, receiver cleanup and summary badges. Every test starts a fresh activity through
 * startWith. Other state shared between tests sits in static fields of IHomeMainActivity and
 * FinalConstants. Work posted to the main thread runs only when the looper is idled, so each
 * action is followed by idle() before asserting.
 */
package vstc.ORLLO.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import vstc.ORLLO.activity.IHomeMainActivity;
import vstc.ORLLO.activity.MsgFiltrateActivity;
import vstc.ORLLO.bean.results.NewInterFaceResult;
import vstc.ORLLO.client.R;
import vstc.ORLLO.net.okhttp.FinalConstants;
import vstc.ORLLO.widgets.RedPointView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessAgeFragmentTest {
    /**
     * Taken from the fragment's own constants, so the broadcasts carry the same action strings.
     */
    private static final String REDPOINT = MessAgeFragment.REDPOINT_RECIVER_ACTION;
    private static final String FILTRATE = MessAgeFragment.FILTRATE_RECIVER_ACTION;
    /**
     * Kept so tests can pause, resume and destroy the same activity they inspect.
     */
    private ActivityController<IHomeMainActivity> controller;
    private IHomeMainActivity activity;

    @Before
    public void start() {
        // The tests treat port 1 on the local host as having no summary server, so by default no
        // summary badges anything.
        startWith("http://127.0.0.1:1/summary");
    }

    private void startWith(String summaryUrl) {
        // Cleared first so awaitSummary waits for this activity's answer, not one left by an
        // earlier start. The URL is set before setup because getSummary reads it when building the
        // request.
        IHomeMainActivity.mNewInterFaceResult = null;
        FinalConstants.SUMMARY_URL = summaryUrl;
        controller = Robolectric.buildActivity(IHomeMainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        // Runs everything queued on the main looper, such as summary callbacks posted by
        // ThreadUtils and delivered broadcasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * RedPointView.show adds the dot as the last child of the Frame around the target, so a badged
     * view's parent ends with the dot. After hide, the last child is another view and this returns
     * false. isShown also fails if the dot or any ancestor is not visible.
     */
    private boolean hasRedPoint(int id) {
        ViewGroup parent = (ViewGroup) activity.findViewById(id).getParent();
        View last = parent.getChildAt(parent.getChildCount() - 1);
        return last instanceof RedPointView && last.isShown();
    }

    /**
     * Idles after the click so anything the click posted has run before the assertions.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void assertVisibility(int visibility, int id) {
        assertEquals(visibility, activity.findViewById(id).getVisibility());
    }

    private void broadcast(String action, Boolean show) {
        Intent intent = new Intent(action);
        // With null the intent goes without the extra, which exercises the receiver's handling of
        // a missing show value.
        if (show != null) {
            intent.putExtra("show", show);
        }
        activity.sendBroadcast(intent);
        idle();
    }

    private int filtrateIcon() {
        // Compares by resource id, which the shadow records for drawables created from resources.
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_filtrate)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startShowsMessageCenterThenAnimatesTheRadioGroup() {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.rl_content) instanceof MsgCenterFragment);
        // Moved off 0 by hand; being back at 0 after 200 ms of looper time needs a slide to 0 that
        // was started during setup and is still running.
        IHomeMainActivity.ahm_radiogroup.setTranslationY(-1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0, IHomeMainActivity.ahm_radiogroup.getTranslationY(), 0);
    }

    @Test
    public void tabsSwitchContentAndColoursAndClearTheChange() {
        // Both badges and a pending change are put in place first, so the tab click has something
        // to clear.
        broadcast(REDPOINT, null);
        IHomeMainActivity.ahm_radiogroup.shwoMessageRedPoint(true);
        IHomeMainActivity.mNewInterFaceResult = new NewInterFaceResult();
        IHomeMainActivity.mNewInterFaceResult.setChange(true);
        click(R.id.tv_consultation);
        assertTrue(activity.findViewById(R.id.tv_information).isShown());
        assertFalse(activity.findViewById(R.id.tv_recently_1).isShown());
        assertEquals(activity.getResources().getColor(R.color.colorWhite), ((TextView) activity.findViewById(R.id.tv_consultation)).getCurrentTextColor());
        assertVisibility(View.GONE, R.id.iv_filtrate);
        // Opening the information tab is expected to clear the change flag and both red points.
        assertFalse(IHomeMainActivity.mNewInterFaceResult.isChange());
        assertFalse(hasRedPoint(R.id.rb_message));
        assertFalse(hasRedPoint(R.id.tv_consultation));
        click(R.id.tv_alarmmsg);
        assertTrue(activity.findViewById(R.id.tv_recently_1).isShown());
    }

    @Test
    public void redPointBroadcastBadgesTheTabOnlyWhileItIsShown() {
        // A broadcast sent while the tab is gone must not leave a badge that appears once the tab
        // is visible again.
        activity.findViewById(R.id.tv_consultation).setVisibility(View.GONE);
        broadcast(REDPOINT, null);
        activity.findViewById(R.id.tv_consultation).setVisibility(View.VISIBLE);
        assertFalse(hasRedPoint(R.id.tv_consultation));
        broadcast(REDPOINT, null);
        broadcast(REDPOINT, null);
        assertTrue(hasRedPoint(R.id.tv_consultation));
        // Wrapping the tab in the dot's Frame must keep it laid out with a real width.
        assertTrue(activity.findViewById(R.id.tv_consultation).getWidth() > 0);
        // Once the fragment's view is gone, a further broadcast must still be handled without
        // error.
        leaveTheViewOnly();
        broadcast(REDPOINT, null);
    }

    private void leaveTheViewOnly() {
        FragmentManager manager = activity.getSupportFragmentManager();
        // Detach destroys the fragment's view while the fragment and activity stay; commitNow does
        // this before returning.
        manager.beginTransaction().detach(manager.findFragmentById(R.id.fl_content)).commitNow();
    }

    @Test
    public void filtrateBroadcastShowsTheIconOnTabZeroAndIsRememberedOnTabOne() {
        // The icon follows the show extra while the alarm tab is open. On the information tab it
        // stays gone, but the last value sent applies on returning to the alarm tab.
        broadcast(FILTRATE, true);
        assertVisibility(View.VISIBLE, R.id.iv_filtrate);
        broadcast(FILTRATE, null);
        assertVisibility(View.GONE, R.id.iv_filtrate);
        click(R.id.tv_consultation);
        broadcast(FILTRATE, true);
        assertVisibility(View.GONE, R.id.iv_filtrate);
        click(R.id.tv_alarmmsg);
        assertVisibility(View.VISIBLE, R.id.iv_filtrate);
    }

    @Test
    public void noNetTipShowsOnResumeOnlyOnACameraHotspot() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The same WifiInfo is handed to the shadow WifiManager, so later setSSID calls change
        // what the app reads; each resume is expected to check the name again.
        shadowOf((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf(info).setSSID("IPC_0001");
        controller.pause().resume();
        assertVisibility(View.VISIBLE, R.id.no_net_tip);
        shadowOf(info).setSSID("Home IPC");
        controller.pause().resume();
        assertVisibility(View.GONE, R.id.no_net_tip);
    }

    @Test
    public void filterChoiceShowsInTheIconAndSurvivesARestart() {
        // Both flags default to true, which the icon shows as no_filtrate.
        assertEquals(R.drawable.no_filtrate, filtrateIcon());
        click(R.id.iv_filtrate);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MsgFiltrateActivity.class.getName(), intent.getComponent().getClassName());
        MsgFiltrateActivity filter = Robolectric.buildActivity(MsgFiltrateActivity.class, intent).setup().get();
        // The second check box MsgFiltrateActivity adds, which holds the camera flag.
        CheckBox cameras = (CheckBox) ((ViewGroup) ((ViewGroup) filter.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Paused around the click so the new choice is read on resume, as when the user returns
        // from the filter screen.
        controller.pause();
        cameras.performClick();
        controller.resume();
        assertEquals(R.drawable.yes_filtrate, filtrateIcon());
        // Destroyed and started again with the same URL, so the choice must come back from
        // preferences.
        controller.pause().stop().destroy();
        startWith(FinalConstants.SUMMARY_URL);
        assertEquals(R.drawable.yes_filtrate, filtrateIcon());
        // Ticking cameras again restores all chosen, and the icon is no_filtrate after the next
        // start.
        cameras.performClick();
        startWith(FinalConstants.SUMMARY_URL);
        assertEquals(R.drawable.no_filtrate, filtrateIcon());
    }

    @Test
    public void recentlyLabelsOpenTheirOwnList() {
        // Each label shows its own list and hides the other two.
        click(R.id.tv_recently_2);
        assertVisibility(View.GONE, R.id.elv_listview_1);
        assertVisibility(View.VISIBLE, R.id.elv_listview_2);
        assertVisibility(View.GONE, R.id.elv_listview_3);
        click(R.id.tv_recently_3);
        assertVisibility(View.GONE, R.id.elv_listview_2);
        assertVisibility(View.VISIBLE, R.id.elv_listview_3);
    }

    @Test
    public void leavingUnregistersAllThreeReceivers() {
        // At least one receiver is registered while the activity lives; after destroy, none is
        // left for any of the three actions.
        assertFalse(shadowOf(activity.getApplication()).getReceiversForIntent(new Intent(REDPOINT)).isEmpty());
        controller.pause().stop().destroy();
        for (String action : new String[] {REDPOINT, FILTRATE, "com.message.filtrate"}) {
            assertTrue(shadowOf(activity.getApplication()).getReceiversForIntent(new Intent(action)).isEmpty());
        }
    }

    /** body null: the server is down. */
    private void assertSummary(String body, boolean badged) throws Exception {
        MockWebServer server = new MockWebServer();
        // String.valueOf turns a null body into the text null. That response is never served,
        // because the server shuts down before the activity starts.
        server.enqueue(new MockResponse().setBody(String.valueOf(body)));
        String url = server.url("/summary").toString();
        if (body == null) {
            server.shutdown();
        }
        startWith(url);
        awaitSummary();
        // The tab and the radio group are expected to be badged together, or neither.
        assertEquals(badged, hasRedPoint(R.id.tv_consultation));
        assertEquals(badged, hasRedPoint(R.id.rb_message));
    }

    private static void awaitSummary() throws InterruptedException {
        // Polls up to 100 × 20 ms = 2 s, idling each round so the posted callback runs. If nothing
        // arrives, it returns with the result still null, which
        // aBadAnswerOrADownServerGivesNoSummary relies on.
        for (int i = 0; i < 100 && IHomeMainActivity.mNewInterFaceResult == null; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void summaryBadgesTheTabAndTheRadioGroupOnAChangeOnly() throws Exception {
        // Each call starts a new activity, so the second sees no badge carried over from the
        // first.
        assertSummary("{\"change\": true}", true);
        assertSummary("{\"change\": false}", false);
        assertFalse(IHomeMainActivity.mNewInterFaceResult.isChange());
        MockWebServer server = new MockWebServer();
        // The answer is held back 1 s, and the fragment's view is detached before it arrives. The
        // result must still be stored, since the presenter saves it before telling the view. The 2
        // s that awaitSummary allows outlasts the delay.
        server.enqueue(new MockResponse().setBody("{\"change\": true}").setHeadersDelay(1, TimeUnit.SECONDS));
        startWith(server.url("/summary").toString());
        leaveTheViewOnly();
        awaitSummary();
        assertTrue(IHomeMainActivity.mNewInterFaceResult.isChange());
    }

    @Test
    public void aBadAnswerOrADownServerGivesNoSummary() throws Exception {
        // A non-JSON body and an unreachable server must both leave the result null and nothing
        // badged.
        assertSummary("busy", false);
        assertNull(IHomeMainActivity.mNewInterFaceResult);
        assertSummary(null, false);
        assertNull(IHomeMainActivity.mNewInterFaceResult);
    }
}
