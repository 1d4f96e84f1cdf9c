/*
 * One-shot action that shows the view's label, slides it to y 160 over one second, then hides it
 * half a second later through HideLabelAction.
 */
package app.cards.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class ShowLabelAction extends Action {

	final MultiplierView view;

	ShowLabelAction(MultiplierView view) {

		this.view = view;
	}

	@Override
	public boolean act(float delta) {

		view.label.setVisible(true);

		view.label.addAction(Actions.sequence(

		Actions.moveTo(view.label.getX(), 160f, 1f),

		Actions.delay(.5f, new HideLabelAction(this))

		));

		return true;
	}
}
