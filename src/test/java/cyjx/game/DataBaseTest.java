/*
 * Checks on a fresh Robolectric activity that unsaved keys read their defaults, that grants
 * through gameSDK.AddBuyGoods add to saved item counts rather than replace them, and that saved
 * strings and booleans read back.
 */
package cyjx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cyjx.game.data.DataBase;
import cyjx.game.data.ShopData;
import cyjx.game.sdk.gameSDK;

@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {
	@Test
	public void unsavedKeysReadDefaultsAndGrantsAddUp() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		assertEquals(0, DataBase.getInt(act, "newhandpack"));
		assertNull(DataBase.getString(act, "rankItem"));
		assertFalse(DataBase.getBoolean(act, "isFirstLoad"));

		// AddBuyGoods is handed this activity through the static gameSDK.act before any grant.
		gameSDK.act = act;
		gameSDK.AddBuyGoods(1);
		gameSDK.AddBuyGoods(1);
		// Two grants of goods 1 give 12, so each adds 6 of the first item.
		assertEquals(12, DataBase.getInt(act, ShopData.daojuOwnNumS[0]));
		gameSDK.AddBuyGoods(6);
		assertEquals(1, DataBase.getInt(act, "newhandpack"));
		// Goods 6 adds 14 to the first item's 12, giving 26, and 14 to the third item, which had
		// none.
		assertEquals(26, DataBase.getInt(act, ShopData.daojuOwnNumS[0]));
		assertEquals(14, DataBase.getInt(act, ShopData.daojuOwnNumS[2]));

		DataBase.saveString(act, "rankItem", "a");
		DataBase.saveBoolean(act, "isFirstLoad", true);
		assertEquals("a", DataBase.getString(act, "rankItem"));
		assertTrue(DataBase.getBoolean(act, "isFirstLoad"));
	}
}
