/*
 * Picks a bottle bitmap from the static TiaoZhan_View.currentScence at construction and builds a
 * Start_Res alongside it. recyleBitmap releases both of them.
 */
package cyjx.game.resource;

import android.graphics.Bitmap;

import cyjx.game.NvWuGarden.R;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;
import cyjx.game.view.TiaoZhan_View;

public class Bottle_Res {
	public Bitmap bottle;
	Start_Res startRes;

	DoDealAndUi ddu;

	public Bottle_Res(DoDealAndUi ddu) {
		this.ddu = ddu;
		initData();
	}
	
	public void initData() {
		startRes = new Start_Res(ddu);
		// The scene is read only here, so a later scene change needs a new instance. Scene 2 loads
		// bottle3, scene 3 loads bottle2, and any other value leaves bottle null.
		switch (TiaoZhan_View.currentScence) {
		case 1:
			bottle = Utils.getBitmapFromDrawable(ddu.con, R.drawable.bottle1);
			break;

		case 2:
			bottle = Utils.getBitmapFromDrawable(ddu.con, R.drawable.bottle3);
			break;

		case 3:
			bottle = Utils.getBitmapFromDrawable(ddu.con, R.drawable.bottle2);
			break;

		default:
			break;
		}
	}
	
	public void recyleBitmap() {
		startRes.recyleBitmap();
		Utils.bitmapRecycle(bottle);
	}
}
