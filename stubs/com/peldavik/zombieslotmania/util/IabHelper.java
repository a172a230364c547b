// Stand-in for the store's in-app billing helper and service, which no machine here reaches.
// It answers unpaid: the set of SKUs that the store counts as paid and not yet consumed is empty,
// and only code among the tests adds to it. Answers are posted to the main looper, as the store's come later.
package com.peldavik.zombieslotmania.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {
    public static final Set<String> paidSkus = new HashSet<String>();
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean debugLog;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /**
     * Both arguments are ignored here; the real helper keeps the context to bind the billing
     * service and the key to verify purchase signatures.
     */
    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    private void logDebug(String message) {
        if (debugLog) {
            Log.d("IabHelper", message);
        }
    }

    /**
     * Always reports success here; the real helper reports a failure when billing is not
     * available.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        handler.post(new Runnable() {
            public void run() {
                logDebug("startSetup");
                listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
            }
        });
    }

    public void queryInventoryAsync(boolean querySkuDetails, final List<String> moreSkus,
            final QueryInventoryFinishedListener listener) {
        handler.post(new Runnable() {
            public void run() {
                logDebug("queryInventory: " + moreSkus);
                Inventory inventory = new Inventory();
                for (String sku : moreSkus) {
                    if (paidSkus.contains(sku)) {
                        inventory.addPurchase(new Purchase(sku));
                    }
                }
                listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), inventory);
            }
        });
    }

    public void launchPurchaseFlow(Activity activity, final String sku, int requestCode,
            final OnIabPurchaseFinishedListener listener, String extraData) {
        handler.post(new Runnable() {
            public void run() {
                logDebug("launchPurchaseFlow: " + sku);
                if (paidSkus.contains(sku)) {
                    listener.onIabPurchaseFinished(new IabResult(0, "Success"), new Purchase(sku));
                } else {
                    listener.onIabPurchaseFinished(new IabResult(1, "Not paid: " + sku), null);
                }
            }
        });
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        handler.post(new Runnable() {
            public void run() {
                logDebug("consume: " + purchase.getSku());
                paidSkus.remove(purchase.getSku());
                listener.onConsumeFinished(purchase, new IabResult(0, "Successful consume of sku " + purchase.getSku()));
            }
        });
    }

    /**
     * Always false here; the real helper returns true when the request code is the one its
     * purchase flow used.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
