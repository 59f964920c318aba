/*
 * Shared key strings, a report endpoint and a long value of 4000; interface fields are implicitly
 * public static final.
 */
package com.belrilor.android.gamedata.sdk.constant;

public interface Constans {
	public static final String APPID="JSDATAGAMEAPPID";
	public static final String ISSINGLE="isSingle";
	public static final String REPORT = "http://logcollect.example/index/getinfo";
   public static  final  long duration = 4000;
}
