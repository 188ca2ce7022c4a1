/*
 * Holds the four frames of the start-game animation, loaded by the constructor through initData
 * and released by recyleBitmap.
 */
package cyjx.game.resource;

import android.graphics.Bitmap;

import cyjx.game.NvWuGarden.R;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class Start_Res {
	DoDealAndUi ddu;

	public Bitmap[] start;// 开始游戏的动画
	public Start_Res(DoDealAndUi ddu) {
		this.ddu = ddu;
		initData();
	}

	public void initData() {
		// Index i holds start_(i+1); for example, start[2] is start_3.
		start = new Bitmap[4];
		start[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.start_1);
		start[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.start_2);
		start[2] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.start_3);
		start[3] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.start_4);

	}

	// 回收资源
	public void recyleBitmap() {
		Utils.bitmapRecycle(start);
	}

}
