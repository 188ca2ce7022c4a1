package cyjx.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.cmgame.billing.api.GameInterface;
import cyjx.game.data.DataBase;
import cyjx.game.sdk.gameSDK;

/** Shop and main-menu packs: purchases go through MainActivity's billing stand-in. */
public class ShopTest extends GameRun {
	static final String CANCELLED = "购买道具取消！";
	static final String PAID = "购买道具成功！";

	@Before
	public void noGrantPending() {
		// Static flags; a grant left pending by an earlier test would otherwise be applied here.
		gameSDK.isUpdateProp_shop = false;
		gameSDK.isUpdateProp_main = false;
	}

	int[] shown() {
		// The counts the shop draws, refreshed after a purchase apart from the saved ones.
		return (int[]) field(game.shopView, "propOwnNum");
	}

	@Test
	public void shopBuysUnpaidThenPaidAndCloses() {
		toMainMenu();
		tap(500, 150); // close the new-player pack dialog
		tap(25, 145);
		// Rows are tapped only after the drop-in has ended.
		runUntil(() -> game.shopView != null && !(Boolean) field(game.shopView, "isShopEnterEffect"),
				10000, "shop dropped in");
		tap(310, 170); // time row, unpaid
		assertEquals(CANCELLED, ShadowToast.getTextOfLatestToast());
		assertArrayEquals(new int[] { 0, 0, 0 }, saved());
		assertArrayEquals(new int[] { 0, 0, 0 }, shown());
		tap(130, 270); // the left end of row 2's box buys too; right of the boxes nothing does
		// Still 2: the box's left end made the second toast, the tap right of the boxes made none.
		assertEquals(2, ShadowToast.shownToastCount());
		tap(480, 270);
		assertEquals(2, ShadowToast.shownToastCount());

		// Paid from here on.
		GameInterface.setAnswer(1, "0");
		tap(310, 470); // row 4: +12 of each
		assertEquals(PAID, ShadowToast.getTextOfLatestToast());
		assertArrayEquals(new int[] { 12, 12, 12 }, saved());
		// The drawn counts catch up a few frames after the save.
		runUntil(() -> shown()[2] == 12, 5000, "shop shows the new counts");
		assertArrayEquals(new int[] { 12, 12, 12 }, shown());

		tap(445, 85);
		// The loop thread drops the shop's bitmaps when it closes; wait without drawing over that.
		long end = System.currentTimeMillis() + 10000;
		while ((Boolean) field(game.mainView, "isDoShop") && System.currentTimeMillis() < end) {
			sleep(10);
		}
		assertFalse((Boolean) field(game.mainView, "isDoShop"));
		frames(3);
	}

	@Test
	public void newPlayerPackPaidGrantsGoodsAndHidesIcon() {
		toMainMenu();
		assertEquals(1, game.mainView.packType); // open on first run
		GameInterface.setAnswer(1, "0");
		// The pack dialog's buy button.
		tap(300, 800);
		assertEquals(PAID, ShadowToast.getTextOfLatestToast());
		// The new-player pack gives 14 of each item.
		assertArrayEquals(new int[] { 14, 14, 14 }, saved());
		assertEquals(1, DataBase.getInt(activity, "newhandpack"));
		runUntil(() -> game.mainView.packType == 0, 5000, "pack dialog closed");
		assertEquals(1, field(game.mainView, "isNewHandPack"));
		tap(200, 900); // the icon is gone: no dialog opens
		assertEquals(0, game.mainView.packType);
		// Back to unpaid.
		GameInterface.setAnswer(3, "");
		tap(300, 900); // discount pack icon opens its dialog; unpaid changes nothing
		assertEquals(2, game.mainView.packType);
		tap(300, 800);
		assertEquals(CANCELLED, ShadowToast.getTextOfLatestToast());
		assertArrayEquals(new int[] { 14, 14, 14 }, saved());
		assertEquals(0, DataBase.getInt(activity, "Discountpack"));
		tap(500, 150);
		assertEquals(0, game.mainView.packType);
	}

	@Test
	public void billingIndexPaddedAndResultCodes() {
		toMainMenu();
		tap(500, 150);
		GameInterface.setAnswer(1, "10"); // timeout: nothing granted
		gameSDK.pay(3);
		frame();
		assertEquals("短信计费超时", ShadowToast.getTextOfLatestToast());
		assertArrayEquals(new int[] { 0, 0, 0 }, saved());
		// Grant 3 adds 15 gold rain and nothing else.
		GameInterface.setAnswer(1, "0"); // "003" reaches AddBuyGoods as 3: gold only
		gameSDK.pay(3);
		frame();
		assertArrayEquals(new int[] { 0, 0, 15 }, saved());
		gameSDK.pay(7); // "007": discount pack
		frame();
		// Grant 7 adds one of each item on top of what is owned.
		assertArrayEquals(new int[] { 1, 1, 16 }, saved());
		assertEquals(1, DataBase.getInt(activity, "Discountpack"));
		GameInterface.setAnswer(3, "");
		gameSDK.pay(2);
		frame();
		assertEquals(CANCELLED, ShadowToast.getTextOfLatestToast());
		assertArrayEquals(new int[] { 1, 1, 16 }, saved());
	}
}
