/*
 * Holds the shared game controller, and resumeData and benDraw have empty bodies, so nothing is
 * drawn.
 */
package cyjx.game.view;

import android.graphics.Canvas;

import cyjx.game.door.DoDealAndUi;

public class Pack_View {
	DoDealAndUi ddu;

	public Pack_View(DoDealAndUi ddu) {
		this.ddu = ddu;
		resumeData();
	}

	public void resumeData() {
		
	}

	
	public void benDraw(Canvas canvas){
		
		
	}
	
	
	
}
