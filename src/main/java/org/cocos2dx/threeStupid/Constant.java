/*
 * Shared constants. postBillingData picks one of the seven PAY_CODE strings by billing index and
 * passes it to Tool. The BILLING_ ints here use 101 to 103, not the activity's -1 to 1.
 */
package org.cocos2dx.threeStupid;

public class Constant {
	public static final String PAY_CODE_1 = "001";
	public static final String PAY_CODE_2 = "002";
	public static final String PAY_CODE_3 = "003";
	public static final String PAY_CODE_4 = "004";
	public static final String PAY_CODE_5 = "005";
	public static final String PAY_CODE_6 = "006";
	public static final String PAY_CODE_7 = "007";
	public static final String appID = "YOUR_APP_ID";
	public static final String appKEY = "YOUR_APP_KEY";
	
	public static final int BILLING_FAILED = 101;
	public static final int BILLING_SUCCEED = 102;
	public static final int BILLING_CANCEL = 103;
	public static final int STARTGAME = 200;
}
