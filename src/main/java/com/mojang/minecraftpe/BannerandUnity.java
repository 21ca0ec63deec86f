/*
 * Shows Unity Ads interstitials and puts a Google Mobile Ads banner on screen, with two
 * constructors for these two separate roles. The activity constructor starts the Unity Ads SDK
 * with a listener that records which video placement is ready. showInter shows that placement only
 * when the ads are not paused and the device has a network. pause, resume and destroy only flip
 * that pause flag. The static showBannerTopCenter goes through the private constructor, which adds
 * a banner AdView as a window overlay at a gravity chosen from a position code.
 */
package com.mojang.minecraftpe;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.log.DeviceLog;
import com.unity3d.services.core.misc.Utilities;

import dapurku.grindcrafter.crafting.free.edition.arcade.R;

class BannerandUnity {


    /**
     * Checked by displayUnityInterstitial. pause and destroy set it and resume clears it, so a
     * resume after destroy lets ads show again.
     */
    private boolean isPaused = false;

    private Activity _activity;

    /* Adm Setup */
    private String mAdsID;
    private Context mContext;
    private WindowManager.LayoutParams mParams;
    /**
     * Read by setPos. The default of 2 is overwritten by the banner constructor, and the activity
     * constructor never reads it.
     */
    private int mPos = 2;



    //ads position
    //1 for top left,
    //2 for top center,
    //3 for top right,
    //4 for bottom left,
    //5 for bottom center,
    //6 for bottom right
    //any other value falls back to top center


    BannerandUnity(Activity activity) {
        // Only this constructor stores the activity. The banner constructor leaves _activity null,
        // so the interstitial methods need an instance made here.
        _activity = activity;
        new Handler();
        init();

    }


    private void init()
    {

        initUnityInterstitial();
    }

    void showInter()
    {
        displayUnityInterstitial();
    }

    private void UnityInisiasi()
    {
        UnityAdsListener unityAdsListener = new UnityAdsListener();
        UnityAds.setListener(unityAdsListener);
        UnityAds.initialize(_activity, GameId, unityAdsListener, false);
    }


    private final class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(final String zoneId) {

            DeviceLog.debug("onUnityAdsReady: " + zoneId);

            Utilities.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the three plain video zones become the interstitial placement. Rewarded
                    // zones fall through to default and change nothing, so a ready "rewardedVideo"
                    // leaves interstitialPlacementId as it was.
                    switch (zoneId) {
                        case "video":
                        case "defaultZone":
                        case "defaultVideoAndPictureZone":
                            interstitialPlacementId = zoneId;
                            break;

                        case "rewardedVideo":
                        case "rewardedVideoZone":
                        case "incentivizedZone":

                        default:
                            break;
                    }
                }
            });
        }

        @Override
        public void onUnityAdsStart(String zoneId) {
            
            DeviceLog.debug("onUnityAdsStart: " + zoneId);
            setUnityInterstitialInvoke();
        }

        @Override
        public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {
            
            DeviceLog.debug("onUnityAdsFinish: " + zoneId + " - " + result);

            setUnityInterstitialInvoke();
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            
            DeviceLog.debug("onUnityAdsError: " + error + " - " + message);
        }
    }

    private final String GameId = "3218991";
    /**
     * Null until onUnityAdsReady reports one of the video zones. Each later ready video zone
     * overwrites it, so the last one reported wins.
     */
    private String interstitialPlacementId;
    private int triggerCounter = 0;
    /**
     * Passes false as the test-mode argument and registers the same listener twice, once through
     * setListener and once through initialize.
     */
    private void initUnityInterstitial(){

        // Initialize the Unity Ads SDK and register the listener
        UnityAdsListener unityAdsListener = new UnityAdsListener();
        UnityAds.setListener(unityAdsListener);
        UnityAds.initialize(_activity, GameId, unityAdsListener, false);
    }

    private void showNativeUnityInterstitial(){
        // Show the interstitial ad
        UnityAds.show(_activity, interstitialPlacementId);
    }

    private void displayUnityInterstitial(){
        // Check the placement ID is ready

        if(isPaused || !isOnline())
            return;


        setUnityInterstitialInvoke();

        // If the placement is not ready, nothing is shown on this call, and a later showInter call
        // must try again.
        if (UnityAds.isReady(interstitialPlacementId)) {
            showNativeUnityInterstitial();
        } else {

            setUnityInterstitialInvoke();
        }

    }


    /**
     * A network that is still connecting counts as online, so true does not promise that an ad
     * request will succeed. With no active network it returns false.
     */
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager)_activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    void destroy() {
        isPaused = true;
    }

    void pause() {
        isPaused = true;
    }

    void resume() {
        isPaused = false;
    }


    private void setUnityInterstitialInvoke(){
    }


    // For banner
    static void showBannerTopCenter(Context c)
    {
        // The instance is not kept. Its constructor has already added the banner to the window
        // manager, so the view stays on screen anyway.
        new BannerandUnity(
                c,
                2,
                c.getResources().getString(R.string.kodeiklan));

    }

    private BannerandUnity(Context context, int pos, String adsId) {
        mContext = context;
        mPos = pos;
        mAdsID = adsId;
        initView();
    }

    private void initView() {
        WindowManager mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mParams = new WindowManager.LayoutParams();
        // The overlay wraps its content and is translucent. It does not take focus, so key input
        // keeps going to the app, and FLAG_LAYOUT_NO_LIMITS lets it extend past the screen edges.
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        setPos();
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        AdView mAdView = new AdView(mContext);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(mAdsID);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The view is added right after the load request starts, so it may show empty until the ad
        // arrives.
        mAdView.loadAd(adRequest);

        mWindowManager.addView(mAdView, mParams);
    }

    /**
     * Example: mPos 5 gives BOTTOM|CENTER, while 2, 0 or 7 all reach the last branch and give
     * TOP|CENTER_HORIZONTAL.
     */
    private void setPos() {
        if (mPos == 1)
            mParams.gravity = Gravity.TOP | Gravity.LEFT;

        else if (mPos == 3)
            mParams.gravity = Gravity.TOP | Gravity.RIGHT;

        else if (mPos == 4)
            mParams.gravity = Gravity.BOTTOM | Gravity.LEFT;

        else if (mPos == 5)
            mParams.gravity = Gravity.BOTTOM | Gravity.CENTER;

        else if (mPos == 6)
            mParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        else
            mParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }

}
