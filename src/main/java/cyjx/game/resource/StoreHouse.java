/*
 * Shared holder for resource objects that other code creates and assigns. The constructor builds
 * nothing, so every field stays null until it is set; Teach_Res.initData, for one, fills startRes.
 */
package cyjx.game.resource;

public class StoreHouse {
	public Bottle_Res bottleRes;
	public Lianji_Res lianjiRes;
	public LianjiBreak_Res lianjiBreakRes;
	public Start_Res startRes;
	public AddSecond_Res addSecondRes;
	public DuDjs_Res duDjsRes;
	public Boom_Res boomRes;
	public Vapour_Res vapourRes;

	public StoreHouse() {
	}

	// 清理所有的Bitmap引用
	public void clearData() {
		// Each non-null holder is released and then nulled, so a second call skips it and any code
		// that needs it again must build a new instance.
		if (bottleRes != null) {
			bottleRes.recyleBitmap();
			bottleRes = null;
		}
		if (lianjiRes != null) {
			lianjiRes.recyleBitmap();
			lianjiRes = null;
		}
		if (lianjiBreakRes != null) {
			lianjiBreakRes.recyleBitmap();
			lianjiBreakRes = null;
		}
		if (startRes != null) {
			startRes.recyleBitmap();
			startRes = null;
		}
		if (addSecondRes != null) {
			addSecondRes.recyleBitmap();
			addSecondRes = null;
		}
		if (duDjsRes != null) {
			duDjsRes.recyleBitmap();
			duDjsRes = null;
		}
		if (boomRes != null) {
			boomRes.recyleBitmap();
			boomRes = null;
		}
		if (vapourRes != null) {
			vapourRes.recyleBitmap();
			vapourRes = null;
		}
	}

}
