// Stand-in for the billing helper's inventory: the purchases that the store holds, by SKU.
package com.peldavik.zombieslotmania.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    private Map<String, Purchase> purchases = new HashMap<String, Purchase>();

    void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
