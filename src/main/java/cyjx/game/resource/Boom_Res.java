/*
 * Holds the explosion frames boom_1 to boom_8 as one array, loaded with ddu.con in the constructor
 * and handed as a whole array to Utils.bitmapRecycle.
 */
package cyjx.game.resource;

import android.graphics.Bitmap;

import cyjx.game.NvWuGarden.R;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class Boom_Res {
	DoDealAndUi ddu;
	
	public Bitmap[] boom;
	
	public Boom_Res(DoDealAndUi ddu) {
		this.ddu = ddu;
		initData();
	}
	
	public void initData() {
		// Indices 0 to 7 follow drawable numbers 1 to 8 in order, so frame n is at boom[n - 1],
		// for example boom_8 at index 7.
		boom = new Bitmap[8];
		boom[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.boom_1);
		boom[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.boom_2);
		boom[2] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.boom_3);
		boom[3] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.boom_4);
		boom[4] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.boom_5);
		boom[5] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.boom_6);
		boom[6] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.boom_7);
		boom[7] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.boom_8);
	}
	
	public void recyleBitmap() {
		Utils.bitmapRecycle(boom);
		Utils.bitmapRecycle(boom);
	}
}
