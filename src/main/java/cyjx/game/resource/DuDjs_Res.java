/*
 * Loads the dudjs bitmap through Utils with ddu.con when constructed, and passes it to
 * Utils.bitmapRecycle in recyleBitmap.
 */
package cyjx.game.resource;

import android.graphics.Bitmap;

import cyjx.game.NvWuGarden.R;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class DuDjs_Res {
	DoDealAndUi ddu;
	
	public Bitmap djDjs;
	
	public DuDjs_Res(DoDealAndUi ddu) {
		this.ddu = ddu;
		initData();
	}
	
	public void initData() {
		djDjs = Utils.getBitmapFromDrawable(ddu.con, R.drawable.dudjs);
	}
	
	public void recyleBitmap() {
		Utils.bitmapRecycle(djDjs);
	}
}
