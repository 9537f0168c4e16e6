package com.calviria.iap;

/**
 * Receives a tagged post outcome: a result code on finish, or failure.
 */
interface PurchaseOrderDelegate {
	public void postFinish(String strTag, int nRe);

	public void postFailed(String strTag);
}
