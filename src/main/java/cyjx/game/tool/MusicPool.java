/*
 * Plays the game's short sound effects and its looping tracks, each picked by an integer ID. IDs
 * below 100 are effects decoded into one shared SoundPool, and IDs 100 to 106 are tracks, each
 * held by its own static MediaPlayer field. Building an instance loads all fifty effects and
 * stores the given DoDealAndUi in a static field. The track methods later read its con context, so
 * one instance must exist before any track is requested. playMusic is the single entry point: it
 * checks the DoDealAndUi.isMusic switch, then either plays an effect at once or starts a new
 * thread that calls the synchronized method for the requested track. All state is static and
 * shared by every caller.
 */
package cyjx.game.tool;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import cyjx.game.NvWuGarden.R;
import cyjx.game.door.DoDealAndUi;

/**
 * 
 * 游戏里面有音效和背景音乐。
 * 音效用soundpool 
 * 背景音乐用mediaPlay，循环播放。
 * 为了区别开，ID号 音效单纯是数字   背景音乐是一百以上的数字。
 *
 */
public class MusicPool {
	
	/**
	 * Static even though the constructor assigns it through this, so each new instance replaces
	 * it. The track methods read con from whichever instance was built last.
	 */
	static DoDealAndUi ddu;
	/**
	 * Stays null until the constructor runs; playMusic tests for null before playing any effect.
	 */
	static SoundPool soundPool;
	
//////////////////////////音效///////////////////////////////////////////////////////////////////////////////////	
	public static final float left_soundNum = 0.8f; //左边声音 大小
	/**
	 * Left and right gains for most effects, on SoundPool's 0.0 to 1.0 scale. Effects 48 to 50
	 * ignore these and play at 1.0.
	 */
	public static final float right_SoundNum = 0.8f;//右边声音 大小
	
	/**
	 * Each effect constant equals the position of its load call in the constructor, counted from
	 * 1, and playMusic passes that same number to SoundPool.play as the sound ID. This relies on
	 * the pool numbering sounds 1, 2, 3 in load order, so a new effect needs a load call appended
	 * at the end, a constant with the next number (51), and a matching case. Inserting a load call
	 * in the middle would shift every later sound.
	 */
	public static final int buttonMusic_ID_1 = 1;//按钮音乐
	public static final int saiziOutMusic_ID_1 = 2;//骰子出发音乐
	public static final int mfsmalltuduMusic_ID_1 = 3;//魔法 小炸图鉴音乐
	public static final int kfsmalltuduMusic_ID_1 = 4;//王国 小炸图鉴音乐
	public static final int mcsmalltuduMusic_ID_1 = 5;//墓场 小炸图鉴音乐
	public static final int oldtuduMusic_ID_1 = 6;//老兵图鉴音乐
	public static final int oldWitchMusic_ID_1 = 7;//老巫婆图鉴音乐
	public static final int oldFairlyMusic_ID_1 = 8;//老仙女图鉴音乐
	public static final int growingMusic_ID_1 = 9;//种子生长音乐
	public static final int gatheringMusic_ID_1 = 10;//种子聚集音乐
	public static final int cropingMusic_ID_1 = 11;//泡泡破裂音乐
	public static final int reapingMusic_ID_1 = 12;//收割声音音乐
	public static final int harvestingMusic_ID_1 = 13;//收获音乐
	public static final int lianjiBreakMusic_ID_1 = 14;//连击断裂音乐
	public static final int start01Music_ID_1 = 15;//01start
	/**
	 * The suffixes _ID_2 to _ID_4 do not mark variants of one sound; these are three separate
	 * effects with IDs 16 to 18, each loaded from its own start resource.
	 */
	public static final int start02Music_ID_2 = 16;//02start
	public static final int start03Music_ID_3 = 17;//03start
	public static final int start04Music_ID_4 = 18;//04start
	public static final int timeOutMusic_ID_1 = 19;//时间结束音乐
	public static final int addTimeMusic_ID_1 = 20;//加时音乐
	public static final int spShowMusic_ID_1 = 21;//特殊卡片出现音乐
	/**
	 * Each region has four such constants that share one comment, but they map to distinct
	 * resources, mfbigtu_1 to mfbigtu_4, in the constructor.
	 */
	public static final int mfbigtuduMusic_ID_1 = 22;//米好魔法 xxxx。好极了
	public static final int mfbigtuduMusic_ID_2 = 23;//米好魔法 xxxx。好极了
	public static final int mfbigtuduMusic_ID_3 = 24;//米好魔法 xxxx。好极了
	public static final int mfbigtuduMusic_ID_4 = 25;//米好魔法 xxxx。好极了
	public static final int kfbigtuduMusic_ID_1 = 26;//哇偶王国 xxxx。棒极了
	public static final int kfbigtuduMusic_ID_2 = 27;//哇偶王国 xxxx。很厉害
	public static final int kfbigtuduMusic_ID_3 = 28;//哇偶王国 xxxx。干得不错
	public static final int kfbigtuduMusic_ID_4 = 29;//哇偶王国 xxxx。太苛害了
	public static final int mcbigtuduMusic_ID_1 = 30;//好梦墓场 xxxx。很出色。
	public static final int mcbigtuduMusic_ID_2 = 31;//好梦墓场 xxxx。干得不错。
	public static final int mcbigtuduMusic_ID_3 = 32;//好梦墓场 xxxx。干得不错
	public static final int mcbigtuduMusic_ID_4 = 33;//好梦墓场 xxxx，真厉害
	public static final int tujianPage1Music_ID_1 = 34;//图鉴翻页声音
	public static final int tujianPage2Music_ID_2 = 35;//图鉴翻页声音
	public static final int goldTuduOutMusic_ID_1 = 36;//金币
	public static final int babyTuduOutMusic_ID_1 = 37;//稚宝图鉴音乐
	public static final int pandaTuduOutMusic_ID_1 = 38;//熊猫图鉴音乐
	public static final int spriteTuduOutMusic_ID_1 = 39;//小精怪图鉴音乐
	public static final int unicornTuduOutMusic_ID_1 = 40;//独角兽图鉴音乐
	public static final int flowerTuduOutMusic_ID_1 = 41;//花仙子图鉴音乐
	public static final int nobleTuduOutMusic_ID_1 = 42;//贵族图鉴音乐
	public static final int captionTuduMusic_ID_1 = 43;//队长图鉴音乐
	public static final int astronautTuduOutMusic_ID_1 = 44;//宇航员图鉴音乐
	public static final int corpseTuduOutMusic_ID_1 = 45;//僵尸图鉴音乐
	public static final int vampireTuduOutMusic_ID_1 = 46;//吸星怪图鉴音乐
	public static final int mummyTuduOutMusic_ID_1 = 47;//木乃伊图鉴音乐
	public static final int outBoomMusic_ID_1 = 48;//爆炸卡片
	public static final int boomMusic_ID_1 = 49;//爆炸音乐
	/**
	 * Highest effect ID. playMusic sends anything under 100 to the pool, so effect IDs can grow to
	 * 99 without colliding with track IDs.
	 */
	public static final int outGoldDaojuMusic_ID_1 = 50;//金币道具出现音乐
	
	
//////////////////////////背景音乐MediaPlay///////////////////////////////////////////////////////////////////////////////////
	public static MediaPlayer magicalforestMusic_1;//魔法森林背景音乐
	/**
	 * Track IDs run from 100 to 106. Each pairs with a static MediaPlayer field that stays null
	 * until its track method first runs.
	 */
	public static final int magicalforestMusic_ID_1 = 101;//魔法森林背景音乐ID
	public static MediaPlayer kingdomgardenMusic_1;//王国花园背景音乐
	public static final int kingdomgardenMusic_ID_1 = 102;//王国花园背景音乐ID
	public static final int moonlightcemeteryMusic_ID_1 = 103;//月亮墓地背景音乐ID
	public static MediaPlayer moonlightcemeteryMusic_1;//月亮墓地背景音乐
	public static MediaPlayer backMusic_1;//背景中背景音乐
	/**
	 * 100 fails the musicID<100 test in playMusic, so this ID takes the track branch like 101 to
	 * 106.
	 */
	public static final int backMusic_ID_1 = 100;//背景音乐ID
	public static final int timeWarnMusic_ID_1 = 104;//时间警告音乐
	/**
	 * The field name differs in spelling from the ID constant above; timeWarn_Music_1 uses this
	 * spelling.
	 */
	public static MediaPlayer timeWarnMuscic_1;//时间警告音乐
	public static final int bottleOutNpcMusic_ID_1 = 105;//瓶子里面NPC出现音乐
	public static MediaPlayer bottleOutNpcMusic_1;//瓶子里面NPC出现音乐
	public static final int usePropMusic_ID_1 = 106;//使用道具的时候出现音乐
	public static MediaPlayer usePropMusic_1;//使用道具的时候出现音乐
	
	
	/**
	 * Cleared when construction starts and set once every load call has returned. While it is
	 * false, effect requests fall into the track switch, match no case, and play nothing.
	 */
	public static boolean isLoadMusicFinish = false;//音乐是不是加载完毕了
	
	/**
	 * Builds the pool and issues the fifty load calls in the exact order of the effect constants.
	 * That order alone ties each constant to its sound.
	 */
	public MusicPool(DoDealAndUi ddu)
	{
		isLoadMusicFinish = false;
		
		// Writes the static field, so the static play methods and the track threads can reach the
		// context without an instance.
		this.ddu = ddu;
		
		System.out.println("开始加载音乐------------------");
		// Up to 20 effect streams can sound at once on the music stream. Once that limit is
		// reached, the pool decides which stream gives way.
		soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
		
		// Load number 1, matching buttonMusic_ID_1. Each following call takes the next number, up
		// to 50 on the last call.
		soundPool.load(this.ddu.con, R.raw.button, 0);//按钮
		soundPool.load(this.ddu.con, R.raw.saiziout, 0);//骰子出现
		soundPool.load(this.ddu.con, R.raw.mfsmalltudu, 0);//魔法
		soundPool.load(this.ddu.con, R.raw.kfsmalltudu, 0);//王国
		soundPool.load(this.ddu.con, R.raw.mcsmalltudu, 0);//墓场
		soundPool.load(this.ddu.con, R.raw.oldtudu, 0);//老兵
		soundPool.load(this.ddu.con, R.raw.oldwitch, 0);//老巫婆
		soundPool.load(this.ddu.con, R.raw.oldfairly, 0);//老仙女
		soundPool.load(this.ddu.con, R.raw.growing, 0);//种子
		soundPool.load(this.ddu.con, R.raw.gathering, 0);//种子
		soundPool.load(this.ddu.con, R.raw.croping, 0);//泡泡破裂
		soundPool.load(this.ddu.con, R.raw.reaping, 0);//收割声音
		soundPool.load(this.ddu.con, R.raw.harvesting, 0);//收获声音
		soundPool.load(this.ddu.con, R.raw.combo_break, 0);//连击断裂
		soundPool.load(this.ddu.con, R.raw.start01, 0);
		soundPool.load(this.ddu.con, R.raw.start02, 0);
		soundPool.load(this.ddu.con, R.raw.start03, 0);
		soundPool.load(this.ddu.con, R.raw.start04, 0);
		soundPool.load(this.ddu.con, R.raw.timeout, 0);//时间结束
		soundPool.load(this.ddu.con, R.raw.timer, 0);//加时
		soundPool.load(this.ddu.con, R.raw.bonus_appear, 0);//奖励卡片
		soundPool.load(this.ddu.con, R.raw.mfbigtu_1, 0);//米好魔法
		soundPool.load(this.ddu.con, R.raw.mfbigtu_2, 0);//米好魔法
		soundPool.load(this.ddu.con, R.raw.mfbigtu_3, 0);//米好魔法
		soundPool.load(this.ddu.con, R.raw.mfbigtu_4, 0);//米好魔法
		soundPool.load(this.ddu.con, R.raw.kfbigtudu_1, 0);//哇偶王国
		soundPool.load(this.ddu.con, R.raw.kfbigtudu_2, 0);//哇偶王国
		soundPool.load(this.ddu.con, R.raw.kfbigtudu_3, 0);//哇偶王国
		soundPool.load(this.ddu.con, R.raw.kfbigtudu_4, 0);//哇偶王国
		soundPool.load(this.ddu.con, R.raw.mcbigtudu_1, 0);//好梦墓场
		soundPool.load(this.ddu.con, R.raw.mcbigtudu_2, 0);//好梦墓场
		soundPool.load(this.ddu.con, R.raw.mcbigtudu_3, 0);//好梦墓场
		soundPool.load(this.ddu.con, R.raw.mcbigtudu_4, 0);//好梦墓场
		soundPool.load(this.ddu.con, R.raw.page1, 0);//图鉴翻页
		soundPool.load(this.ddu.con, R.raw.page2, 0);//图鉴翻页
		soundPool.load(this.ddu.con, R.raw.gold, 0);//金币
		soundPool.load(this.ddu.con, R.raw.babyoutmusic, 0);//稚宝
		soundPool.load(this.ddu.con, R.raw.pandaoutmusic, 0);//熊猫
		soundPool.load(this.ddu.con, R.raw.spriteoutmusic, 0);//小精怪
		soundPool.load(this.ddu.con, R.raw.uniconoutmusic, 0);//独角兽
		soundPool.load(this.ddu.con, R.raw.floweroutmusic, 0);//花仙子
		soundPool.load(this.ddu.con, R.raw.nobleoutmusic, 0);//贵族
		soundPool.load(this.ddu.con, R.raw.captionoutmusic, 0);//队长
		soundPool.load(this.ddu.con, R.raw.astronautoutmusic, 0);//宇航员
		soundPool.load(this.ddu.con, R.raw.corpseoutmusic, 0);//僵尸
		soundPool.load(this.ddu.con, R.raw.vampireoutmusic, 0);//吸星怪
		soundPool.load(this.ddu.con, R.raw.mummyoutmusic, 0);//木乃伊
		soundPool.load(this.ddu.con, R.raw.outboom, 0);//爆炸卡片
		soundPool.load(this.ddu.con, R.raw.boom, 0);//爆炸
		// Load number 50, matching outGoldDaojuMusic_ID_1. New effects must be loaded after this
		// line to keep the numbering.
		soundPool.load(this.ddu.con, R.raw.outgolddaoju, 0);//金币道具出现
		
	
		
		System.out.println("加载音乐结束------------------");
		
		// Set only after every load call has been issued, even though the pool decodes the files
		// itself.
		isLoadMusicFinish = true;
	}
	
	/**
	 * Does nothing at all while DoDealAndUi.isMusic is false. An unknown ID in either switch is
	 * ignored without error. Example: 22 plays pool sound 22 at 0.8 on both sides, while 101
	 * starts a thread that restarts the magical forest track.
	 */
	public static void playMusic(int musicID)
	{
		if(DoDealAndUi.isMusic)
		{
		
			// Both conditions must hold. An effect ID requested before loading finishes drops to
			// the else branch, which has no case below 100, so the request is lost rather than
			// queued.
			if(musicID<100&&isLoadMusicFinish)
			{
				if(soundPool!=null)
				{
						// Every case passes priority 0, loop 0 (play once, no repeat) and rate 1
						// (normal speed). The stream ID returned by play is discarded, so nothing
						// here can stop or adjust an effect once it starts.
						switch (musicID) {
						
						case buttonMusic_ID_1:
							{
								soundPool.play(1, left_soundNum, right_SoundNum, 0, 0, 1);//按钮音乐
							}
							break;
						case saiziOutMusic_ID_1:
						{
								soundPool.play(2,left_soundNum, right_SoundNum, 0, 0, 1);//骰子出现音乐
						}
							break;
						case mfsmalltuduMusic_ID_1:
						{
							soundPool.play(3, left_soundNum, right_SoundNum, 0, 0, 1);//魔法 小炸图鉴音乐
						}
						break;
						case kfsmalltuduMusic_ID_1:
						{
							soundPool.play(4, left_soundNum, right_SoundNum, 0, 0, 1);//王国 小炸图鉴音乐
						}
						break;
						case mcsmalltuduMusic_ID_1:
						{
							soundPool.play(5, left_soundNum, right_SoundNum, 0, 0, 1);//墓场 小炸图鉴音乐
						}
						break;
						case oldtuduMusic_ID_1:
						{
							soundPool.play(6, left_soundNum, right_SoundNum, 0, 0, 1);//老兵图鉴音乐
						}
						break;
						case oldWitchMusic_ID_1:
						{
							soundPool.play(7, left_soundNum, right_SoundNum, 0, 0, 1);//老巫婆图鉴音乐
						}
						break;
						case oldFairlyMusic_ID_1:
						{
							soundPool.play(8, left_soundNum, right_SoundNum, 0, 0, 1);//老仙女图鉴音乐
						}
						break;
						case growingMusic_ID_1:
						{
							soundPool.play(9, left_soundNum, right_SoundNum, 0, 0, 1);//种子生长音乐
						}
						break;
						case gatheringMusic_ID_1:
						{
							soundPool.play(10, left_soundNum, right_SoundNum, 0, 0, 1);//种子聚集音乐
						}
						break;
						case cropingMusic_ID_1:
						{
							soundPool.play(11, left_soundNum, right_SoundNum, 0, 0, 1);//泡泡破裂音乐
						}
						break;
						case reapingMusic_ID_1:
						{
							soundPool.play(12, left_soundNum, right_SoundNum, 0, 0, 1);//收割声音音乐
						}
						break;
						case harvestingMusic_ID_1:
						{
							soundPool.play(13, left_soundNum, right_SoundNum, 0, 0, 1);//收获音乐
						}
						break;
						case lianjiBreakMusic_ID_1:
						{
							soundPool.play(14, left_soundNum, right_SoundNum, 0, 0, 1);//连击断裂音乐
						}
						break;
						case start01Music_ID_1:
						{
							soundPool.play(15, left_soundNum, right_SoundNum, 0, 0, 1);//01start
						}
						break;
						case start02Music_ID_2:
						{
							soundPool.play(16, left_soundNum, right_SoundNum, 0, 0, 1);//02start
						}
						break;
						case start03Music_ID_3:
						{
							soundPool.play(17, left_soundNum, right_SoundNum, 0, 0, 1);//03start
						}
						break;
						case start04Music_ID_4:
						{
							soundPool.play(18, left_soundNum, right_SoundNum, 0, 0, 1);//04start
						}
						break;
						
						case timeOutMusic_ID_1:
						{
							soundPool.play(19, left_soundNum, right_SoundNum, 0, 0, 1);//时间结束音乐
						}
						break;
						case addTimeMusic_ID_1:
						{
							soundPool.play(20, left_soundNum, right_SoundNum, 0, 0, 1);//加时音乐
						}
						break;
						case spShowMusic_ID_1:
						{
							soundPool.play(21, left_soundNum, right_SoundNum, 0, 0, 1);//特殊卡片出现音乐
						}
						break;
						case mfbigtuduMusic_ID_1:
						{
							soundPool.play(22, left_soundNum, right_SoundNum, 0, 0, 1);//米好魔法 xxxx。好极了
						}
						break;
						case mfbigtuduMusic_ID_2:
						{
							soundPool.play(23, left_soundNum, right_SoundNum, 0, 0, 1);//米好魔法 xxxx。好极了
						}
						break;
						case mfbigtuduMusic_ID_3:
						{
							soundPool.play(24, left_soundNum, right_SoundNum, 0, 0, 1);//米好魔法 xxxx。好极了
						}
						break;
						case mfbigtuduMusic_ID_4:
						{
							soundPool.play(25, left_soundNum, right_SoundNum, 0, 0, 1);//米好魔法 xxxx。好极了
						}
						break;
						case kfbigtuduMusic_ID_1:
						{
							soundPool.play(26, left_soundNum, right_SoundNum, 0, 0, 1);//哇偶王国 xxxx。棒极了
						}
						break;
						case kfbigtuduMusic_ID_2:
						{
							soundPool.play(27, left_soundNum, right_SoundNum, 0, 0, 1);//哇偶王国 xxxx。很厉害
						}
						break;
						case kfbigtuduMusic_ID_3:
						{
							soundPool.play(28, left_soundNum, right_SoundNum, 0, 0, 1);//哇偶王国 xxxx。干得不错
						}
						break;
						case kfbigtuduMusic_ID_4:
						{
							soundPool.play(29, left_soundNum, right_SoundNum, 0, 0, 1);//哇偶王国 xxxx。太苛害了
						}
						break;
						case mcbigtuduMusic_ID_1:
						{
							soundPool.play(30, left_soundNum, right_SoundNum, 0, 0, 1);//好梦墓场 xxxx。很出色。
						}
						break;
						case mcbigtuduMusic_ID_2:
						{
							soundPool.play(31, left_soundNum, right_SoundNum, 0, 0, 1);//好梦墓场 xxxx。干得不错。
						}
						break;
						case mcbigtuduMusic_ID_3:
						{
							soundPool.play(32, left_soundNum, right_SoundNum, 0, 0, 1);//好梦墓场 xxxx。干得不错
						}
						break;
						case mcbigtuduMusic_ID_4:
						{
							soundPool.play(33, left_soundNum, right_SoundNum, 0, 0, 1);//好梦墓场 xxxx，真厉害
						}
						break;
						case tujianPage1Music_ID_1:
						{
							soundPool.play(34, left_soundNum, right_SoundNum, 0, 0, 1);//图鉴翻页声音
						}
						break;
						case tujianPage2Music_ID_2:
						{
							soundPool.play(35, left_soundNum, right_SoundNum, 0, 0, 1);//图鉴翻页声音
						}
						break;
						case goldTuduOutMusic_ID_1:
						{
							soundPool.play(36, left_soundNum, right_SoundNum, 0, 0, 1);//金币
						}
						break;
						case babyTuduOutMusic_ID_1:
						{
							soundPool.play(37, left_soundNum, right_SoundNum, 0, 0, 1);//图鉴稚宝出现
						}
						break;
						case pandaTuduOutMusic_ID_1:
						{
							soundPool.play(38, left_soundNum, right_SoundNum, 0, 0, 1);//图鉴熊猫出现
						}
						break;
						case spriteTuduOutMusic_ID_1:
						{
							soundPool.play(39, left_soundNum, right_SoundNum, 0, 0, 1);//图鉴小精怪出现
						}
						break;
						case unicornTuduOutMusic_ID_1:
						{
							soundPool.play(40, left_soundNum, right_SoundNum, 0, 0, 1);//图鉴独角兽出现
						}
						break;
						case flowerTuduOutMusic_ID_1:
						{
							soundPool.play(41, left_soundNum, right_SoundNum, 0, 0, 1);//花仙子出现
						}
						break;
						case nobleTuduOutMusic_ID_1:
						{
							soundPool.play(42, left_soundNum, right_SoundNum, 0, 0, 1);//图鉴贵族出现
						}
						break;
						case captionTuduMusic_ID_1:
						{
							soundPool.play(43, left_soundNum, right_SoundNum, 0, 0, 1);//图鉴队长出现
						}
						break;
						case astronautTuduOutMusic_ID_1:
						{
							soundPool.play(44, left_soundNum, right_SoundNum, 0, 0, 1);//图鉴宇航员出现
						}
						break;
						case corpseTuduOutMusic_ID_1:
						{
							soundPool.play(45, left_soundNum, right_SoundNum, 0, 0, 1);//僵尸
						}
						break;
						case vampireTuduOutMusic_ID_1:
						{
							soundPool.play(46, left_soundNum, right_SoundNum, 0, 0, 1);//吸星怪
						}
						break;
						case mummyTuduOutMusic_ID_1:
						{
							soundPool.play(47, left_soundNum, right_SoundNum, 0, 0, 1);//木乃伊
						}
						break;
						case outBoomMusic_ID_1:
						{
							// The three explosion and gold-item effects play at full gain 1.0 on
							// both sides, louder than the 0.8 used for the effects above.
							soundPool.play(48, 1f, 1f, 0, 0, 1);//爆炸卡片
						}
						break;
						case boomMusic_ID_1:
						{
							soundPool.play(49, 1f, 1f, 0, 0, 1);//boom
						}
						break;
						case outGoldDaojuMusic_ID_1:
						{
							soundPool.play(50, 1f, 1f, 0, 0, 1);//金币道具出现
							System.out.println("MMMMMMMMMMMMm");
						}
						break;
					}
				}
				
			
			}
			else
			{
					// Reached for every ID of 100 and above, and also for any effect ID while
					// loading is unfinished; only 100 to 106 match a case.
					switch (musicID) 
					{
						case backMusic_ID_1:
						{
							// Each track request gets a new thread, so MediaPlayer.create, which
							// prepares the file before it returns, runs off the caller's thread.
							// All track methods are static synchronized and share the class lock.
							// Two requests, even for different tracks, therefore run one after the
							// other.
							Thread backMusic1 = new Thread(new Runnable() {
								
								@Override
								public void run() {
									
									back_Music_1();
								}
							});
							backMusic1.start();
						}
						break;
						case magicalforestMusic_ID_1:
						{
							Thread magicalforestMusic1 = new Thread(new Runnable() {
								
								@Override
								public void run() {
									
									magicalforest_Music_1();
								}
							});
							magicalforestMusic1.start();
							
						}
						break;
						case kingdomgardenMusic_ID_1:
						{
							Thread kingdomgardenMusic1 = new Thread(new Runnable() {
								
								@Override
								public void run() {
									
									kingdomgarden_Music_1();
								}
							});
							kingdomgardenMusic1.start();
						}
						break;
						case moonlightcemeteryMusic_ID_1:
						{
							Thread moonlightcemeteryMusic1 = new Thread(new Runnable() {
								
								@Override
								public void run() {
									
									moonlightcemetery_Music_1();
								}
							});
							moonlightcemeteryMusic1.start();
						}
						break;
						case timeWarnMusic_ID_1:
						{
							
							// The warning sound also loops. In this code the only stop applied to
							// it is the restart inside timeWarn_Music_1, so it repeats until that
							// field's player is stopped elsewhere.
							Thread timeWarnMusicID1 = new Thread(new Runnable() {
								
								@Override
								public void run() {
									
									timeWarn_Music_1();
								}
							});
							timeWarnMusicID1.start();
						
							
						}
						break;
						// Like the warning, the bottle and prop sounds are set to loop. A second
						// request for either restarts that sound and does not play it again on top
						// of the first.
						case bottleOutNpcMusic_ID_1:
						{
							
							Thread bottleOutNpcMusic1 = new Thread(new Runnable() {
								
								@Override
								public void run() {
									
									bottleOutNpc_Music_1();
								}
							});
							bottleOutNpcMusic1.start();
						
							
						}
						break;
						
						case usePropMusic_ID_1:
						{
							
							Thread usePropMusic1 = new Thread(new Runnable() {
								
								@Override
								public void run() {
									
									usePropMusic_1();
								}
							});
							usePropMusic1.start();
						
							
						}
						break;
					}
			}
		}
		
	}
	
	
	
    
	/**
	 * This is the pattern shared by all the MediaPlayer methods below. On the first call it
	 * creates a looping player and starts it. On later calls it stops and releases the current
	 * player and replaces the field with a fresh one, so the track restarts from the beginning
	 * instead of layering a second copy. Only the player of this same track is stopped, and other
	 * tracks keep playing. The methods are synchronized, as each request runs on a thread of its
	 * own.
	 */
	public static synchronized void magicalforest_Music_1()
	{
		// A null field means this track has not played yet. MediaPlayer.create returns a player
		// that is already prepared, so start can follow at once. setLooping comes first, so
		// playback wraps back to the start without further calls.
		if(magicalforestMusic_1 == null)
		{
			magicalforestMusic_1 = MediaPlayer.create(ddu.con, R.raw.magicalforest);
			magicalforestMusic_1.setLooping(true);
			magicalforestMusic_1.start();
			// The volume is set just after start, at 0.8 on both channels on MediaPlayer's 0.0 to
			// 1.0 scale.
			magicalforestMusic_1.setVolume(0.8f, 0.8f);
			
		}
		else
		{
			 magicalforestMusic_1.stop(); 
			 // A released player cannot be started again, which is why a new one is created on the
			 // next line rather than calling start on the old one.
			 magicalforestMusic_1.release();
			 magicalforestMusic_1 = MediaPlayer.create(ddu.con, R.raw.magicalforest);
			 magicalforestMusic_1.setLooping(true);
			 magicalforestMusic_1.start();
			 magicalforestMusic_1.setVolume(0.8f, 0.8f);
		}
	}
	/**
	 * Same flow as the magical forest method, with the kingdomgarden resource at 0.8, and reached
	 * through ID 102.
	 */
	public static synchronized void kingdomgarden_Music_1()
	{
		if(kingdomgardenMusic_1 == null)
		{
			kingdomgardenMusic_1 = MediaPlayer.create(ddu.con, R.raw.kingdomgarden);
			kingdomgardenMusic_1.setLooping(true);
			kingdomgardenMusic_1.start();
			kingdomgardenMusic_1.setVolume(0.8f, 0.8f);
			
		}
		else
		{
			 kingdomgardenMusic_1.stop(); 
			 kingdomgardenMusic_1.release();
			 kingdomgardenMusic_1 = MediaPlayer.create(ddu.con, R.raw.kingdomgarden);
			 kingdomgardenMusic_1.setLooping(true);
			 kingdomgardenMusic_1.start();
			 kingdomgardenMusic_1.setVolume(0.8f, 0.8f);
		}
	}
	/**
	 * Same flow, but at volume 1.0 on both channels, the loudest of any track in this class.
	 * Reached through ID 103.
	 */
	public static synchronized void moonlightcemetery_Music_1()
	{
		if(moonlightcemeteryMusic_1 == null)
		{
			moonlightcemeteryMusic_1 = MediaPlayer.create(ddu.con, R.raw.moonlightcemetery);
			moonlightcemeteryMusic_1.setLooping(true);
			moonlightcemeteryMusic_1.start();
			moonlightcemeteryMusic_1.setVolume(1f, 1f);
			
		}
		else
		{
			 moonlightcemeteryMusic_1.stop(); 
			 moonlightcemeteryMusic_1.release();
			 moonlightcemeteryMusic_1 = MediaPlayer.create(ddu.con, R.raw.moonlightcemetery);
			 moonlightcemeteryMusic_1.setLooping(true);
			 moonlightcemeteryMusic_1.start();
			 moonlightcemeteryMusic_1.setVolume(1f, 1f);
		}
	}
	
	/**
	 * Plays R.raw.backmusic at 0.8 for ID 100, the lowest ID that takes the track branch.
	 */
	public static synchronized void back_Music_1()
	{
		if(backMusic_1 == null)
		{
			backMusic_1 = MediaPlayer.create(ddu.con, R.raw.backmusic);
			backMusic_1.setLooping(true);
			backMusic_1.start();
			backMusic_1.setVolume(0.8f, 0.8f);
			
		}
		else
		{
			 backMusic_1.stop(); 
			 backMusic_1.release();
			 backMusic_1 = MediaPlayer.create(ddu.con, R.raw.backmusic);
			 backMusic_1.setLooping(true);
			 backMusic_1.start();
			 backMusic_1.setVolume(0.8f, 0.8f);
		}
	}
	/**
	 * Plays R.raw.timer_warning on loop for ID 104. Because of the shared class lock, a restart
	 * here waits for any other track method that is still creating its player.
	 */
	public static synchronized void timeWarn_Music_1()
	{
		if(timeWarnMuscic_1 == null)
		{
			timeWarnMuscic_1 = MediaPlayer.create(ddu.con, R.raw.timer_warning);
			timeWarnMuscic_1.setLooping(true);
			timeWarnMuscic_1.start();
			timeWarnMuscic_1.setVolume(0.8f, 0.8f);
			
		}
		else
		{
			timeWarnMuscic_1.stop(); 
			timeWarnMuscic_1.release();
			timeWarnMuscic_1 = MediaPlayer.create(ddu.con, R.raw.timer_warning);
			timeWarnMuscic_1.setLooping(true);
			timeWarnMuscic_1.start();
			timeWarnMuscic_1.setVolume(0.8f, 0.8f);
		}
	}
	/**
	 * Plays R.raw.blow on loop for ID 105, using the same null test and restart steps as the other
	 * tracks.
	 */
	public static synchronized void bottleOutNpc_Music_1()
	{
		if(bottleOutNpcMusic_1 == null)
		{
			bottleOutNpcMusic_1 = MediaPlayer.create(ddu.con, R.raw.blow);
			bottleOutNpcMusic_1.setLooping(true);
			bottleOutNpcMusic_1.start();
			bottleOutNpcMusic_1.setVolume(0.8f, 0.8f);
			
		}
		else
		{
			bottleOutNpcMusic_1.stop(); 
			bottleOutNpcMusic_1.release();
			bottleOutNpcMusic_1 = MediaPlayer.create(ddu.con, R.raw.blow);
			bottleOutNpcMusic_1.setLooping(true);
			bottleOutNpcMusic_1.start();
			bottleOutNpcMusic_1.setVolume(0.8f, 0.8f);
		}
	}
	/**
	 * The method and the field share the name usePropMusic_1. Java keeps methods and fields apart,
	 * so the call from playMusic resolves to this method, while the null test and assignments here
	 * refer to the field.
	 */
	public static synchronized void usePropMusic_1()
	{
		if(usePropMusic_1 == null)
		{
			usePropMusic_1 = MediaPlayer.create(ddu.con, R.raw.useprop);
			usePropMusic_1.setLooping(true);
			usePropMusic_1.start();
			usePropMusic_1.setVolume(0.8f, 0.8f);
			
		}
		else
		{
			usePropMusic_1.stop(); 
			usePropMusic_1.release();
			usePropMusic_1 = MediaPlayer.create(ddu.con, R.raw.useprop);
			usePropMusic_1.setLooping(true);
			usePropMusic_1.start();
			usePropMusic_1.setVolume(0.8f, 0.8f);
		}
	}
	
}
