/*
 * Robolectric tests of the static PurchaseManager calls the game makes. Each test picks a carrier
 * code and a preferred service, then builds MainActivity so that a manager is created. Purchases,
 * queries, exit, more-games, music and store info then run through the stub SDKs, whose static
 * paid flags decide success. What reaches the game is read back from the SuperThumbMan log tag.
 * All of this state is static and outlives a test, so tearDown puts every field and flag back.
 */
package com.calviria.iap;

import static com.calviria.rescue.AppStartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.android.purchase.utils.IabHelper;
import com.calviria.rescue.MainActivity;
import com.unicom.dcLoader.Utils;

import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the game's static entry points, with each backend chosen the way the program chooses it. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseManagerTest {
	/**
	 * Carrier codes that start() writes into serviceCodeDefault; 46099 below is a code the plist
	 * has no entry for.
	 */
	static final String EGAME = "46005", MOBILE = "46000", UNICOM = "46001", GOOGLE = "android_google_play";
	/**
	 * tearDown restores this into serviceBest; with MOBILE it selects the base service over MM,
	 * while the other carriers still get their own service.
	 */
	static final String BEST = PurchaseChinaMobileBase.getServiceName();

	ActivityController<MainActivity> controller;

	/**
	 * Both statics must be set before setup(), because building MainActivity is what creates
	 * PurchaseManager.manager from them; returns the chosen backend, or null when no manager
	 * exists afterwards.
	 */
	PurchaseBase start(String carrier, String best) {
		PurchaseManager.serviceCodeDefault = carrier;
		PurchaseManager.serviceBest = best;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return PurchaseManager.manager == null ? null : PurchaseManager.manager.purchase;
	}

	/**
	 * The latest message under the game's log tag, that is, the last native call the game
	 * received; with nothing logged, get(-1) throws.
	 */
	static String game() {
		List<String> calls = logs("SuperThumbMan");
		return calls.get(calls.size() - 1);
	}

	/** The store's purchase screen, started for a result, answers with resultCode. */
	void answerStore(int resultCode) {
		ShadowActivity activity = shadowOf(controller.get());
		// Takes the intent the purchase started and returns its request code with resultCode and
		// null data, which reaches the activity's onActivityResult.
		activity.receiveResult(activity.getNextStartedActivityForResult().intent, resultCode, null);
	}

	static List<Object> storeInfo() {
		return List.of(PurchaseManager.storeSupportAbout(), PurchaseManager.storeAboutUI(), PurchaseManager.storeList(),
				PurchaseManager.storeSPLogo(), PurchaseManager.storeSPName());
	}

	static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling runs whatever the click posted before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void tearDown() {
		PurchaseManager.serviceCodeDefault = EGAME;
		PurchaseManager.serviceBest = BEST;
		PurchaseManager.manager = null;
		PurchaseOrder.order = null;
		EgamePay.paid = GameInterface.paid = Purchase.paid = Utils.paid = IabHelper.paid = false;
		GameInterface.musicEnabled = true;
	}

	@Test
	public void bestServiceForTheCarrierIsChosenAndInitialised() {
		assertTrue(start(EGAME, BEST) instanceof PurchaseChinaEGame);
		assertEquals(List.of("init"), logs("EgamePay"));
		assertTrue(start(MOBILE, BEST) instanceof PurchaseChinaMobileBase);
		assertEquals(List.of("initializeApp"), logs("GameInterface"));
		assertTrue(start(MOBILE, PurchaseChinaMobileMM.getServiceName()) instanceof PurchaseChinaMobileMM);
		// The MM stub answers init with INIT_OK at once, which ends in this line under
		// PurchaseDefs.TAG.
		assertTrue(logs(PurchaseDefs.TAG).contains("Purchase Init Finish"));
		assertTrue(start(UNICOM, BEST) instanceof PurchaseChinaUniPay);
		assertTrue(start(GOOGLE, BEST) instanceof PurchaseGooglePlay);
		assertEquals(PurchaseGooglePlay.getServiceID(), PurchaseManager.manager.purchase.serviceID());
		// Equal scores keep the first entry of the plist (MM); no entry for the code leaves no manager.
		assertTrue(start(MOBILE, "") instanceof PurchaseChinaMobileMM);
		// Cleared first, so the null below can only come from the unlisted code and not from the
		// manager left by the previous start.
		PurchaseManager.manager = null;
		assertNull(start("46099", BEST));
		assertFalse(PurchaseManager.storePurchase(1));
	}

	@Test
	public void eGamePurchaseIsCountedOnSuccess() {
		start(EGAME, BEST);
		PurchaseManager.storePurchase(1);
		// The arguments are status, item number and message; here 0 is success, 1 failure, 2 a
		// cancel and 4 a failed order check, though Google Play and MM report a cancel as 1.
		assertEquals("nativeStorePurchaseFinish(2,1,道具\"体力药水\"支付已取消)", game());
		EgamePay.paid = true;
		PurchaseManager.storePurchase(1);
		// Indices 3 and 4: the start and the cancelled purchase log two calls, as AppStartTest
		// shows, and the paid purchase logs one more before the count and the finish.
		assertEquals(List.of("nativeCountOrderData(TOOL1,,4)", "nativeStorePurchaseFinish(0,1,道具\"体力药水\"支付成功)"),
				logs("SuperThumbMan").subList(3, 5));
	}

	@Test
	public void mobileBasePurchase() {
		start(MOBILE, BEST);
		PurchaseManager.storePurchase(1);
		// Item 1 bills under index 001 and item 2 under 002; the stub's BILLING_CANCELLED becomes
		// status 2.
		assertEquals("nativeStorePurchaseFinish(2,1,购买道具：[001] 取消！)", game());
		GameInterface.paid = true;
		PurchaseManager.storePurchase(2);
		assertEquals("nativeStorePurchaseFinish(0,2,购买道具：[002] 成功！)", game());
		assertTrue(logs("SuperThumbMan").contains("nativeCountOrderData(002,002,2)"));
	}

	@Test
	public void uniPayPurchase() {
		start(UNICOM, BEST);
		PurchaseManager.storePurchase(1);
		assertEquals("nativeStorePurchaseFinish(2,1,支付取消)", game());
		Utils.paid = true;
		PurchaseManager.storePurchase(1);
		assertEquals("nativeStorePurchaseFinish(0,1,支付成功)", game());
		assertTrue(logs("SuperThumbMan").contains("nativeCountOrderData(UNICOM_01,,3)"));
	}

	@Test
	public void googlePlayPurchaseReturnsThroughTheActivityResult() {
		start(GOOGLE, BEST);
		PurchaseManager.storePurchase(1);
		// The IabHelper stub answers a cancelled result as user-cancelled, which the game gets as
		// status 1.
		answerStore(Activity.RESULT_CANCELED);
		assertEquals("nativeStorePurchaseFinish(1,1,User canceled.)", game());

		IabHelper.paid = true;
		PurchaseManager.storePurchase(1);
		answerStore(Activity.RESULT_OK);
		// Item 1 is consumable: the game hears of it once it is consumed.
		assertEquals("nativeStorePurchaseFinish(0,1,Successful consume of sku item_stamina)", game());
		// Item 2 is not consumed, so the game gets the purchase flow's own Success message.
		PurchaseManager.storePurchase(2);
		answerStore(Activity.RESULT_OK);
		assertEquals("nativeStorePurchaseFinish(0,2,Success)", game());
	}

	@Test
	public void mmOrderIsCheckedOnSuccessAndRecordedOnFailure() {
		start(MOBILE, PurchaseChinaMobileMM.getServiceName());
		PurchaseManager.storePurchase(1);
		// An MM cancel is status 1 with the SDK's reason text, and the order is also recorded as
		// failed with code 401.
		assertEquals("nativeStorePurchaseFinish(1,1,用户取消)", game());
		assertTrue(logs("SuperThumbMan").contains("nativeFailOrderData(MM_PAYCODE_01,,1,401,用户取消)"));

		Purchase.paid = true;
		PurchaseManager.storePurchase(1);
		// A paid MM order does not finish yet: the game is asked to check it, under the order id
		// the stub built from the app ID and a running count.
		assertTrue(game().matches("nativeCheckOrderData\\(MM_PAYCODE_01,000000000000-\\d+,1\\)"));
		// A post under 107 leaves the order open, so the check is still the last call.
		PurchaseOrder.onPostFinish("107", 1);
		assertTrue(game().startsWith("nativeCheckOrderData"));
		PurchaseOrder.onPostFinish("106", 0);
		assertEquals("nativeStorePurchaseFinish(0,1,订购成功)", game());

		PurchaseManager.storePurchase(1);
		// A nonzero result, or a failed post, under 106 ends the open order with status 4; item 2
		// then takes the same path.
		PurchaseOrder.onPostFinish("106", 1);
		assertEquals("nativeStorePurchaseFinish(4,1,订单查询失败！)", game());
		PurchaseManager.storePurchase(2);
		PurchaseOrder.onPostFailed("106");
		assertEquals("nativeStorePurchaseFinish(4,2,订单查询失败！)", game());
	}

	@Test
	public void failuresReachTheGameAsFailures() {
		PurchaseChinaMobileBase base = (PurchaseChinaMobileBase) start(MOBILE, BEST);
		PurchaseManager.storePurchase(1);
		// Code 2 is neither the stub's success value nor its cancel value, and it reaches the game
		// as a failure.
		base.onResult(2, "001", null);
		assertEquals("nativeStorePurchaseFinish(1,1,购买道具：[001] 失败！)", game());
		PurchaseChinaUniPay uniPay = (PurchaseChinaUniPay) start(UNICOM, BEST);
		PurchaseManager.storePurchase(1);
		uniPay.PayResult("UNICOM_01", 2, 0, "失败");
		assertEquals("nativeStorePurchaseFinish(1,1,失败)", game());
		// Flags 2 and 9 both end as failures, carrying the SDK's own text.
		uniPay.PayResult("UNICOM_01", 9, 0, "未知");
		assertEquals("nativeStorePurchaseFinish(1,1,未知)", game());
		PurchaseChinaEGame eGame = (PurchaseChinaEGame) start(EGAME, BEST);
		PurchaseManager.storePurchase(1);
		eGame.payFailed(java.util.Map.of("toolsDesc", "体力药水"), -1);
		// The item name comes from the toolsDesc entry, and the error code is appended to the
		// message.
		assertEquals("nativeStorePurchaseFinish(1,1,道具\"体力药水\"支付失败,错误代码：-1)", game());
	}

	@Test
	public void queryNeedsAManager() {
		assertFalse(PurchaseManager.storeQuery(1));
		start(EGAME, BEST);
		assertTrue(PurchaseManager.storeQuery(1));
	}

	@Test
	public void exitAsksThroughTheSdkDialogWhereThereIsOne() {
		assertEquals(PurchaseDefs.EXIT_DEFAULT, PurchaseManager.storeQueryExit());
		start(EGAME, BEST);
		// EXIT_UNKNOWN means the answer comes later from the SDK's dialog: confirming sends 0 to
		// the game and cancelling sends 1.
		assertEquals(PurchaseDefs.EXIT_UNKNOWN, PurchaseManager.storeQueryExit());
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("nativeStoreExit(0)", game());
		start(MOBILE, BEST);
		assertEquals(PurchaseDefs.EXIT_UNKNOWN, PurchaseManager.storeQueryExit());
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("nativeStoreExit(1)", game());
		PurchaseManager.storeExit();
		start(UNICOM, BEST);
		assertEquals(PurchaseDefs.EXIT_DEFAULT, PurchaseManager.storeQueryExit());
	}

	@Test
	public void moreGamesOpenTheSdkPage() {
		assertEquals(0, PurchaseManager.storeSupportMoreGames());
		start(EGAME, BEST);
		assertEquals(1, PurchaseManager.storeSupportMoreGames());
		PurchaseManager.storeMoreGames();
		assertEquals(List.of("more"), logs("CheckTool"));
		start(MOBILE, BEST);
		PurchaseManager.storeMoreGames();
		assertTrue(logs("GameInterface").contains("viewMoreGames"));
	}

	@Test
	public void musicFollowsTheMobileBaseFlag() {
		assertEquals(PurchaseDefs.BG_AUTO, PurchaseManager.storeMusicMode());
		start(MOBILE, BEST);
		assertEquals(PurchaseDefs.BG_ENABLE, PurchaseManager.storeMusicMode());
		GameInterface.musicEnabled = false;
		// The flag is read on every call, so a change made after start shows at once.
		assertEquals(PurchaseDefs.BG_DISABLE, PurchaseManager.storeMusicMode());
		start(EGAME, BEST);
		assertEquals(PurchaseDefs.BG_AUTO, PurchaseManager.storeMusicMode());
	}

	@Test
	public void storeInfoComesFromThePlist() {
		assertEquals(List.of(0, "", "", "", ""), storeInfo());
		start(MOBILE, BEST);
		assertEquals(List.of(1, "about_base.png", "1,2", "sp_logo_base.png", "移动基地"), storeInfo());
	}

	@Test
	public void activityLifeReachesTheBackend() {
		start(EGAME, BEST);
		controller.pause().resume();
		// The first onResume comes from setup(); the pause and resume then add one entry each.
		assertEquals(List.of("onResume", "onPause", "onResume"), logs("EgameAgent"));
		start(UNICOM, BEST);
		controller.pause();
		assertEquals(List.of("onResume", "onPause"), logs("Utils"));

		PurchaseGooglePlay googlePlay = (PurchaseGooglePlay) start(GOOGLE, BEST);
		// No purchase was launched, so nothing claims the result and false comes back.
		assertFalse(PurchaseManager.manager.onActivityResult(1, Activity.RESULT_OK, null));
		controller.pause().stop().destroy();
		// Destroying the activity releases the helper and clears the backend's reference to it.
		assertNull(googlePlay.mHelper);
	}
}
