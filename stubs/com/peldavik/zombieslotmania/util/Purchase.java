// Stand-in for the billing helper's purchase: the SKU bought.
package com.peldavik.zombieslotmania.util;

public class Purchase {
    private String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String toString() {
        return "Purchase: " + sku;
    }
}
