/*
 * Holds one process-wide product id for the purchase handler to read, plus a lazily created single
 * instance that refuses cloning.
 */
package com.peldavik.zombieslotmania;

public class SessionManager {
    private static SessionManager singletonObject;
    /**
     * Static and shared by all callers; it must be set before handlerIAP gets a message.
     */
    private static String SKUToBePurchased;
    public static String getSKUToBePurchased() {
		return SKUToBePurchased;
	}
	public static void setSKUToBePurchased(String sKUToBePurchased) {
		SKUToBePurchased = sKUToBePurchased;
	}
	public static synchronized SessionManager getSingletonObject() {
        if    (singletonObject == null) {
            singletonObject = new SessionManager();
        }
        return singletonObject;
    }                                                                            
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }
}
