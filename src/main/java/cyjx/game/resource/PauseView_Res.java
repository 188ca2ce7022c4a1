/*
 * Loads the pause screen art when constructed: pausewawa, pausebranch, three button effect images
 * and a two-frame ZZ array. recyleBitmap hands all four fields to Utils.bitmapRecycle.
 */
package cyjx.game.resource;

import android.graphics.Bitmap;

import cyjx.game.NvWuGarden.R;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class PauseView_Res {
	public Bitmap pauseWawa;
	public Bitmap pauseBranch;
	public Bitmap[] pauseButtonEffect;
	public Bitmap[] ZZ;
	DoDealAndUi ddu;

	public PauseView_Res(DoDealAndUi ddu) {
		this.ddu = ddu;
		initData();
	}
	
	public void initData() {
		pauseWawa = Utils.getBitmapFromDrawable(ddu.con, R.drawable.pausewawa);
		pauseBranch = Utils.getBitmapFromDrawable(ddu.con, R.drawable.pausebranch);
		// Index 0 is pause_back, 1 is pause_restart and 2 is pause_main.
		pauseButtonEffect = new Bitmap[3];
		pauseButtonEffect[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.pause_back);
		pauseButtonEffect[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.pause_restart);
		pauseButtonEffect[2] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.pause_main);
		//ZZ
		ZZ = new Bitmap[2];
		ZZ[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.z01);
		ZZ[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.z02);
	}
	
	public void recyleBitmap() {
		Utils.bitmapRecycle(pauseWawa);
		Utils.bitmapRecycle(pauseBranch);
		Utils.bitmapRecycle(pauseButtonEffect);
		Utils.bitmapRecycle(ZZ);
	}
}
