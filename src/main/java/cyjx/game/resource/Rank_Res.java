/*
 * Loads the ranking screen background, its bottom shadow and ten row images when constructed.
 * recyleBitmap releases the background and the row array through Utils.bitmapRecycle.
 */
package cyjx.game.resource;

import android.graphics.Bitmap;

import cyjx.game.NvWuGarden.R;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class Rank_Res {
	public Bitmap rankBack;
	public Bitmap rankShaw;
	public Bitmap[] rankItemS;

	DoDealAndUi ddu;

	public Rank_Res(DoDealAndUi ddu) {
		this.ddu = ddu;
		initData();
	}

	public void initData() {
		rankBack = Utils.getBitmapFromDrawable(ddu.con, R.drawable.rankback);
		rankShaw = Utils.getBitmapFromDrawable(ddu.con, R.drawable.rank_bottom_shaw);

		// The length of 10 matches the ten assignments below. The drawable numbered n lands at
		// rankItemS[n - 1], so rank_line_10 is at index 9.
		rankItemS = new Bitmap[10];
		rankItemS[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.rank_line_1);
		rankItemS[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.rank_line_2);
		rankItemS[2] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.rank_line_3);
		rankItemS[3] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.rank_line_4);
		rankItemS[4] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.rank_line_5);
		rankItemS[5] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.rank_line_6);
		rankItemS[6] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.rank_line_7);
		rankItemS[7] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.rank_line_8);
		rankItemS[8] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.rank_line_9);
		rankItemS[9] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.rank_line_10);
	}

	public void recyleBitmap() {
		Utils.bitmapRecycle(rankBack);
		// The array overload of bitmapRecycle handles all ten rows in one call, while the
		// background goes through the single-bitmap form.
		Utils.bitmapRecycle(rankItemS);
	}
}
