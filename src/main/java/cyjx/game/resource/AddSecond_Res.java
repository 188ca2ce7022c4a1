/*
 * Loads the addsecond bitmap through Utils with ddu.con when constructed, and passes it to
 * Utils.bitmapRecycle in recyleBitmap.
 */
package cyjx.game.resource;

import android.graphics.Bitmap;

import cyjx.game.NvWuGarden.R;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class AddSecond_Res {
	DoDealAndUi ddu;
	
	public Bitmap addSecond;

	public AddSecond_Res(DoDealAndUi ddu) {
		this.ddu = ddu;
		initData();
	}
	
	public void initData() {
		addSecond = Utils.getBitmapFromDrawable(ddu.con, R.drawable.addsecond);
	}
	
	public void recyleBitmap() {
		Utils.bitmapRecycle(addSecond);
	}
}
