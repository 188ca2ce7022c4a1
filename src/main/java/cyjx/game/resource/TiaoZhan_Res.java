/*
 * Loads and releases the bitmaps for one challenge-mode round. The constructor runs initData at
 * once, and initData works in three steps. It first creates the effect resource objects inside
 * ddu.storeHouse and ddu.pauseViewRes, then loads only the image set for the scene held in the
 * static TiaoZhan_View.currentScence, then the images every scene uses. Each bitmap is a public
 * field that other classes read directly, so a field stays null until its group is loaded.
 * recyleBitmap undoes the work: it asks storeHouse to clear its data, then passes each of the four
 * groups to Utils.bitmapRecycle, whatever scene was loaded.
 */
package cyjx.game.resource;

import android.graphics.Bitmap;

import cyjx.game.NvWuGarden.R;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;
import cyjx.game.view.TiaoZhan_View;

public class TiaoZhan_Res {
	/**
	 * Supplies the Android context (ddu.con) used by every image load, and owns the storeHouse and
	 * pauseViewRes slots that initData fills.
	 */
	DoDealAndUi ddu;
	/**
	 * Head and whole-figure images for scene 1, loaded in initMagicalforestData; princeFull is the
	 * exception, since initKingdomGardenData loads it with the scene 2 set.
	 */
	public Bitmap spriteTuduFull,spriteTuduHead,flowerHead,flowerFull,unicornHead,unicornFull,
	princeFull;
	/**
	 * One shine image per scene (shine1 for scene 1, shine2 for scene 2, shine3 for scene 3), so
	 * after a single initData call only the current scene's shine field is non-null.
	 */
	public Bitmap shine1,shine2,shine3;
	/**
	 * Filled only when currentScence is 3.
	 */
	public Bitmap vampireFull,vampireHead,mummyHead,mummyFull,corpseHead,corpseFull;
	/**
	 * The three spirit images belong to the scene 3 set, while initCommonData loads the panda,
	 * witch and fairy images for every scene.
	 */
	public Bitmap smallSpirtFull,spirtFull,oldSpirtFull,smallPandaFull,smallPandaHead,oldWitchHead,oldWitchFull
	,oldFairyHead,oldFairyFull;
	public Bitmap smallPrinceFull;
	public Bitmap kingFull;
	/**
	 * Filled only when currentScence is 2.
	 */
	public Bitmap nobleFull,nobleHead,captionFull,captionHead,astronautHead,astronautFull;
	
	/**
	 * title3_Img and title4_Img load from the pack_lucky and pack_retry drawables, and luckyPack
	 * from pack_icon3; all three are common to every scene.
	 */
	public Bitmap title3_Img,title4_Img,luckyPack,timeEnd;
	//暂停界面
	public Bitmap pauseButton[];
	public Bitmap blackShadow,grade_icon;
	/**
	 * Holds three images in the order progress_1, progress, progress_2, so index 1 is the drawable
	 * without a suffix.
	 */
	public Bitmap progress[];
	public Bitmap proIcon[];
	/**
	 * These two-frame arrays share one field name across all scenes, but each scene loader fills
	 * them from its own drawables, and recyleCommonData releases them.
	 */
	public Bitmap newBigTuken[],
	newSmalltuken[];
	//	倒计时
	public Bitmap djsStart;
	public Bitmap tudouleafout;
	/*********************魔法森林******************************************************************************/
	//云朵
	public Bitmap magicalforestCloud[];
	//魔法森林天空
	public Bitmap magicalforestSky;
	//魔法森林
	public Bitmap magicalforest;
	//普通小土豆
	public Bitmap smallTudu;
	//灵动老土豆
	public Bitmap oldTudu;
	//时限土豆
	public Bitmap timeTuduHead,timeTuduFull;
	//炸弹土豆
	public Bitmap boomHead,boomFull;
	//金币土豆
	public Bitmap goldTuduHead,goldTuduFull;
	//大嘴童
	public Bitmap babyTuduHead,babyTuduFull;
	/*	 *********************皇家花园****************************************************************************/
	//云朵
	public Bitmap KingdomGardenCloud[];
	//皇家花园天空
	public Bitmap KingdomGardenSky;
	//皇家花园
	public Bitmap KingdomGarden;
	/****************************月光墓地**************************************************************************/
	//月光墓地天空
	public Bitmap moonlightcemeterySky;
	//月光墓地
	public Bitmap moonlightcemetery;
	//月光墓地云朵
	public Bitmap mlcCloud[];
	/**************************通用*****************************************************************************/
	//大土豆
	public Bitmap bigTudu;
	//关卡等级
	public Bitmap gate_Grade;
	public Bitmap clock;
	//数字背景
	public Bitmap numCon;
	/**
	 * Holds five images loaded from growing5 through harvesting30 in that order; readers select
	 * one by its position in the array.
	 */
	public Bitmap judge[];
	public Bitmap cutDown10Sec;
	//按钮
	public Bitmap timePauseButton[],AnyLianjiButton[],outGoldButton[];
	//道具
	public Bitmap daojuUseShow[],noDaojuUse[];
	//l e v
	public Bitmap lev[],levNum,showLevel,showLevelNum,goldOutMe,gainAll;
	/**
	 * Loading happens inside the constructor, so TiaoZhan_View.currentScence must already hold the
	 * scene number before the object is built. ddu and ddu.storeHouse must also be non-null,
	 * because initData writes into storeHouse straight away.
	 */
	public TiaoZhan_Res(DoDealAndUi ddu){
		this.ddu=ddu;
		initData();
	}


	//初始化图片资源
	public void initData(){
		//初始化关卡内的花布资源
		ddu.storeHouse.bottleRes=new Bottle_Res(ddu);
		ddu.storeHouse.lianjiRes=new Lianji_Res(ddu);
		ddu.storeHouse.lianjiBreakRes=new LianjiBreak_Res(ddu);
		ddu.storeHouse.addSecondRes=new AddSecond_Res(ddu);
		ddu.storeHouse.startRes=new Start_Res(ddu);
		ddu.storeHouse.duDjsRes=new DuDjs_Res(ddu);
		ddu.storeHouse.boomRes=new Boom_Res(ddu);
		ddu.storeHouse.vapourRes=new Vapour_Res(ddu);
		// Pause screen resources are stored on ddu itself rather than in storeHouse.
		ddu.pauseViewRes=new PauseView_Res(ddu);
		// Loads exactly one scene set: case 1 runs the forest loader, case 2 the garden loader and
		// case 3 the cemetery loader. Any other value matches no case, so no scene images load and
		// newSmalltuken and newBigTuken stay null, while initCommonData still runs.
		switch (TiaoZhan_View.currentScence) {
		case 1:
			initMagicalforestData();
			break;
		case 2:
			initKingdomGardenData();
			break;
		case 3:
			initMoonlightCemeteryData();
			break;
		}
		// Runs after the scene set in every case.
		initCommonData();
	}


//	消毁图片资源
	public void  recyleBitmap(){
		// storeHouse is cleared before this class's own images; its effect resource objects were
		// created at the top of initData.
		ddu.storeHouse.clearData();
		// All three scene groups are passed on regardless of which one initData loaded. After a
		// single load, the fields of the two other scenes are still null when they reach
		// Utils.bitmapRecycle.
		recyleMagicalforestData();
		recyleKingdomGardenData();
		recyleMoonlightCemeteryData();
		recyleCommonData();
	}

	
/**
 * Loads the scene 1 set. For example, afterwards magicalforestCloud has two entries, mfcloud_1 at
 * index 0 and mfcloud_2 at index 1, and the two token arrays hold newsmall_1/2 and newbig_1/2.
 */
public void initMagicalforestData(){
	// The token arrays filled here are released by recyleCommonData, not by
	// recyleMagicalforestData.
	newSmalltuken=new Bitmap[2];
	newSmalltuken[0]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.newsmall_1);
	newSmalltuken[1]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.newsmall_2);
	newBigTuken=new Bitmap[2];
	newBigTuken[0]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.newbig_1);
	newBigTuken[1]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.newbig_2);
	magicalforestCloud=new Bitmap[2];
	magicalforestCloud[0]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.mfcloud_1);
	magicalforestCloud[1]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.mfcloud_2);
	// Uses the same blue_sky drawable as KingdomGardenSky; only one of the two fields is filled,
	// because initData runs one scene loader.
	magicalforestSky=Utils.getBitmapFromDrawable(ddu.con,R.drawable.blue_sky);
	magicalforest=Utils.getBitmapFromDrawable(ddu.con,R.drawable.magicalforest);
	smallTudu=Utils.getBitmapFromDrawable(ddu.con,R.drawable.smalltudu);
	oldTudu=Utils.getBitmapFromDrawable(ddu.con,R.drawable.oldtudu);
	spriteTuduHead=Utils.getBitmapFromDrawable(ddu.con,R.drawable.spritetuduhead);
	flowerHead=Utils.getBitmapFromDrawable(ddu.con,R.drawable.flowerhead);
	unicornHead=Utils.getBitmapFromDrawable(ddu.con,R.drawable.unicornhead);
	spriteTuduFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.spritetudufull);
	flowerFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.flowerfull);
	unicornFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.unicornfull);
	shine1=Utils.getBitmapFromDrawable(ddu.con,R.drawable.shine1);
	}
/**
 * Loads the scene 2 set, filling the shared token arrays from the smalltuken and bigtuken
 * drawables instead of the newsmall and newbig ones.
 */
public void initKingdomGardenData(){
	newSmalltuken=new Bitmap[2];
	newSmalltuken[0]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.smalltuken_1);
	newSmalltuken[1]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.smalltuken_2);
	newBigTuken=new Bitmap[2];
	newBigTuken[0]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.bigtuken_1);
	newBigTuken[1]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.bigtuken_2);
	KingdomGardenCloud=new Bitmap[2];
	KingdomGardenCloud[0]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.kgcloud_1);
	KingdomGardenCloud[1]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.kgcloud_2);
	KingdomGardenSky=Utils.getBitmapFromDrawable(ddu.con,R.drawable.blue_sky);
	KingdomGarden=Utils.getBitmapFromDrawable(ddu.con,R.drawable.kingdomgarden);
	smallPrinceFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.smallprincefull);
	princeFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.princefull);
	kingFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.kingfull);
	nobleHead=Utils.getBitmapFromDrawable(ddu.con,R.drawable.noblehead);
	nobleFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.noblefull);
	captionHead=Utils.getBitmapFromDrawable(ddu.con,R.drawable.captionhead);
	captionFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.captionfull);
	astronautHead=Utils.getBitmapFromDrawable(ddu.con,R.drawable.astronauthead);
	astronautFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.astronautfull);
	shine2=Utils.getBitmapFromDrawable(ddu.con,R.drawable.shine2);
	}
/**
 * Loads the scene 3 set, filling the shared token arrays from the night-prefixed drawables;
 * mlcCloud plays the role that the cloud arrays play in the other scenes.
 */
public void initMoonlightCemeteryData(){
	newSmalltuken=new Bitmap[2];
	newSmalltuken[0]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.nightsmalltuken_1);
	newSmalltuken[1]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.nightsmalltuken_2);
	newBigTuken=new Bitmap[2];
	newBigTuken[0]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.nightbigtuken_1);
	newBigTuken[1]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.nightbigtuken_2);
	moonlightcemeterySky=Utils.getBitmapFromDrawable(ddu.con,R.drawable.mlc_sky);
	moonlightcemetery=Utils.getBitmapFromDrawable(ddu.con,R.drawable.moonlightcemetery);
	
	mlcCloud=new Bitmap[2];
	mlcCloud[0]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.mlccloud_1);
	mlcCloud[1]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.mlccloud_2);
	
	smallSpirtFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.smallspirtfull);
	spirtFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.spirtfulll);
	oldSpirtFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.oldspirtfull);
	corpseHead=Utils.getBitmapFromDrawable(ddu.con,R.drawable.corpsehead);
	corpseFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.corpsefull);
	mummyHead=Utils.getBitmapFromDrawable(ddu.con,R.drawable.mummyhead);
	mummyFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.mummyfull);
	vampireHead=Utils.getBitmapFromDrawable(ddu.con,R.drawable.vampirehead);
	vampireFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.vampirefull);
	shine3=Utils.getBitmapFromDrawable(ddu.con,R.drawable.shine3);
	
	
	}
/**
 * Runs for every scene. It covers the special potato kinds, the panda, witch and fairy figures,
 * buttons, progress and rating images, and the level and pack images.
 */
public void initCommonData(){
	bigTudu=Utils.getBitmapFromDrawable(ddu.con,R.drawable.bigtudu);
	gate_Grade=Utils.getBitmapFromDrawable(ddu.con,R.drawable.gate_grade);
	clock=Utils.getBitmapFromDrawable(ddu.con,R.drawable.clock);
	djsStart=Utils.getBitmapFromDrawable(ddu.con,R.drawable.djsstart);
	tudouleafout=Utils.getBitmapFromDrawable(ddu.con,R.drawable.tudouleafout);
	
	timeTuduHead=Utils.getBitmapFromDrawable(ddu.con,R.drawable.timetuduhead);
	timeTuduFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.timetudufull);
	boomHead=Utils.getBitmapFromDrawable(ddu.con,R.drawable.boomtuduhead);
	boomFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.boomtudufull);
	goldTuduHead=Utils.getBitmapFromDrawable(ddu.con,R.drawable.goldtuduhead);
	goldTuduFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.goldtudufull);
	babyTuduHead=Utils.getBitmapFromDrawable(ddu.con,R.drawable.babyhead);
	babyTuduFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.babyfull);
	smallPandaHead=Utils.getBitmapFromDrawable(ddu.con,R.drawable.smallpandahead);
	smallPandaFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.smallpandafull);
	oldWitchHead=Utils.getBitmapFromDrawable(ddu.con,R.drawable.oldwitchhead);
	oldWitchFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.oldwitchfull);
	oldFairyHead=Utils.getBitmapFromDrawable(ddu.con,R.drawable.oldfairyhead);
	oldFairyFull=Utils.getBitmapFromDrawable(ddu.con,R.drawable.oldfairyfull);
	
	
	// Each two-state button array puts the _no drawable at index 0 and the _yes drawable at index
	// 1; timePauseButton, AnyLianjiButton and outGoldButton below follow the same layout.
	pauseButton=new Bitmap[2];
	pauseButton[0]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.pause_no);
	pauseButton[1]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.pause_yes);
	// Three entries, unlike the two-entry arrays around it; see the field comment for their order.
	progress=new Bitmap[3];
	progress[0]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.progress_1);
	progress[1]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.progress);
	progress[2]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.progress_2);
	proIcon=new Bitmap[2];
	proIcon[0]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.proicon_1);
	proIcon[1]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.proicon_2);
	grade_icon=Utils.getBitmapFromDrawable(ddu.con,R.drawable.grade_icon);
	timeEnd=Utils.getBitmapFromDrawable(ddu.con,R.drawable.timeend);
	// Index 0 is growing5 and index 4 is harvesting30; changing this order changes which image a
	// given index draws.
	judge=new Bitmap[5];
	judge[0]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.growing5);
	judge[1]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.gathering10);
	judge[2]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.croping15);
	judge[3]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.reaping20);
	judge[4]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.harvesting30);
	cutDown10Sec=Utils.getBitmapFromDrawable(ddu.con,R.drawable.cutdown10sec);
	timePauseButton=new Bitmap[2];
	timePauseButton[0]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.timepause_no);
	timePauseButton[1]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.timepause_yes);
	AnyLianjiButton=new Bitmap[2];
	AnyLianjiButton[0]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.anylianji_no);
	AnyLianjiButton[1]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.anylianji_yes);
	outGoldButton=new Bitmap[2];
	outGoldButton[0]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.outgold_no);
	outGoldButton[1]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.outgold_yes);
	// Index 0 is time pause, 1 is any-lianji and 2 is out-gold. This matches noDaojuUse and the
	// order of the three button arrays above, so one item index selects the matching image in each
	// of them.
	daojuUseShow=new Bitmap[3];
	daojuUseShow[0]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.timepauseshow);
	daojuUseShow[1]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.anylianjishow);
	daojuUseShow[2]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.outgoldshow);
	noDaojuUse=new Bitmap[3];
	noDaojuUse[0]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.notimepause);
	noDaojuUse[1]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.noanylianji);
	noDaojuUse[2]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.nooutgold);
	numCon=Utils.getBitmapFromDrawable(ddu.con,R.drawable.numcon);
	goldOutMe=Utils.getBitmapFromDrawable(ddu.con,R.drawable.goldoutme);
	gainAll=Utils.getBitmapFromDrawable(ddu.con,R.drawable.gainall);
	blackShadow=Utils.getBitmapFromDrawable(ddu.con,R.drawable.blackshadow);
	
	// The letters l, e and v sit at indices 0, 1 and 2; levNum is loaded separately, just after.
	lev=new Bitmap[3];
	lev[0]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.l);
	lev[1]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.e);
	lev[2]=Utils.getBitmapFromDrawable(ddu.con,R.drawable.v);
	levNum=Utils.getBitmapFromDrawable(ddu.con,R.drawable.levnum);
	
	
	showLevel=Utils.getBitmapFromDrawable(ddu.con,R.drawable.showlevel);
	showLevelNum=Utils.getBitmapFromDrawable(ddu.con,R.drawable.showlevnum);
	title3_Img=Utils.getBitmapFromDrawable(ddu.con,R.drawable.pack_lucky);
	title4_Img=Utils.getBitmapFromDrawable(ddu.con,R.drawable.pack_retry); 
	luckyPack=Utils.getBitmapFromDrawable(ddu.con,R.drawable.pack_icon3); 
	}

	/**
	 * Releases each field initMagicalforestData loaded except the two token arrays, which
	 * recyleCommonData handles for all scenes.
	 */
	public void recyleMagicalforestData(){
		Utils.bitmapRecycle(magicalforestCloud);
		Utils.bitmapRecycle(magicalforestSky);
		Utils.bitmapRecycle(magicalforest);
		Utils.bitmapRecycle(smallTudu);
		Utils.bitmapRecycle(oldTudu);
		Utils.bitmapRecycle(spriteTuduHead);
		Utils.bitmapRecycle(flowerHead);
		Utils.bitmapRecycle(unicornHead);
		Utils.bitmapRecycle(spriteTuduFull);
		Utils.bitmapRecycle(flowerFull);
		Utils.bitmapRecycle(unicornFull);
		Utils.bitmapRecycle(shine1);
	}
	/**
	 * Releases each field initKingdomGardenData loaded except the two token arrays, which are left
	 * to recyleCommonData.
	 */
	public void recyleKingdomGardenData(){
		Utils.bitmapRecycle(KingdomGardenCloud);
		Utils.bitmapRecycle(KingdomGardenSky);
		Utils.bitmapRecycle(KingdomGarden);
		Utils.bitmapRecycle(smallPrinceFull);
		Utils.bitmapRecycle(princeFull);
		Utils.bitmapRecycle(kingFull);
		Utils.bitmapRecycle(nobleHead);
		Utils.bitmapRecycle(nobleFull);
		Utils.bitmapRecycle(captionHead);
		Utils.bitmapRecycle(captionFull);
		Utils.bitmapRecycle(astronautHead);
		Utils.bitmapRecycle(astronautFull);
		Utils.bitmapRecycle(shine2);
	}
	/**
	 * Releases each field initMoonlightCemeteryData loaded except the two token arrays, which are
	 * left to recyleCommonData.
	 */
	public void recyleMoonlightCemeteryData(){
		Utils.bitmapRecycle(moonlightcemeterySky);
		Utils.bitmapRecycle(moonlightcemetery);
		Utils.bitmapRecycle(mlcCloud);
		Utils.bitmapRecycle(smallSpirtFull);
		Utils.bitmapRecycle(spirtFull);
		Utils.bitmapRecycle(oldSpirtFull);
		Utils.bitmapRecycle(corpseHead);
		Utils.bitmapRecycle(corpseFull);
		Utils.bitmapRecycle(mummyHead);
		Utils.bitmapRecycle(mummyFull);
		Utils.bitmapRecycle(vampireHead);
		Utils.bitmapRecycle(vampireFull);
		Utils.bitmapRecycle(shine3);
	}
	/**
	 * Releases each image initCommonData loaded, plus the per-scene token arrays. Arrays are
	 * passed whole and single bitmaps one at a time, both to Utils.bitmapRecycle.
	 */
	public void recyleCommonData(){
		Utils.bitmapRecycle(bigTudu);
		// The token arrays are released here because all three scene loaders fill them, so
		// whichever scene ran, these fields hold its frames.
		Utils.bitmapRecycle(newSmalltuken);
		Utils.bitmapRecycle(newBigTuken);
		Utils.bitmapRecycle(gate_Grade);
		Utils.bitmapRecycle(clock);
		Utils.bitmapRecycle(djsStart);
		Utils.bitmapRecycle(tudouleafout);

		Utils.bitmapRecycle(timeTuduHead);
		Utils.bitmapRecycle(timeTuduFull);
		Utils.bitmapRecycle(boomHead);
		Utils.bitmapRecycle(boomFull);
		Utils.bitmapRecycle(goldTuduHead);
		Utils.bitmapRecycle(goldTuduFull);
		Utils.bitmapRecycle(babyTuduHead);
		Utils.bitmapRecycle(babyTuduFull);
		Utils.bitmapRecycle(smallPandaHead);
		Utils.bitmapRecycle(smallPandaFull);
		Utils.bitmapRecycle(oldWitchHead);
		Utils.bitmapRecycle(oldWitchFull);
		Utils.bitmapRecycle(oldFairyHead);
		Utils.bitmapRecycle(oldFairyFull);
		// The button and item arrays are passed whole, so every state image (index 0 and index 1,
		// or all three item entries) is released in one call.
		Utils.bitmapRecycle(pauseButton);
		Utils.bitmapRecycle(progress);
		Utils.bitmapRecycle(proIcon);
		Utils.bitmapRecycle(grade_icon);
		Utils.bitmapRecycle(timeEnd);
		Utils.bitmapRecycle(judge);
		Utils.bitmapRecycle(cutDown10Sec);
		Utils.bitmapRecycle(timePauseButton);
		Utils.bitmapRecycle(AnyLianjiButton);
		Utils.bitmapRecycle(outGoldButton);
		Utils.bitmapRecycle(daojuUseShow);
		Utils.bitmapRecycle(noDaojuUse);
		Utils.bitmapRecycle(numCon);
		Utils.bitmapRecycle(goldOutMe);
		Utils.bitmapRecycle(gainAll);
		Utils.bitmapRecycle(blackShadow);
		Utils.bitmapRecycle(levNum);
		// lev is an array of three letters, while levNum beside it is a single bitmap.
		Utils.bitmapRecycle(lev);
		Utils.bitmapRecycle(showLevel);
		Utils.bitmapRecycle(showLevelNum);
		Utils.bitmapRecycle(title3_Img);
		Utils.bitmapRecycle(title4_Img);
		Utils.bitmapRecycle(luckyPack);

	}
	
}
