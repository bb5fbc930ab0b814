/*
 * Shared static lifecycle state, which stays 0 until the first setState call.
 */
package org.cocos2dx.threeStupid;

public class Level {
	public final static  int STOP=1;
	public final static  int PAUSED=2;
	public final static  int RUNNING=3;
	public static int state;
	public static void setState(int state){
		
		Level.state=state;
		
	}
}
