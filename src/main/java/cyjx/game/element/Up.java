/*
 * Shows an upgrade hint image above a building, fades it out and then retires it, playing a sound
 * chosen by type. setInfo places the image, arms one of two modes and marks it alive; it must run
 * first because it creates the coordinate arrays that deal and draw use. isNoUp has to be set
 * before setInfo. In the still mode the image stays put and fades for 80 frames; in the rising
 * mode it climbs 40 pixels.
 */
package cyjx.game.element;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.MusicPool;

/**
 * 升级的类
 */
public class Up 
{
	DoDealAndUi ddu;//总协调者
	public int myState;
	public static final int ALIVE = 1;
	public static final int DEAD  = 2;
	
	/**
	 * Rising mode moves 1 pixel every second call, so 40 pixels takes 80 calls and alpha falls by
	 * 5 for each of 40 steps.
	 */
	final float upDis=40;//最终上升距离
	
	public boolean isNoUp;//是否为不动升级的模式
	Bitmap upImg;//上图片的提示
	float[] upXY;//当前上升图片的坐标
	float[] upEndXY;//最终上升坐标
	
	//不动状态的刷帧
	boolean isDelay;//是否开始无动模式了
	int delayTime;//时间累计
	final int delayTimeFrame=80;//累计时间的刷帧
	
	
	boolean isUpMove;//是否开始运动了
	int upMoveTime;//上升时的时间累计器
	final int upMoveTimeFrame=1;//运动过程中的刷帧
	final float upMoveStep=1;//每次刷帧的时候移动距离
	
	int currentPaintAlpha;//当前画笔的透明度
	final int paintAlphaStep=5;//每次刷帧的透明步骤
	
	
	public Up(DoDealAndUi ddu)
	{
		this.ddu=ddu;
		isUpMove=false;//默认动模式是关闭的
		myState=Up.DEAD;//默认状态为死亡状态
		isNoUp=false;//默认为运动模式
	}
	//开始延迟模式
	public void startUpDelay() {
		this.isDelay=true;
		delayTime=0;//重新计时
		upMoveTime=0;//重新计时
		this.currentPaintAlpha=255;//速延迟过程中透明值为255但并不画笔
	}
	//延迟过程中的处理
	public void delayDeal() {
		if(isDelay)//如果此时开启了延迟模式
		{
			//透明值的逐次减小
			if(upMoveTime++>=this.upMoveTimeFrame)//如果更新时间day到了
			{
				this.currentPaintAlpha=currentPaintAlpha-paintAlphaStep;
				upMoveTime=0;//时间归0
			}
			//判断是否运动时间结束---计时
			if(delayTime++>=delayTimeFrame)//已经结束就停止运动
			{
				this.myState=DEAD;
		        this.currentPaintAlpha=0;
		        isDelay=false;
			}
		}
	}
	//开始上升模式
	public void startUpMove() {
		isUpMove=true;
		upMoveTime=0;
		this.currentPaintAlpha=255;
	}
	//上升过程中的处理
	public void upMoveDeal() {
		if(this.isUpMove)//如果此时开启了运动模式
		{
			//移动位置的计算
			if(upMoveTime++>=this.upMoveTimeFrame)//如果更新时间day到了
			{
				this.upXY[1]=upXY[1]-upMoveStep;
				//透明值计算的改变
				this.currentPaintAlpha=currentPaintAlpha-paintAlphaStep;
				//判断是否运动时间结束
				if(this.upXY[1]<=upEndXY[1])//运动时间已经结束
				{
			        this.upXY[1]=upEndXY[0];//等于初始化的坐标
			        this.isUpMove=false;//停止运动
			        this.myState=DEAD;
			        this.currentPaintAlpha=0;
				}
				upMoveTime=0;//时间归0
			}
		}
	}
	//分析延迟和分析移动方法
	public void deal()
	{	
		if(this.myState==this.ALIVE)
		{
			if(this.isNoUp)//如果为延迟模式
			{
				this.delayDeal();
			}else
			{
				this.upMoveDeal();
			}
		}
	}
	
	//开始画方法
	public void draw(Canvas canvas)
	{
		if(this.myState==this.ALIVE)//只有在活的状态下才画
		{
			if(this.upImg!=null)//如果传过的图片不为空
			{
				//设置画笔的透明度绘制文字图片
				ddu.paint.setAlpha(this.currentPaintAlpha);
				canvas.drawBitmap(upImg,upXY[0], upXY[1], ddu.paint);
				ddu.paint.setAlpha(255);//画完后重置透明度
			}
		}
	}
	
	//准备与搞事情方法
	public void setInfo(Bitmap img,float CTX,float CTY, int upType)//建筑中心点的x和y坐标
	{
		this.upImg=img;
		upXY=new float[2];
		// The image is centred on the given x, and its top edge sits at the given y.
		upXY[0]=CTX-upImg.getWidth()/2;
		upXY[1]=CTY;
		upEndXY=new float[2];
		upEndXY[0]=upXY[0];
		upEndXY[1]=upXY[1]-upDis;
		//也是先判断是否无动模式
		if(isNoUp)//如果为无动模式
		{
			this.startUpDelay();//开启无动的延迟
		}else
		{
			this.startUpMove();//开启正常运动
		}
		//同时播放声音
		switch(upType)
		{
		    case 1:
		    	MusicPool.playMusic(MusicPool.growingMusic_ID_1);
		    	break;
		    case 2:
		    	MusicPool.playMusic(MusicPool.gatheringMusic_ID_1);
		    	break;
		    case 3:
		    	MusicPool.playMusic(MusicPool.cropingMusic_ID_1);
		    	break;
		    case 4:
		    	MusicPool.playMusic(MusicPool.reapingMusic_ID_1);
		    	break;
		    case 5:
		    	MusicPool.playMusic(MusicPool.harvestingMusic_ID_1);
		    	break;
		}
		myState=Up.ALIVE;
	}
	
}
