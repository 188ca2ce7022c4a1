/*
 * Decodes 55 bitmaps into public fields when the object is built, and gives them back through
 * recyleBitmap when the screen that draws them is done. Each decode goes through
 * Utils.getBitmapFromDrawable, using a context taken from the shared DoDealAndUi object, so ddu
 * must already carry con and act before the constructor runs. The arrays have fixed lengths and
 * are filled by explicit index. Drawing code must keep its indices below those lengths, and must
 * stop drawing before recyleBitmap runs.
 */
package cyjx.game.resource;

import android.graphics.Bitmap;

import cyjx.game.NvWuGarden.R;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class Tujian_Res {
	/**
	 * gainNpcIcon is decoded from the same 16 drawables, in the same order, as indices 0 to 15 of
	 * Zongjie_Res.npcIcon, so an index in that range names the same picture in both arrays.
	 */
	public Bitmap gainNpcIcon[],npcNoGainIcon,personRecord;
	public Bitmap exception,comingSoon,popWindow,about,companyInfo;
	public Bitmap bookS[],tujianExitS[],tujianMaskS[],gainNpcS[];
	
	/**
	 * Read only for its con and act contexts; this class never writes to it.
	 */
	DoDealAndUi ddu;
	
	/**
	 * initData runs inside the constructor, so every public field is filled as soon as the object
	 * exists.
	 */
	public Tujian_Res(DoDealAndUi ddu){
		this.ddu = ddu;
		initData();
	}
	
	/**
	 * Public and reassigns every field with newly decoded bitmaps, so calling it after
	 * recyleBitmap restores a drawable set.
	 */
	public void initData(){
		// Index 0 gets the _left image and index 1 the _right image; tujianExitS below follows the
		// same scheme with _no at 0 and _yes at 1.
		bookS = new Bitmap[2];
		bookS[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.book_left);
		bookS[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.book_right);
		
		tujianExitS = new Bitmap[2];
		tujianExitS[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.tujianexit_no);
		tujianExitS[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.tujianexit_yes);
		
		// Index i holds tujianmask_(i+1), so mask 12 sits at index 11; an index of 12 or more
		// throws ArrayIndexOutOfBoundsException.
		tujianMaskS = new Bitmap[12];
		tujianMaskS[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.tujianmask_1);
		tujianMaskS[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.tujianmask_2);
		tujianMaskS[2] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.tujianmask_3);
		tujianMaskS[3] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.tujianmask_4);
		tujianMaskS[4] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.tujianmask_5);
		tujianMaskS[5] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.tujianmask_6);
		tujianMaskS[6] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.tujianmask_7);
		tujianMaskS[7] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.tujianmask_8);
		tujianMaskS[8] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.tujianmask_9);
		tujianMaskS[9] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.tujianmask_10);
		tujianMaskS[10] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.tujianmask_11);
		tujianMaskS[11] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.tujianmask_12);
		
		// Same off-by-one mapping as the masks: gainnpc_1 at index 0 through gainnpc_16 at index
		// 15.
		gainNpcS = new Bitmap[16];
		gainNpcS[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.gainnpc_1);
		gainNpcS[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.gainnpc_2);
		gainNpcS[2] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.gainnpc_3);
		gainNpcS[3] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.gainnpc_4);
		gainNpcS[4] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.gainnpc_5);
		gainNpcS[5] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.gainnpc_6);
		gainNpcS[6] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.gainnpc_7);
		gainNpcS[7] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.gainnpc_8);
		gainNpcS[8] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.gainnpc_9);
		gainNpcS[9] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.gainnpc_10);
		gainNpcS[10] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.gainnpc_11);
		gainNpcS[11] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.gainnpc_12);
		gainNpcS[12] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.gainnpc_13);
		gainNpcS[13] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.gainnpc_14);
		gainNpcS[14] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.gainnpc_15);
		gainNpcS[15] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.gainnpc_16);
		
		exception = Utils.getBitmapFromDrawable(ddu.con, R.drawable.exception);
		comingSoon = Utils.getBitmapFromDrawable(ddu.con, R.drawable.comingsoon);
		popWindow = Utils.getBitmapFromDrawable(ddu.con, R.drawable.popwindow);
		
		// Only index 0 is decoded with ddu.con; indices 1 to 15 use ddu.act, as do npcNoGainIcon
		// and personRecord below.
		gainNpcIcon = new Bitmap[16];
		gainNpcIcon[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.timetudufull);
		gainNpcIcon[1] = Utils.getBitmapFromDrawable(ddu.act, R.drawable.boomtudufull);
		gainNpcIcon[2] = Utils.getBitmapFromDrawable(ddu.act, R.drawable.goldtudufull);
		gainNpcIcon[3] = Utils.getBitmapFromDrawable(ddu.act, R.drawable.babyfull);
		gainNpcIcon[4] = Utils.getBitmapFromDrawable(ddu.act, R.drawable.smallpandafull);
		gainNpcIcon[5] = Utils.getBitmapFromDrawable(ddu.act, R.drawable.oldwitchfull);
		gainNpcIcon[6] = Utils.getBitmapFromDrawable(ddu.act, R.drawable.oldfairyfull);
		gainNpcIcon[7] = Utils.getBitmapFromDrawable(ddu.act, R.drawable.spritetudufull);
		gainNpcIcon[8] = Utils.getBitmapFromDrawable(ddu.act, R.drawable.unicornfull);
		gainNpcIcon[9] = Utils.getBitmapFromDrawable(ddu.act, R.drawable.flowerfull);
		gainNpcIcon[10] = Utils.getBitmapFromDrawable(ddu.act, R.drawable.noblefull);
		gainNpcIcon[11] = Utils.getBitmapFromDrawable(ddu.act, R.drawable.captionfull);
		gainNpcIcon[12] = Utils.getBitmapFromDrawable(ddu.act, R.drawable.astronautfull);
		gainNpcIcon[13] = Utils.getBitmapFromDrawable(ddu.act, R.drawable.corpsefull);
		gainNpcIcon[14] = Utils.getBitmapFromDrawable(ddu.act, R.drawable.vampirefull);
		gainNpcIcon[15] = Utils.getBitmapFromDrawable(ddu.act, R.drawable.mummyfull);
		
		npcNoGainIcon = Utils.getBitmapFromDrawable(ddu.act, R.drawable.npcnogainicon);
		
		personRecord = Utils.getBitmapFromDrawable(ddu.act, R.drawable.person_record);
		
		about = Utils.getBitmapFromDrawable(ddu.con, R.drawable.about);
		companyInfo = Utils.getBitmapFromDrawable(ddu.con, R.drawable.xiexie);
	}
	
	/**
	 * Passes each of the twelve fields to Utils.bitmapRecycle, arrays and single bitmaps alike.
	 * Android throws if a recycled bitmap is drawn, so this must follow the last frame that uses
	 * these images. initData must run again before any reuse.
	 */
	public void recyleBitmap(){
		Utils.bitmapRecycle(bookS);
		Utils.bitmapRecycle(tujianExitS);
		Utils.bitmapRecycle(tujianMaskS);
		Utils.bitmapRecycle(gainNpcS);
		Utils.bitmapRecycle(exception);
		Utils.bitmapRecycle(comingSoon);
		Utils.bitmapRecycle(popWindow);
		Utils.bitmapRecycle(gainNpcIcon);
		Utils.bitmapRecycle(npcNoGainIcon);
		Utils.bitmapRecycle(personRecord);
		Utils.bitmapRecycle(about);
		Utils.bitmapRecycle(companyInfo);
	}
}
