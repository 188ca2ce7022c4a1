/*
 * Animates one short-lived particle image that is thrown from a point along a parabola and fades
 * out as it flies. resumeData picks a random image and a launch setup from the move type, then
 * marks the particle alive. Each later deal call moves time forward by 0.2, works out the new draw
 * corner from the flight offsets and lowers the alpha, until time reaches the duration and the
 * particle dies. draw paints only while alive and uses this object's own paint, so the particle
 * shows only after resumeData.
 */
package cyjx.game.element;

import android.graphics.Canvas;
import android.graphics.Paint;

import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

/**
 * 开始状态的类,主要用于开始图片的逻辑处理
 */
public class Start 
{
	DoDealAndUi ddu;//总协调者
	Paint paint;//画笔对象
	
	final float TStep = 0.2f;//守护子刷帧步骤
    private final int START_LOWER = 0;//开始形态的下限
    private final int START_UPPER = 3;//开始形态的上限
    private final int minDegree = 30;//运动角度的最小值
    private final int maxDegree = 150;//运动角度的最大值
    
    public int STARTSTATE;//开始状态
    public static final int ALIVE = 1;
    public static final int DEAD  = 2;
    
    float startX,startY;//开始点坐标
    float t;//时间
    private float TIME;//waitTime时间
    private int SPEED;//开始移动速度
    private float G;//垂直方向上加速度
    int start_Type;//开始的类型,即绘制的第几张开始图片0~3
    
    float alpha;//不透明值
    float alpha_Speed;//不透明值在不断的改变中,它也有一个改变的速率值。
    
    float ZSpeed,HSpeed;//垂直和水平方向上的速度值
    
    float draw_X,draw_Y;//绘制时的坐标
    
    int speedContral;//守护子速度控制量
    private int SPEEDCONTRALFRAME;//守护子速度控制刷帧,由该值决定绘制和逻辑处理的刷新快慢，speedContral大小
    
	public Start(DoDealAndUi ddu)
	{
		this.ddu=ddu;//从总协调者那里获得协调者的数据
		paint=new Paint();//创建画笔
		this.STARTSTATE=DEAD;//默认状态为死亡状态
	}
	//逻辑处理方法
	public void deal()
	{
        
        if(STARTSTATE==ALIVE)//只有在自己活的状态下才进行逻辑处理
        {
        	speedContral=speedContral+1;//刷帧次数加1
            // speedContral is reset to 1 after each step, so with the frame count set to 1 or 0 it
            // reaches the limit on every call and each deal call advances the flight.
            if(speedContral>=SPEEDCONTRALFRAME)//刷帧次数大于约定充足刷帧次数时才进行逻辑处理
        	{
	            float HDis=HSpeed*t;//计算水平方向上的距离
	            // Upward offset minus the drop from gravity. For speed 20 at 90 degrees with G
	            // 1.5, at t=10 this is 200-75=125 pixels above the start.
	            float ZDis=ZSpeed*t-G*t*t/2;//计算垂直方向上的距离
	            // Subtracting HDis means a positive horizontal speed (angles under 90) moves the
	            // image left. The corner is placed so the start point is the image's bottom
	            // centre.
	            draw_X=startX-HDis-ddu.storeHouse.startRes.start[start_Type].getWidth()/2;//确定开始绘制位置,调整y方向使其平滑一些
	            draw_Y=startY-ZDis-ddu.storeHouse.startRes.start[start_Type].getHeight();//确定开始绘制位置,调整y方向使其平滑一些
	            t=t+TStep;//调整时间
	            //调整图片颜色的不透明值
	            alpha=alpha-alpha_Speed;//0~255
	            paint.setAlpha((int)alpha);  
	            
	            //判断此子是否应该死亡
	            if(t>=TIME)
	            {
	            	this.STARTSTATE=DEAD;
	            	// Moves the dead particle off screen, although draw already skips it once it
	            	// is DEAD.
	            	draw_X=-100;
	            	draw_Y=-100;//隐藏死亡子
	            }
	            speedContral=1;//速度控制量归1,表示它为将来的值*次刷帧加1的意思
        	}
        }
      
	}
	//画图方法
	public void draw(Canvas canvas)
	{
		if(this.STARTSTATE==ALIVE)//只有在自己活的状态下才进行画图
        {
             //绘制守护子子
             canvas.drawBitmap(ddu.storeHouse.startRes.start[start_Type],draw_X ,
             draw_Y , paint);
        }
	}
	//复活复位时调用的方法。
    public void resumeData(float CX,float CY,int whichStartMove)
    {
    	this.STARTSTATE=ALIVE;
    	this.start_Type=Utils.getRandomIntNumber(START_LOWER, START_UPPER);//随便在几个中选中一个绘画
    	startX=CX;startY=CY;//底部中心点位置
    	draw_X=startX-ddu.storeHouse.startRes.start[start_Type].getWidth()/2;//确定开始绘制位置
        draw_Y=startY-ddu.storeHouse.startRes.start[start_Type].getHeight();//确定开始绘制位置
    	// Any move type outside 1 to 4 keeps the previous duration, speed, gravity and fade step,
    	// and throws at 0 degrees.
    	float degree=0;//在此抛的角度
    	if(whichStartMove==1)//如果是第一种技能引起的
    	{
    		TIME=10;//守护子在空中维持的时间
    		SPEED=20;//初速度的大小
    		degree=Utils.getRandomIntNumber(minDegree, maxDegree);//在此抛的角度
    		G=1.5f;//立即直接为它确定重力加速度值
    		// Type 1 runs 10/0.2=50 steps, and (int)(255/50) gives a fade step of 5, which leaves
    		// alpha at 5 when the particle dies.
    		this.alpha_Speed=(int)(255/(TIME/TStep));//每次刷帧这个不透明值的改变量
    		SPEEDCONTRALFRAME=1;//速度刷帧为1次,即一次刷帧都要跟新画布
    	}
    	else if(whichStartMove==2)//如果是第二种技能引起的
    	{
    		TIME=Utils.getRandomIntNumber(40, 80);//守护子在空中维持的时间
    		SPEED=Utils.getRandomIntNumber(30, 50);//初速度的大小
    		degree=Utils.getRandomIntNumber(70, 110);//在此抛的角度
    		G=1.8f;//立即直接为它确定重力加速度值
    		// Without the int cast the step keeps its fraction: TIME 40 gives 200 steps of 1.275.
    		this.alpha_Speed=255/(TIME/TStep);//每次刷帧这个不透明值的改变量
    		SPEEDCONTRALFRAME=1;//速度刷帧为1次,即一次刷帧都要跟新画布
    	}
    	else if(whichStartMove==3)//如果是第三种技能引起的
    	{
    		TIME=Utils.getRandomIntNumber(5, 10);//守护子在空中维持的时间
    		SPEED=20;//初速度的大小
    		degree=Utils.getRandomIntNumber(0, 360);//在此抛的角度
    		G=1.5f;//立即直接为它确定重力加速度值
    		this.alpha_Speed=(int)(255/(TIME/TStep));//每次刷帧这个不透明值的改变量
    		SPEEDCONTRALFRAME=1;//速度刷帧为1次,即一次刷帧都要跟新画布
    	}  
    	else if(whichStartMove==4)//如果是第四种技能引起的
    	{
    		TIME=Utils.getRandomIntNumber(8, 12);//守护子在空中维持的时间
    		SPEED=40;//初速度的大小
    		degree=Utils.getRandomIntNumber(0, 360);//在此抛的角度
    		G=1.5f;//立即直接为它确定重力加速度值
    		this.alpha_Speed=(int)(255/(TIME/TStep));//每次刷帧这个不透明值的改变量
    		SPEEDCONTRALFRAME=0;//速度刷帧为0次,即刷帧缓冲没有,直接更新画布
    	}  
    	// Screen y grows downward, so a positive vertical speed here is subtracted in deal and
    	// makes the particle rise.
    	ZSpeed=(float) (SPEED*Math.sin(degree*Math.PI/180));//求取垂直方向上的速度
    	HSpeed=(float) (SPEED*Math.cos(degree*Math.PI/180));//求取水平方向上的速度
    	t=0;//上飞过程中的时间
    	alpha=255;//每次复位时不透明值为255
    	speedContral=1;//速度控制量归1
    }
}
