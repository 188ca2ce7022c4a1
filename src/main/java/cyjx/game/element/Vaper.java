/*
 * Runs one steam puff that shoots out of a building and moves in a straight line for 20 steps,
 * drawn as one cell of a steam sprite sheet. setInfo chooses a random cell, sets the start point
 * above and right of the centre, marks the puff alive and picks a random launch direction. deal
 * then moves it on each call until it dies. The alive value is 2 and the dead value is 1, and pool
 * code checks these constants.
 */
package cyjx.game.element;

import android.graphics.Canvas;

import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

/**
 * 蒸汽的类
 */
public class Vaper 
{
	DoDealAndUi ddu;//总协调者
	public int myState;
	public static final int ALIVE = 2;
	public static final int DEAD  = 1;
	
	int [][] RowAndLineInfo;//动作帧的位乘信息------初始化后不用动
	int vapourRow,vapourLine;//当前的行和列
	
	final float vapourW = 46;//用于绘制的宽和高
	final float vapourH = 46;
	float startCTX,startCTY;//开始的x和y坐标
	
	float[] vapourXY;//当前蒸汽图片的坐标
	
	boolean isVapourMove;//是否开始运动了
	int vapourMoveTime;//运动时的时间累计器
	final int vapourMoveTimeFrame=0;//运动过程中的刷帧
	final float vapourWordGrativety=1.2f;//模拟的重力系数值
	final float vapourTotalMT=20;//总时间---20 个tt 
	final float vapourTimeStep=1;//每次的时间步骤
	float vapourMT;//累计抛物线所使用的时间
		
	final int vapourMinDegree=75;//运动角度的最小值
	final int vapourMaxDegree=105;//运动角度的最大值
	/**
	 * The speed is negative, so for angles between 75 and 105 the puff moves up the screen. For 75
	 * degrees the x step is +2.59 per unit of time, which drifts it right.
	 */
	final float vapourSpeed=-10;//初始速度大小----正左边
	float vapourXV,vapourYV;//初始向量
	
	
	public Vaper(DoDealAndUi ddu)
	{
		this.ddu=ddu;
		myState=this.DEAD;//默认状态为死亡状态
		this.resumeData();
	}
	
	//开始运动---标准是抛物运动在-1,10 上的运动方向的改变
	public void startVapourMove() {
		//生成随机角度，就是说角度角度在这两个值之间是随机的。
		float degree=Utils.getRandomIntNumber(vapourMinDegree, vapourMaxDegree);
		//此处确定T所使用的运动状态---首先在这里确定了初速度
		System.out.println("degree:"+degree);
		vapourXV=(float) (vapourSpeed*Math.cos(degree*Math.PI/180));
		vapourYV=(float) (vapourSpeed*Math.sin(degree*Math.PI/180));
		this.isVapourMove=true;
		vapourMoveTime=0;//重新计时
		vapourMT=0;//抛物线时间归0
	}
	//运动中的处理
	public void vapourMoveDeal() {
		if(this.isVapourMove)//如果此时开启了运动模式
		{
			//移动位置的计算
			vapourMoveTime++;
			// With a frame count of 0 this is true on every call, so each deal call adds one time
			// unit.
			if(vapourMoveTime>=this.vapourMoveTimeFrame)//如果更新时间day到了
			{
				vapourMT=vapourMT+vapourTimeStep;
				float WDis=vapourXV*vapourMT;//计算水平方向上的距离
				float HDis=vapourYV*vapourMT;//计算垂直方向上的距离
				this.vapourXY[0]=startCTX-WDis;
				this.vapourXY[1]=startCTY+HDis;
				//判断是否运动时间结束
				if(vapourMT>vapourTotalMT)//运动时间已经结束
				{
			        this.isVapourMove=false;//停止运动
			        this.myState=DEAD;
				}
				vapourMoveTime=0;//时间归0
			}
		}
	}
	
	//逻辑处理---调用运动方法
	public void deal()
	{	
		if(this.myState==this.ALIVE)//只有活的状态下才进行处理
		{
			this.vapourMoveDeal();//分析移动状态
		}
	}
	
	//开始画方法
	public void draw(Canvas canvas)
	{
		if(this.myState==this.ALIVE)//只有在活的状态下才画
		{
			//使用那张图的哪个方向
			ddu.utils.brushBitmapNor(ddu.storeHouse.vapourRes.vapour,vapourXY[0]-vapourW,
				vapourXY[1] ,vapourW ,vapourH ,vapourRow,vapourLine, canvas,ddu.paint);
		}
	}
	
	//准备与搞事情方法---和放到那个建造中心相关事件
	public void setInfo(float  CTX,float CTY)//建筑中心点的x和y坐标
	{
		//首先确定从哪几种里面放一个。
		int index=Utils.getRandomIntNumber(0, 4);
		//为这个index确定一个图片的起始位置(定位第几行和第几列)
		getRowAndLine(index);//首先搞定这张图的行和列
		startCTX=CTX+5;startCTY=CTY-65;//从某处开始运动---注意放左上各个点的
		vapourXY=new float[2];//当前蒸汽图片的坐标
		vapourXY[0]=CTX+5;
		vapourXY[1]=CTY-65;
		this.myState=this.ALIVE;
		//确定从这某个点的进行某个方向的运动
		this.startVapourMove();
		System.out.println("NNNNNNNNNNNNNNNNNn");
	}
	//算出某个数字的中行和列的信息
	public void getRowAndLine(int index) {
		if(index>=0&&index<=2)//第一行
		{
			// Indices 0 to 2 fill the first row. Index 3 maps to row 1, column 0, and index 4 maps
			// to row 1, column 1.
			vapourRow=0;vapourLine=index;
		}
		else//第二行
		{
			vapourRow=1;vapourLine=index-3;
		}	
	}
	
	//复位运动状态
	public void resumeData()
	{
		
		this.isVapourMove=false;//一开始不移动
	}

}
