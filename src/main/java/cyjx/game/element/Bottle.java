/*
 * Draws a fixed bottle at (0, 274) and keeps a pool of 30 Start objects that it spawns from the
 * bottle's top center. When the static isGetInfo flag is set, receiveInfo starts or restarts a
 * squash-and-stretch scale pulse anchored at the bottle's bottom center and revives a few stars.
 * deal steps the pulse and every star, while draw and drawStart paint the bottle and the stars in
 * separate calls. The constructor's resumeData reads the bitmap size, so bottleRes must already be
 * loaded.
 */
package cyjx.game.element;

import android.graphics.Canvas;

import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class Bottle {
	
	DoDealAndUi ddu ;
	
	final int startNum = 30; 
	
	public static boolean isGetInfo ;
	boolean isDealInfo ;
	
	final int bottleEffectTimeFrame = 1 ;
	final float bottleHScaleBigStep  = 1.05f ;
	final float maxBottleHScale = 1.8f ;
	final float bottleHScaleSmallStep = 0.9f ;
	
	
	final float bottleWScaleBigStep = 1.03f ;
	final float maxBottleWScale = 1.5f ;
	final float bottleWScaleSmallStep = 0.94f ;
	
	int bottleEffectTime ;
	float currentBottleHScale ;
	float currentBottleWScale ;
	boolean isScaleBig ;
	
	float[] bottleXY ;
	float bottleCBX ;
	float bottleCBY ;
	
	float startOutX ;
	float startOutY ;
	
	
	Start[] start ;
	boolean isBottleEffect ;
	boolean isBottleEffectFlag ;
	
	int liveStartNum ;
	

	public Bottle(DoDealAndUi ddu){
		
		this.ddu = ddu ;
		resumeData();
	}
	
	public void startBottleEffect(){
		isBottleEffect = true ;
		bottleEffectTime = 0 ;
		isScaleBig = true ;
		
		currentBottleHScale = 1 ;
		currentBottleWScale = 1 ;
		
		
	}

	public void restartBottleEffect(){
		
		// Only flips back to growing, so a pulse in progress stretches again from its current
		// scale, not from 1.
		isScaleBig = true ;

		
	}

	
	public void bottleEffectDeal(){
		if( !isBottleEffect)return ;
		// Steps every second call. Height grows by x1.05 from 1 and hits the 1.8 cap on step 13
		// (1.05^12 is about 1.796), then shrinks by x0.9 and reaches 1 after 6 more steps. Only
		// the height reaching 1 ends the pulse and clears isDealInfo; width is just clamped
		// between 1 and 1.5.
		if( bottleEffectTime++>=bottleEffectTimeFrame){
			if( isScaleBig){
				currentBottleHScale*=bottleHScaleBigStep ;
				if( currentBottleHScale>=maxBottleHScale){
					currentBottleHScale = maxBottleHScale ;
					isScaleBig = false ;
					
				}
				currentBottleWScale*=bottleWScaleBigStep ;
				if( currentBottleWScale>=maxBottleWScale){
					currentBottleWScale = maxBottleWScale ;

				}

				
			}
			else{
				currentBottleHScale*=bottleHScaleSmallStep ;
				if( currentBottleHScale<=1){
					currentBottleHScale = 1 ;
					isBottleEffect = false ;
					isDealInfo = false ;
				}
				currentBottleWScale*=bottleWScaleSmallStep ;
				if( currentBottleWScale<=1){
					currentBottleWScale = 1 ;
				}

			}
				
			bottleEffectTime = 0;
		}
			
	}
	

	
	
	public void deal(){
		
		bottleEffectDeal();
		for( int i=0;i<startNum ;i++){
			start[i].deal();
		}
	}
	
	public void draw(Canvas canvas){
		
		if( isBottleEffect){
			canvas.save();
			// The pivot is the bottom center, so the bottle stretches upward and sideways from its
			// base.
			canvas.scale(currentBottleWScale, currentBottleHScale, bottleCBX, bottleCBY);
			isBottleEffectFlag = true ;
		}
		
		
		//世界瓶
		canvas.drawBitmap(
				ddu.storeHouse.bottleRes.bottle,
				bottleXY[0],
				bottleXY[1],
				ddu.paint) ;
		if( isBottleEffectFlag){
			canvas.restore();
			isBottleEffectFlag = false;
		}

		
		
	}
	
	public void drawStart(Canvas canvas){
		//绘制刷出星星
		for( int i=0 ;i<startNum ;i++){
			start[i].draw(canvas);
		}
	}
	
	public void receiveInfo(){
		
		//收到星星
		if( isDealInfo){
			// While a pulse runs, isGetInfo is left set here; only the idle branch below clears
			// it.
			if( isGetInfo){
				restartBottleEffect();
				
				reLiveStart();
			}
			
		}
		else{
			if( isGetInfo){
				
				startBottleEffect();
				reLiveStart();
				
				isDealInfo  = true ;
				isGetInfo = false ;
			}
			
		}
		
		
		
	}
	
	public void reLiveStart(){
		
		//活星星
		int num = Utils.getRandomIntNumber(3, 5);
		for (int i=0;i<num ;i++){
			// Takes the first slot whose STARTSTATE is Start.DEAD; if every slot is busy, that
			// star is simply not spawned.
			for( int j=0;j<startNum;j++){
				if( start[j].STARTSTATE==Start.DEAD){
					start[j].resumeData(startOutX, startOutY, 1);
					break;
				}
			}
		}

	}
	
	public void resumeData(){
		
		bottleXY = new float[2];
		bottleXY[0] = 0 ;
		bottleXY[1] = 274 ;

				
		
		bottleCBX = bottleXY[0] + ddu.storeHouse.bottleRes.bottle.getWidth()/2 ;
		bottleCBY = bottleXY[1] + ddu.storeHouse.bottleRes.bottle.getHeight() ;
		
		startOutX = bottleCBX ;
		startOutY = bottleCBY - ddu.storeHouse.bottleRes.bottle.getHeight() ;

		start = new Start[startNum];
		for( int i=0;i<startNum;i++){
			start[i] = new Start(ddu);
		}
		
		isBottleEffectFlag = false;
		isBottleEffect = false ;
		isDealInfo = false ;
		isGetInfo = false ;
		
		
	}

}
