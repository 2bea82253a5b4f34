// Stand-in for the cocos2d-x engine's Cocos2dxActivity (the engine is not rebuilt): an Activity that loads the
// game's native library, as the engine does.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.loadLibrary("cocos2dcpp");
    }
}
