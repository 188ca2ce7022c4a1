/*
 * Gathers drawing and helper routines shared by the game's views. These cover digits cut from a
 * sprite sheet and laid out left, centred or right, and text placed by its measured bounds or
 * wrapped into fixed cells. Sprite-sheet cells are drawn through a temporary clip that is then
 * reset to the full RELSCREEN area. The rest loads and recycles bitmaps, draws random numbers,
 * checks ranges and scales 540x960 design coordinates to the screen. The static random and mt are
 * set in the constructor, so getRandomIntNumber and getRandomFloatNumber need a Utils to have been
 * built first.
 */
package cyjx.game.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;

import cyjx.game.door.DoDealAndUi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class Utils {
	static Random random;
	DoDealAndUi ddu;
	public static Matrix mt = null;
	public Utils(DoDealAndUi ddu) {
		this.ddu = ddu;
		random = new Random();
		mt = new Matrix();
	}
	
		/**
		 * Each digit's x is drawX plus the widths (pos[d][2]) of the digits before it, so for 205
		 * the 5 lands at drawX + width(2) + width(0). A negative num puts '-' in the string, which
		 * Integer.valueOf cannot parse.
		 */
		public void drawAnyNumberAlignLeft(float pos[][], Bitmap currentImg,
				int num, float drawX, float drawY, Canvas canvas) {
			String strNum = String.valueOf(num);
			int site;
			float cx;
			float cy;
			for (int i = 0; i < strNum.length(); i++) {
				int digit = Integer.valueOf(strNum.substring(i, i + 1));
				cx = 0;
				for (int j = 0; j < i; j++) {
					site = Integer.valueOf(strNum.substring(j, j + 1));
					cx += pos[site][2];
				}
				cx += drawX;
				cy = drawY;
				drawOneNumber(pos, currentImg, digit, cx, cy, canvas);
			}

		}

		/**
		 * Centres the number on drawX only when alignToDrawX is true. Otherwise startX stays 0 and drawX
		 * is ignored.
		 */
		public void drawAnyNumberAlignCenter(float pos[][], Bitmap currentImg,
				int num, float drawX, float drawY, Canvas canvas, boolean alignToDrawX) {
			String strNum = String.valueOf(num);
			int site;
			float cx;
			float cy;
			float startX = 0;
			if (alignToDrawX) {
				for (int j = 0; j < strNum.length(); j++) {
					site = Integer.valueOf(strNum.substring(j, j + 1));
					startX += pos[site][2];
				}
				// Shifts left by half the total width, so three 20-wide digits span drawX-30 to
				// drawX+30.
				startX = drawX - startX / 2;
			}
			for (int i = 0; i < strNum.length(); i++) {
				int digit = Integer.valueOf(strNum.substring(i, i + 1));
				cx = 0;
				for (int j = 0; j < i; j++) {
					site = Integer.valueOf(strNum.substring(j, j + 1));
					cx += pos[site][2];
				}
				cx += startX;
				cy = drawY;
				drawOneNumber(pos, currentImg, digit, cx, cy, canvas);
			}
		}

		/**
		 * Right-aligns the number so its last digit ends at drawX, only when alignToDrawX is true.
		 * Otherwise drawing starts at x 0.
		 */
		public void drawAnyNumberAlignRight(float pos[][], Bitmap currentImg,
				int num, float drawX, float drawY, Canvas canvas, boolean alignToDrawX) {
			String strNum = String.valueOf(num);
			int site;
			float cx;
			float cy;
			float startX = 0;
			if (alignToDrawX) {
				for (int j = 0; j < strNum.length(); j++) {
					site = Integer.valueOf(strNum.substring(j, j + 1));
					startX += pos[site][2];
				}
				// With three 20-wide digits startX is drawX-60, so the last digit ends exactly at
				// drawX.
				startX = drawX - startX;
			}
			for (int i = 0; i < strNum.length(); i++) {
				int digit = Integer.valueOf(strNum.substring(i, i + 1));
				cx = 0;
				for (int j = 0; j < i; j++) {
					site = Integer.valueOf(strNum.substring(j, j + 1));
					cx += pos[site][2];
				}
				cx += startX;
				cy = drawY;
				drawOneNumber(pos, currentImg, digit, cx, cy, canvas);
			}
		}

		// Each row of pos holds a digit's source x, y, width and height in the sheet.
		public void drawOneNumber(float pos[][], Bitmap currentImg, int num,
				float drawX, float drawY, Canvas canvas) {
			// Clipping to the destination cell hides the rest of the sheet, and the bitmap is
			// shifted so the digit's source corner lands on drawX, drawY.
			canvas.clipRect(drawX, drawY, drawX + pos[num][2], drawY + pos[num][3],
					Region.Op.REPLACE);
			canvas.drawBitmap(currentImg, drawX - pos[num][0], drawY - pos[num][1],
					ddu.paint);
			// Resets the clip to the full RELSCREEN area so later drawing on this canvas is not
			// confined to the digit cell.
			canvas.clipRect(0, 0, DoDealAndUi.RELSCREEN_W, DoDealAndUi.RELSCREEN_H, Region.Op.REPLACE);
		}
	
	public void drawLittleTextAlignTopLeft(String text, float tx, float ty,
			float size, Canvas canvas, Paint paint, int color) {

		paint.setTextSize(size);
		paint.setColor(color);
		Rect bound = new Rect();
		paint.getTextBounds(text, 0, text.length(), bound);
		float drawX = tx;
		// drawText takes a baseline, so adding the measured height puts the top of the text near
		// ty instead of above it.
		float drawY = ty + bound.height();
		canvas.drawText(text, drawX, drawY, paint);
	}

	
		public void drawLittleTextAlignTopCenter(String text,float tx,float ty, float size, Canvas canvas, Paint paint, int color){
	    	
	    	paint.setTextSize(size);
	    	paint.setColor(color);
	    	Rect bound = new Rect();
	    	paint.getTextBounds(text, 0, text.length(), bound);
	    	// bound.width() is an int, so the half-width is rounded down before it is converted to
	    	// float.
	    	float  drawX = tx - bound.width()/2;
	    	float   drawY = ty+bound.height();
	    	canvas.drawText(text,drawX,drawY,paint);
	    }
	    
			public void drawLittleTextAlignTopRight(String text,float tx,float ty, float size, Canvas canvas, Paint paint, int color){
		    	
		    	paint.setTextSize(size);
		    	paint.setColor(color);
		    	Rect bound = new Rect();
		    	paint.getTextBounds(text, 0, text.length(), bound);
		    	float  drawX = tx - bound.width();
		    	float   drawY = ty+bound.height();
		    	canvas.drawText(text,drawX,drawY,paint);
		    }    
		    
		    
	/**
	 * Lays each character in a square cell of side size, left to right from dtx, and moves down
	 * one row when the next cell would pass maxX. With dtx 162, maxX 390 and size 24,
	 * (col+1)*24+162 <= 390 holds for col 0 to 8, so nine characters fit per row.
	 */
	public static void    drawMoreTextByBounds(String text,float dtx,float dty,float size,Canvas canvas,Paint paint,int color,float maxX){
		paint.setColor(color);
		paint.setTextSize(size);
		int row = 0;
		int col = 0;
		float tx ;
		float ty;
		for(int i=0;i<text.length();i++){
			if((col+1)*size + dtx <= maxX){
				tx = dtx + col*size;
				ty = dty + row*size;
				canvas.drawText(text.charAt(i)+"", tx, ty+size, paint);
			}else{ 
				// wrap to the next row and retry the same character
				row++;
				// Set to -1 so the col++ below brings it back to column 0.
				col=-1;
				i--;
			}
			col++;
		}
	}
	    
	
	public void brushBitmap(Bitmap bmp,float x,float y,float w,float h,int row,int col,Canvas canvas,Paint paint){
		canvas.clipRect(x, y, x + w, y + h, Region.Op.REPLACE);
		// Shifting by col*w and row*h puts grid cell (row, col) of the sheet at x, y, and the clip
		// keeps the neighbouring cells out.
		canvas.drawBitmap(bmp,x-col*w, y-row*h, paint);
		canvas.clipRect(0, 0, DoDealAndUi.RELSCREEN_W, DoDealAndUi.RELSCREEN_H, Region.Op.REPLACE);
	}
	
	
		public void brushBitmap(Bitmap bmp,float x,float y,float w,float h,int row,int col,Canvas canvas,Paint paint,float zdy){
			// Same cell drawing, but the clip's bottom is the absolute y zdy instead of y + h, so
			// the cell can be cut short or extended past its height.
			canvas.clipRect(x, y, x + w, zdy, Region.Op.REPLACE);
			canvas.drawBitmap(bmp,x-col*w, y-row*h, paint);
			canvas.clipRect(0, 0, DoDealAndUi.RELSCREEN_W, DoDealAndUi.RELSCREEN_H, Region.Op.REPLACE);
		}
		
		
		
	
	
	/**
	 * Same drawing as the first brushBitmap overload.
	 */
	public void brushBitmapNor(Bitmap bmp,float x,float y,float w,float h,int row,int col,Canvas canvas,Paint paint){
		canvas.clipRect(x, y, x + w, y + h, Region.Op.REPLACE);
		canvas.drawBitmap(bmp,x-col*w, y-row*h, paint);
		canvas.clipRect(0, 0, DoDealAndUi.RELSCREEN_W, DoDealAndUi.RELSCREEN_H, Region.Op.REPLACE);
	}
    
	public static Bitmap getBitmapFromDrawable(Context context, int resId) {
		InputStream is=context.getResources().openRawResource(resId);

        BitmapFactory.Options bo = new BitmapFactory.Options();

        bo.inJustDecodeBounds = true;

        // RGB_565 stores two bytes per pixel and has no alpha channel.
        bo.inPreferredConfig = Bitmap.Config.RGB_565;

        bo.inInputShareable = true;
        bo.inPurgeable = true;

        BitmapFactory.decodeStream(is, null, bo);

        bo.inJustDecodeBounds = false;

        Bitmap bit = BitmapFactory.decodeStream(is, null, bo);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bit;

	}
	
	public static void drawBitmapDecideArea(Bitmap src,Canvas canvas,
			Paint paint,float x,float y,float wd,float hd,float clipW,float clipH) {
		canvas.clipRect(x, y, x+clipW, y+clipH, Region.Op.REPLACE);
		// wd and hd pick the source offset inside src, and clipW and clipH set the size of the
		// visible window at x, y.
		canvas.drawBitmap(src, x-wd, y-hd, paint);
		canvas.clipRect(0, 0, DoDealAndUi.RELSCREEN_W, DoDealAndUi.RELSCREEN_H, Region.Op.REPLACE);
	}
	/**
	 * Null and already recycled bitmaps are skipped, and the caller's reference is left as it is.
	 */
	public static void bitmapRecycle(Bitmap bit){
		if (bit!=null && !bit.isRecycled()) {
			bit.recycle();
		}
	}
	
	public static void bitmapRecycle(Bitmap[][] bit){
		if (bit!=null) {
			for(int i = 0;i<bit.length;i++){
				for(int j = 0;j<bit[i].length;j++){
					if (bit[i][j]!=null && !bit[i][j].isRecycled()) {
						bit[i][j].recycle();
						// Nulling the slot drops the array's hold on the recycled bitmap and makes
						// a second call skip it.
						bit[i][j] = null;
					}
				}
			}
		}
	}
	
	public static void bitmapRecycle(Bitmap[] bit) {
		if (bit != null) {
			for (int i = 0; i < bit.length; i++) {
				if (bit[i] != null && !bit[i].isRecycled()) {
					bit[i].recycle();
					bit[i] = null; 
				}
			}
		}
	}
	
	
	public static int getRandomIntNumber(int min,int max){
    	// The result lies in min..max inclusive. For 1..3, nextInt()%3 gives -2..2, abs maps that
    	// to 0..2, and adding 1 gives 1..3. This needs max >= min.
    	return Math.abs(random.nextInt()%(max-min + 1)) + min;
    }
	
	public static float getRandomFloatNumber(float min,float max){
		// The range is min inclusive to max exclusive, because nextFloat stays below 1.
		return random.nextFloat()*(max-min) + min;
	}
    
    public static boolean isFloatBetween(float num,float minnum,float maxnum){
		return num >= minnum && num <= maxnum;
	}
	
	public static boolean isBetween(int num,int minnum,int maxnum){
		return num >= minnum && num <= maxnum;
	}
	
	public static void SLEEP(long time){
		try {
			// An interrupt is printed and the sleep ends early.
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public static float getRelativeWPoint540(float x){
		// Maps a coordinate from a 540-wide layout to the real width, so with SCREEN_W 1080 an x
		// of 100 gives 200.
		return DoDealAndUi.SCREEN_W*x*1f/540f;
	}
	
	public static float getRelativeHPoint960(float y){
		return DoDealAndUi.SCREEN_H*y*1f/960f;
	}
	
	public static boolean pointIsInScreen(float leftX,float leftY,float rightX,float rightY){
		// Only a rectangle lying wholly off one side is rejected, so partial overlap or touching
		// an edge counts as on screen.
		if(rightX < 0 || DoDealAndUi.RELSCREEN_W < leftX || rightY < 0 || DoDealAndUi.RELSCREEN_H < leftY){
			return false;
		}
		return true;
	}
	
	/**
	 * Only a scale to new_w by new_h and a translate to x, y are applied, and the shared static mt
	 * is overwritten on each call.
	 */
	public static void BitmapRotateAndTranslate(Bitmap img,int x,int y,float new_w,float new_h, Canvas canvas, Paint paint){
		// Guards against use before any Utils has been constructed.
		if(mt == null){
			mt = new Matrix();
		}
				
		float scaleX = new_w / img.getWidth();
		float scaleY = new_h / img.getHeight();
		mt.setScale(scaleX,scaleY);
		mt.postTranslate(x, y);
		canvas.drawBitmap(img,mt, paint);
	}
}
