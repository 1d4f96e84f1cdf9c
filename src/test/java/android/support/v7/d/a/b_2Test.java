/*
 * Runs under Robolectric with the application context and checks one call: the list b_2.a returns
 * for the framework white resource must have the same default colour as the context's own
 * getColorStateList for that id.
 */
package android.support.v7.d.a;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.ColorStateList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class b_2Test {

	@Test
	public void resolvesTheFrameworkColourStateList() {
		Context context = RuntimeEnvironment.getApplication();
		int color = android.R.color.white;
		ColorStateList list = b_2.a(context, color);
		assertEquals(context.getColorStateList(color).getDefaultColor(), list.getDefaultColor());
	}
}
