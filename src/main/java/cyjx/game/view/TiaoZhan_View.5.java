package cyjx.game.view;
import android.graphics.Canvas;
import cyjx.game.data.GateData;
import cyjx.game.data.TujianData;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.element.AddSecond;
import cyjx.game.element.Boom;
import cyjx.game.element.Bottle;
import cyjx.game.element.Clock;
import cyjx.game.element.DuDjs;
import cyjx.game.element.Level;
import cyjx.game.element.Lianji;
import cyjx.game.element.LianjiBreak;
import cyjx.game.element.SpPlant;
import cyjx.game.element.Start;
import cyjx.game.element.Tomato;
import cyjx.game.element.Up;
import cyjx.game.element.VapourManager;
import cyjx.game.tool.MusicPool;
import java.util.Timer;

public class TiaoZhan_View  {
	DoDealAndUi ddu;

	// //////计时
	Timer timer;

	public static int currentScence;// 1魔法森林,2王国花园,3月光墓地
	public static int gameTime, time;
	public static int progressTimeStep;
	public static boolean isPlay;
	public static boolean isPause;
	public static boolean isDoPauseView;
	boolean isDoMask;
	public static int[] currentUseDaoju;// 玩家在此局游戏中装备的道具
	public static int gameGrade;

	// 屏幕震动的变量
	boolean isScrreenShake;
	boolean isScrreenShakeFlag;
	float currenShakeDegree;

	// 不同场景的土豆出现几率
	int tomatoShowChance;
	int princeShowChance;
	int spriteGHShowChance;

	public static int currentLevel;
	boolean isFirstLoadPassGate;
	boolean isPauseNpcShow;

	// 闯关的面板的变量/////////////////////////////////////
	int currentLevelLen;
	Level level[];

	public static int toWhere;// 1返回主菜单、2重新开始、3去总结面板

	public boolean isBoomPause;///炸弹被发动后暂停

	/////////////// 土豆
	SpPlant[] timeTudu;
	Tomato[] tomato;
	Tomato[] Prince;
	Tomato[] spriteGH;
	SpPlant[] astronaut;
	SpPlant[] spriteplant;
	SpPlant[] corpse;
	SpPlant[] unicorn;
	SpPlant[] caption;
	SpPlant[] vampire;
	SpPlant[] flower;
	SpPlant[] noble;
	SpPlant[] mummy;
	SpPlant[] Boom;
	Lianji[] lianji;
	LianjiBreak[] lianjiBreak;
	AddSecond[] addSecond;
	Clock[] clock;
	Start[] clockSatrt;
	Up[] upJudge;
	Up[] cutDown10Sec;
	Up[] gainAll;
	// 粮仓
	public Bottle bottle;

	/////////// 道具
	/////////// tuduDaoju
	// 金土豆
	SpPlant[] goldTudu;
	SpPlant[] spGoldTudu;
	SpPlant[] babyTudu;
	SpPlant[] SmallPanda;
	// 老巫婆
	SpPlant[] oldWitch;
	SpPlant[] oldFairy;

	DuDjs duDjs;
	// 气体管理类
	VapourManager vapourManager;

	// 炸弹炸到后开始抖动的小土豆
	Boom[] boom;

	float[] timeEndXY;

	// 判断当前游戏场景的所有会被敌兵是否全死了
	public boolean isAllNpcDead() {
		switch (currentScence) {
		case 1:
			for (int i = 0; i < 14; i++) {// 魔法森林
				if (tomato[i].tuduState == 1) {
					return false;
				}
			}
			for (int i = 0; i < 2; i++) {
				if (spriteplant[i].SpPlantState == 1) {
					return false;
				}
			}
			for (int i = 0; i < 2; i++) {
				if (unicorn[i].SpPlantState == 1) {
					return false;
				}
			}
			for (int i = 0; i < 14; i++) {
				if (flower[i].SpPlantState == 1) {
					return false;
				}
			}
			break;
		case 2:
			for (int i = 0; i < 14; i++) {// 王国花园
				if (Prince[i].tuduState == 1) {
					return false;
				}
			}
			for (int i = 0; i < 2; i++) {
				if (noble[i].SpPlantState == 1) {
					return false;
				}
			}
			for (int i = 0; i < 2; i++) {
				if (caption[i].SpPlantState == 1) {
					return false;
				}
			}
			for (int i = 0; i < 14; i++) {
				if (astronaut[i].SpPlantState == 1) {
					return false;
				}
			}
			break;
		case 3:
			for (int i = 0; i < 14; i++) {// 月光墓地
				if (spriteGH[i].tuduState == 1) {
					return false;
				}
			}
			for (int i = 0; i < 2; i++) {
				if (corpse[i].SpPlantState == 1) {
					return false;
				}
			}
			for (int i = 0; i < 2; i++) {
				if (vampire[i].SpPlantState == 1) {
					return false;
				}
			}
			for (int i = 0; i < 14; i++) {
				if (mummy[i].SpPlantState == 1) {
					return false;
				}
			}
			break;
		}
		// Only index 0 of spGoldTudu is checked here, although publicNpcNpcDeal updates two of
		// them.
		if (spGoldTudu[0].SpPlantState == 1) {
			return false;
		} else {
			for (int i = 0; i < 2; i++) {
				if (timeTudu[i].SpPlantState == 1) {
					return false;
				}
			}
			for (int i = 0; i < 14; i++) {
				if (Boom[i].SpPlantState == 1) {
					return false;
				}
			}
			for (int i = 0; i < goldTudu.length; i++) {
				if (goldTudu[i].SpPlantState == 1) {
					return false;
				}
			}

			for (int i = 0; i < babyTudu.length; i++) {
				if (babyTudu[i].SpPlantState == 1) {
					return false;
				}
			}

			for (int i = 0; i < SmallPanda.length; i++) {
				if (SmallPanda[i].SpPlantState == 1) {
					return false;
				}
			}

			for (int i = 0; i < oldWitch.length; i++) {
				if (oldWitch[i].SpPlantState == 1) {
					return false;
				}
			}
			for (int i = 0; i < oldFairy.length; i++) {
				if (oldFairy[i].SpPlantState == 1) {
					return false;
				}
			}
		}
		return true;
	}

	// 强制所有敌兵全死了
	public void forceAllNpcDead() {
		switch (currentScence) {
		case 1:
			for (int i = 0; i < 14; i++) {// 魔法森林
				if (tomato[i].tuduState == 1) {
					tomato[i].makeMyDead();
				}
			}
			for (int i = 0; i < 2; i++) {
				if (spriteplant[i].SpPlantState == 1) {
					spriteplant[i].makeMyDead();
				}
			}
			for (int i = 0; i < 2; i++) {
				if (unicorn[i].SpPlantState == 1) {
					unicorn[i].makeMyDead();
				}
			}
			for (int i = 0; i < 14; i++) {
				if (flower[i].SpPlantState == 1) {
					flower[i].makeMyDead();
				}
			}
			break;
		case 2:
			for (int i = 0; i < 14; i++) {// 王国花园
				if (Prince[i].tuduState == 1) {
					Prince[i].makeMyDead();
				}
			}
			for (int i = 0; i < 2; i++) {
				if (noble[i].SpPlantState == 1) {
					noble[i].makeMyDead();
				}
			}
			for (int i = 0; i < 2; i++) {
				if (caption[i].SpPlantState == 1) {
					caption[i].makeMyDead();
				}
			}
			for (int i = 0; i < 14; i++) {
				if (astronaut[i].SpPlantState == 1) {
					astronaut[i].makeMyDead();
				}
			}
			break;
		case 3:
			for (int i = 0; i < 14; i++) {// 月光墓地
				if (spriteGH[i].tuduState == 1) {
					spriteGH[i].makeMyDead();
				}
			}
			for (int i = 0; i < 2; i++) {
				if (corpse[i].SpPlantState == 1) {
					corpse[i].makeMyDead();
				}
			}
			for (int i = 0; i < 2; i++) {
				if (vampire[i].SpPlantState == 1) {
					vampire[i].makeMyDead();
				}
			}
			for (int i = 0; i < 14; i++) {
				if (mummy[i].SpPlantState == 1) {
					mummy[i].makeMyDead();
				}
			}
			break;
		}
		if (spGoldTudu[0].SpPlantState == 1) {
			spGoldTudu[0].makeMyDead();
		}
		for (int i = 0; i < 2; i++) {
			if (timeTudu[i].SpPlantState == 1) {
				timeTudu[i].makeMyDead();
			}
		}
		for (int i = 0; i < 14; i++) {
			if (Boom[i].SpPlantState == 1) {
				Boom[i].makeMyDead();
			}
		}
		for (int i = 0; i < goldTudu.length; i++) {
			if (goldTudu[i].SpPlantState == 1) {
				goldTudu[i].makeMyDead();
			}
		}
		for (int i = 0; i < babyTudu.length; i++) {
			if (babyTudu[i].SpPlantState == 1) {
				babyTudu[i].makeMyDead();
			}
		}
		for (int i = 0; i < SmallPanda.length; i++) {
			if (SmallPanda[i].SpPlantState == 1) {
				SmallPanda[i].makeMyDead();
			}
		}

		for (int i = 0; i < oldWitch.length; i++) {
			if (oldWitch[i].SpPlantState == 1) {
				oldWitch[i].makeMyDead();
			}
		}

		for (int i = 0; i < oldFairy.length; i++) {
			if (oldFairy[i].SpPlantState == 1) {
				oldFairy[i].makeMyDead();
			}
		}
	}

	// //////////////////闯关面板创建
	// 绘制出关面板
	public void levelDraw(Canvas canvas) {
		for (int i = 0; i < currentLevelLen; i++) {
			level[i].draw(canvas);
		}
	}

	// 判断是否过关了
	public boolean isPassGate() {
		// Levels outside 1..29 never count as passed; this also keeps the gateGradeNode lookup at
		// index currentLevel - 1 in range.
		if (currentLevel >= 30) {
			return false;
		} else if (currentLevel - 1 < 0) {
			return false;
		}
		if (gameGrade >= GateData.gateGradeNode[currentLevel - 1]) {
			return true;
		} else {
			return false;
		}
	}

	float[] levOwnWid;// 关标题的
	float[][] levNumPos;

	// 过了当前关后的处理
	public void passGateDo() {
		// The level is capped at 30, the value at which isPassGate stops reporting a pass.
		if (!(currentLevel >= 30)) {
			currentLevel++;
		}
		startLevelAni();
	}

	// 开始闯关面板动画
	public void startLevelAni() {
		String temp = String.valueOf(currentLevel);
		int[] levelnum = new int[temp.length()];
		for (int i = 0; i < levelnum.length; i++) {
			// Splits the level number into decimal digits, most significant first, so level 12
			// becomes {1, 2} and uses two extra banner slots.
			levelnum[i] = Integer.valueOf(String.valueOf(temp.charAt(i)));
		}

		int levelWidLen = 0;

		for (int i = 0; i < levOwnWid.length; i++) {
			levelWidLen += levOwnWid[i];
		}

		for (int i = 0; i < levelnum.length; i++) {
			// Column 2 of each levNumPos row is the width of that digit glyph; rows are indexed by
			// digit 0..9.
			levelWidLen += levNumPos[levelnum[i]][2];
		}
		// Centres the level banner on a 540-wide screen; the first title piece's width is added
		// back because each piece is placed at its right edge after its width has been added.
		float positionX = ((540 - levelWidLen + ddu.tiaoZhanRes.lev[0].getWidth()) / 2);
		float positionY = 480.0F;

		float tempX = positionX;
		float tempY = positionY;
		int delay = 0;
		// The five title pieces reuse lev[0], lev[1] and lev[2] in the order 0,1,2,1,0, and each
		// one starts 6 ticks after the previous one.
		for (int i = 0; i < 5; i++) {
			if (i != 0) {
				tempX += levOwnWid[i - 1];
				delay += 6;
			}
			if (i < 3) {
				level[i].setInfo(ddu.tiaoZhanRes.lev[i], tempX, tempY, delay);
			} else {
				switch (i) {
				case 3:
					level[i].setInfo(ddu.tiaoZhanRes.lev[1], tempX, tempY,
							delay);
					break;
				case 4:
					level[i].setInfo(ddu.tiaoZhanRes.lev[0], tempX, tempY,
							delay);
					break;
				}
			}
		}
		// Digits continue the same 6-tick stagger after the title pieces, so with two digits the
		// last piece starts at delay 36.
		for (int i = 0; i < levelnum.length; i++) {
			delay += 6;
			tempX += levNumPos[levelnum[i]][2];
			level[i + 5]
					.setInfo(ddu.tiaoZhanRes.levNum, levelnum[i],
							levNumPos, tempX, tempY, delay);
		}
		// Only this many banner slots are drawn by levelDraw; level must hold at least 5 + the
		// digit count.
		currentLevelLen = 5 + levelnum.length;
		isLevelAniLoop = true;
		new levelAni().start();
	}

	boolean isLevelAniLoop;

	public void enterNextLevel() {
		// 土豆以及闪电开始新的出现
		contralNpcShowRule(false);
		contralPauseTimeGo(false);
		duDjs.contralPauseTimeGo(false);
		isFirstLoadPassGate = true;
		if (currentLevel > 1) {
			// Time used on the finished level is its allotted time minus what was left, read
			// before gameTime is reset below; level 1 has no earlier level to count.
			int usetime = GateData.gateOwnTime[currentLevel - 2] - gameTime;
			TujianData.playGameTime += usetime;////游戏累计时间
		}
		// ++通过下一关需要的时间
		time = GateData.gateOwnTime[currentLevel-1];
		gameTime = time;
		progressTimeStep = 0;

		tomatoShowChance = GateData.NormalTuduShowChance[currentLevel-1];
		princeShowChance = GateData.NormalTuduShowChance[currentLevel-1];
		spriteGHShowChance = GateData.NormalTuduShowChance[currentLevel-1];

	}

	public void gamePause(boolean oporsh) {
		isPause = oporsh;
	}

	// 开启游戏逻辑
	public void deal() {
		gameEnddeal();
		UpdateBuyProp();
		// While a bomb pause is active, only the bomb pieces, screen shake, the ten-second cut and
		// the overlays advance, and spawning and the other elements stay frozen.
		if (!isBoomPause) {
			if (isDoMask) {
				ddu.maskView.deal();
			}
			// Once the mask has finished growing, the countdown starts and the flag is cleared, so
			// this happens once per mask.
			if (Mask_View.isScaleBigFinish) {
				startDjs();
				isDoMask=false;
				Mask_View.isScaleBigFinish = false;
			}
			// -------------------------------------------
			if (isDoPauseView && isPlay) {
				ddu.pauseView.deal();
			}
			djsDeal();
			djsEffectDeal();
			progressDeal();// 时间进度条处理

			switch (currentScence) {
			case 1:
				magicalforestDeal();
				break;
			case 2:
				kingdomGardenDeal();
				break;
			case 3:
				moonlightcemeteryDeal();
				break;
			}
			// 1、游戏在运行中
			if (isPlay && !isPause) {// 游戏在运行中
				bottle.deal();
				cloudDeal();
				publicNpcDeal();
				vapourManager.deal();
				for (int i = 0; i < 20; i++) {
					lianji[i].deal();
				}
				for (int i = 0; i < 2; i++) {
					lianjiBreak[i].deal();
				}
				for (int i = 0; i < 2; i++) {
					addSecond[i].deal();
				}
				for (int i = 0; i < 2; i++) {
					clock[i].deal();
				}
				for (int i = 0; i < 6; i++) {
					clockSatrt[i].deal();
				}
				for (int i = 0; i < 5; i++) {
					upJudge[i].deal();
				}
				for (int i = 0; i < 2; i++) {
					cutDown10Sec[i].deal();
				}
				for (int i = 0; i < 3; i++) {
					gainAll[i].deal();
				}
				for (int i = 0; i < boom.length; i++) {
					boom[i].deal();
				}

				duDjs.deal();

				// isFirstLoadPassGate makes the pass handling run once per level even though
				// isPassGate stays true on later ticks; enterNextLevel sets it again.
				if (isPassGate() && isFirstLoadPassGate) {
					gatePassBeforeDo();
					isFirstLoadPassGate = false;
				}

			}
		} else {
			// 炸弹炸到效果
			if (isDoPauseView && isPlay) {
				ddu.pauseView.deal();
			}
			if (isDoMask) {
				ddu.maskView.deal();
			}
			if (isPlay && !isPause) {
				for (int i = 0; i < 14; i++) {
					if (Boom[i].isFullOut) {
						Boom[i].deal();
					}
				}
				for (int i = 0; i < boom.length; i++) {
					boom[i].deal();
				}
				shakeDeal();
				for (int i = 0; i < 2; i++) {
					cutDown10Sec[i].deal();
				}
				if (isDoMask) {
					ddu.maskView.deal();
				}
			}
		}
	}

	public void publicNpcDeal() {
		if (!isPauseNpcShow) {
			// With item slot 2 equipped, only the special gold spawn rule runs in place of all the
			// shared spawn rules, and each scene's deal method likewise switches to its OGM rule.
			if (currentUseDaoju[2] == 1) {
				spGoldTuduShowRule();///金土豆会导致其他一般的npc不出现
			} else {
				timeTuduShowRule();
				boomlTuduShowRule();
				goldTuduShowRule();
				babyTuduShowRule();
				SmallPandaShowRule();
				oldWitchShowRule();
				oldFairyShowRule();
			}
		}
	}

	public void publicNpcNpcDeal() {
		for (int i = 0; i < 2; i++) {
			timeTudu[i].deal();
		}
		for (int i = 0; i < 14; i++) {
			Boom[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			goldTudu[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			spGoldTudu[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			babyTudu[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			SmallPanda[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			oldWitch[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			oldFairy[i].deal();
		}
	}

	public void magicalforestDeal() {
		// Spawn rules also stop while isPauseNpcShow is set, but the matching NpcDeal methods keep
		// updating NPCs that are already present.
		if (!isPlay || isPause || isPauseNpcShow) {
			return;
		}
		if (currentUseDaoju[2] == 1) {
			OGMNormalTusuShowRule();
		} else {
			nomalTuduShowRule();
			spriteShowRule();
			unicornShowRule();
			flowerShowRule();
		}
	}

	public void magicalforestNpcDeal() {
		if (!isPlay || isPause) {
			return;
		}
		for (int i = 0; i < 14; i++) {
			tomato[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			spriteplant[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			unicorn[i].deal();
		}
		for (int i = 0; i < 14; i++) {
			flower[i].deal();
		}
	}

	public void kingdomGardenDeal() {
		if (!isPlay || isPause || isPauseNpcShow) {
			return;
		}
		if (currentUseDaoju[2] == 1) {
			OGMPrinceTuduShowRule();
		} else {
			princeShowRule();
			noblehowRule();
			captionShowRule();
			astronautShowRule();
		}
	}

	public void kingdomGardenNpcDeal() {
		if (!isPlay || isPause) {
			return;
		}
		for (int i = 0; i < 14; i++) {
			Prince[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			noble[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			caption[i].deal();
		}
		for (int i = 0; i < 14; i++) {
			astronaut[i].deal();
		}
	}

	public void moonlightcemeteryDeal() {
		if (!isPlay || isPause || isPauseNpcShow) {
			return;
		}
		if (currentUseDaoju[2] == 1) {
			OGMSpriteGHShowRule();
		} else {
			spriteGHShowRule();
			corpseShowRule();
			vampireShowRule();
			mummyShowRule();
		}
	}

	public void moonlightcemeteryNpcDeal() {
		if (!isPlay || isPause) {
			return;
		}
		for (int i = 0; i < 14; i++) {
			spriteGH[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			corpse[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			vampire[i].deal();
		}
		for (int i = 0; i < 14; i++) {
			mummy[i].deal();
		}
	}

	// //绘制
	public void draw(Canvas canvas) {
		// Rotates the whole scene about the point (270, 480) for screen shake; the flag pairs this
		// save with the restore at the end of draw.
		if (isScrreenShake) {
			canvas.save();
			canvas.rotate(currenShakeDegree, 270.0F, 480.0F);
			isScrreenShakeFlag = true;
		}
		switch (currentScence) {
		case 1:
			magicalforestDraw(canvas);
			break;
		case 2:
			drawKingdomGarden(canvas);
			break;
		case 3:
		drawMoonlightcemetery(canvas);
			break;
		}
		levelDraw(canvas);
		
		if (isPlay && isDoPauseView) {
			if (isDoPauseView) {
				ddu.pauseView.draw(canvas);
			}
		}
		// The shrinking mask has finished, so the stored toWhere action runs once and the flag is
		// cleared at the end.
		if (Mask_View.isScaleSmallFinish) {
			// The timer is cancelled and dropped before leaving the game so that it stops firing
			// into a view that is being replaced.
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			// Every exit stops the current scene music and the time-warning and item sounds and
			// sets them to null, so they are not left playing.
			switch (toWhere) {
			case 1:
				ddu.destoryView();
				ddu.mainView = new Main_View(ddu);
				DoDealAndUi.GAME_STATE = 2;
				// //////音效///////////
				switch (currentScence) {
				case 1:
					if (MusicPool.magicalforestMusic_1!=null) {
						MusicPool.magicalforestMusic_1.stop();
						MusicPool.magicalforestMusic_1 = null;
					}
					break;
				case 2:
					if (MusicPool.kingdomgardenMusic_1!=null) {
						MusicPool.kingdomgardenMusic_1.stop();
						MusicPool.kingdomgardenMusic_1 = null;
					}
					break;
				case 3:
					if (MusicPool.moonlightcemeteryMusic_1!=null) {
						MusicPool.moonlightcemeteryMusic_1.stop();
						MusicPool.moonlightcemeteryMusic_1 = null;
					}
					break;
				}
				if (MusicPool.timeWarnMuscic_1!=null) {
					MusicPool.timeWarnMuscic_1.stop();
					MusicPool.timeWarnMuscic_1 = null;
				}
				if (MusicPool.usePropMusic_1!=null) {
					MusicPool.usePropMusic_1.stop();
					MusicPool.usePropMusic_1 = null;
				}
				// Starts music 100 after stopping the game sounds; the restart path leaves music
				// to restartGame.
				MusicPool.playMusic(100);
				break;
			case 2:
				restartGame();

				// //////音效///////////
				switch (currentScence) {
				case 1:
					if (MusicPool.magicalforestMusic_1!=null) {
						MusicPool.magicalforestMusic_1.stop();
						MusicPool.magicalforestMusic_1 = null;
					}
					break;
				case 2:
					if (MusicPool.kingdomgardenMusic_1!=null) {
						MusicPool.kingdomgardenMusic_1.stop();
						MusicPool.kingdomgardenMusic_1 = null;
					}
					break;
				case 3:
					if (MusicPool.moonlightcemeteryMusic_1!=null) {
						MusicPool.moonlightcemeteryMusic_1.stop();
						MusicPool.moonlightcemeteryMusic_1 = null;
					}
					break;
				}
				if (MusicPool.timeWarnMuscic_1!=null) {
					MusicPool.timeWarnMuscic_1.stop();
					MusicPool.timeWarnMuscic_1 = null;
				}
				if (MusicPool.usePropMusic_1!=null) {
					MusicPool.usePropMusic_1.stop();
					MusicPool.usePropMusic_1 = null;
				}
				break;
			case 3:
				goZongjieView();
				break;
			}

			isDoMask = false;
			Mask_View.isScaleSmallFinish = false;
		}
		if (isScrreenShakeFlag) {
			canvas.restore();
			isScrreenShakeFlag = false;
		}
	}

	public void drawGameEnd(Canvas canvas) {
		// Draws a half-transparent black layer (alpha 0x7f) over the scene, then the time-end
		// picture at timeEndXY.
		canvas.drawColor(0x7f000000);
		canvas.drawBitmap(ddu.tiaoZhanRes.timeEnd, timeEndXY[0], timeEndXY[1],
				ddu.paint);
	}
}
