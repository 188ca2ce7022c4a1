/*
 * Loads and releases the shop screen's bitmaps. The constructor stores the shared DoDealAndUi and
 * calls initData at once, so every public field is filled before the object is returned. Each
 * image comes from Utils.getBitmapFromDrawable with ddu.con. Other code reads the fields directly,
 * and recyleBitmap passes all of them to Utils.bitmapRecycle.
 */
package cyjx.game.resource;

import android.graphics.Bitmap;

import cyjx.game.NvWuGarden.R;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class Shop_Res {
	/**
	 * Supplies ddu.con for every load, so it must be non-null before initData runs.
	 */
	DoDealAndUi ddu;

	public Bitmap[] shopExit;// 商城退出按钮
	public Bitmap shopBack;// 商城的背景图片
	public Bitmap upperPopWindow;// 补充弹窗窗口背景
	public Bitmap[][] shopProp;// 商城的道具
	public Bitmap isBuyPopWindow;// 是否购买弹窗窗口背景
	public Bitmap[] isBuyShureButton;// 是否购买窗口的确定按钮
	public Bitmap[] isBuyCancerButton;// 是否购买窗口的取消按钮
	public Bitmap[] propIntrduce;// 道具的介绍图片
	public Bitmap buyOk;// 购买成功弹窗的图片
	public Bitmap goodsBox;// 产品框
	public Bitmap[] goods;// 商店的道具

	public Shop_Res(DoDealAndUi ddu) {
		this.ddu = ddu;
		initData();
	}

	public void initData() {
		shopBack = Utils.getBitmapFromDrawable(ddu.con, R.drawable.shopback);

		// Two-state pattern used for the button arrays here: index 0 holds the _no drawable and
		// index 1 the _yes drawable.
		shopExit = new Bitmap[2];
		shopExit[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.tujianexit_no);
		shopExit[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.tujianexit_yes);

		// Six rows by two states, in pairs per item kind: time (rows 0, 1), anylianji (2, 3) and
		// outgold (4, 5). The first row of each pair uses the 5 drawable and the second the 20
		// one, and the columns follow the _no/_yes rule; for example, shopProp[3][1] is
		// anylianji20_yes.
		shopProp = new Bitmap[6][2];
		shopProp[0][0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.time5_no);
		shopProp[0][1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.time5_yes);
		shopProp[1][0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.time20_no);
		shopProp[1][1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.time20_yes);

		shopProp[2][0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.anylianji5_no);
		shopProp[2][1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.anylianji5_yes);
		shopProp[3][0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.anylianji20_no);
		shopProp[3][1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.anylianji20_yes);

		shopProp[4][0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.outgold5_no);
		shopProp[4][1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.outgold5_yes);
		shopProp[5][0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.outgold20_no);
		shopProp[5][1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.outgold_20_yes);

		isBuyPopWindow = Utils.getBitmapFromDrawable(ddu.con, R.drawable.isbuywindow);
		isBuyShureButton = new Bitmap[2];
		isBuyShureButton[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.isbuysure_no);
		isBuyShureButton[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.isbuysure_yes);

		isBuyCancerButton = new Bitmap[2];
		isBuyCancerButton[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.isbuycancer_no);
		isBuyCancerButton[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.isbuycancer_yes);

		// Three introduction images, indexed 0..2 in the order shalu, anylianji, outgold.
		propIntrduce = new Bitmap[3];
		propIntrduce[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.shalu_intrduce);
		propIntrduce[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.anylianji_intrdece);
		propIntrduce[2] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.outgold_intrduce);
		upperPopWindow = Utils.getBitmapFromDrawable(ddu.con, R.drawable.upperpopwindow);
		buyOk = Utils.getBitmapFromDrawable(ddu.con, R.drawable.buyok);

		goodsBox = Utils.getBitmapFromDrawable(ddu.con, R.drawable.shop_daojukuang);
		// Five product images: indexes 0–2 use the timepause, anylianji and outgold _no drawables,
		// and 3 and 4 use the two shop_good drawables.
		goods = new Bitmap[5];
		goods[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.timepause_no);
		goods[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.anylianji_no);
		goods[2] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.outgold_no);
		goods[3] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.shop_good1);
		goods[4] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.shop_good2);

	}

	// 回收资源
	public void recyleBitmap() {
		// Releases the same eleven fields that initData fills. The fields keep their references
		// afterwards, so only a new initData call gives them fresh bitmaps.
		Utils.bitmapRecycle(shopBack);
		Utils.bitmapRecycle(shopExit);
		Utils.bitmapRecycle(shopProp);
		Utils.bitmapRecycle(isBuyPopWindow);
		Utils.bitmapRecycle(isBuyShureButton);
		Utils.bitmapRecycle(isBuyCancerButton);
		Utils.bitmapRecycle(propIntrduce);
		Utils.bitmapRecycle(upperPopWindow);
		Utils.bitmapRecycle(buyOk);
		Utils.bitmapRecycle(goodsBox);
		Utils.bitmapRecycle(goods);
	}

}
