/*
 * Loads the loading backdrop and the loadicon bitmap through ddu.con when constructed, and exposes
 * both as public fields for the loading screen to draw.
 */
package cyjx.game.resource;

import android.graphics.Bitmap;

import cyjx.game.NvWuGarden.R;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class LoadView_Res {
	public Bitmap loading;
	public Bitmap LoadIcon;

	DoDealAndUi ddu;

	public LoadView_Res(DoDealAndUi ddu) {
		this.ddu = ddu;
		initData();
	}
	
	public void initData() {
		loading = Utils.getBitmapFromDrawable(ddu.con, R.drawable.loading);
		LoadIcon = Utils.getBitmapFromDrawable(ddu.con, R.drawable.loadicon);
	}
	
	public void recyleBitmap() {

	}
}
