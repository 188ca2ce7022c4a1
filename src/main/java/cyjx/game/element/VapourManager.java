/*
 * Keeps a fixed pool of 30 steam puffs, passes deal and draw calls to every puff, and reuses dead
 * puffs when a building gives off steam.
 */
package cyjx.game.element;

import android.graphics.Canvas;

import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class VapourManager 
{
	DoDealAndUi ddu;
	Vaper [] vapour;
	final int vapourNum=30;//这么多个东西足够了
	final int minVapourNum=5;
	final int maxVapourNum=8;
	
	public VapourManager(DoDealAndUi ddu)
	{
		this.ddu=ddu;
		this.resumeData();
	}
	//逻辑处理方法
	public void deal()
	{
        for(int i=0;i<vapourNum;i++)//从左到右进行分析
        {
        	vapour[i].deal();
        }
	}
	
	//画图方法
	public void draw(Canvas canvas)
	{
		 for(int i=0;i<vapourNum;i++)//从左到右进行绘制
         {
         	 vapour[i].draw(canvas);
         }
	}
	
    //复活复位时调用的方法。
    public void reLiveSomeVapour(float CTX,float CTY)//中心点
    {
    	// The puffs revived are the first dead ones found from index 0 onward. If fewer than num
    	// are dead, only that many are revived.
    	int num=Utils.getRandomIntNumber(minVapourNum, maxVapourNum);//复活这么多个
    	//计算存活的个数
    	int numCount=0;
    	for(int i=0;i<vapourNum;i++)
		{
			if(vapour[i].myState==Vaper.DEAD)//如果为死亡状态
			{
				vapour[i].setInfo(CTX, CTY);
				numCount++;//存活的个数加加
				//只要达到要求的个数就停止计数
				if(numCount>=num)
				{
					break;
				}
			}
		}
    }
	
	//创建全部蒸汽对象
	public void resumeData()
	{
		// This replaces every puff with a new dead one, so any puffs in flight are dropped.
		vapour=new Vaper[vapourNum];//这么多个东西足够了
		for(int i=0;i<vapour.length;i++)//从左到右进行分析
        {
        	vapour[i]=new Vaper(ddu);
        }
	}
	
}
