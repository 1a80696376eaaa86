/*
 * Drives UnityPlayerActivity under Robolectric against the Huawei stubs; @Before resets their
 * static switches to success, and each test then sets one to force a failure. The main looper is
 * paused, so stub callbacks are only posted. Their effects appear after idle(), runOneTask or
 * idleFor, and an assertion made before those sees only what the call did directly. Outcomes are
 * read from log tags, the latest dialog or toast, the activities started, and the views under
 * android.R.id.content.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.player.PlayersClientImpl;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.unity3d.player.protocol.PrivacyPolicyActivity;

import java.security.Permission;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    private static final String TAG = UnityPlayerActivity.TAG;
    /**
     * The refusal toast that both microphone tests expect.
     */
    private static final String NO_MIC = "无权限录音！如需修改动物声效需在设置界面打开权限！";
    /**
     * Kept from the last start(), so a test can drive later lifecycle steps such as pause, resume
     * or destroy on that same activity.
     */
    private ActivityController<UnityPlayerActivity> controller;

    /**
     * Puts every stub switch back to its succeeding value before each test, so no test depends on
     * what another left set.
     */
    @Before
    public void servicesSucceed() {
        JosAppsClient.failCode = 0;
        AccountAuthService.failCode = 0;
        PlayersClientImpl.failCode = 0;
        AppUpdateClient.offered = null;
        InterstitialAd.failCode = 0;
        RewardAd.failCode = 0;
        NativeAdLoader.creativeType = 2;
    }

    /**
     * Drains the looper after setup, so the posted init, sign-in and ad callbacks have run before
     * the test looks. A second call replaces controller without destroying the earlier activity;
     * tests use this to restart with new stub settings.
     */
    private UnityPlayerActivity start() {
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        idle();
        return controller.get();
    }

    /**
     * Runs every task already due; delayed posts stay queued until idleFor moves the looper clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns only the messages, in the order logged. ShadowLog keeps them until ShadowLog.clear,
     * which is why some tests clear just before the step they check.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * null while no dialog has been shown yet in the test.
     */
    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Wraps a sign-in result as a JSON string extra; the tests pass empty, malformed and
     * status-coded bodies.
     */
    private static Intent signInResult(String json) {
        return new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", json);
    }

    /** Runs the action and tells whether it ended the process. */
    private static boolean exits(Runnable action) {
        // checkExit throws instead of letting System.exit stop the JVM. The empty checkPermission
        // lets every other check pass, including the one for putting the manager back.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission permission) {
            }

            public void checkExit(int status) {
                throw new SecurityException("System.exit");
            }
        });
        try {
            action.run();
            return false;
        } catch (SecurityException exit) {
            return true;
        } finally {
            // Runs on every path, so exits are blocked only while the action runs.
            System.setSecurityManager(null);
        }
    }

    /**
     * Thread.sleep does not move the looper clock; the idle after each sleep runs whatever was
     * posted in the meantime. The banner then sits in the last child of content, and
     * LimitBannerShow followed by another pass leaves the child count unchanged. UMConfigure logs
     * only after idleFor advances the clock 3 s, so analytics start from a delayed post of at most
     * that length.
     */
    @Test
    public void startShowsThePlayerAndRunsTheAccountChainAdsAndAnalytics() throws InterruptedException {
        UnityPlayerActivity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertTrue(logs(TAG).containsAll(List.of("init onSuccess", "SignSuccess: ", "预加载成功: ")));
        assertTrue(logs("HMS").containsAll(List.of("checkAppUpdate", "showFloatWindow", "getGamePlayer", "getCurrentPlayer")));
        assertNull(latestDialog());

        Thread.sleep(1500);
        idle();
        int children = content.getChildCount();
        View banner = content.getChildAt(children - 1);
        assertTrue(((LinearLayout) banner).getChildAt(0) instanceof BannerView);
        activity.LimitBannerShow();
        Thread.sleep(1500);
        idle();
        assertEquals(children, content.getChildCount());

        assertTrue(logs("UMConfigure").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(logs("UMConfigure").isEmpty());
    }

    /**
     * Each start() builds a new activity, and the checks read what the newest one showed. Code
     * 7401 finishes the activity. 7002 and 7000 keep it open under a showing FangChenMi, each with
     * its own toast.
     */
    @Test
    public void initFailureCodes() {
        JosAppsClient.failCode = 7401;
        assertTrue(start().isFinishing());

        JosAppsClient.failCode = 7002;
        assertFalse(start().isFinishing());
        assertTrue(latestDialog() instanceof FangChenMi && latestDialog().isShowing());
        assertEquals("网络异常！请检查网络确认可重新登录后再进行游戏！", ShadowToast.getTextOfLatestToast());

        JosAppsClient.failCode = 7000;
        start();
        assertTrue(latestDialog() instanceof FangChenMi && latestDialog().isShowing());
        assertEquals("出现异常！请检查网络并重启游戏！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * runOneTask runs only the first task that init queued while the code is still 907135003.
     * Resetting the code to 0 before draining lets the retry succeed, so the cleared log must
     * begin with one failure and then one success, with no dialog shown.
     */
    @Test
    public void initRetriesOn907135003() {
        UnityPlayerActivity activity = start();
        JosAppsClient.failCode = 907135003;
        activity.init();
        shadowOf(Looper.getMainLooper()).runOneTask();
        JosAppsClient.failCode = 0;
        ShadowLog.clear();
        idle();
        assertEquals(List.of("init onFailure", "init onSuccess"), logs(TAG).subList(0, 2));
        assertNull(latestDialog());
    }

    /**
     * Calls the anti-addiction exit callback that init handed to the JosAppsClient stub; the
     * callback must end the process.
     */
    @Test
    public void antiAddictionExitEndsTheProcess() {
        start();
        assertTrue(exits(() -> JosAppsClient.params.antiAddictionCallback.onExit()));
    }

    /**
     * A silent sign-in failing with 2002 shows FangChenMi and starts the sign-in screen under
     * request code 3000. On a second, healthy start, signInNewWay uses the same code.
     */
    @Test
    public void silentSignInFailureOrSignInNewWayStartsTheSignInScreen() {
        AccountAuthService.failCode = 2002;
        UnityPlayerActivity activity = start();
        assertTrue(latestDialog() instanceof FangChenMi && latestDialog().isShowing());
        assertEquals(3000, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        activity = start();
        activity.signInNewWay();
        assertEquals(3000, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    /**
     * One activity, request 3000, resultCode -1 meaning RESULT_OK. Cancelled, empty and malformed
     * results change nothing. Status 2001 swaps in VerifiedInfo, whose ok button restarts sign-in.
     * Status 0 with an account closes the dialog and only looks the player up again. btn_exit
     * finishes the activity. getNextStartedActivityForResult consumes each start, so the first
     * call discards the one made at launch.
     */
    @Test
    public void signInResults() {
        AccountAuthService.failCode = 2002;
        UnityPlayerActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        shadow.getNextStartedActivityForResult();
        Dialog fangChenMi = latestDialog();

        activity.onActivityResult(3000, 0, null);
        activity.onActivityResult(3000, -1, signInResult(""));
        activity.onActivityResult(3000, -1, signInResult("{bad json"));
        assertSame(fangChenMi, latestDialog());
        assertTrue(fangChenMi.isShowing());

        activity.onActivityResult(3000, -1, signInResult("{\"status\":{\"statusCode\":2001}}"));
        Dialog verifiedInfo = latestDialog();
        assertTrue(verifiedInfo instanceof VerifiedInfo && verifiedInfo.isShowing());
        assertFalse(fangChenMi.isShowing());
        verifiedInfo.findViewById(R.id.ok).performClick();
        idle();
        assertFalse(verifiedInfo.isShowing());
        assertEquals(3000, shadow.getNextStartedActivityForResult().requestCode);

        activity.onActivityResult(3000, -1, signInResult("{\"status\":{\"statusCode\":2001}}"));
        ShadowLog.clear();
        activity.onActivityResult(3000, -1, signInResult("{\"status\":{\"statusCode\":0},\"account\":{}}"));
        idle();
        assertFalse(latestDialog().isShowing());
        assertEquals(List.of("getGamePlayer", "getCurrentPlayer"), logs("HMS"));

        activity.onActivityResult(3000, -1, signInResult("{\"status\":{\"statusCode\":2001}}"));
        latestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * With init failing, player lookups failing with 7400 or 7018 run init again, so its failure
     * is logged; 7001 does not. The code is still 7001 when getCurrentPlayer runs, and that
     * failure shows a new FangChenMi.
     */
    @Test
    public void playerLookUpFailures() {
        UnityPlayerActivity activity = start();
        JosAppsClient.failCode = 7000;
        for (int code : new int[] {7400, 7018, 7001}) {
            PlayersClientImpl.failCode = code;
            ShadowLog.clear();
            activity.getGamePlayer();
            idle();
            assertEquals(code != 7001, logs(TAG).contains("init onFailure"));
        }

        Dialog before = latestDialog();
        activity.getCurrentPlayer();
        idle();
        assertNotSame(before, latestDialog());
        assertTrue(latestDialog() instanceof FangChenMi && latestDialog().isShowing());
    }

    /**
     * While silent sign-in fails there is no player and nothing is saved. After a good start, the
     * save is logged with the stub player's id and a level.
     */
    @Test
    public void savePlayerInfoSendsOnlyOnceThePlayerIsKnown() {
        AccountAuthService.failCode = 2002;
        start().savePlayerInfo();
        idle();
        assertTrue(logs("HMS").stream().noneMatch(message -> message.startsWith("savePlayerInfo")));

        AccountAuthService.failCode = 0;
        start().savePlayerInfo();
        idle();
        assertTrue(logs("HMS").contains("savePlayerInfo player-1 level 56"));
    }

    /**
     * The AlertDialog appears only when the update client stub offers an ApkUpgradeInfo; with
     * offered null there is none.
     */
    @Test
    public void updateDialogOnlyForAnOfferedUpdate() {
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        AppUpdateClient.offered = new ApkUpgradeInfo();
        start();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /**
     * Three ad calls in one turn, before any callback runs, start exactly one interstitial load.
     * The second log line shows the ad was displayed once loaded, with no further call.
     */
    @Test
    public void oneInterstitialPerWindowShownOnLoad() {
        UnityPlayerActivity activity = start();
        activity.ADShowInterstitial();
        activity.ADShowNative();
        activity.ADShowSceneNative();
        idle();
        assertEquals(1, Collections.frequency(logs(TAG), "进入插屏加载"));
        assertTrue(logs(TAG).contains("插屏打开"));
    }

    /**
     * When interstitial loads fail with code 3, frameLayout joins content and a native ad's view
     * goes into adFrameLayout. A long press, which the stubs turn into a dislike, empties
     * adFrameLayout. Before each repeat the test sets isClick. A pause and resume then clears the
     * ad but keeps frameLayout, while close_btn detaches frameLayout.
     */
    @Test
    public void failedInterstitialFallsBackToANativeAd() {
        InterstitialAd.failCode = 3;
        UnityPlayerActivity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        activity.ADShowInterstitial();
        idle();
        assertSame(content, activity.frameLayout.getParent());
        View ad = activity.adFrameLayout.getChildAt(0);
        ad.performLongClick();
        assertEquals(0, activity.adFrameLayout.getChildCount());

        activity.isClick = true;
        activity.ADShowInterstitial();
        idle();
        controller.pause().resume();
        assertEquals(0, activity.adFrameLayout.getChildCount());
        assertSame(content, activity.frameLayout.getParent());

        activity.isClick = true;
        activity.ADShowInterstitial();
        idle();
        activity.adFrameLayout.getChildAt(0).findViewById(R.id.close_btn).performClick();
        assertNull(activity.frameLayout.getParent());
    }

    /**
     * The view's tag tells the layouts apart. Types 106, 7 and 8 give the three factory layouts,
     * and type 5 puts no view in adFrameLayout, hence null.
     */
    @Test
    public void nativeViewChosenByCreativeType() {
        InterstitialAd.failCode = 3;
        UnityPlayerActivity activity = start();
        int[] types = {106, 7, 8, 5};
        String[] views = {"app_download_button", "small_image", "three_images", null};
        for (int i = 0; i < types.length; i++) {
            NativeAdLoader.creativeType = types[i];
            activity.isClick = true;
            activity.ADShowInterstitial();
            idle();
            View ad = activity.adFrameLayout.getChildAt(0);
            assertEquals(views[i], ad == null ? null : ad.getTag());
        }
    }

    /**
     * Each known award reaches Unity as one call, and Unknown sends nothing. Every show starts a
     * fresh preload, so one preload at start plus four shows gives five success lines.
     */
    @Test
    public void rewardGoesToTheGameAndTheNextAdPreloads() {
        UnityPlayerActivity activity = start();
        for (String award : new String[] {"Add2000Gold", "BuyWindIsland", "BuyDeepCave", "Unknown"}) {
            activity.ADShowAward(award);
            idle();
        }
        assertEquals(List.of("UIManager.Add2000Gold()", "AreaShopUI.BuyWindIsland()", "AreaShopUI.BuyDeepCave()"), logs("Unity"));
        assertEquals(5, Collections.frequency(logs(TAG), "预加载成功: "));
    }

    /**
     * The start preload fails, then the show finds no ad, toasts and reloads, and that load fails
     * too. The result is two failure lines and nothing sent to Unity.
     */
    @Test
    public void noRewardAdLoadedToastsAndReloads() {
        RewardAd.failCode = 3;
        start().ADShowAward("Add2000Gold");
        idle();
        assertEquals("暂无广告！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Collections.frequency(logs(TAG), "预加载失败: 3"));
        assertTrue(logs("Unity").isEmpty());
    }

    /**
     * Without the permission, ApplyPermission asks first. btn_no closes it, tells Unity
     * NoPermission and toasts; btn_yes requests RECORD_AUDIO under code 101. Once the permission
     * is granted no dialog opens, so latestDialog stays the same object.
     */
    @Test
    public void micPermissionDialog() {
        UnityPlayerActivity activity = start();
        activity.GetMicPermission();
        Dialog ask = latestDialog();
        assertTrue(ask instanceof ApplyPermission && ask.isShowing());
        ask.findViewById(R.id.btn_no).performClick();
        assertFalse(ask.isShowing());
        assertEquals(List.of("AdoptView.NoPermission()"), logs("Unity"));
        assertEquals(NO_MIC, ShadowToast.getTextOfLatestToast());

        activity.GetMicPermission();
        latestDialog().findViewById(R.id.btn_yes).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertEquals(List.of("android.permission.RECORD_AUDIO"), List.of(request.requestedPermissions));

        shadowOf(activity.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        Dialog before = latestDialog();
        activity.GetMicPermission();
        assertSame(before, latestDialog());
    }

    /**
     * A grant (0, PERMISSION_GRANTED) tells Unity YesPermission. A denial (-1) and an empty result
     * array both count as refusals and toast.
     */
    @Test
    public void micPermissionAnswers() {
        UnityPlayerActivity activity = start();
        String[] mic = {"android.permission.RECORD_AUDIO"};
        activity.onRequestPermissionsResult(101, mic, new int[] {0});
        activity.onRequestPermissionsResult(101, mic, new int[] {-1});
        activity.onRequestPermissionsResult(101, mic, new int[0]);
        assertEquals(List.of("AdoptView.YesPermission()", "AdoptView.NoPermission()", "AdoptView.NoPermission()"), logs("Unity"));
        assertEquals(NO_MIC, ShadowToast.getTextOfLatestToast());
    }

    /**
     * The captured intent names PrivacyPolicyActivity by class. Building that activity from it
     * must show a ScrollView whose TextView holds the privacy_policy string.
     */
    @Test
    public void privacyPolicyOpens() {
        UnityPlayerActivity activity = start();
        activity.ShowPrivacy();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        ScrollView scroll = (ScrollView) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy), ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    /**
     * The notice is the last child of content and fills its height; its exit_btn ends the process.
     */
    @Test
    public void minorExitNoticeCoversTheGameAndEndsTheProcess() {
        UnityPlayerActivity activity = start();
        activity.WeichenNiantuichu();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View notice = content.getChildAt(content.getChildCount() - 1);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, notice.getLayoutParams().height);
        assertTrue(exits(() -> notice.findViewById(R.id.exit_btn).performClick()));
    }

    /**
     * The negative button only closes the quit dialog. Back is consumed and opens a second dialog.
     * The home intent is recorded only because it starts before System.exit, whose exception stops
     * everything after it.
     */
    @Test
    public void quitAndBackAskBeforeEndingTheProcess() {
        UnityPlayerActivity activity = start();
        activity.ADShowQuit();
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        quit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(quit.isShowing());

        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog back = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(quit, back);
        assertTrue(exits(() -> {
            back.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
        }));
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    /**
     * The toast comes at once, but the finish waits until the looper clock reaches 2 s, so it is a
     * delayed post of that length.
     */
    @Test
    public void cancelAccountFinishesTwoSecondsLater() {
        UnityPlayerActivity activity = start();
        activity.CancelAccount();
        assertEquals("数据已清除！即将退出游戏！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
    }

    /**
     * Seven flags go to Unity in one call; the expected text fixes their order and values.
     */
    @Test
    public void channelFlagsReachScripts() {
        start().ScriptsCallChannel();
        assertEquals(List.of("Scripts.CallChannel(\\false\\true\\false\\true\\true\\false\\false)"), logs("Unity"));
    }

    /**
     * Calls must reach UnityPlayer in this order. The float window is hidden once and shown once
     * between pause and resume. Trim level 15 (TRIM_MEMORY_RUNNING_CRITICAL) is forwarded as
     * lowMemory, but 10 is not. The ACTION_MULTIPLE key and onKeyDown are injected, while onKeyUp
     * passes 29 (KEYCODE_A). After destroy, onUnityPlayerUnloaded still moves the task to the
     * back.
     */
    @Test
    public void lifecycleAndInputReachThePlayer() {
        UnityPlayerActivity activity = start();
        ShadowLog.clear();
        controller.newIntent(new Intent("again"));
        controller.pause().stop().restart().resume();
        assertEquals(List.of("hideFloatWindow", "showFloatWindow"), logs("HMS"));
        activity.onLowMemory();
        activity.onTrimMemory(10);
        activity.onTrimMemory(15);
        activity.onConfigurationChanged(new Configuration());
        activity.onWindowFocusChanged(true);
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2));
        activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        MotionEvent touch = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0);
        activity.onTouchEvent(touch);
        activity.onGenericMotionEvent(touch);
        controller.pause().stop().destroy();
        assertEquals(List.of("newIntent", "onPause", "onStop", "onStart", "onResume", "lowMemory", "lowMemory",
                "configurationChanged", "windowFocusChanged true", "injectEvent", "injectEvent", "onKeyUp 29",
                "onTouchEvent", "onGenericMotionEvent", "onPause", "onStop", "destroy"), logs("UnityPlayer"));

        activity.onUnityPlayerUnloaded();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }
}
