/*
 * Stand-in for the cocos2d-x engine's Java library, which no registry serves:
 * a plain Activity with only the member the game calls. The engine is not rebuilt.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxActivity extends Activity {
	protected void setPackageName(String packageName) {
		Log.d("Cocos2dxActivity", "setPackageName " + packageName);
	}
}
