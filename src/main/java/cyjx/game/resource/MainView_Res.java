/*
 * Loads the bitmaps the main menu draws in one pass at construction and exposes them as public
 * fields. These cover the sky, foreground, clouds, logo, menu and pause-board buttons, sound
 * toggle, exit dialog, pack purchase panel and more-games button. Arrays group images that are
 * picked by index. Some fields share a single Bitmap object instead of loading their own.
 */
package cyjx.game.resource;

import android.graphics.Bitmap;

import cyjx.game.NvWuGarden.R;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class MainView_Res {
	public Bitmap frontSky;
	public Bitmap front;
	public Bitmap[] cloud;
	public Bitmap[] mandora;
	public Bitmap logo;
	public Bitmap pause_board;
	public Bitmap[] pauseBoardButton;
	public Bitmap[] voice;
	public Bitmap btn_start;
	public Bitmap btn_Ranking;
	public Bitmap btn_Pokedex;
	public Bitmap btn_Shop;
	public Bitmap[] line;
	public Bitmap help;
	public Bitmap achive;

	public Bitmap[] sureExit;
	public Bitmap[] cancerExit;
	public Bitmap exitGame;
	
	public Bitmap buy_Img;
	public Bitmap close_Img;
	public Bitmap discount_Img;
	public Bitmap newhand_Img;
	public Bitmap packground_Img;
	public Bitmap title1_Img;
	public Bitmap title2_Img;
	
	public Bitmap moreGame_Img;
	DoDealAndUi ddu;

	public MainView_Res(DoDealAndUi ddu) {
		this.ddu = ddu;
		initData();
	}

	public void initData() {
		frontSky = Utils.getBitmapFromDrawable(ddu.con, R.drawable.blue_sky);
		front = Utils.getBitmapFromDrawable(ddu.con, R.drawable.front);

		cloud = new Bitmap[2];
		cloud[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.maincloud_1);
		// Both cloud slots load the same drawable, maincloud_1, as two separate loads.
		cloud[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.maincloud_1);

		mandora = new Bitmap[3];
		mandora[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.about);
		// mandora[1], mandora[2] and pause_board below all point to the same Bitmap as mandora[0],
		// so recycling any one of them affects all four.
		mandora[1] = mandora[0];
		mandora[2] = mandora[0];
		logo = Utils.getBitmapFromDrawable(ddu.con, R.drawable.logo_newyear);

		pause_board = mandora[0];
		// Indices 0 to 3 hold tzmdebutton_yes, scmodebutton_yes, shopbutton_yes and
		// tujianbutton_yes in that order.
		pauseBoardButton = new Bitmap[4];
		pauseBoardButton[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.tzmdebutton_yes);
		pauseBoardButton[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.scmodebutton_yes);
		pauseBoardButton[2] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.shopbutton_yes);
		pauseBoardButton[3] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.tujianbutton_yes);

		voice = new Bitmap[2];
		// Index 0 is voice_on and index 1 is voice_off, so a 0 or 1 sound state selects the icon
		// directly.
		voice[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.voice_on);
		voice[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.voice_off);

		btn_start = Utils.getBitmapFromDrawable(ddu.con, R.drawable.btn_play);
		btn_Ranking = Utils.getBitmapFromDrawable(ddu.con, R.drawable.btn_ranking);
		btn_Pokedex = Utils.getBitmapFromDrawable(ddu.con, R.drawable.btn_tujian);
		btn_Shop = Utils.getBitmapFromDrawable(ddu.con, R.drawable.btn_shop);

		line = new Bitmap[2];
		line[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.line_1);
		line[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.line_2);

		help = Utils.getBitmapFromDrawable(ddu.con, R.drawable.help);
		achive = Utils.getBitmapFromDrawable(ddu.con, R.drawable.achive);

		exitGame = Utils.getBitmapFromDrawable(ddu.con, R.drawable.exitgame);
		sureExit = new Bitmap[2];
		// In both exit arrays, index 0 is the _no image and index 1 the _yes image, so a 0 or 1
		// state picks between them.
		sureExit[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.isbuysure_no);
		sureExit[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.isbuysure_yes);

		cancerExit = new Bitmap[2];
		cancerExit[0] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.isbuycancer_no);
		cancerExit[1] = Utils.getBitmapFromDrawable(ddu.con, R.drawable.isbuycancer_yes);

		// These pack fields load the same drawables as the matching fields of Pack_BuyRes, each as
		// its own separate load.
		newhand_Img = Utils.getBitmapFromDrawable(ddu.con, R.drawable.pack_icon1);
		discount_Img = Utils.getBitmapFromDrawable(ddu.con, R.drawable.pack_icon2);
		packground_Img = Utils.getBitmapFromDrawable(ddu.con, R.drawable.pack_background);
		close_Img = Utils.getBitmapFromDrawable(ddu.con, R.drawable.tujianexit_no);
		title1_Img = Utils.getBitmapFromDrawable(ddu.con, R.drawable.pack_newhand);
		title2_Img = Utils.getBitmapFromDrawable(ddu.con, R.drawable.pack_cheep);
		buy_Img = Utils.getBitmapFromDrawable(ddu.con, R.drawable.pack_buy);
		moreGame_Img = Utils.getBitmapFromDrawable(ddu.con, R.drawable.moregame);
	}
}
