/*
 * Runs a shop screen whose per-frame deal() moves an entry animation (the whole screen drops from
 * above, lands, then does one small bounce), an exit animation that slides it back up, and reloads
 * owned prop counts when gameSDK.isUpdateProp_shop is set. draw() paints the background, exit
 * button, five goods rows, three owned counts and any open popup, all shifted down by shopJumpY
 * while isShopEnterEffect is set. touch() sends each event to one layer only, checked in order:
 * upgrade popup, buy-confirm popup, buy-ok popup, then the base layer. Each button works by press
 * then release: DOWN inside sets its index to 1 (pressed image), UP inside acts, and any UP resets
 * the index to 0.
 */
package cyjx.game.view;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import cyjx.game.data.DataBase;
import cyjx.game.data.ShopData;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.sdk.gameSDK;
import cyjx.game.tool.Utils;

/**
 * cyjx.game.view内的类Shop_View.java
 */
public class Shop_View {
	final float propOwnNumSize = 18.0f;
	final int propOwnNumColor = 0xfff8f0e5;
	float[][] shopPropXY;
	int[] shopPropIndex;
	float downX;
	float downY;
	RectF[] shopPropArea;
	float[] shopBackXY;
	float[] shopExitXY;
	// 0---正常的图片
	// 1---按下
	int shopExitIndex;
	RectF shopExitArea;
	
	/*****************道具数量************************/
	int[] propOwnNum;
	/**
	 * Indexed by buyPropIndex (0–5), read by no method here.
	 */
	final int[] propNeedMoney = new int[]{2, 5, 2, 5, 2 ,5};//购买道具需要多少钱
	/**
	 * Amount added per buyPropIndex; pairs 0/1, 2/3, 4/5 each feed one of the three owned counts,
	 * so index 1 adds 20 to count 0.
	 */
	final int[] moneyBuyPropNumS = new int[]{5, 20, 5, 20, 5 ,20};//购买多少数量的道具
	float[][] propOwnNumTCXY;//道具数量
	
	/*****************商品信息*****************/
	final String[] goodsNum = new String[]{"x6", "x10", "x15", "x12", "x15"};
	final String[] goodsPrice = new String[]{"4元", "6元", "8元", "10元", "15元"};
	final int goodsNumColor = 0xffaf4e23;
	final int goodsPriceColor = 0xfff1fe01;
	/***************** 是否浮现购买道具弹出窗口******************/
	/**
	 * 弹出窗口的弹出
	 */
	boolean isShowIsBuyPopWindow;
	float[] isBuyPopWindowXY;//弹出窗口的坐标
	/**
	 * 确定按钮
	 */
	// 0---正常的图片
	// 1---按下
	int isBuySureIndex;//是否按下了确定按钮
	float[] isBuySureXY;//确定按钮的坐标
	RectF isBuySureArea;//确定按钮的触摸区域
	/**
	 * 取消按钮
	 */
	// 0---正常的图片
	// 1---按下
	int isBuyCancerIndex;//是否按下了取消按钮
	float[] isBuyCanceXY;//取消按钮的坐标
	RectF isBuyCancerArea;//取消按钮的触摸区域
	
	/**************** 购买道具确定后数量图标的绘制********************/
	float[] buyPropIconCCXY;
	float[] butPropIconIntrduceTCXY;
	int buyPropIndex;//购买道具的id
	
	/**********商店内商品的信息的显示***************/
	/**
	 * 上部的坐标
	 */
	final float shopUpperY = -720 - 240;
	boolean isShopFirstFall;
	boolean isShopSecondFall;
	boolean isShopThreeFall;
	boolean isShopFullFall;
	/**
	 * 升起的速度
	 */
	final int shopJumpTimeFrame = 0;//调用几次后才走一步
	int shopJumpTime;
	final float shopJumpTStep = 1;//T的增长步长
	float shopJumpT;
	final float shopGravity = 1.1f;
	//起跳的初速度
	float shopSecondBackV = -20;
	float shopThreeBackV = -15;
	float shopFourBackV = -8;
	/**
	 * Vertical offset applied to the whole canvas in draw(); 0 is the resting position and
	 * negative values lift the screen.
	 */
	float shopJumpY;
	
	/**
	 * Also set during the exit slide; while true, touch() ignores all input and draw() applies the
	 * shopJumpY translation.
	 */
	boolean isShopEnterEffect;//商店内是否跳动
	
	/**
	 * 商店进入退出效果
	 */
	final int shopExitTimeFrame = 0;
	int shopExitTime;//累积时间
	/**
	 * Pixels moved up per frame on exit; from 0 it takes 25 frames to reach -1000, the first value
	 * below -960.
	 */
	float shopExitStep = 40;//移动的长度
	boolean isShopExit;//商店是上在退出
	
	
	/*********** 是否升级弹出窗口**********/
	boolean isShowIsUpper;
	float[] isUpperPopWindowXY;//是否升级弹出窗口
	float[] isUpperSureXY;//确定按钮的坐标
	RectF isUpperSureArea;//确定按钮的触摸区域
	int isUpperSureIndex; //是否按下了确定按钮
	/******************* 购买成功*****************/
	boolean isBuyOk;
	float[]buyOkXY;
	float[] buyOkSureXY;
	RectF buyOkArea;
	int buyOkSureIndex;
	/*****************  商店不同商品的弹出 ********************/
	RectF[] goods_Area;
	
	DoDealAndUi ddu;
	public Shop_View(DoDealAndUi ddu) {
		this.ddu = ddu;
		// resumeData() reads bitmap sizes from ddu.shopRes, so that must be loaded before
		// construction; it also starts the entry drop, so a new shop always opens animating.
		resumeData();
	}
	
	public void startBuyOk() {
		isBuyOk = true;
		buyOkSureIndex = 0;
	}
	
	public void buyOkDraw(Canvas canvas) {
		if(isBuyOk) {
			canvas.drawColor(0x7f000000);
			canvas.drawBitmap(ddu.shopRes.buyOk, buyOkXY[0], buyOkXY[1], ddu.paint);
			// 确定按钮
			canvas.drawBitmap(ddu.shopRes.isBuyShureButton[buyOkSureIndex], buyOkSureXY[0],
					buyOkSureXY[1], ddu.paint);
		}
	}
	
	public void startShopExit() {
		isShopEnterEffect = true;
		shopExitTime = 0;
		isShopExit = true;
		shopJumpY = 0;	
	}
	
	public void shopExitDeal() {
		if(isShopExit) {
			// The exit slide moves up 40 pixels per frame and hands off to exitShop() once the
			// offset passes shopUpperY.
			if(shopExitTime++ >= shopExitTimeFrame) {
				shopJumpY -= shopExitStep;
				if(shopJumpY < shopUpperY) {
					isShopExit = false;
					exitShop();
				}
				shopExitTime = 0;
			}
		}
		
	}
	
	/**
	 * 开始商店弹起的第4个跳跃效果
	 */
	public void startShopFourFall() {
		isShopFullFall = true;
		shopJumpTime = 0;
		shopJumpT = 0;
	}
	
	/**
	 * 处理逻辑
	 */
	public void shopFourFallDeal() {
		if(isShopFullFall) {
			if(shopJumpTime++ >= shopJumpTimeFrame) {
				shopJumpT += shopJumpTStep;
				// Uses the same projectile form as the other bounces, y = v*t + g*t*t/2 with v =
				// -8 and g = 1.1: t=7 gives -29.05, the peak, and t=15 gives 3.75, the first value
				// above 0, so this final bounce lasts 15 frames and rises about 29 pixels.
				shopJumpY = shopFourBackV * shopJumpT + shopJumpT * shopJumpT * shopGravity / 2;
				if(shopJumpY > 0) {
					shopJumpY = 0;
					// Clearing isShopEnterEffect here ends the entry animation, stops the canvas
					// translation and lets touches through.
					isShopFullFall = false;
					isShopEnterEffect = false;
				}
				shopJumpTime = 0;
			}//if
		}//isShopFullFall
	}
	
	/**
	 * 商店弹起的第三个跳跃效果
	 */
	public void startShopThreeFall() {
		isShopThreeFall = true;
		shopJumpTime = 0;
		shopJumpT = 0;
	}
	
	/**
	 * 处理逻辑
	 */
	public void shopThreeFallDeal() {
		if(isShopThreeFall) {
			if(shopJumpTime++ >= shopJumpTimeFrame) {
				shopJumpT += shopJumpTStep;
				// With v = -15 the offset first goes above 0 at t=28 (-420 + 431.2), which clamps
				// to 0 and starts the fourth bounce.
				shopJumpY = shopThreeBackV * shopJumpT + shopJumpT * shopJumpT * shopGravity / 2;
				if(shopJumpY > 0) {
					shopJumpY = 0;
					isShopThreeFall = false;
					startShopFourFall();
				}
				shopJumpTime = 0;
			}//if
		}//isShopThreeFall
	}
	
	/**
	 * 开始商店弹起的第2个跳跃效果
	 */
	public void startShopSecondFall() {
		isShopSecondFall = true;
		shopJumpTime = 0;
		shopJumpT = 0;
	}
	
	/**
	 * 第二次跳跃效果的处理逻辑
	 */
	public void shopSecondFallDeal() {
		if(isShopSecondFall) {
			if(shopJumpTime++ >= shopJumpTimeFrame) {
				shopJumpT += shopJumpTStep;
				// With v = -20 the offset first goes above 0 at t=37 (-740 + 752.95), then the
				// chain continues into the third bounce.
				shopJumpY = shopSecondBackV * shopJumpT + shopJumpT * shopJumpT * shopGravity / 2;
				if(shopJumpY > 0) {
					shopJumpY = 0;
					isShopSecondFall = false;
					startShopThreeFall();
				}//if
				shopJumpTime = 0;
			}//if
		}//if
	}
	
	/**
	 * 开始商店从上部下落的第1个效果
	 */
	public void startShopFirstFall() {
		isShopFirstFall = true;
		shopJumpTime = 0;
		// Unlike the bounce starts, this one also places the screen at shopUpperY, since the drop
		// is computed from that fixed start.
		shopJumpY = shopUpperY;
		shopJumpT = 0;
	}
	
	/**
	 * 开始进入商店的跳动效果
	 */
	public void startShopEnterDeal() {
		isShopEnterEffect = true;
		startShopFirstFall();//开始第一次下落效果
	}
	
	/**
	 * 处理逻辑，判断是否弹起跳
	 */
	public void shopJumpFirstFallDeal() {
		if(isShopFirstFall) {
			if(shopJumpTime++ >= shopJumpTimeFrame) {
				shopJumpT += shopJumpTStep;
				// A free fall with no start speed: -960 + 0.55*t*t first goes above 0 at t=42
				// (-960 + 970.2), about 42 frames.
				shopJumpY = shopUpperY + shopJumpT * shopJumpT * shopGravity / 2;
				if(shopJumpY > 0) {
					shopJumpY =0;
					isShopFirstFall = false;
					// Landing goes straight to the fourth bounce, so the drop runs as drop then
					// one small bounce; the second and third stages run only when
					// startShopSecondFall() is called.
					startShopFourFall();
				}//if
				shopJumpTime = 0;
			}//if
		}//if
	}
	
	/**
	 * 是否升级弹出窗口
	 */
	public void startUpperWindow() {
		isShowIsUpper = true;
	}
	/**
	 * 是升级的绘制
	 * @param canvas
	 */
	public void isUpperWinDowDraw(Canvas canvas) {
		if(isShowIsUpper) {
			canvas.drawColor(0x9f000000);
			canvas.drawBitmap(ddu.shopRes.upperPopWindow, isUpperPopWindowXY[0], 
					isUpperPopWindowXY[1], ddu.paint);
			//确定按钮
			canvas.drawBitmap(ddu.shopRes.isBuyShureButton[isUpperSureIndex], isUpperSureXY[0],
					isUpperSureXY[1], ddu.paint);
		}
	}
	
	/**
	 * 是否购买道具的弹出窗口
	 * @param index
	 */
	public void startIsBuyPopWindow(int index) {
		buyPropIndex = index;
		isShowIsBuyPopWindow = true;
	}
	/**
	 * 买的道具数量增加了
	 */
	public void isBuySureButton() {
		boolean isPropUpper = false;
		int currentPropNum = 0;
		int futurePropNum = 0;
		// Reads the stored count, not propOwnNum, then writes to both the store and propOwnNum
		// only when the new total stays within ShopData.daojuMaxNum for that prop; for example a
		// stored 90 plus 20 against a cap of 100 saves nothing and opens the upgrade popup
		// instead.
		switch(buyPropIndex) {
		case 0:
		case 1:
			currentPropNum = DataBase.getInt(ddu.act, ShopData.daojuOwnNumS[0]);
			futurePropNum = currentPropNum + moneyBuyPropNumS[buyPropIndex];
			if(futurePropNum <= ShopData.daojuMaxNum[0]) {
				propOwnNum[0] = futurePropNum;
				DataBase.saveInt(ddu.act, ShopData.daojuOwnNumS[0], propOwnNum[0]);	
			}else {
				isPropUpper = true;
			}
			break;
		case 2:
		case 3:
			currentPropNum = DataBase.getInt(ddu.act, ShopData.daojuOwnNumS[1]);
			futurePropNum = currentPropNum + moneyBuyPropNumS[buyPropIndex];
			if(futurePropNum <= ShopData.daojuMaxNum[1]) {
				propOwnNum[1] = futurePropNum;
				DataBase.saveInt(ddu.act, ShopData.daojuOwnNumS[1], propOwnNum[1]);
			}
			else {
				isPropUpper = true;
			}
			break;
		case 4:
		case 5:
			currentPropNum = DataBase.getInt(ddu.act, ShopData.daojuOwnNumS[2]);
			futurePropNum = currentPropNum + moneyBuyPropNumS[buyPropIndex];
			if(futurePropNum <= ShopData.daojuMaxNum[2]) {
				propOwnNum[2] = futurePropNum;
				DataBase.saveInt(ddu.act, ShopData.daojuOwnNumS[2], propOwnNum[2]);
			}else {
				isPropUpper = true;
			}
			break;	
		}
		// An index outside 0–5 matches no case, leaves isPropUpper false and still opens the
		// success popup.
		if(isPropUpper) {
			startUpperWindow();
		}else {
			// 购买成功
			startBuyOk();
		}
		// Closed in every case so only the result popup (upgrade or success) stays on top.
		isShowIsBuyPopWindow = false;
	}
	
	/**
	 * 买的道具数量不增加了
	 */
	public void isBuyCancerButton() {
		isShowIsBuyPopWindow = false;
	}
	
	/**
	 * 绘制是否购买道具的弹出窗口
	 * @param canvas
	 */
	public void isBuyPopWindowDraw(Canvas canvas) {
		if(isShowIsBuyPopWindow) {
			// Dims the whole screen with half-transparent black before drawing the popup; the
			// description image is picked by the same index pairs as isBuySureButton.
			canvas.drawColor(0x9f000000);
			canvas.drawBitmap(ddu.shopRes.isBuyPopWindow, isBuyPopWindowXY[0], isBuyPopWindowXY[1],
					ddu.paint);
			//确定按钮
			canvas.drawBitmap(ddu.shopRes.isBuyShureButton[isBuySureIndex], isBuySureXY[0],
					isBuySureXY[1], ddu.paint);
			// 取消按钮
			canvas.drawBitmap(ddu.shopRes.isBuyCancerButton[isBuyCancerIndex],
					isBuyCanceXY[0], isBuyCanceXY[1], ddu.paint);
			// 绘制购买道具的介绍
			switch(buyPropIndex) {
				case 0:
				case 1:
					// Centers the description horizontally on butPropIconIntrduceTCXY[0] by moving
					// left half the bitmap width.
					canvas.drawBitmap(ddu.shopRes.propIntrduce[0], butPropIconIntrduceTCXY[0] - 
							ddu.shopRes.propIntrduce[0].getWidth() / 2, butPropIconIntrduceTCXY[1],
							ddu.paint);
					break;
				case 2:
				case 3:
					canvas.drawBitmap(ddu.shopRes.propIntrduce[1], butPropIconIntrduceTCXY[0] - 
							ddu.shopRes.propIntrduce[1].getWidth() / 2, butPropIconIntrduceTCXY[1],
							ddu.paint);
					break;
				case 4:
				case 5:
					canvas.drawBitmap(ddu.shopRes.propIntrduce[2], butPropIconIntrduceTCXY[0] - 
							ddu.shopRes.propIntrduce[2].getWidth() / 2, butPropIconIntrduceTCXY[1],
							ddu.paint);
					break;
			}
		}
	}
	
	public void deal() {
		// Every animation method checks its own flag first, so calling all of them each frame runs
		// only the active stage; a stage that ends starts the next one, which then first advances
		// on the following frame.
		shopJumpFirstFallDeal();
		shopSecondFallDeal();
		shopThreeFallDeal();
		shopFourFallDeal();
		shopExitDeal();
		UpdatePropNumber();
	}
	
	public void draw(Canvas canvas) {
		if(isShopEnterEffect) {
			// Save and restore check the same flag so they stay paired within one draw() call;
			// popups drawn below are shifted too.
			canvas.save();
			canvas.translate(0, shopJumpY);
		}
		canvas.drawBitmap(ddu.shopRes.shopBack, shopBackXY[0], shopBackXY[1], ddu.paint);
		canvas.drawBitmap(ddu.shopRes.shopExit[shopExitIndex], shopExitXY[0], shopExitXY[1],
				ddu.paint);
		for(int i = 0; i < shopPropXY.length; i++) {
			
		}
		for(int i = 0; i < 5; i++) {
			DrawGoodsContent(canvas, i);
		}
		for(int i = 0; i < propOwnNum.length; i++) {
			// Counts are drawn 80 pixels above the stored points, so at y 815.
			ddu.utils.drawLittleTextAlignTopCenter(String.valueOf(propOwnNum[i]), 
					propOwnNumTCXY[i][0], propOwnNumTCXY[i][1]  - 80,
					propOwnNumSize, canvas, ddu.paint, propOwnNumColor);
		}
		// 绘制是否购买道具的弹出窗口
		isBuyPopWindowDraw(canvas);
		//是是否升级的弹出窗口
		isUpperWinDowDraw(canvas);
		//绘制购买成功
		buyOkDraw(canvas);
		if(isShopEnterEffect) {
			canvas.restore();
		}
	}
	
	/**
	 * 绘制商品的内容
	 * @param canvas
	 * @param index
	 */
	public void DrawGoodsContent(Canvas canvas, int index) {
		// Any missing bitmap or label skips that row instead of throwing.
		if(ddu.shopRes != null) {
			if(ddu.shopRes.goodsBox != null) {
				if(ddu.shopRes.goods[index] != null) {
					if(goodsNum[index] != null) {
						if(goodsPrice[index] != null) {
							//绘制盒子
							canvas.drawBitmap(ddu.shopRes.goodsBox, 115.0f, 160 + 400 / 4 * 
									index, ddu.paint);
							//绘制商品
							Utils.BitmapRotateAndTranslate(ddu.shopRes.goods[index], 600 / 4, 
									720 / 4 + 400 / 4 * index, 274f / 4, 306f / 4, canvas, ddu.paint);
							//绘制商品的数值
							ddu.utils.drawLittleTextAlignTopCenter(goodsNum[index], 260, 
									200 + 400 / 4 * index, 40, canvas, ddu.paint, goodsNumColor);
							//绘制商品的价格
							ddu.utils.drawLittleTextAlignTopCenter(goodsPrice[index], 355, 
									200 + 400 / 4 * index, 30, canvas, ddu.paint, goodsPriceColor);
						}
					}
				}
			}
		}
	}
	
	/**
	 * 初始化数据
	 */
	public void resumeData() {
		shopBackXY = new float[2];
		shopBackXY[0] = 0;
		shopBackXY[1] = 0;
		//退出按钮
		{
			shopExitXY = new float[2];
			shopExitXY[0] = 440;
			shopExitXY[1] = 80;
			shopExitIndex = 0;
			// Touch area spans the exit bitmap's size from its top-left corner.
			shopExitArea = new RectF(shopExitXY[0], shopExitXY[1],
					shopExitXY[0] + ddu.shopRes.shopExit[0].getWidth(), 
					shopExitXY[1] + ddu.shopRes.shopExit[1].getHeight());
		}
		
		//道具的位置
		{
			shopPropXY = new float[6][2];
			//第1个道具
			shopPropXY[0][0] = 40.0f;
			shopPropXY[0][1] = 159.0f;
			
			//第2个道具
			shopPropXY[1][0] = 286.0f;
			shopPropXY[1][1] = 159.0f;
			
			//第3个道具
			shopPropXY[2][0] = 40.0f;
			shopPropXY[2][1] = 331.0f;
			
			//第4个道具
			shopPropXY[3][0] = 286.0f;
			shopPropXY[3][1] = 331.0f;
			
			//第5个道具
			shopPropXY[4][0] = 40.0f;
			shopPropXY[4][1] = 505.0f;
			
			//第6个道具
			shopPropXY[5][0] = 286.0f;
			shopPropXY[5][1] = 505.0f;
			
			//道具的是否购买判断
			shopPropIndex = new int[6];
			
			//购买判断区域
			shopPropArea = new RectF[6];
			// Six areas of 212 by 171 pixels in two columns (x 40 and 286) and three rows.
			for(int i = 0; i < shopPropArea.length; i++) {
				shopPropArea[i] = new RectF(shopPropXY[i][0], shopPropXY[i][1], 
						shopPropXY[i][0] + 212.0f , shopPropXY[i][1] + 
						171.0f);
			}
		}
		
		//绘制每个道具的数量
		{
			{
				propOwnNum = new int[3];
				// Loaded from storage here and refreshed later only by isBuySureButton or
				// UpdatePropNumber.
				propOwnNum[0] = DataBase.getInt(ddu.act, ShopData.daojuOwnNumS[0]);
				propOwnNum[1] = DataBase.getInt(ddu.act, ShopData.daojuOwnNumS[1]);
				propOwnNum[2] = DataBase.getInt(ddu.act, ShopData.daojuOwnNumS[2]);
			}
			propOwnNumTCXY = new float[3][2];
			//第1个道具数量的坐标
			propOwnNumTCXY[0][0] = 164.0f;
			propOwnNumTCXY[0][1] = 895.0f;
			//第2个道具数量的坐标
			propOwnNumTCXY[1][0] = 275.0f;
			propOwnNumTCXY[1][1] = 895.0f;
			//第3个道具数量的坐标
			propOwnNumTCXY[2][0] = 385.0f;
			propOwnNumTCXY[2][1] = 895.0f;
		}
		// 是否真正购买道具的弹出窗口的数据初始化
		{
			// 弹出窗口的显示否
			isShowIsBuyPopWindow = false;
			// 弹出窗口的位置
			isBuyPopWindowXY = new float[2];
			isBuyPopWindowXY[0] = 148.0f / 4;
			isBuyPopWindowXY[1] = 744.0f / 4;
			// 确定按钮的显示
			isBuySureXY = new float[2];
			isBuySureXY[0] = 61.0f;
			// Many coordinates here are given as a quarter of a larger number, such as 2272 / 4 =
			// 568.
			isBuySureXY[1] = 2272.0f / 4;
			// 确定的按钮是否被按下
			isBuySureIndex = 0;
			// 按钮的触摸区域
			isBuySureArea = new RectF(isBuySureXY[0], isBuySureXY[1], 
					isBuySureXY[0] + ddu.shopRes.isBuyShureButton[0].getWidth(), 
					isBuySureXY[1] + ddu.shopRes.isBuyShureButton[0].getHeight());
			//取消按钮的坐标
			isBuyCanceXY = new float[2];
			isBuyCanceXY[0] = 1080.0f / 4;
			isBuyCanceXY[1] = 2272.0f / 4;
			// 取消是否被按下
			isBuyCancerIndex = 0;
			// 按钮的取消区域
			isBuyCancerArea = new RectF(isBuyCanceXY[0], isBuyCanceXY[1], 
					isBuyCanceXY[0] + ddu.shopRes.isBuyCancerButton[0].getWidth(), 
					isBuyCanceXY[1] + ddu.shopRes.isBuyCancerButton[0].getHeight());
			//绘制购买道具的坐标
			buyPropIconCCXY = new float[2];
			buyPropIconCCXY[0] = 270.0f;
			buyPropIconCCXY[1] = 379.0f;
			//绘制道具的描述
			butPropIconIntrduceTCXY = new float[2];
			butPropIconIntrduceTCXY[0] = 270.0f;
			butPropIconIntrduceTCXY[1] = 465.0f;
		}
		
		//是否升级的弹出窗口确定
		{
			//弹出窗口是否显示
			isShowIsUpper = false;
			//弹出窗口的坐标
			isUpperPopWindowXY = new float [2];
			isUpperPopWindowXY[0] = 28.0f;
			isUpperPopWindowXY[1] = 318.0f;
			//确定坐标
			isUpperSureXY = new float[2]; 
			isUpperSureXY[0] = 166.0f;
			isUpperSureXY[1] = 465.0f;
			//区域记录
			isUpperSureArea = new RectF(isUpperSureXY[0], isUpperSureXY[1], 
					isUpperSureXY[0] + ddu.shopRes.isBuyShureButton[0].getWidth(), 
					isUpperSureXY[1] + ddu.shopRes.isBuyShureButton[0].getHeight());
			isUpperSureIndex = 0;
		}
		
		{
			// 购买成功弹出窗口
			//购买成功是否显示
			isBuyOk = false;
			//购买成功窗口坐标
			buyOkXY = new float[2];
			buyOkXY[0] = 144.0f / 4;
			buyOkXY[1] = 1300.0f / 4;
			//购买成功确定坐标
			buyOkSureXY = new float[2];
			buyOkSureXY[0] = 660.0f / 4;
			buyOkSureXY[1] = 1920.0f / 4;
			//购买成功区域记录
			buyOkArea = new RectF(buyOkSureXY[0], buyOkSureXY[1], buyOkSureXY[0] + 
					ddu.shopRes.isBuyShureButton[0].getWidth(), buyOkSureXY[1] +
					ddu.shopRes.isBuyShureButton[1].getHeight());
		}
		
		{
			// 商店商品的触摸区域
			goods_Area = new RectF[5];
			for(int i = 0; i < goods_Area.length; i++) {
				// The touch rows lie on the drawn boxes, with the same 100-pixel spacing, and are
				// sized from the goodsBox bitmap.
				goods_Area[i] = new RectF(115.0f, 160 + 400 / 4 * i, 
						ddu.shopRes.goodsBox.getWidth() + 115, 160 + ddu.shopRes.goodsBox.getHeight() + 400 /
						4 * i );
			}
		}
		
		//商店弹出的效果
		{
			// 商店弹起跳跃效果
			isShopFirstFall = false;
			isShopSecondFall = false;
			isShopThreeFall = false;
			isShopExit = false;
			// Clears the stage flags before starting so a reused view does not run an old stage
			// alongside the new drop.
			startShopEnterDeal();
		}
		
		
	}
	
	/**
	 * 更新道具的数据
	 */
	public void UpdatePropNumber() {
		// Polled every frame from deal(); the flag is cleared after the reload so the storage is
		// read only once per request.
		if(gameSDK.isUpdateProp_shop) {
			for(int i = 0; i < propOwnNum.length; i++) {
				propOwnNum[i] = DataBase.getInt(ddu.act, ShopData.daojuOwnNumS[i]);
			}
			gameSDK.isUpdateProp_shop = false;
		}
	}
	
	public void touch(MotionEvent e,float x,float y) {
		// Only the topmost open layer gets the event, so a button under a popup cannot be hit
		// through it.
		if(!isShopEnterEffect) {
			if (isShowIsUpper) {// 是否升级的弹出窗口
				isUpperPopWindowTouch(e, x, y);
				System.out.println("==========11111111111111111");
			} else {
				if (isShowIsBuyPopWindow) {// 是否显示确定购买的窗口
					isBuyPopWinDowTouch(e, x, y); // 点击到按钮的时候，无法实现其他的功能
					System.out.println("==========2222222222222222");
				} else {
					if(isBuyOk) {
						buyOkTouch(e, x , y);
						System.out.println("==========3333333333333333");
					}else {
						defaultTouch(e, x, y);
						System.out.println("==========4444444444444444444");
					}
				}
			}
		}
	}
	
	public void buyOkTouch(MotionEvent e, float x, float y) {
		switch(e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if(buyOkArea.contains(x, y)) {
					buyOkSureIndex = 1;
				}
				break;
			case MotionEvent.ACTION_UP:
				// Acts only if the press began on the button; releasing elsewhere just resets the
				// pressed image.
				if(buyOkSureIndex == 1) {
					if(buyOkArea.contains(x, y)) {
						isBuyOk = false;
					}
					buyOkSureIndex = 0;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				break;
		}
	}
	
	/**
	 * 是否升级的弹出窗口的触摸
	 * @param e
	 * @param x
	 * @param y
	 */
	public void isUpperPopWindowTouch(MotionEvent e, float x, float y) {
		switch(e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if(isUpperSureArea.contains(x, y)) {
					isUpperSureIndex=  1;
				}
				break;
			case MotionEvent.ACTION_UP:
				//是否释放
				if(isUpperSureIndex == 1) {
					if(isUpperSureArea.contains(x, y)) {
						isShowIsUpper = false;
					}
					isUpperSureIndex = 0;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				break;
		}
	}
	
	/**
	 * 控制确认购买窗口的显示和退出
	 * @param e
	 * @param x
	 * @param y
	 */
	public void isBuyPopWinDowTouch(MotionEvent e, float x, float y) {
		switch(e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = x;
				downY = y;
				if(isBuySureArea.contains(x, y)) {
					isBuySureIndex = 1;
				}
				// The confirm and cancel areas are checked on their own, so each button keeps its
				// own pressed state.
				if(isBuyCancerArea.contains(x, y)) {
					isBuyCancerIndex = 1;
				}
				break;
			case MotionEvent.ACTION_UP:
				if(isBuySureIndex == 1) {
					if(isBuySureArea.contains(x, y)) {
						//道具数量添加
						isBuySureButton();
					}
					isBuySureIndex = 0;
				}
				if(isBuyCancerIndex == 1) {
					if(isBuyCancerArea.contains(x, y)) {
						//关闭窗口
						isBuyCancerButton();
					}
					isBuyCancerIndex = 0;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				break;
		}
	}
	
	public void defaultTouch(MotionEvent e, float x,float y) {
		switch(e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = x;
				downY = y;
				if(shopExitArea.contains(x, y)) {
					shopExitIndex = 1;
				}
				break;
			case MotionEvent.ACTION_UP:
				if(shopExitIndex == 1) {
					if(shopExitArea.contains(x, y)) {
						startShopExit();
					}
					shopExitIndex = 0;
				}
				// Goods rows respond to UP alone, without needing a DOWN in the same row; the loop
				// stops at the first row holding the point.
				for(int i = 0; i < goods_Area.length; i++) {
					if(goods_Area[i].contains(x, y)) {
						BuyGoods(i);
						break;//找到需要购买的盒子后
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				break;
		}
	}
	
	/**
	 * 购买商品
	 * @param index
	 */
	public void BuyGoods(int index) {
		// Maps row 0–4 to pay code 1–5; any other index does nothing.
		switch(index) {
			case 0:
				gameSDK.pay(1);
				break;
			case 1:
				gameSDK.pay(2);
				break;
			case 2:
				gameSDK.pay(3);
				break;
			case 3:
				gameSDK.pay(4);
				break;
			case 4:
				gameSDK.pay(5);
				break;
		}
	}
	
	/**
	 * 退出商店
	 */
	public void exitShop() {
		// Reached only from shopExitDeal once the exit slide has taken the screen above
		// shopUpperY.
		ddu.mainView.stopShop();
	}
}
