/*
 * Runs the game's main activity: it starts the framework with a 480x854 surface, shows the logo
 * state first, loads player data, and then routes in-game requests through a static Handler. Game
 * code calls sendGameMessage with one of the MESSAGE_ codes. The handler then opens a
 * gold-spending dialog to unlock a background, or starts an EgamePay purchase whose success
 * callback changes GameData. setGameState turns a state class into a fresh state object. The
 * static handler and myActivity are only assigned in onCreate, so sendGameMessage must not run
 * before then.
 */
package com.wt.test;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.egame.terminal.smspay.EgamePay;
import cn.egame.terminal.smspay.EgamePayListener;

import java.util.HashMap;

import wt.framework.FrameworkActivity;
import wt.framework.GameState;

/**
 * 游戏的主Activity，负责状态切换与计费
 */
public class MyActivity extends FrameworkActivity {
	
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	
	private static final String PAY_MONEY0 = "30000785212402";
	private static final String PAY_MONEY1 = "30000785212403";
	private static final String PAY_MONEY2 = "30000785212404";
	private static final String PAY_BUYGAME = "30000785212401";  //购买游戏
	private static final String PAY_BUYLEVELUP = "30000785212405";  //晋级
	
	/**
	 * Set to the running instance in onCreate, so code outside this class can reach the activity.
	 */
	public static MyActivity myActivity;
	public static boolean isFree;
	
	/**
	 * Selects the reward that onBillingFinish grants. The cases it checks are 0–3 and the
	 * MESSAGE_PAY_BUYLEVEL_* values 4–9.
	 */
	private int payIndex;  //当前订单类别
	/**
	 * Set to true by every branch of onBillingFinish.
	 */
	private boolean isPay=true;
	
	/**
	 * Codes carried in Message.what and dispatched by the handler's switch; they must stay
	 * distinct, including MESSAGE_CANTSHOP at 100.
	 */
	public static final int MESSAGE_PAY_MONEY0 = 0;
	public static final int MESSAGE_PAY_MONEY1 = 1;
	public static final int MESSAGE_PAY_MONEY2 = 2;
	public static final int MESSAGE_PAY_BUYGAME = 3;//购买全游
	public static final int MESSAGE_PAY_BUYLEVEL_QIANBAO = 4;
	public static final int MESSAGE_PAY_BUYLEVEL_GANGLING = 5;
	public static final int MESSAGE_PAY_BUYLEVEL_CUNQIANGUANG = 6;
	public static final int MESSAGE_PAY_BUYLEVEL_XINYUN = 7;
	public static final int MESSAGE_PAY_BUYLEVEL_VIP = 8;
	public static final int MESSAGE_PAY_BUYLEVEL_TIME = 9;
	
	public static final int MESSAGE_PAY_BUYBG1 = 10;
	public static final int MESSAGE_PAY_BUYBG2 = 11;
	public static final int MESSAGE_PAY_BUYBG3 = 12;
	public static final int MESSAGE_PAY_BUYBG4 = 13;
	public static final int MESSAGE_PAY_NEEDMONEY = 14;

	public static final int MESSAGE_CANTSHOP = 100;
	
	
	// handler
	private static Handler handler;
	
	/**
	 * The framework must be set up before a state is chosen. The handler is built last, so
	 * sendGameMessage before this returns finds a null handler and throws NullPointerException.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 初始化程序框架
		super.onCreate(savedInstanceState, this, "opengles_llk", 480, 854);
		
		// STLogo is the first state the player sees.
		setStateMessage(STLogo.class);
		
		//加载玩家数据
		GameData.load_PlayerData();
		myActivity = this;
		
		//初始化HANDLER
		initHandle();
	}
	
	private void initHandle(){
		System.out.println("初始化handler。。。");
		// Built during onCreate on the UI thread, so handleMessage runs there; dialogs and pay
		// screens can be requested from any thread through sendGameMessage.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				// A code with no case is ignored.
				switch(msg.what){
				case MESSAGE_PAY_MONEY0:
					mm_buyMoney0();
					break;
				case MESSAGE_PAY_MONEY1:
					mm_buyMoney1();
					break;
				case MESSAGE_PAY_MONEY2:
					mm_buyMoney2();
					break;
				case MESSAGE_PAY_BUYGAME:
					mm_buyGame();
					break;
				case MESSAGE_PAY_BUYLEVEL_QIANBAO:
					mm_buyLevel_qianbao();
					break;
				case MESSAGE_PAY_BUYLEVEL_GANGLING:
					mm_buyLevel_gangling();
					break;
				case MESSAGE_PAY_BUYLEVEL_CUNQIANGUANG:
					mm_buyLevel_cunqian();
					break;
				case MESSAGE_PAY_BUYLEVEL_XINYUN:
					mm_buyLevel_xinyun();
					break;
				case MESSAGE_PAY_BUYLEVEL_VIP:
					mm_buyLevel_vip();
					break;
				case MESSAGE_PAY_BUYLEVEL_TIME:
					mm_buyLevel_time();
					break;
				case MESSAGE_PAY_BUYBG1:
					pay_bugBg1();
					break;
				case MESSAGE_PAY_BUYBG2:
					pay_bugBg2();
					break;
				case MESSAGE_PAY_BUYBG3:
					pay_bugBg3();
					break;
				case MESSAGE_PAY_BUYBG4:
					pay_bugBg4();
					break;
				case MESSAGE_PAY_NEEDMONEY:
					System.out.println("没钱...");
					pay_buybg_needMoney();
					break;
				case MESSAGE_CANTSHOP:
					z_message_canntShop();
					break;
				}
			}
		};
	}
	
	
	
	/**
	 * On confirm, the player needs at least 20000 gold; for example 25000 gold leaves 5000, and
	 * background 1 is marked in both bgUnlock and bgNum before saving. With less gold, a second
	 * message opens the not-enough-gold dialog. Cancel only dismisses.
	 */
	protected void pay_bugBg1() {
		new AlertDialog.Builder(this)
		.setMessage("尊敬的用户，上一场景未通关，开启本场景需要20000金币，是否支付？")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(GameData.myMoney>=20000){
					GameData.myMoney-=20000;
					GameData.bgUnlock[1]=1;
					GameData.bgNum[1]=1;
					GameData.saveData();
				}else{
					sendGameMessage(MESSAGE_PAY_NEEDMONEY);
				}
			}
		}).setNegativeButton("取消", null).show();
	}
	
	/**
	 * The empty listener just closes the dialog; no data changes.
	 */
	protected void pay_buybg_needMoney() {
		new AlertDialog.Builder(this)
		.setMessage("金币不足！")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}).show();
	}
	
	
	/**
	 * Same flow as pay_bugBg1, but it costs 25000 and uses index 2.
	 */
	protected void pay_bugBg2() {
		new AlertDialog.Builder(this)
		.setMessage("尊敬的用户，上一场景未通关，开启本场景需要25000金币，是否支付？")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(GameData.myMoney>=25000){
					GameData.myMoney-=25000;
					GameData.bgUnlock[2]=1;
					GameData.bgNum[2]=1;
					GameData.saveData();
				}else{
					sendGameMessage(MESSAGE_PAY_NEEDMONEY);
				}		
			}
		}).setNegativeButton("取消", null).show();
	}
	
	/**
	 * Same flow, but it costs 30000 and uses index 3.
	 */
	protected void pay_bugBg3() {
		new AlertDialog.Builder(this)
		.setMessage("尊敬的用户，上一场景未通关，开启本场景需要30000金币，是否支付？")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(GameData.myMoney>=30000){
					GameData.myMoney-=30000;
					GameData.bgUnlock[3]=1;
					GameData.bgNum[3]=1;
					GameData.saveData();
				}else{
					sendGameMessage(MESSAGE_PAY_NEEDMONEY);
				}
			}
		}).setNegativeButton("取消", null).show();
	}
	
	/**
	 * Same flow, but it costs 35000 and uses index 4.
	 */
	protected void pay_bugBg4() {
		new AlertDialog.Builder(this)
		.setMessage("尊敬的用户，上一场景未通关，开启本场景需要35000金币，是否支付？")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(GameData.myMoney>=35000){
					GameData.myMoney-=35000;
					GameData.bgUnlock[4]=1;
					GameData.bgNum[4]=1;
					GameData.saveData();
				}else{
					sendGameMessage(MESSAGE_PAY_NEEDMONEY);
				}
			}
		}).setNegativeButton("取消", null).show();
	}
	
	/**
	 * 游戏内部状态转发消息
	 * @param msg
	 */
	public static void sendGameMessage(int msg){
		// Only what is filled; the handler needs nothing else.
		Message mes = new Message();
		mes.what = msg;
		handler.sendMessage(mes);
	}
	
	/**
	 * 打开网页
	 */
	public void openHttp(){
		Uri uri = Uri.parse("http://wapgame.189.cn/hd/yx?CAF=20110041"); 
	    // Hands the address to whatever app handles ACTION_VIEW, usually a browser.
	    Intent it = new Intent(Intent.ACTION_VIEW,uri); 
	    startActivity(it); 
	}
	
	/**
	 * 状态转换
	 */
	@Override
	protected void setGameState(Class stateClass) {
		// Matches on class identity and builds a new state object on each call; an unlisted class
		// leaves the current state as it is.
		if (stateClass == STLogo.class) {
			GameState.setState(new STLogo(), true);
		} else if (stateClass == STMainMenu.class) {
			GameState.setState(new STMainMenu(), true);
		} else if (stateClass == STGamePlay.class) {
			GameState.setState(new STGamePlay(), true);
		}else if (stateClass == STSelectMod.class) {
			GameState.setState(new STSelectMod(), true);
		}else if (stateClass == STLogin.class) {
			GameState.setState(new STLogin(), true);
		}else if (stateClass == STSelectMission.class) {
			GameState.setState(new STSelectMission(), true);
		}else if (stateClass == STShop.class) {
			GameState.setState(new STShop(), true);
		}else if (stateClass == STSkill.class) {
			GameState.setState(new STSkill(), true);
		}else if (stateClass == STItemExchange.class) {
			GameState.setState(new STItemExchange(), true);
		}else if (stateClass == STHelp.class) {
			GameState.setState(new STHelp(), true);
		}else if (stateClass == STAbout.class) {
			GameState.setState(new STAbout(), true);
		}else if (stateClass == STPlay_loading.class) {
			GameState.setState(new STPlay_loading(), true);
		}
	}
	
	/***********************************************************************/
	
	/**
	 * 购买关卡
	 */
	private void mm_buyLevel_qianbao(){
		// Charges the given billing code; only success has an effect, raising level index 0
		// through GameData.maxLevel. Failure and cancel do nothing.
		EgamePay.pay(this,  "113941", new EgamePayListener() {
			
			@Override
			public void payFailed(String alias, int errorInt) {
			}
			
			@Override
			public void payCancel(String alias) {
			}
			
			@Override
			public void paySuccess(String alias) {
				GameData.maxLevel(0);
			}
		});
	}
	
	private void mm_buyGame(){
		// Failure or cancel sends the player back to mission selection. Success sets the buyGame
		// flag, adds 5000 gold and saves, without changing state.
		EgamePay.pay(this,  "113937", new EgamePayListener() {
			
			@Override
			public void payFailed(String alias, int errorInt) {

				setGameState(STSelectMission.class);
			}
			
			@Override
			public void payCancel(String alias) {

				setGameState(STSelectMission.class);
			}
			
			@Override
			public void paySuccess(String alias) {

				GameData.buyGame = 1;
				GameData.myMoney += 5000;
				GameData.saveData();
			}
		});
	}
	
	/**
	 * On success it adds 3000 gold and saves; failure and cancel leave the data as it was.
	 */
	private void mm_buyMoney0(){
		EgamePay.pay(this,  "113938", new EgamePayListener() {
			
			@Override
			public void payFailed(String alias, int errorInt) {
			}
			
			@Override
			public void payCancel(String alias) {
			}
			
			@Override
			public void paySuccess(String alias) {
				GameData.myMoney += 3000;
				GameData.saveData();
			}
		});
		
		
	}
	/**
	 * On success it adds 9000 gold and saves.
	 */
	private void mm_buyMoney1(){
		EgamePay.pay(this,  "113939", new EgamePayListener() {
			
			@Override
			public void payFailed(String alias, int errorInt) {
			}
			
			@Override
			public void payCancel(String alias) {
			}
			
			@Override
			public void paySuccess(String alias) {
				GameData.myMoney += 9000;
				GameData.saveData();
			}
		});
		
	}
	/**
	 * On success it adds 20000 gold and saves.
	 */
	private void mm_buyMoney2(){
		EgamePay.pay(this, "113940", new EgamePayListener() {
			
			@Override
			public void payFailed(String alias, int errorInt) {
			}
			
			@Override
			public void payCancel(String alias) {
			}
			
			@Override
			public void paySuccess(String alias) {
				GameData.myMoney += 20000;
				GameData.saveData();
			}
		});
	}
	
	/**
	 * 购买关卡
	 */
	protected void mm_buyLevel_time(){
		// Level purchases map to maxLevel indices: qianbao 0, gangling 1, cunqian 2, xinyun 3, vip
		// 4, time 5; this one raises index 5. None of them calls saveData here.
		EgamePay.pay(this, "113946" , new EgamePayListener() {
			
			@Override
			public void payFailed(String alias, int errorInt) {
			}
			
			@Override
			public void payCancel(String alias) {
			}
			
			@Override
			public void paySuccess(String alias) {
				GameData.maxLevel(5);
			}
		});
	}
	/**
	 * Raises level index 4 on success.
	 */
	protected void mm_buyLevel_vip(){
		EgamePay.pay(this, "113945" , new EgamePayListener() {
			
			@Override
			public void payFailed(String alias, int errorInt) {
			}
			
			@Override
			public void payCancel(String alias) {
			}
			
			@Override
			public void paySuccess(String alias) {
				GameData.maxLevel(4);
			}
		});
	}
	/**
	 * Raises level index 3 on success.
	 */
	protected void mm_buyLevel_xinyun(){
		EgamePay.pay(this, "113944" , new EgamePayListener() {
			
			@Override
			public void payFailed(String alias, int errorInt) {
			}
			
			@Override
			public void payCancel(String alias) {
			}
			
			@Override
			public void paySuccess(String alias) {
				GameData.maxLevel(3);
			}
		});
		
		
	}
	/**
	 * Raises level index 2 on success.
	 */
	protected void mm_buyLevel_cunqian(){
		EgamePay.pay(this, "113943" , new EgamePayListener() {
			
			@Override
			public void payFailed(String alias, int errorInt) {
			}
			
			@Override
			public void payCancel(String alias) {
			}
			
			@Override
			public void paySuccess(String alias) {
				GameData.maxLevel(2);
			}
		});
		
		
	}
	/**
	 * Raises level index 1 on success.
	 */
	protected void mm_buyLevel_gangling(){
		EgamePay.pay(this, "113942" , new EgamePayListener() {
			
			@Override
			public void payFailed(String alias, int errorInt) {
			}
			
			@Override
			public void payCancel(String alias) {
			}
			
			@Override
			public void paySuccess(String alias) {
				GameData.maxLevel(1);
			}
		});
		
	}

	/**
	 * 支付完成
	 */
	public void onBillingFinish(int code, HashMap params) {
		// The printed text is fixed, and code and params are not read; the reward depends only on
		// payIndex. Cases 0–2 add 3000, 9000 or 20000 gold and save. For example, payIndex 1 with
		// 100 gold leaves 9100.
		String result="订购结果：订购成功";
		switch(payIndex){
		case 0:
			GameData.myMoney += 3000;
			GameData.saveData();
			isPay = true;
			break;
		case 1:
			GameData.myMoney += 9000;
			GameData.saveData();
			isPay = true;
			break;
		case 2:
			GameData.myMoney += 20000;
			GameData.saveData();
			isPay = true;
			break;
		// Here the game purchase also increments missionNum[0] and saves; it does not give the
		// 5000 gold that mm_buyGame gives.
		case 3:
			GameData.buyGame=1;
			GameData.missionNum[0]++;
			isPay=true;
			GameData.saveData();
			break;
		// The level cases use the message codes 4–9 as payIndex values and map them to maxLevel
		// indices 0–5. For example, MESSAGE_PAY_BUYLEVEL_VIP (8) gives maxLevel(4).
		case MESSAGE_PAY_BUYLEVEL_QIANBAO:
			GameData.maxLevel(0);
			
			isPay = true;
			break;
		case MESSAGE_PAY_BUYLEVEL_GANGLING:
			GameData.maxLevel(1);
			
			isPay = true;
			break;
		case MESSAGE_PAY_BUYLEVEL_CUNQIANGUANG:
			GameData.maxLevel(2);
			
			isPay = true;
			break;
		case MESSAGE_PAY_BUYLEVEL_XINYUN:
			GameData.maxLevel(3);
			
			isPay = true;
			break;
		case MESSAGE_PAY_BUYLEVEL_VIP:
			GameData.maxLevel(4);
			
			isPay = true;
			break;
		case MESSAGE_PAY_BUYLEVEL_TIME:
			GameData.maxLevel(5);
			
			isPay = true;
			break;
		}
		System.out.println(result);
		// After each call payIndex is back at 0, which is the value of the 3000-gold case.
		payIndex=0;
		
	}
	/**
	 * 提示游戏激活前商店功能未开放
	 */
	private void z_message_canntShop() {
		// Shown through MESSAGE_CANTSHOP; the empty listener only dismisses the dialog.
		new AlertDialog.Builder(this)
				.setMessage("亲，游戏激活前未开放此功能，敬请期待!")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}
}
