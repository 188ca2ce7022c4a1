/*
 * Loads the pack purchase panel through ddu.con when constructed: the background, the close
 * button, four title images and the buy button.
 */
package cyjx.game.resource;

import android.graphics.Bitmap;

import cyjx.game.NvWuGarden.R;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class Pack_BuyRes {
	public Bitmap packground_Img;
	public Bitmap close_Img;

	public Bitmap title1_Img;
	public Bitmap title2_Img;
	public Bitmap title3_Img;
	public Bitmap title4_Img;

	public Bitmap buy_Img;

	DoDealAndUi ddu;

	public Pack_BuyRes(DoDealAndUi ddu) {
		this.ddu = ddu;
		initData();
	}

	public void initData() {
		packground_Img = Utils.getBitmapFromDrawable(ddu.con, R.drawable.pack_background);

		close_Img = Utils.getBitmapFromDrawable(ddu.con, R.drawable.tujianexit_no);

		// title1 to title4 load pack_newhand, pack_cheep, pack_lucky and pack_retry in that order.
		// The first two, together with the background, close and buy images, are the same
		// drawables MainView_Res loads.
		title1_Img = Utils.getBitmapFromDrawable(ddu.con, R.drawable.pack_newhand);

		title2_Img = Utils.getBitmapFromDrawable(ddu.con, R.drawable.pack_cheep);

		title3_Img = Utils.getBitmapFromDrawable(ddu.con, R.drawable.pack_lucky);

		title4_Img = Utils.getBitmapFromDrawable(ddu.con, R.drawable.pack_retry);

		buy_Img = Utils.getBitmapFromDrawable(ddu.con, R.drawable.pack_buy);
	}
}
