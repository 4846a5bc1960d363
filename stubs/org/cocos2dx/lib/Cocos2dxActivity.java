package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's activity. The engine (its GL view, renderer and
 * native game loop) is not rebuilt here; this lets the game's activity run as a plain Activity.
 */
public class Cocos2dxActivity extends Activity {
}
