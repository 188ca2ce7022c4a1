/*
 * Runs NPC updates for the challenge view on its own thread while isTvLoop is true, padding each
 * pass to a fixed period. The period is 3 ms in fast mode, otherwise the current level's
 * gateSleepTime. Scene-specific updates run unless a boom pause is on, and the shared NPC update
 * also needs play on and pause off.
 */
package cyjx.game.view;

import cyjx.game.data.GateData;
import cyjx.game.tool.Utils;

public class NpcDealThread extends Thread{
	TiaoZhan_View tv;
	final int fastDealTimeFrame = 3;
	boolean isFastDeal = false;
	private volatile boolean isTvLoop;
	
	public NpcDealThread(TiaoZhan_View tv) {
		this.tv = tv;
		isTvLoop = false;
	}
	
	public void controlFastDeal(boolean fastDeal){
		this.isFastDeal = fastDeal;
	}
	
	public void setIsTvLoop(boolean loop){
		this.isTvLoop = loop;
	}
	
	@Override
	public void run() {
		long startTime,nowTime;
		while( isTvLoop){
			startTime = System.currentTimeMillis();
			deal();
			if(isFastDeal){
				nowTime = fastDealTimeFrame - (System.currentTimeMillis() - startTime);
				if(nowTime>0)	Utils.SLEEP(nowTime);
				continue;
			}
			// currentLevel is 1-based. If a pass took 12 ms of a 30 ms period, the thread sleeps
			// for 18.
			nowTime = GateData.gateSleepTime[TiaoZhan_View.currentLevel-1] - (System.currentTimeMillis() - startTime);
			if(nowTime>0) Utils.SLEEP(nowTime);
		}
	}
	
	

	public void deal() {
		if(tv.isBoomPause)return;
		switch (TiaoZhan_View.currentScence) {
		case TiaoZhan_View.magicalforest:
			tv.magicalforestNpcDeal();
			break;
		case TiaoZhan_View.KingdomGarden:
			tv.kingdomGardenNpcDeal();
			break;
		case TiaoZhan_View.moonlightcemetery:
			tv.moonlightcemeteryNpcDeal();
			break;
		}
		if(!TiaoZhan_View.isPlay || TiaoZhan_View.isPause)return;
		tv.publicNpcNpcDeal();
	}
}
