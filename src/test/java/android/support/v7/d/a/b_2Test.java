package android.support.v7.d.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class b_2Test {

	@Test
	public void resolvesTheFrameworkColourStateListAndDrawable() {
		Context context = RuntimeEnvironment.getApplication();
		int color = android.R.color.white;
		ColorStateList list = b_2.a(context, color);
		assertEquals(context.getColorStateList(color).getDefaultColor(), list.getDefaultColor());

		Drawable drawable = b_2.b(context, android.R.drawable.btn_default);
		assertNotNull(drawable);
		assertEquals(context.getDrawable(android.R.drawable.btn_default).getClass(), drawable.getClass());
	}
}
