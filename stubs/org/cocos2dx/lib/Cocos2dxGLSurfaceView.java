/*
 * Stand-in for the cocos2d-x engine's GL view: a plain GLSurfaceView with no renderer,
 * that logs the calls the game makes. The engine is not rebuilt.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextField(Cocos2dxEditText view) {
		Log.d("Cocos2dxGLSurfaceView", "setTextField " + view);
	}

	@Override
	public void onPause() {
		Log.d("Cocos2dxGLSurfaceView", "onPause");
		super.onPause();
	}

	@Override
	public void onResume() {
		Log.d("Cocos2dxGLSurfaceView", "onResume");
		super.onResume();
	}
}
