// Stand-in for the host game's activity (the game is not part of this project): it creates the ad
// helper and the banner, passes its lifecycle on, and the game asks for interstitials through ads.
package com.mojang.minecraftpe;

import android.app.Activity;
import android.os.Bundle;

public class HostActivity extends Activity {
    BannerandUnity ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ads = new BannerandUnity(this);
        BannerandUnity.showBannerTopCenter(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ads.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ads.resume();
    }

    @Override
    protected void onDestroy() {
        ads.destroy();
        super.onDestroy();
    }
}
