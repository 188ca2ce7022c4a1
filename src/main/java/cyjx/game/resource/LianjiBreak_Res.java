/*
 * Loads the lianjibreak bitmap when constructed and passes it to Utils.bitmapRecycle in
 * recyleBitmap.
 */
package cyjx.game.resource;

import android.graphics.Bitmap;

import cyjx.game.NvWuGarden.R;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class LianjiBreak_Res {
	DoDealAndUi ddu;
	public Bitmap lianjiBreak;

	public LianjiBreak_Res(DoDealAndUi ddu) {
		this.ddu = ddu;
		initData();
	}

	public void initData() {
		// The load uses ddu.act, where the other resource holders here use ddu.con.
		lianjiBreak = Utils.getBitmapFromDrawable(ddu.act, R.drawable.lianjibreak);
	}

	public void recyleBitmap() {
		Utils.bitmapRecycle(lianjiBreak);
	}
}
