/*
 * Shows a short toast for the first space-separated token that starts with the share_error_message
 * string, using the text after its last full-width colon, then stops.
 */
package com.qualeno.share.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qualeno.share.R;

public class ParseErrorUtil
{
	public static void showErrorMsgs(Context context, String errorMsgs)
	{
		if (!TextUtils.isEmpty(errorMsgs))
		{
			String[] msgs = errorMsgs.split(" ");
			for (String msg : msgs)
			{
				if (msg.startsWith(ResourceUtils.getResStringFromId(context, R.string.share_error_message)))
				{
					String[] ss = msg.split("：");
					String toastContent = ss[ss.length - 1];
					Toast.makeText(context, toastContent, Toast.LENGTH_SHORT).show();
					return;
				}
			}
		}
	}
}
