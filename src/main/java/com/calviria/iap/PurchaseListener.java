package com.calviria.iap;

/**
 * Callbacks through which a payment back end reports init, billing, order-check, query and exit
 * results; the constants are onCheckFinish status codes.
 */
public interface PurchaseListener {
    public static final int ORDER_STATUS_SUCCESS = 0;
    public static final int ORDER_STATUS_ERROR   = 1;
    
    void onInitFinish(PurchaseResult re);
    void onBillingFinish(PurchaseResult re, PurchaseItem item, PurchaseBase base);
    void onCheckFinish(int re, PurchaseOrder order);
    void onQueryFinish(PurchaseResult re, PurchaseItem item, PurchaseBase base);
    void onGameExit(int re);
}
