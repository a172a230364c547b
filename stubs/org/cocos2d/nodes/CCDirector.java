// Stand-in for cocos2d-android's director: it keeps the activity, the screen size, the running scene
// and the paused state that the app hands it, and draws nothing.
package org.cocos2d.nodes;

import android.app.Activity;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

public class CCDirector {
    private static CCDirector sharedDirector;
    private Activity activity;
    private CGSize screenSize = CGSize.make(0, 0);
    private CCScene runningScene;
    private boolean isPaused;

    public static synchronized CCDirector sharedDirector() {
        if (sharedDirector == null) {
            sharedDirector = new CCDirector();
        }
        return sharedDirector;
    }

    public void attachInView(View view) {
        activity = (Activity) view.getContext();
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Empty here, as are setAnimationInterval and setDisplayFPS; cocos2d-android's director
     * applies the orientation, frame interval and FPS display.
     */
    public void setDeviceOrientation(int orientation) {
    }

    public CGSize winSize() {
        return CGSize.make(screenSize.width, screenSize.height);
    }

    public void setScreenSize(float width, float height) {
        screenSize = CGSize.make(width, height);
    }

    public void setAnimationInterval(double interval) {
    }

    public void setDisplayFPS(boolean display) {
    }

    public void runWithScene(CCScene scene) {
        runningScene = scene;
    }

    public CCScene getRunningScene() {
        return runningScene;
    }

    public boolean getIsPaused() {
        return isPaused;
    }

    public void onPause() {
        isPaused = true;
    }

    public void onResume() {
        isPaused = false;
    }
}
