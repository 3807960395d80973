/*
 * Resolves a string resource id through the given Context's resources; ParseErrorUtil uses it to
 * get its error-message prefix.
 */
package com.qualeno.share.util;

import android.content.Context;

/********************************************************************
 * 资源管理工具类
 *********************************************************************/
public class ResourceUtils
{
	/**
	 * 获取string.xml定义的字符串资源
	 */
	public static String getResStringFromId(Context context, int id)
	{
		return context.getResources().getString(id);
	}

}
