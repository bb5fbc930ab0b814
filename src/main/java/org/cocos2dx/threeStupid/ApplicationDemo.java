/*
 * Hosts the Cocos2d-x game activity and connects it to the GameInterface billing library. The
 * static entry points openMoreGame and addAdvertisement post Handler messages, so the real work
 * runs on the thread that ran onCreate. addAdvertisement first stores the item index in
 * sbillingIndex, and the handler and every billing callback read that value back later. Billing
 * outcomes go back through nativeBillingSuccess, and successful purchases are also reported
 * through postBillingData. The lifecycle callbacks keep Level.state in step with the native pause
 * and resume calls.
 */
package org.cocos2dx.threeStupid;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.cm.tools.Tool;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ApplicationDemo extends Cocos2dxActivity{

  /**
   * Result codes passed as the second argument of nativeBillingSuccess: -1 for failure, 0 for user
   * cancel, 1 for success.
   */
  public static final int BILLING_FAILD = -1;
  public static final int BILLING_CANCEL = 0;
  public static final int BILLING_SUCCEED = 1;
  private Cocos2dxGLSurfaceView mGLView;
  /**
   * Item index set by the last addAdvertisement call. It is -1 until then, and both
   * addAdvertisement2 and postBillingData send -1 to their default branch, which does nothing.
   */
  public static int  sbillingIndex = -1;//计费点状态
  /**
   * Both are assigned in onCreate. Static callers such as openMoreGame, addAdvertisement and
   * exitGame dereference them, so those callers must run after onCreate.
   */
  public static Handler handler;
  public static Activity activity;
  /**
   * Keyguard service and a lock named after this activity's class; only unlockScreen and
   * lockScreen use them.
   */
  KeyguardManager km;
  KeyguardManager.KeyguardLock mKeyguardLock;
  static {
      // Loaded during class initialization, before onCreate, so the native methods declared at the
      // bottom can bind; the three libraries load in this order.
      System.loadLibrary("box2d");
      System.loadLibrary("cocosdenshion");
      System.loadLibrary("helloworld");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      String packageName = getApplication().getPackageName();
      super.setPackageName(packageName);
      
      
      setContentView(R.layout.helloworld_demo);

      mGLView = findViewById(R.id.helloworld_gl_surfaceview);
      mGLView.setTextField(findViewById(R.id.textField));
      
      // Starting in STOP means the first onResume after creation skips resumeGame; only PAUSED,
      // which onPause sets, triggers a native resume.
      Level.setState(Level.STOP);
      km= (KeyguardManager)getSystemService(Context.KEYGUARD_SERVICE);
      String tag = this.getLocalClassName();   
      mKeyguardLock = km.newKeyguardLock(tag); 
        
      // The no-argument Handler binds to the looper of the thread running onCreate, so messages
      // posted from the static methods are handled there. A what value other than 1 or 2 is
      // ignored. Case 2 reads sbillingIndex when the message is handled, not when it was posted.
      handler = new  Handler(){

  		@Override
  		public void handleMessage(Message msg) {
  			if(msg.what == 1)
  				openMoreGame2();
  			if(msg.what == 2)
  				addAdvertisement2(ApplicationDemo.sbillingIndex);
  		}
    	};
      
      // Static reference used by exitGame and by the Toast in openMoreGame2.
      activity = this;
    //添加软件初始化调用
  	GameInterface.initializeApp(this);
    Tool.openGame(this, "1002", "130101");
      
  }

  @Override
  protected void onPause() {
	  // The GL view pauses before the base class. Then the native side receives nativePause(1),
	  // and the state becomes PAUSED, which onResume checks.
	  mGLView.onPause();
      super.onPause();
      pauseGame();
      Level.setState(Level.PAUSED);
  }
  
  
  @Override
  protected void onResume() {
    super.onResume();
    mGLView.onResume();
    // Example: pause then resume goes PAUSED, then resumeGame, then RUNNING. A resume straight
    // after onCreate sees STOP and leaves the native side alone.
    if(Level.state == Level.PAUSED){
    	resumeGame();
    	Level.setState(Level.RUNNING);
    }
    
  }
  public static void tellExit(){
  }
  //游戏退出
  public static void onExitGame(){
	    Log.d("tag","=======ExitGame=====");
  }
  
  
  public void pauseGame(){
	  nativePause(1);
	  
	  Log.d("tag", "=====ON PAUSE=====");
  }
  public void resumeGame(){
	  nativeResume(1);
	  
	  Log.d("tag", "=====ON RESUME=====");
  }
  /**
   * Disables the keyguard only while it is restricting input; lockScreen re-enables it only when
   * input is not restricted.
   */
  public void unlockScreen(){
	  if(km.inKeyguardRestrictedInputMode())
	  mKeyguardLock.disableKeyguard();

  }
  public void lockScreen(){
	  if(!km.inKeyguardRestrictedInputMode())
	  mKeyguardLock.reenableKeyguard(); 
  }
  
  //游戏开始
  public static void startGame(){
   }
  /**
   * Runs the library's exit flow on the stored activity. The native side receives nativeExit(1)
   * when the user confirms and nativeExit(0) when the user cancels.
   */
  public static void exitGame(){
	  /**
		 * 退出
		 */
	  GameInterface.GameExitCallback callback = new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {

				//改变原生值来退出
				nativeExit(1);
				
			}

			@Override
			public void onCancelExit() {

				//改变原生值来退出
				nativeExit(0);
			}
	 };
	GameInterface.exit(activity, callback); 
  }
  
  /**
   * Posts what 1 so that openMoreGame2 runs on the handler's thread rather than the caller's.
   */
  public static void openMoreGame(){
	  Message msg = new Message();
	  msg.what = 1;
	  handler.sendMessage(msg);
  }
  /**
   * Shows a long Toast, then opens the library's more-games view with this activity.
   */
  public void openMoreGame2(){
	  
	  	//打开更多界面
	  Toast.makeText(activity, "更多游戏", Toast.LENGTH_LONG).show();
		GameInterface.viewMoreGames(this);
  }
  //广告
  public static void addAdvertisement(int billingIndex){  
	  // The index goes into the static field before what 2 is posted, because the message carries
	  // no payload; addAdvertisement2 and every callback read it back from there.
	  ApplicationDemo.sbillingIndex = billingIndex;
	  
	  Message msg = new Message();
	  msg.what = 2;
	  handler.sendMessage(msg);

  }
  /**
   * Maps each index from 0 to 6 to one billing code and starts doBilling with a callback that
   * relays the outcome through nativeBillingSuccess; a success also calls postBillingData.
   * Example: index 3 bills code "001" and on success reports index 3 with BILLING_SUCCEED (1). Any
   * index outside 0 to 6 only reaches the log line. Each callback reports sbillingIndex as it
   * stands when the callback fires, not the billingIndex argument.
   */
  public void addAdvertisement2 (int billingIndex){
	  	switch (billingIndex) {
	  	case 0:
			System.out.println("000 购买正版游戏激活");
			//检测是否已经被激活
			boolean isActive = GameInterface.getActivateFlag("000");
			// If item "000" is already activated, success is reported at once and doBilling is
			// skipped. The return also skips the final log line.
			if(isActive){
				nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_SUCCEED);
				return;
			}

			// Case 0 passes false as the third doBilling argument, while cases 1 to 6 pass true.
			GameInterface.BillingCallback billingCallback = new GameInterface.BillingCallback() {
				@Override
				public void onBillingSuccess(String paymentCode) {
					Log.v("FeeResult", "Success");
					nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_SUCCEED);
					postBillingData();
				}

				@Override
				public void onBillingFail(String paymentCode) {
					Log.v("FeeResult", "Fail");
					nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_FAILD);
				}

				@Override
				public void onUserOperCancel(String paymentCode) {
					Log.v("FeeResult", "Cancel");
					nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_CANCEL);
				}
			};
			// 参数用于控制是否计费成功后激活
			GameInterface.doBilling(this, true, false, "000",
					billingCallback);
			break;
	  	case 1:
			System.out.println("002速度药剂");
			GameInterface.BillingCallback callBack_001 = new GameInterface.BillingCallback() {

				@Override
				public void onBillingSuccess(String paymentCode) {
					Log.v("FeeResult", "Success");
					nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_SUCCEED);
					postBillingData();
				}

				@Override
				public void onBillingFail(String paymentCode) {
					Log.v("FeeResult", "Fail");
					nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_FAILD);
				}

				@Override
				public void onUserOperCancel(String paymentCode) {
					Log.v("FeeResult", "Cancel");
					nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_CANCEL);
				}
			};

			// 参数用于控制是否计费成功后激活
			GameInterface
					.doBilling(this, true, true, "002", callBack_001);
			break;
		 case 2:
			System.out.println("004 力量药剂");
			GameInterface.BillingCallback callBack_002 = new GameInterface.BillingCallback() {
				@Override
				public void onBillingSuccess(String paymentCode) {
					Log.v("FeeResult", "Success");
					nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_SUCCEED);
					postBillingData();
				}

				@Override
				public void onBillingFail(String paymentCode) {
					Log.v("FeeResult", "Fail");
					nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_FAILD);
				}

				@Override
				public void onUserOperCancel(String paymentCode) {
					Log.v("FeeResult", "Cancel");
					nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_CANCEL);
				}
			};
			GameInterface
					.doBilling(this, true, true, "004", callBack_002);
			break;
			
		 case 3:
			System.out.println("001 跳跃药剂");
			GameInterface.BillingCallback callBack_003 = new GameInterface.BillingCallback() {
				@Override
				public void onBillingSuccess(String paymentCode) {
					Log.v("FeeResult", "Success");
					nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_SUCCEED);
					postBillingData();
				}

				@Override
				public void onBillingFail(String paymentCode) {
					Log.v("FeeResult", "Fail");
					nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_FAILD);
				}

				@Override
				public void onUserOperCancel(String paymentCode) {
					Log.v("FeeResult", "Cancel");
					nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_CANCEL);
				}
			};
			GameInterface
					.doBilling(this, true, true, "001", callBack_003);
			break;
		 case 4:
			System.out.println("003行动力药剂");
			
			GameInterface.BillingCallback callBack_004 = new GameInterface.BillingCallback() {
				@Override
				public void onBillingSuccess(String paymentCode) {
					Log.v("FeeResult", "Success");
					nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_SUCCEED);
					postBillingData();
				}

				@Override
				public void onBillingFail(String paymentCode) {
					Log.v("FeeResult", "Fail");
					nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_FAILD);
				}

				@Override
				public void onUserOperCancel(String paymentCode) {
					Log.v("FeeResult", "Cancel");
					nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_CANCEL);
				}
			};
			GameInterface
					.doBilling(this, true, true, "003", callBack_004);
			break;
			
		case 5:
			System.out.println("005斗篷");
			GameInterface.BillingCallback callBack_005 = new GameInterface.BillingCallback() {
				@Override
				public void onBillingSuccess(String paymentCode) {
					Log.v("FeeResult", "Success");
					nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_SUCCEED);
					postBillingData();
				}

				@Override
				public void onBillingFail(String paymentCode) {
					Log.v("FeeResult", "Fail");
					nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_FAILD);
				}

				@Override
				public void onUserOperCancel(String paymentCode) {
					Log.v("FeeResult", "Cancel");
					nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_CANCEL);
				}
			};
			GameInterface
					.doBilling(this, true ,true, "005", callBack_005);
			break;
		case 6:
			/**
			 * 计费点--名称：放大镜
			 */
			System.out.println("006 放大镜");
			GameInterface.BillingCallback callBack_006 = new GameInterface.BillingCallback() {
				@Override
				public void onBillingSuccess(String paymentCode) {
					Log.v("FeeResult", "Success");
					nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_SUCCEED);
					postBillingData();
				}

				@Override
				public void onBillingFail(String paymentCode) {
					Log.v("FeeResult", "Fail");
					nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_FAILD);
				}

				@Override
				public void onUserOperCancel(String paymentCode) {
					Log.v("FeeResult", "Cancel");
					nativeBillingSuccess(ApplicationDemo.sbillingIndex, BILLING_CANCEL);
				}
			};

			// 参数用于控制是否计费成功后激活
			GameInterface
					.doBilling(this, true, true, "006", callBack_006);
			break;
		default:
			break;
			
		}
	  
	  	// Logs the stored index, not the parameter. Every path reaches this line except an
	  	// already-activated case 0.
	  	Log.d("tag","=============addAdv====="+ApplicationDemo.sbillingIndex);

	  
  }
  /**
   * Reports a completed purchase to Tool, using a pay code and a second string chosen by
   * sbillingIndex. For example, index 0 sends PAY_CODE_1 with "6", and index 5 sends PAY_CODE_6
   * with "2". Any other index sends nothing.
   */
  private void postBillingData(){
	  
	  switch (ApplicationDemo.sbillingIndex) {
	case 0:
		Tool.startGamePay(this,Constant.PAY_CODE_1,"6");
		break;
	case 1:
		Tool.startGamePay(this,Constant.PAY_CODE_3,"1");
		break;
	case 2:
		Tool.startGamePay(this,Constant.PAY_CODE_5,"1");
		break;
	case 3:
		Tool.startGamePay(this,Constant.PAY_CODE_2,"1");
		break;
	case 4:
		Tool.startGamePay(this,Constant.PAY_CODE_4,"1");
		break;
	case 5:
		Tool.startGamePay(this,Constant.PAY_CODE_6,"2");
		break;
	case 6:
		Tool.startGamePay(this,Constant.PAY_CODE_7,"2");
		break;

	default:
		break;
	
  	}
  }

  
  //关卡信息
  public static void postLevelData(int bigLevel, int smallLevel) {
	}
  //道具信息
  public static void postPropsData(int propsId) {
	}
 
  /**
   * Native entry points from the loaded libraries. Pause and resume are always called with 1.
   * nativeBillingSuccess takes the item index and one of the BILLING_ result codes, and nativeExit
   * takes 1 for confirm and 0 for cancel.
   */
  private native static void nativePause(int p);
  private native static void nativeResume(int p);
  private native static void nativeOpenMusic(int p);
  private native static void nativeBillingSuccess(int index,int result);
  private native static void nativeExit(int p);
}
