/*
 * Builds the resources for a screen by first replacing ddu.storeHouse.startRes with a fresh
 * Start_Res and then decoding 74 bitmaps from ddu.con into public fields. recyleBitmap is the
 * counterpart: it first calls ddu.storeHouse.clearData() and then recycles each of the 14 own
 * fields. The required order is construct, draw from the fields, then recycle. Drawing after
 * recyleBitmap would use recycled bitmaps, which Android rejects with an exception. The arrays
 * have fixed lengths filled by explicit index, so adding an image means enlarging the matching
 * array.
 */
package cyjx.game.resource;

import android.graphics.Bitmap;

import cyjx.game.NvWuGarden.R;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class Zongjie_Res {
	/**
	 * bottle holds zjbottle_1 to zjbottle_3 at indices 0 to 2.
	 */
	public Bitmap zongjieBack,bottle[],hand;
	public Bitmap npcIcon[],diaryButton[],mainViewButton[];
	/**
	 * chenhaoName index i holds chenhao_(i+1), so name 1 is at 0 and name 30 at 29.
	 */
	public Bitmap rankButton[],retryButton[],chengHao,chenhaoName[];
	public Bitmap shawLine,countNum,gradeCountNum,jumpButton[];
	
	/**
	 * Read for ddu.con and ddu.storeHouse; initData also writes ddu.storeHouse.startRes, so this
	 * object changes state shared beyond itself.
	 */
	DoDealAndUi ddu;
	
	/**
	 * The constructor finishes only after initData has replaced startRes and decoded every bitmap.
	 */
	public Zongjie_Res(DoDealAndUi ddu){
		this.ddu = ddu;
		initData();
	}
	
	/**
	 * Public and reassigns every field, so it can rebuild the set after recyleBitmap; each call
	 * also installs another Start_Res.
	 */
	public void initData(){
		// Runs before any local decode, so startRes is replaced even if a later decode throws.
		// ddu.storeHouse must be non-null here, or a NullPointerException ends construction.
		ddu.storeHouse.startRes = new Start_Res(ddu);
		zongjieBack = Utils.getBitmapFromDrawable(ddu.con, R.drawable.zongjie_back);
		
		bottle = new Bitmap[3];
		bottle[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.zjbottle_1);
		bottle[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.zjbottle_2);
		bottle[2] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.zjbottle_3);
		
		hand = Utils.getBitmapFromDrawable(ddu.con, R.drawable.hand);
		
		// 25 slots. Entries 0 to 15 repeat the drawables of Tujian_Res.gainNpcIcon in the same
		// order. Entries 16 to 24 hold nine further drawables, running from smalltudu to
		// oldspirtfull.
		npcIcon = new Bitmap[25];
		npcIcon[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.timetudufull);
		npcIcon[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.boomtudufull);
		npcIcon[2] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.goldtudufull);
		npcIcon[3] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.babyfull);
		npcIcon[4] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.smallpandafull);
		npcIcon[5] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.oldwitchfull);
		npcIcon[6] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.oldfairyfull);
		npcIcon[7] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.spritetudufull);
		npcIcon[8] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.unicornfull);
		npcIcon[9] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.flowerfull);
		npcIcon[10] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.noblefull);
		npcIcon[11] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.captionfull);
		npcIcon[12] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.astronautfull);
		npcIcon[13] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.corpsefull);
		npcIcon[14] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.vampirefull);
		npcIcon[15] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.mummyfull);
		npcIcon[16] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.smalltudu);
		npcIcon[17] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.bigtudu);
		npcIcon[18] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.oldtudu);
		npcIcon[19] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.smallprincefull);
		npcIcon[20] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.princefull);
		npcIcon[21] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.kingfull);
		npcIcon[22] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.smallspirtfull);
		npcIcon[23] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.spirtfulll);
		npcIcon[24] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.oldspirtfull);
		
		// Each two-image button array puts its _1 drawable at index 0 and its _2 drawable at index
		// 1. This holds for rankButton, mainViewButton, retryButton and diaryButton.
		rankButton = new Bitmap[2];
		rankButton[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.rank_1);
		rankButton[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.rank_2);
		
		mainViewButton = new Bitmap[2];
		mainViewButton[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.mainview_1);
		mainViewButton[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.mainview_2);
		
		retryButton = new Bitmap[2];
		retryButton[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.retry_1);
		retryButton[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.retry_2);
		
		diaryButton = new Bitmap[2];
		diaryButton[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.diary_1);
		diaryButton[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.diary_2);
		
		chengHao = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao);
		
		// Thirty slots filled by the same one-off rule; an index of 30 or more throws
		// ArrayIndexOutOfBoundsException.
		chenhaoName = new Bitmap[30];
		chenhaoName[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_1);
		chenhaoName[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_2);
		chenhaoName[2] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_3);
		chenhaoName[3] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_4);
		chenhaoName[4] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_5);
		chenhaoName[5] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_6);
		chenhaoName[6] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_7);
		chenhaoName[7] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_8);
		chenhaoName[8] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_9);
		chenhaoName[9] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_10);
		chenhaoName[10] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_11);
		chenhaoName[11] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_12);
		chenhaoName[12] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_13);
		chenhaoName[13] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_14);
		chenhaoName[14] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_15);
		chenhaoName[15] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_16);
		chenhaoName[16] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_17);
		chenhaoName[17] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_18);
		chenhaoName[18] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_19);
		chenhaoName[19] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_20);
		chenhaoName[20] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_21);
		chenhaoName[21] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_22);
		chenhaoName[22] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_23);
		chenhaoName[23] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_24);
		chenhaoName[24] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_25);
		chenhaoName[25] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_26);
		chenhaoName[26] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_27);
		chenhaoName[27] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_28);
		chenhaoName[28] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_29);
		chenhaoName[29] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.chenhao_30);
		
		shawLine = Utils.getBitmapFromDrawable(ddu.con, R.drawable.shawline);
		countNum = Utils.getBitmapFromDrawable(ddu.con, R.drawable.count_num);
		gradeCountNum = Utils.getBitmapFromDrawable(ddu.con, R.drawable.gradecount);
		// Follows the pair scheme, with jump_no at index 0 and jump_yes at index 1.
		jumpButton = new Bitmap[2];
		jumpButton[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.jump_no);
		jumpButton[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.jump_yes);
	}
	
	/**
	 * Recycles all 14 bitmap fields declared above, passing both arrays and single bitmaps to
	 * Utils.bitmapRecycle. The fields keep their references afterwards, so nothing may draw them
	 * until initData runs again.
	 */
	public void recyleBitmap(){
		// Runs before the local recycling; what it releases is decided by storeHouse, and this
		// method only triggers it.
		ddu.storeHouse.clearData();
		Utils.bitmapRecycle(zongjieBack);
		Utils.bitmapRecycle(bottle);
		Utils.bitmapRecycle(hand);
		Utils.bitmapRecycle(npcIcon);
		Utils.bitmapRecycle(diaryButton);
		Utils.bitmapRecycle(mainViewButton);
		Utils.bitmapRecycle(rankButton);
		Utils.bitmapRecycle(retryButton);
		Utils.bitmapRecycle(chengHao);
		Utils.bitmapRecycle(chenhaoName);
		Utils.bitmapRecycle(shawLine);
		Utils.bitmapRecycle(countNum);
		Utils.bitmapRecycle(gradeCountNum);
		Utils.bitmapRecycle(jumpButton);
	}
	
}
