/*
 * Holds the string keys used to pass extras between screens through intents; every key starts with
 * the value kept in INTENT_PREFIX.
 */
package com.lansarix.guahao.utils;

public class Intents {
	/** Expresss compay name */
	public static final String EXTRA_EXPRESS_COMPAY_NAME = "com.lansarix.express.EXPRESS_COMPAY_NAME";

	public static final String EXTRA_SEARCH_LAST_TIME = "com.lansarix.express.SEARCH_LAST_TIME";

	public static final String EXTRA_ORDER_ID = "com.lansarix.express.ORDER_ID";
	
	public static final String EXTRA_DB_ID = "com.lansarix.express.DB_ID";
	// ORDER实体类
	public static final String EXTRA_ORDERENTITY = "com.lansarix.express.ORDER_ENTITY";

	/**
	 * Intent属性前缀
	 */
	public static final String INTENT_PREFIX = "com.lansarix.express.";

}
