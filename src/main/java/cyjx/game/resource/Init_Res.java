/*
 * Loads the gamename bitmap into companyInfo with ddu.con when constructed, and passes it to
 * Utils.bitmapRecycle in recyleBitmap.
 */
package cyjx.game.resource;

import android.graphics.Bitmap;

import cyjx.game.NvWuGarden.R;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class Init_Res {
	public Bitmap companyInfo;
	DoDealAndUi ddu;

	public Init_Res(DoDealAndUi ddu) {
		this.ddu = ddu;
		initData();
	}
	
	public void initData() {
		companyInfo = Utils.getBitmapFromDrawable(ddu.con, R.drawable.gamename);
	}
	
	public void recyleBitmap() {
		Utils.bitmapRecycle(companyInfo);
	}
	
}
