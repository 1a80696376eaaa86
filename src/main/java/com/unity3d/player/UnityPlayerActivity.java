/*
 * Hosts the Unity player as the activity's content and links it to account sign-in, a games float
 * window, banner, interstitial, native and reward ads, app update checks, analytics and a
 * microphone permission flow. onCreate builds the player and starts SDK init, which on success
 * leads to silent sign-in and then to player lookups. onCreate also starts the ad preloads and a
 * repeating banner timer. Unity calls the public AD*, GetMicPermission and quit methods, and the
 * activity answers through UnitySendMessage. The isClick cooldown, the static limit and Vindex
 * values and the two account dialogs are shared across these paths, and lifecycle and input
 * callbacks are forwarded to the player.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.framework.common.ContextCompat;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayersClientImpl;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AccountAuthResult;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.protocol.PrivacyPolicyActivity;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {
    public static final String AD_ID = "YOUR_AD_ID";
    /**
     * Log tag for most log calls in this class; some calls pass their own short tags directly.
     */
    public static String TAG = "zzzzzz";
    private static final int PERMISSION_MICROPHONE = 101;
    private static final int PERMISSION_STORAGE = 100;
    /**
     * Passed as the channel argument of the analytics init in onCreate, together with Umkey.
     */
    public static String QuDao = "huawei";
    /**
     * Request code for the interactive sign-in screen; onActivityResult parses a result only when
     * it arrives under this code.
     */
    private static final int SIGN_IN_INTENT = 3000;
    public static String Umkey = "YOUR_UMENG_APP_KEY";
    /**
     * Set by ADShowAward and read in onRewarded to pick which Unity message the reward sends; a
     * value matching no case sends nothing.
     */
    public static String Vindex;
    /**
     * Set to 1 when init fails with a network error or with an unexpected status code.
     */
    public static int initNum;
    /**
     * Set to true in the anti-addiction exit callback, just before the process ends.
     */
    public static boolean initbool;
    public static boolean isAdult;
    public static boolean isGameStart;
    public static boolean isLogin;
    public static boolean isRealName;
    /**
     * Set to "1" by the interstitial, native and countdown entry points and to "2" by ADShowAward.
     */
    public static String limit;
    public static String transactionId;
    /**
     * The live banner of this activity.
     */
    private BannerView bannerView;
    /**
     * Replaced on each showApplyPermissiondialog call, after the previous dialog has been
     * dismissed.
     */
    public ApplyPermission ApplyPermissiondialog;
    /**
     * The current banner container; bannerShow detaches and replaces it on every timer tick.
     */
    LinearLayout bannerAdLayout;
    /**
     * Assigned in onCreate; toasts, runOnUiThread calls and the timers all go through it, so none
     * of them may run before onCreate.
     */
    public UnityPlayerActivity act;
    /**
     * Inner frame of the native ad layout, set by showNativeAd; loadAd and onResume empty it.
     */
    public FrameLayout adFrameLayout;
    private ScrollView adScrollView;
    public ApkUpgradeInfo apkUpgradeInfo;
    public PlayersClient client;
    private long currentVersionCode;
    /**
     * dialog and dialog1 are the two account dialogs; each show method dismisses both before
     * creating its own, so at most one is open at a time.
     */
    public VerifiedInfo dialog;
    public FangChenMi dialog1;
    public boolean OnClient = false;
    public boolean IsChild = false;
    public final int UPD_DEFAULT_VALUE = -10000;
    private final String Rewarded_ID = "YOUR_REWARDED_AD_ID";
    private final String Banner_ID = "YOUR_BANNER_AD_ID";
    private final String Native_ID = "YOUR_NATIVE_AD_ID";
    private final String Interstitial_ID = "YOUR_INTERSTITIAL_AD_ID";
    /**
     * Gate for interstitial requests: the entry points clear it and ChangeisClick sets it back
     * after 10 s, and every read and write of it happens on the UI thread.
     */
    public boolean isClick = true;
    /**
     * Set only in init's success listener; showFloatWindowNewWay checks it.
     */
    private boolean hasInit = false;
    private String SP_PRIVACY = "sp_privacy";
    private String SP_VERSION_CODE = "sp_version_code";
    private boolean isCheckPrivacy = false;
    protected UnityPlayer mUnityPlayer;
    /**
     * Filled by getCurrentPlayer's success listener; savePlayerInfo does nothing while it is null
     * or empty.
     */
    private String playerId;
    private InterstitialAd interstitialAd;
    /**
     * One Timer for the whole activity; onDestroy cancels it, and a cancelled java.util.Timer
     * rejects further schedule calls.
     */
    private final Timer bannerTimer = new Timer();
    /**
     * Shared interstitial listener: a loaded ad is shown at once, and a failed load falls back to
     * loadAd, which requests a native ad instead.
     */
    private AdListener adListener = new AdListener() {
        public void onAdLoaded() {
            Log.e(UnityPlayerActivity.TAG, "插屏读取成功");
            UnityPlayerActivity.this.showInterstitialAd();
        }

        public void onAdFailed(int i) {
            UnityPlayerActivity.this.loadAd();
        }

        public void onAdOpened() {
            Log.e(UnityPlayerActivity.TAG, "插屏打开");
        }

        public void onAdClicked() {
        }

        public void onAdClosed() {
        }

        public void onAdImpression() {
        }

        public void onAdLeave() {
        }
    };
    /**
     * Outer native ad layout; each loadAd removes the old one from the content view and inflates a
     * new one.
     */
    public FrameLayout frameLayout;
    /**
     * The native ad currently held; it is destroyed before a replacement is kept, on the close
     * button and on every resume.
     */
    private NativeAd globalNativeAd;
    /**
     * Created lazily by loadRewardAd and reused for each later preload and show.
     */
    private RewardAd rewardAd;
    public static final boolean TestPackage = false;
    private static String UmKey = "YOUR_UMENG_KEY";
    private long versionCode;

    protected void onCreate(Bundle bundle) {
        // Must run before super.onCreate and setContentView, because Android rejects window
        // features requested after content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        // The unity extra passes through updateUnityCommandLineArguments and is written back to
        // the intent before the player is constructed; the hook here returns its input unchanged.
        Intent intent = getIntent();
        String updateUnityCommandLineArguments = updateUnityCommandLineArguments(intent.getStringExtra("unity"));
        intent.putExtra("unity", updateUnityCommandLineArguments);
        // The second argument registers this activity as the lifecycle listener, so
        // onUnityPlayerUnloaded and onUnityPlayerQuitted are called back here.
        this.mUnityPlayer = new UnityPlayer(this, this);
        setContentView(this.mUnityPlayer);
        this.mUnityPlayer.requestFocus();
        // act must be set before any posted runnable or SDK callback below can use it.
        act = this;
        // Analytics init waits 3000 ms on the main looper, so on a normal launch onResume and its
        // MobclickAgent call run before this task does.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                UMConfigure.init(UnityPlayerActivity.this.act, UnityPlayerActivity.Umkey, UnityPlayerActivity.QuDao, UMConfigure.DEVICE_TYPE_PHONE, null);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
                UMConfigure.setProcessEvent(true);
            }
        }, 3000);
        // layoutInDisplayCutoutMode exists only from API 28. SHORT_EDGES lets the player draw into
        // the cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }
        // init only starts the async account chain; its listeners run later and do not hold up the
        // ad setup that follows.
        init();
        checkUpdate();
        // The interstitial is created once here; loadInterstitialAd and showInterstitialAd rely on
        // it existing, so the ADShow* entry points must not be called before onCreate.
        this.interstitialAd = new InterstitialAd(act);
        this.interstitialAd.setAdId(this.Interstitial_ID);
        // Preloads a reward ad so that the first ADShowAward can show it without waiting.
        loadRewardAd();
        // isClick already starts true, so this first timer only sets it true again after 10 s; an
        // ad call made inside those 10 s can therefore have its cooldown end early.
        ChangeisClick();
        LimitBannerShow();
    }

    /**
     * Sends a fixed flag string to the Unity object Scripts through its CallChannel method; this
     * class gives the string no meaning.
     */
    public void ScriptsCallChannel() {
        UnityPlayer.UnitySendMessage("Scripts", "CallChannel", "\\false\\true\\false\\true\\true\\false\\false");
    }

    public void LimitBannerShow() {
        // A TimerTask runs on the Timer's own background thread, so the view work is posted to the
        // UI thread. The first run is after 1000 ms, then one every 15000 ms, and each run
        // rebuilds the banner. onDestroy cancels the timer.
        this.bannerTimer.schedule(new TimerTask() {
            public void run() {
                UnityPlayerActivity.this.act.runOnUiThread(new Runnable() {
                    public void run() {
                        UnityPlayerActivity.this.bannerShow();
                    }
                });
            }
        }, 1000, 15000);
    }

    // Re-enables ad requests after a 10 second cooldown
    public void ChangeisClick() {
        // Each call creates its own Timer holding one task, and the flag is written on the UI
        // thread, the same thread on which the entry points test it.
        new Timer().schedule(new TimerTask() {
            public void run() {
                UnityPlayerActivity.this.act.runOnUiThread(new Runnable() {
                    public void run() {
                        UnityPlayerActivity.this.isClick = true;
                    }
                });
            }
        }, 10000);
    }

    /**
     * Despite its name, this loads an interstitial exactly as ADShowInterstitial and ADShowNative
     * do. Example: a call at t=0 clears isClick and schedules its reset for t=10 s, a call at t=4
     * s is dropped, and a call at t=11 s loads again.
     */
    public void ADShowSceneNative() {
        limit = "1";
        Log.e("zzzz", "ADShowSceneNative");
        this.act.runOnUiThread(new Runnable() {
            public void run() {
                if (UnityPlayerActivity.this.isClick) {
                    UnityPlayerActivity.this.isClick = false;
                    UnityPlayerActivity.this.ChangeisClick();
                    UnityPlayerActivity.this.loadInterstitialAd();
                }
            }
        });
    }

    /**
     * The interstitial shows itself from adListener.onAdLoaded once it loads; if the load fails,
     * adListener requests a native ad through loadAd.
     */
    public void ADShowInterstitial() {
        limit = "1";
        Log.e("zzzz", "ADShowInterstitial");
        this.act.runOnUiThread(new Runnable() {
            public void run() {
                if (UnityPlayerActivity.this.isClick) {
                    UnityPlayerActivity.this.isClick = false;
                    UnityPlayerActivity.this.ChangeisClick();
                    UnityPlayerActivity.this.loadInterstitialAd();
                }
            }
        });
    }

    /**
     * Same gate and interstitial path as ADShowInterstitial; a native ad appears only through the
     * interstitial failure fallback.
     */
    public void ADShowNative() {
        limit = "1";
        Log.e("zzzz", "ADShowNative");
        this.act.runOnUiThread(new Runnable() {
            public void run() {
                if (UnityPlayerActivity.this.isClick) {
                    UnityPlayerActivity.this.isClick = false;
                    UnityPlayerActivity.this.ChangeisClick();
                    UnityPlayerActivity.this.loadInterstitialAd();
                }
            }
        });
    }

    /**
     * Sets limit and posts an empty task, so no ad is loaded or shown.
     */
    public void ADCountDown() {
        limit = "1";
        Log.e("zzzz", "ADCountDown");
        this.act.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * Vindex is recorded before the show is posted and read only when the reward arrives, so a
     * second call before then changes which reward is granted.
     */
    public void ADShowAward(String str) {
        limit = "2";
        Vindex = str;
        Log.e("zzzz", "ADShowPop");
        this.act.runOnUiThread(new Runnable() {
            public void run() {
                UnityPlayerActivity.this.rewardAdShow();
            }
        });
    }

    public void CancelAccount() {
        // The 2000 ms delay before finish keeps the long toast on screen; only this activity
        // finishes, and the process is not ended here.
        Toast.makeText(this.act, "数据已清除！即将退出游戏！", Toast.LENGTH_LONG).show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                UnityPlayerActivity.this.finish();
            }
        }, 2000);
    }

    /**
     * The negative button only cancels the dialog. The positive button starts the launcher and
     * then ends the process with System.exit, so onDestroy is not called.
     */
    public void ADShowQuit() {
        new AlertDialog.Builder(this).setTitle("退出").setMessage("确定退出吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                // The home screen starts before System.exit(0) ends the process, so the user lands
                // on the launcher.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                UnityPlayerActivity.this.startActivity(intent);
                System.exit(0);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        }).show();
    }

    public void ShowPrivacy() {
        // The new activity covers this one, so the player is paused through onPause while the
        // policy is shown.
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
    }

    /**
     * A dialog left open by an earlier call is dismissed first. The new dialog is shown and then
     * widened to 80% of the display: a display 1080 px wide gives (int)(1080*0.8) = 864 px.
     */
    private void showApplyPermissiondialog() {
        if (this.ApplyPermissiondialog != null) {
            this.ApplyPermissiondialog.dismiss();
        }
        this.ApplyPermissiondialog = new ApplyPermission(this);
        TextView textView = (TextView) this.ApplyPermissiondialog.findViewById(R.id.btn_no);
        TextView textView2 = (TextView) this.ApplyPermissiondialog.findViewById(R.id.btn_yes);
        this.ApplyPermissiondialog.show();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = this.ApplyPermissiondialog.getWindow().getAttributes();
        attributes.width = (int) (defaultDisplay.getWidth() * 0.8d);
        this.ApplyPermissiondialog.getWindow().setAttributes(attributes);
        // Refusing here never reaches the system prompt, so Unity gets NoPermission and the toast
        // shows at once.
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (UnityPlayerActivity.this.ApplyPermissiondialog != null) {
                    UnityPlayerActivity.this.ApplyPermissiondialog.dismiss();
                }
                UnityPlayer.UnitySendMessage("AdoptView", "NoPermission", "");
                Toast.makeText(UnityPlayerActivity.this.act, "无权限录音！如需修改动物声效需在设置界面打开权限！", Toast.LENGTH_LONG).show();
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (UnityPlayerActivity.this.ApplyPermissiondialog != null) {
                    UnityPlayerActivity.this.ApplyPermissiondialog.dismiss();
                }
                // PERMISSION_MICROPHONE is the only request code onRequestPermissionsResult handles.
                ActivityCompat.requestPermissions(UnityPlayerActivity.this.act, new String[]{"android.permission.RECORD_AUDIO"}, PERMISSION_MICROPHONE);
            }
        });
    }

    /**
     * When the permission is already held nothing is sent to Unity; NoPermission or YesPermission
     * comes only from the dialog's refuse button or from onRequestPermissionsResult.
     */
    public void GetMicPermission() {
        Log.e("zzzz", "GetMicPermission");
        if (!CheckPermission()) {
            showApplyPermissiondialog();
            Log.e("zzzz", "requestPermissions");
        }
    }

    private boolean CheckPermission() {
        // GetMicPermission treats true as already granted.
        return ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO");
    }

    /**
     * Only the first entry of iArr is checked, because the request asks for RECORD_AUDIO alone;
     * results under other request codes get no handling beyond super.
     */
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == PERMISSION_MICROPHONE) {
            // An empty result array, as from an interrupted request, counts as a denial.
            if (iArr.length <= 0 || iArr[0] != PackageManager.PERMISSION_GRANTED) {
                Log.e("zzzz", "requestNoPermissions");
                UnityPlayer.UnitySendMessage("AdoptView", "NoPermission", "");
                Toast.makeText(this.act, "无权限录音！如需修改动物声效需在设置界面打开权限！", Toast.LENGTH_LONG).show();
                return;
            }
            Log.e("zzzz", "requestYesPermissions");
            UnityPlayer.UnitySendMessage("AdoptView", "YesPermission", "");
        }
    }

    /**
     * Starts the games SDK with the default game sign-in params and an anti-addiction callback
     * whose onExit ends the process. The listeners below run after the init task completes, and
     * init itself returns at once.
     */
    public void init() {
        AccountAuthParams accountAuthParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient josAppsClient = JosApps.getJosAppsClient(this);
        ResourceLoaderUtil.setmContext(this);
        josAppsClient.init(new AppParams(accountAuthParams, new AntiAddictionCallback() {
            public void onExit() {
                UnityPlayerActivity.initbool = true;
                System.exit(0);
                UnityPlayerActivity.this.finish();
            }
        })).addOnSuccessListener(new OnSuccessListener<Void>() {
            // Only success sets hasInit, shows the float window and starts silent sign-in, so the
            // whole account chain begins here.
            public void onSuccess(Void voidR) {
                UnityPlayerActivity.this.hasInit = true;
                Games.getBuoyClient(UnityPlayerActivity.this).showFloatWindow();
                UnityPlayerActivity.this.signIn();
                Log.e(UnityPlayerActivity.TAG, "init onSuccess");
            }
        }).addOnFailureListener(new OnFailureListener() {
            // Failures that are not an ApiException are ignored. Status 7401 finishes the
            // activity. 907135003 calls init again, with no delay and no retry limit. 7002 and
            // every other code show FangChenMi, a toast and set initNum to 1.
            public void onFailure(Exception exc) {
                Log.e(UnityPlayerActivity.TAG, "init onFailure");
                if (exc instanceof ApiException) {
                    int statusCode = ((ApiException) exc).getStatusCode();
                    if (statusCode == 7401) {
                        Log.i(UnityPlayerActivity.TAG, "has reject the protocol");
                        UnityPlayerActivity.this.finish();
                    } else if (statusCode == 7002) {
                        Log.i(UnityPlayerActivity.TAG, "Network error");
                        UnityPlayerActivity.this.showFangChenMi();
                        Toast.makeText(UnityPlayerActivity.this.act, "网络异常！请检查网络确认可重新登录后再进行游戏！", Toast.LENGTH_LONG).show();
                        UnityPlayerActivity.initNum = 1;
                    } else if (statusCode != 907135003) {
                        UnityPlayerActivity.this.showFangChenMi();
                        Log.e(UnityPlayerActivity.TAG, "onFailure: " + statusCode);
                        Toast.makeText(UnityPlayerActivity.this.act, "出现异常！请检查网络并重启游戏！", Toast.LENGTH_LONG).show();
                        UnityPlayerActivity.initNum = 1;
                    } else {
                        UnityPlayerActivity.this.init();
                    }
                }
            }
        });
    }

    /**
     * Silent sign-in needs no UI. On success it requests the game player, stores the account in
     * SignInCenter, looks up the current player and closes any open account dialog. On an
     * ApiException it shows FangChenMi and then opens the interactive sign-in screen, whose result
     * comes back to onActivityResult under SIGN_IN_INTENT.
     */
    public void signIn() {
        AccountAuthManager.getService(this, getHuaweiIdParams()).silentSignIn().addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            public void onSuccess(AuthAccount authAccount) {
                Log.e(UnityPlayerActivity.TAG, "SignSuccess: ");
                UnityPlayerActivity.this.getGamePlayer();
                SignInCenter.get().updateAuthAccount(authAccount);
                UnityPlayerActivity.this.getCurrentPlayer();
                if (UnityPlayerActivity.this.dialog != null) {
                    UnityPlayerActivity.this.dialog.dismiss();
                }
                if (UnityPlayerActivity.this.dialog1 != null) {
                    UnityPlayerActivity.this.dialog1.dismiss();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            public void onFailure(Exception exc) {
                if (exc instanceof ApiException) {
                    int statusCode = ((ApiException) exc).getStatusCode();
                    Log.e(UnityPlayerActivity.TAG, "onSignFailure: " + statusCode);
                    UnityPlayerActivity.this.showFangChenMi();
                    UnityPlayerActivity.this.act.runOnUiThread(new Runnable() {
                        public void run() {
                            UnityPlayerActivity.this.startActivityForResult(AccountAuthManager.getService(UnityPlayerActivity.this, UnityPlayerActivity.this.getHuaweiIdParams()).getSignInIntent(), UnityPlayerActivity.SIGN_IN_INTENT);
                        }
                    });
                }
            }
        });
    }

    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A null intent, an empty result string or unparsable JSON is ignored and no dialog
        // appears. Status 0 means success: it closes both account dialogs, keeps the account and
        // looks the players up. Any other status shows VerifiedInfo so the user can retry.
        if (SIGN_IN_INTENT == i) {
            if (intent == null) {
                return;
            }
            String stringExtra = intent.getStringExtra("HUAWEIID_SIGNIN_RESULT");
            if (TextUtils.isEmpty(stringExtra)) {
                return;
            }
            try {
                AccountAuthResult fromJson = new AccountAuthResult().fromJson(stringExtra);
                if (fromJson.getStatus().getStatusCode() == 0) {
                    VerifiedInfo verifiedInfo = this.dialog;
                    if (verifiedInfo != null) {
                        verifiedInfo.dismiss();
                    }
                    FangChenMi fangChenMi = this.dialog1;
                    if (fangChenMi != null) {
                        fangChenMi.dismiss();
                    }
                    // Same steps in the same order as the silent sign-in success path in signIn.
                    getGamePlayer();
                    SignInCenter.get().updateAuthAccount(fromJson.getAccount());
                    getCurrentPlayer();
                } else {
                    Log.e(TAG, "Sign in failed: " + fromJson.getStatus().getStatusCode());
                    showVerifiedInfo();
                }
            } catch (JSONException unused) {
            }
        }
    }

    /**
     * A failure with status 7400 or 7018 starts init again, which leads back through signIn; any
     * other failure, including a non-ApiException, is dropped.
     */
    public void getGamePlayer() {
        Games.getPlayersClient(this).getGamePlayer().addOnSuccessListener(new OnSuccessListener<Player>() {
            public void onSuccess(Player player) {
                player.getDisplayName();
                player.getUnionId();
                player.getOpenId();
            }
        }).addOnFailureListener(new OnFailureListener() {
            public void onFailure(Exception exc) {
                if (exc instanceof ApiException) {
                    ApiException apiException = (ApiException) exc;
                    apiException.getStatusCode();
                    if (7400 == apiException.getStatusCode() || 7018 == apiException.getStatusCode()) {
                        UnityPlayerActivity.this.init();
                    }
                }
            }
        });
    }

    /**
     * A new params object is built on each call from the default game request, so silent sign-in
     * and every sign-in intent use the same request.
     */
    public AccountAuthParams getHuaweiIdParams() {
        return new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
    }

    /**
     * Both account dialogs are dismissed first, so only the new VerifiedInfo is open, and it is
     * widened to 80% of the display. Its exit button finishes the activity. Its ok button reopens
     * the sign-in screen, so the user can retry until onActivityResult sees status 0.
     */
    private void showVerifiedInfo() {
        VerifiedInfo verifiedInfo = this.dialog;
        if (verifiedInfo != null) {
            verifiedInfo.dismiss();
        }
        FangChenMi fangChenMi = this.dialog1;
        if (fangChenMi != null) {
            fangChenMi.dismiss();
        }
        this.dialog = new VerifiedInfo(this);
        TextView textView = (TextView) this.dialog.findViewById(R.id.btn_exit);
        TextView textView2 = (TextView) this.dialog.findViewById(R.id.ok);
        this.dialog.show();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = this.dialog.getWindow().getAttributes();
        attributes.width = (int) (defaultDisplay.getWidth() * 0.8d);
        this.dialog.getWindow().setAttributes(attributes);
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (UnityPlayerActivity.this.dialog != null) {
                    UnityPlayerActivity.this.dialog.dismiss();
                }
                UnityPlayerActivity.this.finish();
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (UnityPlayerActivity.this.dialog != null) {
                    UnityPlayerActivity.this.dialog.dismiss();
                }
                UnityPlayerActivity.this.act.runOnUiThread(new Runnable() {
                    public void run() {
                        UnityPlayerActivity.this.startActivityForResult(AccountAuthManager.getService(UnityPlayerActivity.this, UnityPlayerActivity.this.getHuaweiIdParams()).getSignInIntent(), UnityPlayerActivity.SIGN_IN_INTENT);
                    }
                });
            }
        });
    }

    /**
     * Both dialogs are dismissed and a new FangChenMi is sized to 80% of the display width, and
     * its exit button finishes the activity. It stays open until a sign-in success, a
     * getCurrentPlayer success or showVerifiedInfo dismisses it.
     */
    private void showFangChenMi() {
        FangChenMi fangChenMi = this.dialog1;
        if (fangChenMi != null) {
            fangChenMi.dismiss();
        }
        VerifiedInfo verifiedInfo = this.dialog;
        if (verifiedInfo != null) {
            verifiedInfo.dismiss();
        }
        this.dialog1 = new FangChenMi(this);
        TextView textView = (TextView) this.dialog1.findViewById(R.id.btn_exit);
        TextView textView2 = (TextView) this.dialog1.findViewById(R.id.ok);
        this.dialog1.show();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = this.dialog1.getWindow().getAttributes();
        attributes.width = (int) (defaultDisplay.getWidth() * 0.8d);
        this.dialog1.getWindow().setAttributes(attributes);
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (UnityPlayerActivity.this.dialog1 != null) {
                    UnityPlayerActivity.this.dialog1.dismiss();
                }
                UnityPlayerActivity.this.finish();
            }
        });
    }

    /**
     * Skips silent sign-in and opens the interactive screen directly; onActivityResult handles the
     * result.
     */
    public void signInNewWay() {
        Log.e(TAG, "onFailure11123123411: ");
        startActivityForResult(AccountAuthManager.getService(this, getHuaweiIdParams()).getSignInIntent(), SIGN_IN_INTENT);
    }

    /**
     * A null intent, an empty string, bad JSON and a non-zero status each fall back to silent
     * signIn. Status 0 stores the account and looks up the current player without touching the
     * dialogs.
     */
    private void handleSignInResult(Intent intent) {
        if (intent == null) {
            signIn();
            return;
        }
        String stringExtra = intent.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        if (TextUtils.isEmpty(stringExtra)) {
            signIn();
            return;
        }
        try {
            AccountAuthResult fromJson = new AccountAuthResult().fromJson(stringExtra);
            if (fromJson.getStatus().getStatusCode() == 0) {
                SignInCenter.get().updateAuthAccount(fromJson.getAccount());
                getCurrentPlayer();
            } else {
                signIn();
            }
        } catch (JSONException unused) {
            signIn();
        }
    }

    public void getCurrentPlayer() {
        ((PlayersClientImpl) Games.getPlayersClient(this)).getCurrentPlayer().addOnSuccessListener(new OnSuccessListener<Player>() {
            // Success closes FangChenMi and keeps the player id that savePlayerInfo needs.
            public void onSuccess(Player player) {
                if (UnityPlayerActivity.this.dialog1 != null) {
                    UnityPlayerActivity.this.dialog1.dismiss();
                }
                player.getDisplayName();
                player.getPlayerId();
                player.getLevel();
                player.getSignTs();
                player.getPlayerSign();
                UnityPlayerActivity.this.playerId = player.getPlayerId();
            }
        }).addOnFailureListener(new OnFailureListener() {
            // Every ApiException shows FangChenMi; status 7400 or 7018 also restarts init first.
            // Other exceptions are ignored.
            public void onFailure(Exception exc) {
                if (exc instanceof ApiException) {
                    ApiException apiException = (ApiException) exc;
                    String str = "rtnCode:" + apiException.getStatusCode();
                    if (7400 == apiException.getStatusCode() || 7018 == apiException.getStatusCode()) {
                        UnityPlayerActivity.this.init();
                    }
                    Log.e(UnityPlayerActivity.TAG, "getCurrentPlayer in failed: " + str);
                    UnityPlayerActivity.this.showFangChenMi();
                }
            }
        });
    }

    /**
     * Does nothing until getCurrentPlayer has stored a non-empty player id. The area, rank, role
     * and sociaty values are fixed, and the save result is not acted on.
     */
    public void savePlayerInfo() {
        if (!TextUtils.isEmpty(this.playerId)) {
            PlayersClient playersClient = Games.getPlayersClient(this);
            AppPlayerInfo appPlayerInfo = new AppPlayerInfo();
            appPlayerInfo.area = "20";
            appPlayerInfo.rank = "level 56";
            appPlayerInfo.role = "hunter";
            appPlayerInfo.sociaty = "Red Cliff II";
            appPlayerInfo.playerId = this.playerId;
            playersClient.savePlayerInfo(appPlayerInfo).addOnSuccessListener(new OnSuccessListener<Void>() {
                public void onSuccess(Void voidR) {
                }
            }).addOnFailureListener(new OnFailureListener() {
                public void onFailure(Exception exc) {
                    if (exc instanceof ApiException) {
                        ((ApiException) exc).getStatusCode();
                    }
                }
            });
        }
    }

    private void showFloatWindowNewWay() {
        // hasInit is set only when init succeeds, so the float window is never shown here before
        // that.
        if (this.hasInit) {
            Games.getBuoyClient(this).showFloatWindow();
        }
    }

    private void hideFloatWindowNewWay() {
        Games.getBuoyClient(this).hideFloatWindow();
    }

    public void checkUpdate() {
        // The check runs async; its result goes to UpdateCallBack, which shows the update dialog
        // when update info arrives.
        JosApps.getAppUpdateClient(this).checkAppUpdate(this, new UpdateCallBack(this));
    }

    public void WeichenNiantuichu() {
        // The layout fills the whole content area above the player, and its exit button ends the
        // process.
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.fangchenmi, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addContentView(layout, layoutParams);
        // exit_btn is searched for inside the Layout_buttom view of the inflated layout, not in
        // the activity's whole view tree.
        Button button = (Button) layout.findViewById(R.id.Layout_buttom).findViewById(R.id.exit_btn);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Log.e("zzzz", "退出游戏");
                System.exit(0);
                UnityPlayerActivity.this.finish();
            }
        });
    }

    /**
     * The 1080x607 px container is added to the content before the ad loads, and it stays even if
     * the load fails, until the next loadAd replaces it. showNativeAd fills it.
     */
    private void loadAd() {
        // Ad views are cleared only when an ad has been shown before, because adFrameLayout is set
        // by showNativeAd in the same step that sets globalNativeAd.
        if (this.globalNativeAd != null) {
            this.adFrameLayout.removeAllViews();
        }
        ((ViewGroup) findViewById(android.R.id.content)).removeView(this.frameLayout);
        this.frameLayout = (FrameLayout) getLayoutInflater().inflate(R.layout.activity_native_interstitial, null);
        // The size is in raw pixels, so the container is 1080x607 px on every screen whatever its
        // density.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(1080, 607);
        layoutParams.gravity = Gravity.CENTER;
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this, this.Native_ID);
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.e(UnityPlayerActivity.TAG, "onNativeAdLoaded: ");
                UnityPlayerActivity.this.showNativeAd(nativeAd);
            }
        }).setAdListener(new AdListener() {
            public void onAdFailed(int i) {
                Log.e(UnityPlayerActivity.TAG, "onAdFailed: " + i);
            }
        });
        // Video ads start muted and may carry several images; choices position 2 is passed through
        // unchanged.
        NativeAdLoader nativeAdLoader = builder.setNativeAdOptions(new NativeAdConfiguration.Builder().setChoicesPosition(2).setVideoConfiguration(new VideoConfiguration.Builder().setStartMuted(true).build()).setRequestMultiImages(true).build()).build();
        nativeAdLoader.loadAd(new AdParam.Builder().build());
        // frameLayout is already assigned when the load starts, so showNativeAd finds it whenever
        // the loaded callback fires.
        super.addContentView(this.frameLayout, layoutParams);
    }

    /**
     * Destroys any previous ad before keeping the new one, so at most one native ad is held. If
     * createNativeView returns null, the ad is still kept but nothing is added to the frame. The
     * close button destroys the ad, empties the frame and detaches frameLayout, so each view from
     * NativeViewFactory must contain a close_btn.
     */
    private void showNativeAd(NativeAd nativeAd) {
        if (this.globalNativeAd != null) {
            this.globalNativeAd.destroy();
        }
        this.globalNativeAd = nativeAd;
        this.adFrameLayout = (FrameLayout) this.frameLayout.findViewById(R.id.frame_layout_ad);
        View nativeView = createNativeView(nativeAd, this.adFrameLayout);
        if (nativeView != null) {
            this.globalNativeAd.setDislikeAdListener(new DislikeAdListener() {
                public void onAdDisliked() {
                    UnityPlayerActivity.this.adFrameLayout.removeView(nativeView);
                }
            });
            this.adFrameLayout.removeAllViews();
            this.adFrameLayout.addView(nativeView);
            ((Button) nativeView.findViewById(R.id.close_btn)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (UnityPlayerActivity.this.globalNativeAd != null) {
                        UnityPlayerActivity.this.globalNativeAd.destroy();
                    }
                    UnityPlayerActivity.this.adFrameLayout.removeAllViews();
                    ((ViewGroup) UnityPlayerActivity.this.frameLayout.getParent()).removeView(UnityPlayerActivity.this.frameLayout);
                }
            });
        }
    }

    /**
     * Maps the creative type to a factory view. Types 2, 102, 3, 6, 103 and 106 get the app
     * download button view, 7 and 107 the small image view, 8 and 108 the three image view, and
     * any other type gets null. Example: 106 fails the first test, is not 3 or 6, then skips the
     * inner block and reaches the final download view return.
     */
    private View createNativeView(NativeAd nativeAd, ViewGroup viewGroup) {
        int creativeType = nativeAd.getCreativeType();
        Log.e(TAG, "createNativeView: " + creativeType);
        if (creativeType != 2 && creativeType != 102) {
            if (creativeType == 3 || creativeType == 6) {
                return NativeViewFactory.createAppDownloadButtonAdView(nativeAd, viewGroup);
            }
            if (creativeType != 103 && creativeType != 106) {
                if (creativeType == 7 || creativeType == 107) {
                    return NativeViewFactory.createSmallImageAdView(nativeAd, viewGroup);
                }
                if (creativeType == 8 || creativeType == 108) {
                    return NativeViewFactory.createThreeImagesAdView(nativeAd, viewGroup);
                }
                return null;
            }
        }
        return NativeViewFactory.createAppDownloadButtonAdView(nativeAd, viewGroup);
    }

    /**
     * Title, media, source and call-to-action views are registered with the NativeView before
     * setNativeAd, which comes last so the ad is attached only after every view is in place.
     */
    private void initNativeView(NativeAd nativeAd, NativeView nativeView) {
        nativeView.setTitleView(nativeView.findViewById(R.id.ad_title));
        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
        nativeView.setMediaView((MediaView) nativeView.findViewById(R.id.ad_media));
        nativeView.setAdSourceView(nativeView.findViewById(R.id.ad_source));
        nativeView.setCallToActionView(nativeView.findViewById(R.id.ad_call_to_action));
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        // INVISIBLE rather than GONE keeps the slot's layout space when the ad has no source
        // or call to action.
        nativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);
        if (nativeAd.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        nativeView.getCallToActionView().setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);
        nativeAd.getVideoOperator();
        Log.e(TAG, "initNativeView: " + nativeAd.getTitle());
        Log.e(TAG, "initNativeView1: " + nativeAd.getMediaContent());
        Log.e(TAG, "ad_source: " + nativeAd.getDescription());
        Log.e(TAG, "initNativeView1: " + nativeAd.getAdSource());
        nativeView.setNativeAd(nativeAd);
    }

    private void loadInterstitialAd() {
        // The shared adListener is set before each load, so a loaded ad shows at once and a failed
        // load falls back to a native ad.
        this.interstitialAd.setAdListener(this.adListener);
        this.interstitialAd.loadAd(new AdParam.Builder().build());
        Log.e(TAG, "进入插屏加载");
    }

    private void showInterstitialAd() {
        Log.e(TAG, "进入插屏");
        // A missing or unloaded ad is logged and skipped; in this class the method is reached only
        // from onAdLoaded.
        if (this.interstitialAd == null || !this.interstitialAd.isLoaded()) {
            Log.e(TAG, "插屏没有加载");
            return;
        }
        this.interstitialAd.show(this);
        Log.e(TAG, "插屏展示成功");
    }

    private void bannerShow() {
        // The old container is emptied and removed and the banner destroyed before a new one is
        // built, so only one BannerView is live at a time. The container is 1080x130 px.
        if (this.bannerAdLayout != null) {
            this.bannerAdLayout.removeAllViews();
            ((ViewGroup) this.bannerAdLayout.getParent()).removeView(this.bannerAdLayout);
        }
        Log.e(TAG, "-----------------------------------------------");
        this.bannerAdLayout = new LinearLayout(this.act);
        this.bannerAdLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Raw pixel size again: a 1080x130 px container at top centre, while the banner itself
        // requests BANNER_SIZE_360_57.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(1080, 130);
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // addContentView stacks the container over the Unity view already set as content, so the
        // banner draws on top of the game.
        this.act.addContentView(this.bannerAdLayout, layoutParams);
        if (bannerView != null) {
            this.bannerAdLayout.removeView(bannerView);
            bannerView.destroy();
        }
        bannerView = new BannerView(this.act);
        bannerView.setAdId(this.Banner_ID);
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        bannerView.setBackgroundColor(Color.TRANSPARENT);
        this.bannerAdLayout.addView(bannerView);
        bannerView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                Log.e("zzz", "onAdLoaded");
            }

            public void onAdFailed(int i) {
                Log.e("zzz", "当广告加载失败时调用。: " + i);
            }

            public void onAdOpened() {
                Log.e("zzz", "onAdOpened");
            }

            public void onAdClicked() {
                Log.e("zzz", "onAdClicked");
            }

            public void onAdLeave() {
                Log.e("zzz", "onAdLeave");
            }

            public void onAdClosed() {
                Log.e("zzz", "onAdClosed");
            }
        });
        // The listener is in place before the load starts; a failure only logs, and the next timer
        // run 15 s later builds and loads a new banner.
        bannerView.loadAd(new AdParam.Builder().build());
    }

    private void createRewardAd() {
        Log.e(TAG, "createRewardAd: ");
        // Builds a new RewardAd bound to this activity and replaces any current one.
        this.rewardAd = new RewardAd(this, this.Rewarded_ID);
    }

    /**
     * The RewardAd is created once and reused for each preload; load success or failure is only
     * logged, so rewardAdShow decides from isLoaded alone.
     */
    private void loadRewardAd() {
        if (this.rewardAd == null) {
            this.rewardAd = new RewardAd(this.act, this.Rewarded_ID);
        }
        RewardAdLoadListener loadListener = new RewardAdLoadListener() {
            public void onRewardedLoaded() {
                Log.e(UnityPlayerActivity.TAG, "预加载成功: ");
            }

            public void onRewardAdFailedToLoad(int i) {
                Log.e(UnityPlayerActivity.TAG, "预加载失败: " + i);
            }
        };
        this.rewardAd.loadAd(new AdParam.Builder().build(), loadListener);
    }

    private void rewardAdShow() {
        // With no loaded ad, a toast shows and a new preload starts, so a later tap may succeed.
        // Closing a shown ad also preloads the next one.
        if (this.rewardAd.isLoaded()) {
            this.rewardAd.show(this.act, new RewardAdStatusListener() {
                public void onRewardAdOpened() {
                    Log.e(UnityPlayerActivity.TAG, "aaaaaaaaaaaaaaaaaaaaaaaaaaaa ");
                }

                // A show failure only toasts; unlike the not-loaded and closed paths, no new
                // preload starts here.
                public void onRewardAdFailedToShow(int i) {
                    Log.e(UnityPlayerActivity.TAG, "aaaaaaaaaaaaaaaaaaaaaaaaaaaa ===" + i);
                    Toast.makeText(UnityPlayerActivity.this.act, "暂无广告！", Toast.LENGTH_LONG).show();
                }

                public void onRewardAdClosed() {
                    Log.e(UnityPlayerActivity.TAG, "onRewardAdClosed: ");
                    UnityPlayerActivity.this.loadRewardAd();
                }

                // Example: after ADShowAward("BuyDeepCave"), a completed view sends BuyDeepCave to
                // AreaShopUI, while a key with no case sends nothing.
                public void onRewarded(Reward reward) {
                    Log.e(UnityPlayerActivity.TAG, "onRewarded: ");
                    switch (UnityPlayerActivity.Vindex) {
                        case "Add2000Gold":
                            UnityPlayer.UnitySendMessage("UIManager", "Add2000Gold", "");
                            break;
                        case "BuyWindIsland":
                            UnityPlayer.UnitySendMessage("AreaShopUI", "BuyWindIsland", "");
                            break;
                        case "BuyDeepCave":
                            UnityPlayer.UnitySendMessage("AreaShopUI", "BuyDeepCave", "");
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            Toast.makeText(this.act, "暂无广告！", Toast.LENGTH_LONG).show();
            loadRewardAd();
        }
    }

    public void onUnityPlayerUnloaded() {
        // When the player unloads, the task moves to the background instead of the activity
        // finishing.
        moveTaskToBack(true);
    }

    public void onUnityPlayerQuitted() {
    }

    protected String updateUnityCommandLineArguments(String str) {
        // Returns its argument unchanged; a subclass can override it to change the arguments
        // before the player is constructed.
        return str;
    }

    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return this intent before the player is told of
        // it.
        setIntent(intent);
        this.mUnityPlayer.newIntent(intent);
    }

    protected void onDestroy() {
        // The player is destroyed first, then the banner timer is cancelled so no further
        // refreshes are scheduled.
        this.mUnityPlayer.destroy();
        this.bannerTimer.cancel();
        super.onDestroy();
    }

    protected void onStop() {
        super.onStop();
        this.mUnityPlayer.onStop();
    }

    protected void onStart() {
        super.onStart();
        this.mUnityPlayer.onStart();
    }

    protected void onPause() {
        super.onPause();
        this.mUnityPlayer.onPause();
        MobclickAgent.onPause(this);
        // The float window hides while paused and comes back in onResume, and the analytics page
        // timing follows the same pause and resume pair.
        Games.getBuoyClient(this).hideFloatWindow();
    }

    protected void onResume() {
        super.onResume();
        this.mUnityPlayer.onResume();
        MobclickAgent.onResume(this);
        Games.getBuoyClient(this).showFloatWindow();
        // Resuming also destroys the held native ad and empties its frame, so a native ad does not
        // stay on screen across a pause; the outer frameLayout stays attached.
        if (this.globalNativeAd != null) {
            this.globalNativeAd.destroy();
        }
        if (this.adFrameLayout != null) {
            this.adFrameLayout.removeAllViews();
        }
    }

    public void onLowMemory() {
        super.onLowMemory();
        this.mUnityPlayer.lowMemory();
    }

    public void onTrimMemory(int i) {
        super.onTrimMemory(i);
        // Milder trim levels are not forwarded.
        if (i == TRIM_MEMORY_RUNNING_CRITICAL) {
            this.mUnityPlayer.lowMemory();
        }
    }

    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.mUnityPlayer.configurationChanged(configuration);
    }

    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        this.mUnityPlayer.windowFocusChanged(z);
    }

    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // ACTION_MULTIPLE goes straight to the player. All other actions take the normal dispatch
        // path into onKeyDown and onKeyUp.
        if (keyEvent.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return this.mUnityPlayer.injectEvent(keyEvent);
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        // Every key-up goes to the player, Back's included, even though onKeyDown consumes Back's
        // key-down.
        return this.mUnityPlayer.onKeyUp(i, keyEvent);
    }

    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Back is consumed here and never forwarded to Unity, and it opens the same exit
        // confirmation as ADShowQuit.
        if (i == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(this).setTitle("退出").setMessage("确定退出吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.HOME");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    UnityPlayerActivity.this.startActivity(intent);
                    System.exit(0);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            }).show();
            return true;
        }
        return this.mUnityPlayer.injectEvent(keyEvent);
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Android calls this only for touches that no view consumed; they are handed to the
        // player.
        return this.mUnityPlayer.onTouchEvent(motionEvent);
    }

    public boolean onGenericMotionEvent(MotionEvent motionEvent) {
        return this.mUnityPlayer.onGenericMotionEvent(motionEvent);
    }

    /**
     * Holds the activity passed in by checkUpdate. onUpdateInfo opens the update dialog only when
     * the intent carries an ApkUpgradeInfo under updatesdk_update_info, and does nothing for a
     * null intent or any other value. The market and store callbacks only log or do nothing.
     */
    private static class UpdateCallBack implements CheckUpdateCallBack {
        private UnityPlayerActivity activity;

        private UpdateCallBack(UnityPlayerActivity unityPlayerActivity) {
            this.activity = unityPlayerActivity;
        }

        public void onUpdateInfo(Intent intent) {
            if (intent != null) {
                Serializable serializableExtra = intent.getSerializableExtra("updatesdk_update_info");
                if (serializableExtra instanceof ApkUpgradeInfo) {
                    JosApps.getAppUpdateClient(this.activity).showUpdateDialog(this.activity, (ApkUpgradeInfo) serializableExtra, false);
                }
            }
        }

        public void onMarketInstallInfo(Intent intent) {
            Log.w("AppUpdateManager", "info not instanceof ApkUpgradeInfo");
        }

        public void onMarketStoreError(int i) {
        }

        public void onUpdateStoreError(int i) {
        }
    }
}
