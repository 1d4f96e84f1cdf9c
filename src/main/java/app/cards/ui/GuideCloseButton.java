/*
 * A close button for the guide popup: a click closes the dialog hosting its GuideContent.
 */
package app.cards.ui;

import app.game.widget.ActionButton;

final class GuideCloseButton extends ActionButton {
	
	final GuideContent guide;

	GuideCloseButton(GuideContent owner, String label) {
		super(label);
		guide = owner;
	}

	@Override
	public final void onClick() {
		guide.host.close();
	}
}
