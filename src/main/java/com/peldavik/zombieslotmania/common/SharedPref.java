/*
 * Reads and writes int values in the app's default SharedPreferences. initialize must run once the
 * director has its activity, because both accessors use the static field it sets and otherwise
 * throw NullPointerException.
 */
package com.peldavik.zombieslotmania.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.cocos2d.nodes.CCDirector;

public class SharedPref {
    private static SharedPreferences sharedPreferences;

    public static void initialize() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(CCDirector.sharedDirector().getActivity());
    }

    public static int getIntValue(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public static void putValue(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        // commit writes synchronously and returns only after the value is stored.
        editor.commit();
    }
}
