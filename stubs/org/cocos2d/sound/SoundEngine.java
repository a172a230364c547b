// Stand-in for cocos2d-android's sound engine: it plays nothing; it records the effects
// preloaded and whether sound is paused.
package org.cocos2d.sound;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class SoundEngine {
    private static SoundEngine sharedEngine;
    public final Set<Integer> effects = new HashSet<Integer>();
    public boolean paused;

    public static synchronized SoundEngine sharedEngine() {
        if (sharedEngine == null) {
            sharedEngine = new SoundEngine();
        }
        return sharedEngine;
    }

    /**
     * Only records the id here; cocos2d-android's engine loads the effect so it can be played.
     */
    public void preloadEffect(Context context, int resId) {
        effects.add(resId);
    }

    public void pauseSound() {
        paused = true;
    }

    public void resumeSound() {
        paused = false;
    }

    public void realesAllSounds() {
        effects.clear();
    }
}
