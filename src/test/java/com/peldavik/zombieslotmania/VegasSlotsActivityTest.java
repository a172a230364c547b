/*
 * Robolectric tests that start VegasSlotsActivity and work its menus by finding text items in the
 * running scene and activating them. They check the results through logged calls, the shared sound
 * engine and director, toasts and default SharedPreferences. The static IabHelper.paidSkus set
 * plays the store, holding SKUs paid and not yet consumed. Every action is followed by idling the
 * main looper, because billing answers arrive as posted tasks.
 */
package com.peldavik.zombieslotmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.peldavik.zombieslotmania.Layers.MainMenuLayer;
import com.peldavik.zombieslotmania.util.IabHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VegasSlotsActivityTest {
    private Context context = RuntimeEnvironment.getApplication();
    /**
     * The same default preferences that SharedPref reads, so the tests see the coins and ad flags
     * the app saves.
     */
    private SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

    @Before
    public void clearStore() {
        // paidSkus is static and outlives a test, so packs paid in one test would otherwise be
        // credited in the next.
        IabHelper.paidSkus.clear();
    }

    private ActivityController<VegasSlotsActivity> start() {
        // setup() takes the activity through create, start and resume; the idle then runs the
        // billing setup and inventory answers queued during startup.
        ActivityController<VegasSlotsActivity> controller = Robolectric.buildActivity(VegasSlotsActivity.class).setup();
        idle();
        return controller;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first item whose words match exactly, or null; choose on
     * words that are not shown throws NullPointerException.
     */
    private static CCMenuItemFont find(CCNode node, String words) {
        if (node instanceof CCMenuItemFont && ((CCMenuItemFont) node).getString().equals(words)) {
            return (CCMenuItemFont) node;
        }
        for (CCNode child : node.getChildren()) {
            CCMenuItemFont item = find(child, words);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    private void choose(String words) {
        // activate calls the item's handler by name with the item as sender, as a touch would.
        find(CCDirector.sharedDirector().getRunningScene(), words).activate();
        idle();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void launcherStartsMainMenuWithEffectsAndAds() {
        assertEquals(VegasSlotsActivity.class.getName(), context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
        start();
        assertTrue(CCDirector.sharedDirector().getRunningScene().getChildren().get(0) instanceof MainMenuLayer);
        assertTrue(SoundEngine.sharedEngine().effects.containsAll(Arrays.asList(R.raw.chestopen, R.raw.coindrop,
                R.raw.finsihedspin, R.raw.nudge, R.raw.warning, R.raw.won)));
        assertTrue(logs("ChartboostXBridge").containsAll(Arrays.asList("setAppId: YOUR_CHARTBOOST_APP_ID",
                "setAppSignature: YOUR_CHARTBOOST_APP_SIGNATURE", "install")));
        // Compared as a whole list, so a second show request would fail this.
        assertEquals(Arrays.asList("show"), logs("AppLovinInterstitialAd"));
    }

    @Test
    public void savedAdRemovalShowsNoInterstitial() {
        // Written before start, so the activity finds it while starting up.
        preferences.edit().putBoolean("isAdRemoved", true).commit();
        start();
        assertTrue(logs("AppLovinInterstitialAd").isEmpty());
    }

    @Test
    public void moreGamesShowsChartboostMoreApps() {
        start();
        choose("More Games");
        assertTrue(logs("ChartboostXBridge").contains("showMoreApps"));
    }

    @Test
    public void pauseResumeAndDestroyReachSoundDirectorAndAds() {
        ActivityController<VegasSlotsActivity> controller = start();
        controller.pause();
        assertTrue(SoundEngine.sharedEngine().paused);
        assertTrue(CCDirector.sharedDirector().getIsPaused());
        controller.resume();
        assertFalse(SoundEngine.sharedEngine().paused);
        assertFalse(CCDirector.sharedDirector().getIsPaused());
        // The activity is taken through pause and stop before destroy, the order Android uses.
        controller.pause().stop().destroy();
        assertTrue(SoundEngine.sharedEngine().effects.isEmpty());
        assertTrue(logs("ChartboostXBridge").contains("onDestroy"));
        assertEquals(Arrays.asList("destroy"), logs("AmazonAd"));
    }

    @Test
    public void backWithNoAdFinishes() {
        VegasSlotsActivity activity = start().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shopCreditsEachPaidPackAndRefusesAnUnpaidOne() {
        VegasSlotsActivity activity = start().get();
        // Only the 3200 and 80000 packs are paid; the 1000 pack is not, so its purchase comes back
        // failed.
        IabHelper.paidSkus.addAll(Arrays.asList("com.peldavik.zombieslotmania.coin3k2",
                "com.peldavik.zombieslotmania.coin80k"));
        choose("Buy Coins");
        assertTrue(activity.buyCoinLayer != null);
        choose("3200 Coins");
        assertEquals(3200, preferences.getInt("coins", 0));
        assertEquals("3200 Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());
        choose("80000 Coins");
        // 3200 from the first pack plus 80000 gives 83200.
        assertEquals(83200, preferences.getInt("coins", 0));
        assertEquals("80000 Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());
        choose("1000 Coins");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
        // A failed purchase leaves the saved total where it was.
        assertEquals(83200, preferences.getInt("coins", 0));
        choose("Back");
        // Back removed the shop from the scene, so none of its items can be found.
        assertNull(find(CCDirector.sharedDirector().getRunningScene(), "1000 Coins"));
    }

    @Test
    public void shopRemovesAdsForTheNextStart() {
        start();
        // Paid only after start has finished its inventory query, so only the purchase flow can
        // credit it.
        IabHelper.paidSkus.add("com.peldavik.zombieslotmania.removeads");
        choose("Buy Coins");
        choose("Remove Ads");
        assertEquals("Congratulations! Ads have been removed", ShadowToast.getTextOfLatestToast());
        assertTrue(preferences.getBoolean("isAdRemoved", false));
        start();
        // Logs build up across both starts; one show in total means the first start showed an ad
        // and the second showed none.
        assertEquals(1, logs("AppLovinInterstitialAd").size());
    }

    @Test
    public void startRestoresWhatTheStoreHolds() {
        // Paid before start, so the startup inventory query finds it.
        IabHelper.paidSkus.add("com.peldavik.zombieslotmania.coin8000");
        start();
        assertEquals(8000, preferences.getInt("coins", 0));
        // The consume step removes the SKU from paidSkus, so the pack is credited once.
        assertTrue(IabHelper.paidSkus.isEmpty());
        IabHelper.paidSkus.add("com.peldavik.zombieslotmania.removeads");
        start();
        assertTrue(preferences.getBoolean("isAdRemoved", false));
    }
}
