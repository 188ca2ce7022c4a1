/*
 * Loads the six mask frames, mask_1 to mask_6, into one array when constructed. A counter from 0
 * to 5 can index them in drawable order.
 */
package cyjx.game.resource;

import android.graphics.Bitmap;

import cyjx.game.NvWuGarden.R;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class MaskView_Res {
	public Bitmap[] mask;
	DoDealAndUi ddu;

	public MaskView_Res(DoDealAndUi ddu) {
		this.ddu = ddu;
		initData();
	}
	
	public void initData() {
		// The length of 6 matches the six assignments below, so mask_n is at mask[n - 1]. An index
		// of 6 or more throws ArrayIndexOutOfBoundsException.
		mask = new Bitmap[6];
		mask[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.mask_1);
		mask[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.mask_2);
		mask[2] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.mask_3);
		mask[3] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.mask_4);
		mask[4] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.mask_5);
		mask[5] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.mask_6);
		
	}
}
