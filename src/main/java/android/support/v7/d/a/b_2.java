/*
 * Returns a ColorStateList for a resource id. On API 23 and above it calls
 * Context.getColorStateList directly. Below that it checks a per-Context cache, then tries to
 * inflate the resource as XML and caches the result with the current Configuration. If inflation
 * yields nothing, it hands the id to android.support.v4.b.a_2.b. Cache reads and writes both
 * synchronize on the lock object c.
 */
package android.support.v7.d.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.ah;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class b_2 {

	/**
	 * Weak keys let a Context that is otherwise unreferenced drop out of the cache along with its
	 * entries.
	 */
	private static final WeakHashMap<Context, SparseArray<c>>
	b = new WeakHashMap<Context, SparseArray<c>>(0);
	
	private static final Object c = new Object();

	/**
	 * One TypedValue per thread, reused by every call to c on that thread.
	 */
	private static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

	public static ColorStateList a(Context context, int resId) {
		ColorStateList list;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return context.getColorStateList(resId);
		}
		list = d(context, resId);
		if (list == null) {
			list = c(context, resId);
			if (list != null) {
				synchronized (c) {
					// Cache the ColorStateList, using the current config
					// definitions.
					SparseArray<c> entries = b.get(context);
					if (entries == null) {
						entries = new SparseArray<>();
						b.put(context, entries);
					}
					// Two threads can both miss and inflate; the later append replaces the earlier
					// entry under the same id.
					entries.append(resId,
							new c(list, context.getResources()
									.getConfiguration()));
				}
			} else {
				// Not inflated here; fall back to the compat lookup.
				list = android.support.v4.b.a_2.b(context, resId);
			}
		}
		return list;
	}

	public static Drawable b(Context context, int resId) {
		return ah.a()
				.a(context, resId);
	}

	private static ColorStateList c(Context context,
			int resId) {
		Resources resources = context.getResources();
		TypedValue value = a.get();
		if (value == null) {
			value = new TypedValue();

			a.set(value);
		}

		resources.getValue(resId, value, true);
		// Plain color values are not inflated as a ColorStateList here
		final boolean colorOrGray = value.type >= TypedValue.TYPE_FIRST_COLOR_INT
				&& value.type <= TypedValue.TYPE_LAST_COLOR_INT;

		// Returning null here makes a() take the compat fallback for plain colors.
		if (colorOrGray) {
			return null;
		}
		Resources r = context.getResources();
		XmlResourceParser parser = r.getXml(resId);
		try {
			return a_2.a(r, parser, context.getTheme());
		} catch (Exception e) {
			Log.e("AppCompatResources",
					"Failed to inflate ColorStateList, leaving it to the framework",
					e);
			return null;
		}
	}

	private static ColorStateList d(Context context,
			int resId) {
		synchronized (c) {
			final SparseArray<c> entries = b
					.get(context);
			if (entries != null && entries.size() > 0) {
				final c entry = entries.get(resId);
				if (entry != null) {
					// A cached list is reused only while the stored configuration equals the
					// current one. Otherwise the entry is removed and null is returned, which
					// makes a() inflate again.
					if (entry.b.equals(context.getResources()
							.getConfiguration())) {
						return entry.a;
					} else {
						entries.remove(resId);
					}

				}
			}
		}
		return null;
	}
}
