/*
 * Decodes one bitmap from ddu.con at construction and releases it in recyleBitmap.
 */
package cyjx.game.resource;

import android.graphics.Bitmap;

import cyjx.game.NvWuGarden.R;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class Vapour_Res {
	public Bitmap vapour;//烟雾
	
	DoDealAndUi ddu;
	
	public Vapour_Res(DoDealAndUi ddu){
		this.ddu = ddu;
		initData();
	}
	
	public void initData(){
		vapour = Utils.getBitmapFromDrawable(ddu.con, R.drawable.vapour);
	}
	
	/**
	 * After this, vapour cannot be drawn until initData runs again.
	 */
	public void recyleBitmap(){
		Utils.bitmapRecycle(vapour);
	}
	
}
