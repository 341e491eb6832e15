/*
 * Records which pages have shown their guide as one pipe-separated preference string; lookups
 * ignore case, and a null context or a null or empty name reads as not guided and is never stored.
 */
package com.selvono.utils;

import android.content.Context;

import com.selvono.data.PreferenceUtils;

public class GuideUtil {
	
    /**
     * 标记页面为引导页面。
     */
    public static final String APP_FRAGMENT = "APP_FRAGMENT";
    public static final String MAIN_ACTIVITY = "MAIN_ACTIVITY";
    
    /**
     * 查询指定页面的引导是否已显示过。
     * @param activity 页面。
     * @return 表示指定界面是否已显示过。
     */
    public static boolean getGuided(Context context, String activity){
    	if (context==null||activity==null|| "".equalsIgnoreCase(activity)){
    		return false;
    	}
    	String guidePages = PreferenceUtils.getInstance().getString(PubConstant.GUIDED_PAGE_SHOW, "");
    	String[] guides = guidePages.split("\\|");
    	for( String guide :guides ){
    		if( activity.equalsIgnoreCase(guide)){
    			return true;
    		}
    	}
    	return false;
    }
    
    /**
     * 标记引导页面已打开。
     * @param activity 页面。
     */
    public static void setGuided(Context context, String activity){
        if (context==null||activity==null|| "".equalsIgnoreCase(activity)){
            return;
        }
        String guidePages = PreferenceUtils.getInstance().getString(PubConstant.GUIDED_PAGE_SHOW, "");
        // Appends without checking duplicates; from an empty value, marking "MAIN_ACTIVITY" stores
        // "|MAIN_ACTIVITY", whose empty first entry never matches since empty names are rejected.
        StringBuilder sb = new StringBuilder(guidePages).append("|").append(activity);
        PreferenceUtils.getInstance().putString(PubConstant.GUIDED_PAGE_SHOW, sb.toString());
    }
    
}
