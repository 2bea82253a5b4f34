/*
 * Main Cocos2d-x activity: onCreate stores itself in the static field me and sets up analytics,
 * ads and cross promotion in that order, and resume and pause are forwarded to analytics. The
 * static helpers all use me, so they need onCreate to have run.
 */
package org.garbevia.mania;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity{
    static Activity me;
    private static String TAG = "AppActivity";
    private Cocos2dxGLSurfaceView mGLView;
    

    
    private static  Handler mHandler = new Handler();
    
    @Override 
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

        me = this;
        mGLView = new Cocos2dxGLSurfaceView(this);

        // Asks for a 5-6-5 RGB surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        mGLView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        
        UMGameAgent.setCheckDevice(false);
        UMGameAgent.setScenarioType(this, UMGameAgent.EScenarioType.E_UM_GAME);
        UMGameAgent.init(this);

        // Receives this Activity because AdsController casts its context to Activity when adding
        // the banner container.
        AdsController.init(this);

        CPController.init(this);
        // On exit the analytics agent is told the process is about to end.
        CPController.setOnExitListener(new CPController.OnExitListener() {
            @Override
            public void onExit() {
                UMGameAgent.onKillProcess(me);
            }
        });
    }
    

	public static void sendLevelLog(int levelNumber, int status) {
		String levelName = "level" + levelNumber;
		// Status 0 starts, 1 finishes and 2 fails the level; other values are ignored. Example:
		// level 3 with status 1 finishes "level3".
		switch (status) {
		case 0:
			UMGameAgent.startLevel(levelName);
			break;
		case 1:
			UMGameAgent.finishLevel(levelName);
			break;
		case 2:
			UMGameAgent.failLevel(levelName);
			break;
		default:
			break;
		}
	}

    public static void restartApp() {

        Intent intent = new Intent(me, AppActivity.class);
        // An alarm 100 ms ahead relaunches the activity after System.exit ends the process;
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code.
        PendingIntent pendingIntent = PendingIntent.getActivity(me, 123456, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) me
                .getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
        System.exit(0);

    }

	@Override
	public void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
	}

    public static  void showMessage(final String mes)
    {

        mHandler.post(new Runnable() {
             public void run() {
                 Toast.makeText(me, mes, Toast.LENGTH_SHORT).show();
             }
         });
    }
}
