package android.support.v4.b;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Stand-in for the support library's compat colour-state-list look-up, through the Android framework.
 */
public final class a_2 {

	public static ColorStateList b(Context context, int resId) {
		return context.getColorStateList(resId);
	}
}
