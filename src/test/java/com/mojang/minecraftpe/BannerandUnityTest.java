/*
 * Drives the ad helper through HostActivity under Robolectric and checks what it records, how many
 * videos start per request across lifecycle and network changes, and how the banner is placed; the
 * package-visible helpers are shared with StartExample.
 */
package com.mojang.minecraftpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import dapurku.grindcrafter.crafting.free.edition.arcade.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class BannerandUnityTest {

    private static long shown() {
        // Each entry under the UnityAds tag starting with "onUnityAdsStart: video" counts as one
        // started video; the log grows for the whole test, so this is a running total.
        return ShadowLog.getLogsForTag("UnityAds").stream()
                .filter(log -> log.msg.startsWith("onUnityAdsStart: video")).count();
    }

    static long showInter(HostActivity activity) {
        // Taking the difference keeps earlier shows in the same test out of the result, e.g. 3
        // before and 4 after gives 1.
        long before = shown();
        activity.ads.showInter();
        // Runs whatever was posted to the main looper, so a show delivered that way is counted
        // before the second reading.
        shadowOf(activity.getMainLooper()).idle();
        return shown() - before;
    }

    static ActivityController<HostActivity> start() {
        // setup() takes the activity through create, start and resume before the looper is idled.
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        shadowOf(controller.get().getMainLooper()).idle();
        return controller;
    }

    static AdView banner(HostActivity activity) {
        ShadowWindowManagerImpl windowManager = Shadow.extract(activity.getWindowManager());
        // The banner is looked for among views added straight to the window manager, not in the
        // content layout; null means none was added.
        for (View view : windowManager.getViews()) {
            if (view instanceof AdView) {
                return (AdView) view;
            }
        }
        return null;
    }

    @Test
    public void startRecordsTheVideoPlacementAndNotTheRewardedOne() throws Exception {
        HostActivity activity = start().get();

        // Read by reflection since the field is private; initialize reports both "video" and
        // "rewardedVideo" ready, and only "video" may be kept.
        Field placement = BannerandUnity.class.getDeclaredField("interstitialPlacementId");
        placement.setAccessible(true);
        assertEquals("video", placement.get(activity.ads));
    }

    @Test
    public void showInterShowsTheReadyPlacement() {
        HostActivity activity = start().get();

        assertEquals(1, showInter(activity));
        assertTrue(ShadowLog.getLogsForTag("UnityAds").stream()
                .anyMatch(log -> log.msg.equals("onUnityAdsFinish: video - COMPLETED")));
    }

    @Test
    public void pauseDestroyAndNoNetworkStopInterstitialsAndResumeLetsThemShow() {
        ActivityController<HostActivity> controller = start();
        HostActivity activity = controller.get();

        controller.pause();
        assertEquals(0, showInter(activity));
        controller.resume();
        assertEquals(1, showInter(activity));

        controller.pause().stop().destroy();
        assertEquals(0, showInter(activity));
        // Calling resume on the helper itself after destroy is expected to let shows happen again.
        activity.ads.resume();
        assertEquals(1, showInter(activity));

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, a request must start nothing even though the helper was
        // just resumed.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(0, showInter(activity));
    }

    @Test
    public void bannerIsAddedAtTopCenterNotFocusableWithTheAdUnitIdFromResources() {
        HostActivity activity = start().get();
        AdView banner = banner(activity);
        assertNotNull(banner);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params.gravity);
        // Not focusable, so the overlay does not take key input from the activity's window.
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
        assertEquals(activity.getString(R.string.kodeiklan), banner.getAdUnitId());
    }
}
