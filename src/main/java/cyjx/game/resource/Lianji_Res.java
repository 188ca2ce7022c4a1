/*
 * Loads the lianji bitmap through Utils with ddu.con when constructed, and passes it to
 * Utils.bitmapRecycle in recyleBitmap.
 */
package cyjx.game.resource;

import android.graphics.Bitmap;

import cyjx.game.NvWuGarden.R;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class Lianji_Res {
	public Bitmap lianji;
	DoDealAndUi ddu;

	public Lianji_Res(DoDealAndUi ddu) {
		this.ddu = ddu;
		initData();
	}

	public void initData() {
		lianji = Utils.getBitmapFromDrawable(ddu.con, R.drawable.lianji);
	}

	public void recyleBitmap() {
		Utils.bitmapRecycle(lianji);
	}
}
