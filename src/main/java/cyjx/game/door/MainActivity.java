/*
 * Hosts the game view and connects it to billing and analytics. onCreate goes full screen, sets a
 * new DoDealAndUi as the content view and keeps the audio manager for volume keys. It also builds
 * a Handler and hands it to gameSDK as mainHandler: message 0 starts billing for the item index in
 * arg1, message 1 shows the exit prompt. Billing results arrive at payCallback, which credits the
 * item through gameSDK and shows a toast. onStop and onRestart pause and resume the game loop
 * together with whichever music belongs to the current state and challenge scene.
 */
package cyjx.game.door;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.umeng.analytics.game.UMGameAgent;

import cyjx.game.sdk.gameSDK;
import cyjx.game.tool.MusicPool;
import cyjx.game.view.TiaoZhan_View;

public class MainActivity extends Activity {
    DoDealAndUi gm;
    private Handler handler;
	public static AudioManager audio;
    /**
     * Result 1 with obj "10" is reported as an SMS billing timeout; any other result 1 credits the
     * item whose number is billingIndex and reports success. Integer.parseInt drops the padding,
     * so "005" credits item 5. Result 2 leaves the text empty, and any other code is reported as a
     * cancel. A toast is shown in every case.
     */
    final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			String result = "";
			switch (resultCode) {
			case 1:
				if ("10".equals(obj.toString())){
					result = ("短信计费超时");
				}else{
					gameSDK.AddBuyGoods(Integer.parseInt(billingIndex));
					result = ("购买道具成功！");
				}
				break;
			case 2:
				break;
			default:
				result = ("购买道具取消！");
				break;
			}
			Toast.makeText(MainActivity.this, result, Toast.LENGTH_SHORT).show();
		}
	};
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FullScreen runs before Init because requestWindowFeature has to be called before
		// setContentView.
		FullScreen();
		Init();
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Assigned after the view exists; DoDealAndUi.onKeyDown reads it when a volume key is
		// pressed.
		audio = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		handler = new Handler(new Handler.Callback(){

			@Override
			public boolean handleMessage(Message msg) {
				String strbillindex;
				switch(msg.what)
				{
				case 1:
					MainActivity.this.SDKExit();
					break;
				case 0:
					// Pads indices below 100 to three digits before billing; e.g. 5 becomes "005"
					// and 42 becomes "042", while 150 is used as is.
					int billindex = msg.arg1;
					if (billindex > 100) {
						strbillindex = String.valueOf(billindex);
					} else {
						if (billindex >= 10) {
							strbillindex = "0" + String.valueOf(billindex);
						} else {
							strbillindex = "00" + String.valueOf(billindex);
						}
					}
			    	// 此处调用计费代码
			    	GameInterface.doBilling(MainActivity.this,true, true, strbillindex, null,
			    			MainActivity.this.payCallback);
					break;
				}
				// Returning false lets the Handler's own handleMessage run too, which is empty on
				// a plain Handler.
				return false;
			}
		});
		
		//全局静态变量
		gameSDK.context = this;
		// The context, activity and handler are given to gameSDK before gameSDK.Init and the
		// billing SDK setup run.
		gameSDK.act = this;
		gameSDK.mainHandler = handler;
		gameSDK.Init();
		SDKinit();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports the session resume and pause to the analytics agent.
		UMGameAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
	}

	public void FullScreen() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public void Init() {
		WindowManager wm = this.getWindowManager();
		Display display = wm.getDefaultDisplay();
		// Passes this activity as both the Activity and the Context; the view measures this
		// display once, in its constructor.
		gm = new DoDealAndUi(this,this, display);
		setContentView(gm);
	}

	@Override
	protected void onStop() {
		// Halts the loop's updates with setPause(false), then pauses the music that belongs to the
		// current state. In a challenge scene with the pause view not showing, it pauses the
		// scene's track when tiaoZhanView.isNoUseIngDaoju() is true and the item track otherwise,
		// plus the time-warning track. If the pause view is showing, no music is paused here.
		super.onStop();
		System.out.println("游戏暂停-------------------------");
		gm.setPause(false);
		switch (DoDealAndUi.GAME_STATE) {
		case Contracts.GAME_MAIN:// 游戏主界面
			if(DoDealAndUi.isMusic){
				if(MusicPool.backMusic_1 != null){
					MusicPool.backMusic_1.pause();
				}
			}
			break;
		case Contracts.GAME_TEACH:// 游戏教学
			break;
		case Contracts.GAME_TIAOZHAN:// 游戏挑战主界面
			if(DoDealAndUi.isMusic){
				switch (TiaoZhan_View.currentScence) {
				case TiaoZhan_View.magicalforest:
				case TiaoZhan_View.KingdomGarden:
				case TiaoZhan_View.moonlightcemetery:
					if(!TiaoZhan_View.isDoPauseView){
						if(gm.tiaoZhanView.isNoUseIngDaoju()){
							if(TiaoZhan_View.currentScence == TiaoZhan_View.magicalforest){
								if(MusicPool.magicalforestMusic_1 != null){
									MusicPool.magicalforestMusic_1.pause();
								}
							}else if(TiaoZhan_View.currentScence == TiaoZhan_View.KingdomGarden){
								if(MusicPool.kingdomgardenMusic_1 != null){
									MusicPool.kingdomgardenMusic_1.pause();
								}
							}else if(TiaoZhan_View.currentScence == TiaoZhan_View.moonlightcemetery){
								if(MusicPool.moonlightcemeteryMusic_1 != null){
									MusicPool.moonlightcemeteryMusic_1.pause();
								}
							}
						}else{
							if(MusicPool.usePropMusic_1 != null){
								MusicPool.usePropMusic_1.pause();
							}
						}
						if(MusicPool.timeWarnMuscic_1 != null){
							MusicPool.timeWarnMuscic_1.pause();
						}
					}
					break;
				default:
					break;
				}
			}
			break;
		case Contracts.GAME_SHENCUN:
			break;
		case Contracts.GAME_ZONJI:
			if(DoDealAndUi.isMusic){
				if(MusicPool.backMusic_1 != null){
					MusicPool.backMusic_1.pause();
				}
			}
			break;
		case Contracts.GAME_EXIT:
			break;
		}
	}

	@Override
	protected void onRestart() {
		// Mirrors onStop: resumes the loop and starts the same tracks. In a challenge scene with
		// the pause view showing, it sets TiaoZhan_View.isPause back to true instead, because
		// setPause(true) just cleared it, so play stays paused behind that view.
		super.onRestart();
		System.out.println("游戏重新开始-------------------------");
		gm.setPause( true );
		switch (DoDealAndUi.GAME_STATE) {
		case Contracts.GAME_MAIN:// 游戏主界面
			if(DoDealAndUi.isMusic){
				if(MusicPool.backMusic_1 != null){
					MusicPool.backMusic_1.start();
				}
			}
			break;
		case Contracts.GAME_TEACH:// 游戏教学
			break;
		case Contracts.GAME_TIAOZHAN:// 游戏挑战主界面
			if(DoDealAndUi.isMusic){
				switch (TiaoZhan_View.currentScence) {
				case TiaoZhan_View.magicalforest:
				case TiaoZhan_View.KingdomGarden:
				case TiaoZhan_View.moonlightcemetery:
					if(TiaoZhan_View.isDoPauseView){
						TiaoZhan_View.isPause = true;
					}else{
						if(gm.tiaoZhanView.isNoUseIngDaoju()){
							if(TiaoZhan_View.currentScence == TiaoZhan_View.magicalforest){
								if(MusicPool.magicalforestMusic_1 != null){
									MusicPool.magicalforestMusic_1.start();
								}
							}else if(TiaoZhan_View.currentScence == TiaoZhan_View.KingdomGarden){
								if(MusicPool.kingdomgardenMusic_1 != null){
									MusicPool.kingdomgardenMusic_1.start();
								}
							}else if(TiaoZhan_View.currentScence == TiaoZhan_View.moonlightcemetery){
								if(MusicPool.moonlightcemeteryMusic_1 != null){
									MusicPool.moonlightcemeteryMusic_1.start();
								}
							}
						}else{
							if(MusicPool.usePropMusic_1 != null){
								MusicPool.usePropMusic_1.start();
							}	
						}
						if(MusicPool.timeWarnMuscic_1 != null){
							MusicPool.timeWarnMuscic_1.start();
						}
					}
					break;
				default:
					break;
				}
			}
			break;
		case Contracts.GAME_SHENCUN:
			break;
		case Contracts.GAME_ZONJI:
			if(DoDealAndUi.isMusic){
				if(MusicPool.backMusic_1 != null){
					MusicPool.backMusic_1.start();
				}
			}
			break;
		case Contracts.GAME_EXIT:
			break;
		}
	}
	
	//初始化SDK
	public void SDKinit( ){
		// Called last in onCreate, after gameSDK has its context, activity and handler.
		GameInterface.initializeApp(this);
	}
	
	//退出SDK
	public void SDKExit(){
		// Shows the billing SDK's exit prompt; confirming finishes the activity and ends the
		// process with System.exit(0), cancelling does nothing. It is reached through handler
		// message 1.
		GameInterface.exit(gameSDK.context, new GameInterface.GameExitCallback(){
			@Override
			public void onCancelExit() {
				
			}
			@Override
			public void onConfirmExit() {
				MainActivity.this.finish();
				System.exit(0);
			}
		});
	}
}
