/*
 * Loads and releases the bitmaps of the teaching screen. Construction runs initData, which first
 * builds a Start_Res into the shared ddu.storeHouse and then loads this class's own images.
 * recyleBitmap empties the whole StoreHouse, not only startRes, before releasing the local images.
 */
package cyjx.game.resource;

import android.graphics.Bitmap;

import cyjx.game.NvWuGarden.R;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class Teach_Res {
	DoDealAndUi ddu;

	public Bitmap teachBack;// 教学界面的背景
	public Bitmap skip;// 跳过按钮
	public Bitmap[] teachTuken;// 教学中的土坑图片
	public Bitmap[] dialog;// 对白图片
	public Bitmap tomatoLeaf;// 番茄下方土的图片
	public Bitmap[] tomatoState;// 番茄的状态1
	public Bitmap shine;// 土的高亮
	public Bitmap hand;// 教学中的手

	public Teach_Res(DoDealAndUi ddu) {
		this.ddu = ddu;
		initData();
	}

	public void initData() {
		// Replaces the startRes reference outright; ddu and ddu.storeHouse must already exist or
		// this line throws a NullPointerException.
		ddu.storeHouse.startRes = new Start_Res(ddu);
		teachBack = Utils.getBitmapFromDrawable(ddu.con, R.drawable.teachback);
		skip = Utils.getBitmapFromDrawable(ddu.con, R.drawable.skip);
		teachTuken = new Bitmap[2];
		teachTuken[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.bigtuken_1);
		teachTuken[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.bigtuken_2);

		dialog = new Bitmap[2];
		dialog[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.owndialog);
		dialog[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.directordialog);

		tomatoLeaf = Utils.getBitmapFromDrawable(ddu.con, R.drawable.tudouleafout);
		// Three entries, indexed 0..2 as smalltudu, bigtudu, oldtudu.
		tomatoState = new Bitmap[3];
		tomatoState[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.smalltudu);
		tomatoState[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.bigtudu);
		tomatoState[2] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.oldtudu);

		shine = Utils.getBitmapFromDrawable(ddu.con, R.drawable.shine1);
		hand = Utils.getBitmapFromDrawable(ddu.con, R.drawable.hand);
	}

	// 回收资源
	public void recyleBitmap() {
		// If ddu or its storeHouse is null, the method returns before releasing any bitmap,
		// including this class's own.
		if (ddu == null || ddu.storeHouse == null)
			return;
		// Clears every StoreHouse field, so resources that other code placed in the store are
		// released here too.
		ddu.storeHouse.clearData();
		Utils.bitmapRecycle(teachBack);
		Utils.bitmapRecycle(skip);
		Utils.bitmapRecycle(teachTuken);
		Utils.bitmapRecycle(dialog);
		Utils.bitmapRecycle(tomatoLeaf);
		Utils.bitmapRecycle(tomatoState);
		Utils.bitmapRecycle(shine);
		Utils.bitmapRecycle(hand);
	}

}
