/*
 * Looks up the launcher class in the package's launch intent and builds it through create, start
 * and resume. It then runs queued main-looper work and walks the running scene depth-first,
 * printing each text item's words.
 */
package com.peldavik.zombieslotmania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part of the README's start command: launches the app as Android would under
 * Robolectric and prints its log and the words of the running scene's menu. Run by name; not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        // Routes Robolectric's captured log to standard output, so the app's Log calls show as it
        // runs.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest's launcher entry rather than being named here, so
        // whatever the manifest launches is what runs.
        Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        // The billing helper posts its answers to the main looper, so idling lets them finish
        // before the menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        printMenu(CCDirector.sharedDirector().getRunningScene());
    }

    /**
     * Pre-order walk: a node's own words print before its children's, and children in the order
     * they were added.
     */
    private static void printMenu(CCNode node) {
        if (node instanceof CCMenuItemFont) {
            System.out.println("menu item: " + ((CCMenuItemFont) node).getString());
        }
        for (CCNode child : node.getChildren()) {
            printMenu(child);
        }
    }
}
