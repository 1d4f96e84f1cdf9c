/*
 * Passes each click on a counter to its owning widget's onClick, after ClickListener's own
 * handling in super.clicked has run.
 */
package app.bet.table;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class CounterClickListener
extends ClickListener {
	final CounterWidget owner;

	CounterClickListener(CounterWidget owner) {
		this.owner = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.owner.onClick();
	}
}
