/*
 * Countdown display for an item slot. setInfo starts a java.util.Timer that ticks every 10 ms on
 * its own thread; it lowers realTime once per second, pulses the number's scale, and sweeps a
 * shrinking dark pie over the slot chosen by myDaojuType. The game thread's deal sees
 * isTimeManagerFinish, cancels the timer and runs the TiaoZhan_View cleanup for that type. Ticks
 * are skipped while the view is paused or not playing, or after contralPauseTimeGo(true).
 */
package cyjx.game.element;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;

import cyjx.game.door.DoDealAndUi;
import cyjx.game.view.TiaoZhan_View;

import java.util.Timer;
import java.util.TimerTask;

public class DuDjs {

	DoDealAndUi ddu ;
	
	public static int DEAD = 1, ALIVE = 2 ;
	public  int myState ;
	
	
	
	final float[] DuDjsCTXY = { 270 , 85 };
	float[][] djDjsArea ;
	
	final int djsEffectTimeFrame = 0 ;
	final float djsEffectMaxScaleData = 1.5f ;
	final float djsEffectMinScaleData = 0.6f ;
	final float djsEffectScaleSmallStep = 0.95f ;
	final float djsEffectScaleBigStep = 1.05f;
	
	int djsEffectTime = 0 ;
	int djsEffectTimeCount ;
	float currentDjsEffectScale ;
	boolean isDjsEffectScaleSmall ;
	
	boolean isDjsEffect ;
	
	Timer timeManager ;
	/**
	 * volatile because the timer thread writes these and the game thread reads them.
	 */
	volatile int realTime ;
	volatile boolean isTimeManagerFinish;
	
	float[][] cdEffectCTXY ;
	RectF[] clipRect ;
	final float djsH = 99, CDR = 70,startDegree = -90 ;
	float currentDegree ;

	float degreeChangeStep ;
	RectF[] cdoval ;
	boolean isDoCd;
	
	int doCdIndex ;
	
	boolean isPauseTimeGo ;
	
	int myDaojuType ;

	public DuDjs(DoDealAndUi ddu){
		this.ddu = ddu ;
		myState = DEAD ;
		
		resumeData();
	}
	
	
	public void startDoCd( int index ){
		isDoCd = true ;
		doCdIndex = index ;
		// This is the angle per tick: the timer runs realTime*100 ticks, so currentDegree climbs
		// from -360 to 0 over the whole countdown. Starting from 5 seconds, the step is 0.72
		// degrees over 500 ticks.
		degreeChangeStep = 360f/(realTime*100) ;
		currentDegree = -360 ;
	}
	
	public void stopDoCd(){
		isDoCd = false ;
	}
	
	public void cdDraw(Canvas canvas){
		if( !isDoCd )return ;
		if( !(currentDegree<=0) )return ;
		
		ddu.paint.setColor(0xaf000000);
		ddu.paint.setAntiAlias( true );
		
		// The pie is clipped to a square with a half-side of CDR/1.4 (50 px) inside its 70 px
		// circle. Afterwards the clip returns to the 540x960 screen and the paint is reset for
		// other drawing.
		canvas.clipRect( clipRect[ doCdIndex ] , Region.Op.REPLACE ) ;
		// Negative sweep from the top (-90); as currentDegree rises toward 0, the dark area
		// shrinks.
		canvas.drawArc( cdoval[doCdIndex] , startDegree , currentDegree , true , ddu.paint );
		
		canvas.clipRect( 0,0,540,960 , Region.Op.REPLACE ) ;
		ddu.paint.reset();
		ddu.paint.setAntiAlias( true );
	}
	
	/**
	 * synchronized because both the timer thread and the game thread call into the effect state.
	 */
	public synchronized void startDjsEffect(){
		
		isDjsEffect = true ;
		djsEffectTime = 0 ;
		djsEffectTimeCount= 0 ;
		isDjsEffectScaleSmall = true ;
		currentDjsEffectScale = djsEffectMaxScaleData ;
		
		
	}
	
	
	public synchronized void djsEffectDeal(){
		if( !isDjsEffect  )return ;
		// With a frame of 0, this steps on every call. Scale falls from 1.5 by x0.95 for 18 steps
		// until it drops below 0.6, then rises by x1.05 for 11 steps until it passes 1 and settles
		// at 1.
		if( djsEffectTime++>=djsEffectTimeFrame){
			if( isDjsEffectScaleSmall ){
				currentDjsEffectScale *= djsEffectScaleSmallStep;
				if( currentDjsEffectScale<djsEffectMinScaleData){
					currentDjsEffectScale = djsEffectMinScaleData ;
					isDjsEffectScaleSmall = false;
				}
			}
			else{
				currentDjsEffectScale *= djsEffectScaleBigStep;
				if( currentDjsEffectScale>1){
					currentDjsEffectScale = 1 ;
					isDjsEffect = false ;
				}
			}
			djsEffectTime = 0 ;
			
		}
		
		
	}
	
	
	public void contralPauseTimeGo( boolean isPause ){
		isPauseTimeGo = isPause ;
	}
	
	
	public void startDuDjs( int fromTime ){
		if( timeManager != null ){
			
			timeManager.cancel();
			timeManager = null ;
						
		}	
		
		timeManager = new Timer();
		realTime = fromTime ;
			
		djsEffectTimeCount = 0 ;

		startDoCd( myDaojuType );
		
		
		isTimeManagerFinish = false ;
		
		startDjsEffect();
		
		timeManager.scheduleAtFixedRate(new TimerTask ( ) {
			
			@Override
			public void run() {
				if( TiaoZhan_View.isPause )return ;
				if ( !TiaoZhan_View.isPlay )return ;
				if( isPauseTimeGo )return ;
				
				djsEffectTimeCount +=10 ;
				currentDegree += degreeChangeStep;
				// startDjsEffect zeroes djsEffectTimeCount, so this counter runs from 10 to 1000
				// and restarts each second; realTime stops at 0, and the finish flag hands cleanup
				// to deal.
				if( djsEffectTimeCount % 1000 == 0){
					realTime--;
					startDjsEffect();
					
					if( realTime<=0 ){
						realTime=0 ;
						isTimeManagerFinish = true ;
						
					}
				}
			}
		
		}, 10, 10
		);
		
		
		
		
	}
	

	
	
	public void deal(){
		if( myState != ALIVE)return ;
		
		// The cleanup runs once because the flag is cleared below; myState becomes DEAD only if a
		// timer was still held.
		if( isTimeManagerFinish){
			if( timeManager != null ){
				timeManager.cancel();
				timeManager = null ;
				myState = DEAD ;
			}	
			
			ddu.tiaoZhanView.stopDaojuMusic(); 
			
			stopDoCd();
			
			TiaoZhan_View.resumeDaojuUse();	
			TiaoZhan_View.currentUseDaoju[myDaojuType] = 0 ;
			
			isTimeManagerFinish = false;
			
			if( myDaojuType == 0 ) {
				TiaoZhan_View.stopOnlyTimePause() ;
			}
			else if( myDaojuType == 2 ){
				TiaoZhan_View.stopSpGoldTudu() ;
				TiaoZhan_View.startNormalTuduOut() ;
			}
		}
		
		djsEffectDeal();
		
	}
	
	public void draw(Canvas canvas){
		if( myState != ALIVE )return ;
		// Nothing, including the pie, is drawn once realTime reaches 0.
		if(realTime<=0)return ;
		
		if( isDjsEffect ){
			canvas.save() ;
			// The pivot sits half of djsH (99/2) below DuDjsCTXY.
			canvas.scale(currentDjsEffectScale,
					currentDjsEffectScale, 
					DuDjsCTXY[0],
					DuDjsCTXY[1]+49.5f);
			
			ddu.utils.drawAnyNumberAlignCenter(
					djDjsArea, 
					ddu.storeHouse.duDjsRes.djDjs, 
					realTime, 
					DuDjsCTXY[0] ,
					DuDjsCTXY[1] ,
					canvas,
					true); 
			
						
			canvas.restore() ;
		}
		else{
			ddu.utils.drawAnyNumberAlignCenter(
					djDjsArea, 
					ddu.storeHouse.duDjsRes.djDjs, 
					realTime, 
					DuDjsCTXY[0] ,
					DuDjsCTXY[1] ,
					canvas,
					true); 
					
		}
		
		
		cdDraw( canvas );
		
	}

	public void setInfo(int fromTime , int daojuType ){
		isPauseTimeGo = false ;
		myDaojuType = daojuType ;
		
		startDuDjs( fromTime ) ;
		
		myState = ALIVE ;
	}
	
	public void resumeData(){
		if( timeManager != null ){
			timeManager.cancel();
			timeManager = null ;
		}
				
		// Ten entries of four values each, the last always djsH, in two rows of five; they are
		// passed with the djDjs bitmap to drawAnyNumberAlignCenter.
		djDjsArea = new float[][]{
				{ 8 , 11 , 90 , djsH } , 
				{ 104 , 11 , 61 , djsH } ,
				{ 170 , 11 , 92 , djsH } , 
				{ 268 , 11 , 89 , djsH } , 
				{ 361 , 11 , 95 , djsH } , 

				
				{ 8 , 129 , 86 , djsH } , 
				{ 100 , 129 , 87 , djsH } ,
				{ 194 , 129 , 84 , djsH } , 
				{ 278 , 129 , 97 , djsH } , 
				{ 377 , 129 , 86 , djsH } };
		
		isDoCd = false ;
		
		// One center per item slot; startDoCd indexes these with myDaojuType, so only types 0 to 2
		// have an entry.
		cdEffectCTXY = new float[][]{
				{ 112 ,880 } ,
				{ 270 ,880 } ,
				{ 428 ,880 } ,
		} ;
				
		cdoval = new RectF[cdEffectCTXY.length] ;
		for( int i=0;i<cdoval.length ;i++){
			cdoval[i] = new RectF(
					cdEffectCTXY[i][0] - CDR,
					cdEffectCTXY[i][1] - CDR,
					cdEffectCTXY[i][0] + CDR,
					cdEffectCTXY[i][1] + CDR 
					);
		}				
		
		clipRect = new RectF[ cdEffectCTXY.length ];
		
		for( int i=0;i<clipRect.length;i++){
			clipRect[i] = new RectF(
					cdEffectCTXY[i][0] - CDR/1.4f,
					cdEffectCTXY[i][1] - CDR/1.4f,
					cdEffectCTXY[i][0] + CDR/1.4f,
					cdEffectCTXY[i][1] + CDR/1.4f +1 
					);
		}
		
		isTimeManagerFinish = false ;
		isDjsEffect = false ;
		
	}
	
}
