/*
 * Lazily created singleton over cocos2d's shared SoundEngine that preloads the game's six effects
 * and pauses or releases sound. initialize takes the director's activity as its Context, so it
 * must come after the director is attached.
 */
package com.peldavik.zombieslotmania.common;

import android.content.Context;

import com.peldavik.zombieslotmania.R;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class SoundManager {
    private static SoundManager singletonObject;

    /**
     * synchronized so two threads asking at once still get a single instance.
     */
    public static synchronized SoundManager sharedSoundManager() {
        if (singletonObject == null) {
            singletonObject = new SoundManager();
        }
        return singletonObject;
    }

    public void initialize() {
        Context context = CCDirector.sharedDirector().getActivity();
        SoundEngine engine = SoundEngine.sharedEngine();
        engine.preloadEffect(context, R.raw.chestopen);
        engine.preloadEffect(context, R.raw.coindrop);
        engine.preloadEffect(context, R.raw.finsihedspin);
        engine.preloadEffect(context, R.raw.nudge);
        engine.preloadEffect(context, R.raw.warning);
        engine.preloadEffect(context, R.raw.won);
    }

    public void pauseMusic() {
        SoundEngine.sharedEngine().pauseSound();
    }

    public void stopMusic() {
        // Releases every sound the engine holds, preloaded effects included; the tests expect the
        // effect set to be empty after the activity is destroyed.
        SoundEngine.sharedEngine().realesAllSounds();
    }
}
