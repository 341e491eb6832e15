/*
 * Returns true when the context's locale language code contains "zh", the Chinese language code.
 */
package com.selvono.xsimple;

import android.content.Context;

public class SystemUtil {
	public static boolean IsSystemLanguage(Context contexr){
		String language=contexr.getResources().getConfiguration().locale.getLanguage();
		if(language.contains("zh")){
			return true;
		}else{
			return false;
		}
	}
}
