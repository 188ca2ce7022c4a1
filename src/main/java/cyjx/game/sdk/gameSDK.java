/*
 * A static bridge between game code, the billing library and analytics. pay and exit do no work
 * themselves: they post messages to mainHandler, what 0 with the bill index in arg1 for a payment
 * and what 1 for exit, and whoever handles those messages acts on them. After a purchase succeeds,
 * AddBuyGoods adds item counts through DataBase under the ShopData.daojuOwnNumS keys. It then sets
 * one of three update flags for other code to read and reports the RMB amount. act, context and
 * mainHandler are static and must be assigned before any method that uses them is called.
 */
package cyjx.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;

import cyjx.game.data.DataBase;
import cyjx.game.data.ShopData;

public class gameSDK {
	public static String billingIndex = "1";
	// 礼包 6~9 每种道具增加的数量
	static int[] number = { 14, 1, 20, 18 };
	public static boolean isUpdateProp_shop = false;
	public static boolean isUpdateProp_main = false;
	public static boolean isUpdateProp_tiaozhan = false;
	public static Activity act;
	public static Context context;
	public static Handler mainHandler;
	// 每个计费点对应的人民币金额
	static float[] RMB_index = { 0.0f, 4.0f, 6.0f, 8.0f, 10.0f, 15.0f, 10f,
			0.1f, 15f, 15f };
	String[] price = { "10元", "1毛", "15元", "15元" };

	public static void Init() {
		// 友盟统计初始化
		com.umeng.analytics.game.UMGameAgent.setDebugMode(true);
		com.umeng.analytics.game.UMGameAgent.init(context);
	}

	public static void getMoreGame() {
		GameInterface.viewMoreGames(context);
	}

	public static void pay(int billindex) {
		// 调用支付
		Message msg = Message.obtain();
		msg.what = 0;
		// The bill index travels in arg1; arg2 is fixed at 0.
		msg.arg1 = billindex;
		msg.arg2 = 0;
		mainHandler.sendMessage(msg);
	}

	/**
	 * The bill index selects the amount from RMB_index, so it must be 0 to 9; for example, index 5
	 * reports 15.0.
	 */
	public static void AddStatisticsRMB(int index) {
		// 友盟统计购买的Rmb货币
		com.umeng.analytics.game.UMGameAgent.pay(RMB_index[index], 1000, 5);
	}

	/**
	 * Cases 1 to 3 each add to one item; cases 4 and 5 add 12 or 15 to all three; cases 6 to 9 go
	 * through AddBuyPack. An index outside 1 to 9 adds nothing here but still reaches
	 * AddStatisticsRMB.
	 */
	public static void AddBuyGoods(int billindex) {
		// 购买道具成功
		switch (billindex) {
		case 1:
			// 购买时间
			int ownTimeNum = DataBase.getInt(act,
					ShopData.daojuOwnNumS[0]);
			DataBase.saveInt(act, ShopData.daojuOwnNumS[0],
					ownTimeNum + 6);
			isUpdateProp_shop = true;

			break;
		case 2:
			// 购买万能锁
			int ownlockNum = DataBase.getInt(act,
					ShopData.daojuOwnNumS[1]);
			DataBase.saveInt(act, ShopData.daojuOwnNumS[1],
					ownlockNum + 10);
			isUpdateProp_shop = true;
			break;
		case 3:
			// 购买金币
			int ownGoldNum = DataBase.getInt(act,
					ShopData.daojuOwnNumS[2]);
			DataBase.saveInt(act, ShopData.daojuOwnNumS[2],
					ownGoldNum + 15);
			isUpdateProp_shop = true;
			break;
		case 4:

			// 购买礼包
			// 购买时间
			ownTimeNum = DataBase.getInt(act,
					ShopData.daojuOwnNumS[0]);
			DataBase.saveInt(act, ShopData.daojuOwnNumS[0],
					ownTimeNum + 12);
			// 购买万能锁
			ownlockNum = DataBase.getInt(act,
					ShopData.daojuOwnNumS[1]);
			DataBase.saveInt(act, ShopData.daojuOwnNumS[1],
					ownlockNum + 12);
			// 购买金币
			ownGoldNum = DataBase.getInt(act,
					ShopData.daojuOwnNumS[2]);
			DataBase.saveInt(act, ShopData.daojuOwnNumS[2],
					ownGoldNum + 12);
			isUpdateProp_shop = true;
			break;
		case 5:
			// 购买时间
			ownTimeNum = DataBase.getInt(act,
					ShopData.daojuOwnNumS[0]);
			DataBase.saveInt(act, ShopData.daojuOwnNumS[0],
					ownTimeNum + 15);
			// 购买万能锁
			ownlockNum = DataBase.getInt(act,
					ShopData.daojuOwnNumS[1]);
			DataBase.saveInt(act, ShopData.daojuOwnNumS[1],
					ownlockNum + 15);
			// 购买金币
			ownGoldNum = DataBase.getInt(act,
					ShopData.daojuOwnNumS[2]);
			DataBase.saveInt(act, ShopData.daojuOwnNumS[2],
					ownGoldNum + 15);
			isUpdateProp_shop = true;
			break;
		case 6:
			// 新手礼包
			AddBuyPack(6);
			// Saves 1 under "newhandpack" to record that the starter pack was bought.
			DataBase.saveInt(act, "newhandpack", 1);
			isUpdateProp_main=true;
			break;
		case 7:
			AddBuyPack(7);
			DataBase.saveInt(act, "Discountpack", 1);
			isUpdateProp_main=true;
			break;
		case 8:
			AddBuyPack(8);
			// 更新特权月卡状态
			isUpdateProp_tiaozhan = true;
			break;
		case 9:
			AddBuyPack(9);
			// 更新超级月卡
			isUpdateProp_tiaozhan = true;
			break;

		default:
			break;
		}

		AddStatisticsRMB(billindex);

	}

	/**
	 * Adds the same amount, number[index - 6], to all three counts; only index 6 to 9 falls inside
	 * the array.
	 */
	public static void AddBuyPack(int index) {
		// 购买时间
		int ownTimeNum = DataBase.getInt(act,
				ShopData.daojuOwnNumS[0]);
		DataBase.saveInt(act, ShopData.daojuOwnNumS[0],
				number[index - 5 - 1] + ownTimeNum);
		// 购买万能锁
		int ownlockNum = DataBase.getInt(act,
				ShopData.daojuOwnNumS[1]);
		DataBase.saveInt(act, ShopData.daojuOwnNumS[1],
				number[index - 5 - 1] + ownlockNum);
		// 购买金币
		int ownGoldNum = DataBase.getInt(act,
				ShopData.daojuOwnNumS[2]);
		DataBase.saveInt(act, ShopData.daojuOwnNumS[2],
				number[index - 5 - 1] + ownGoldNum);
	}

	public static void exit() {
		Message msg = Message.obtain();
		// what 1 marks an exit request for the handler.
		msg.what = 1;
		mainHandler.sendMessage(msg);
	}

}
