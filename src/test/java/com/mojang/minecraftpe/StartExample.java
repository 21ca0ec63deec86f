/*
 * Walks HostActivity through running, paused, resumed, offline and destroyed states and prints the
 * banner's layout values and how many videos each request started, asserting nothing. Counts come
 * from BannerandUnityTest's helpers.
 */
package com.mojang.minecraftpe;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The start: the host activity stand-in runs its lifecycle and asks for interstitials as the game would. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    private static void ask(HostActivity activity, String when) {
        // Prints the videos started by this one request, e.g. "showInter while paused: shown 0".
        System.out.println("showInter " + when + ": shown " + BannerandUnityTest.showInter(activity));
    }

    @Test
    public void run() {
        // Echoes log lines to standard output, so the helper's own messages appear between the
        // printed results.
        ShadowLog.stream = System.out;
        ActivityController<HostActivity> controller = BannerandUnityTest.start();
        HostActivity activity = controller.get();

        AdView banner = BannerandUnityTest.banner(activity);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) banner.getLayoutParams();
        // Printed in hex; top with horizontal centre gravity shows as 0x31.
        System.out.println("banner overlay: gravity=0x" + Integer.toHexString(params.gravity)
                + " flags=0x" + Integer.toHexString(params.flags) + " adUnitId=" + banner.getAdUnitId());

        ask(activity, "while running");
        controller.pause();
        ask(activity, "while paused");
        controller.resume();
        ask(activity, "after resume");
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ask(activity, "with no active network");
        // The network stays removed, so the last request is made both offline and after destroy.
        controller.pause().stop().destroy();
        ask(activity, "after destroy");
    }
}
