package android.support.v7.d.a;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Stand-in for the support library's colour-state-list inflater (not public in the AAR), through the
 * Android framework.
 */
public final class a_2 {

	public static ColorStateList a(Resources r, XmlPullParser parser, Resources.Theme theme)
			throws XmlPullParserException, IOException {
		return ColorStateList.createFromXml(r, parser, theme);
	}
}
