/*
 * Hosts the game's screen and drives the ad and share SDK wrapper. onCreate starts the wrapper
 * with this Activity and a callback that logs each reward video result. Every later lifecycle
 * call, each activity result and the back key are then passed on to it.
 */
package com.pjylkqs.mhh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.rennonix.sdk.impl.YiUSDKImpl_TouTiao;

/**
 * The start: creates the SDK, starts it with this Activity and hands it the lifecycle calls. The
 * callback stands where the game receives the reward video's result.
 */
public class MainActivity extends Activity {

    /**
     * Public so that the tests can reach the wrapper as activity.sdk.
     */
    public final YiUSDKImpl_TouTiao sdk = new YiUSDKImpl_TouTiao();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init adds the hidden banner bar and native panel, then sets up the wrapper. Per the
        // callback's contract, result is 1 on reward, 0 on a playback error and 2 on close, so a
        // full reward video logs "video result 1" and then "video result 2".
        sdk.init(this, result -> Log.i("MainActivity", "video result " + result));
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdk.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdk.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk.onResume();
    }

    @Override
    protected void onPause() {
        // On the way down the wrapper is called before the framework; on the way up (onStart,
        // onRestart, onResume) it is called after super.
        sdk.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        sdk.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        sdk.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The default back handling, which finishes the Activity, runs only when the wrapper
        // reports that it did not consume the key.
        if (!sdk.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
