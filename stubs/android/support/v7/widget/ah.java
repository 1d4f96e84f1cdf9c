package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the support library's shared drawable manager (not public in the AAR):
 * a() gives the shared manager, a(Context, int) the drawable, through the Android framework.
 */
public final class ah {

	private static final ah INSTANCE = new ah();

	public static ah a() {
		return INSTANCE;
	}

	public Drawable a(Context context, int resId) {
		return context.getDrawable(resId);
	}
}
