/*
 * One-shot action that hides the multiplier view's image and returns true, so it finishes on its
 * first act.
 */
package app.cards.ui;

import com.badlogic.gdx.scenes.scene2d.Action;

final class HideImageAction extends Action {

	final MultiplierView view;

	HideImageAction(MultiplierView view) {

		this.view = view;
	}

	@Override
	public boolean act(float delta) {

		view.image.setVisible(false);

		return true;
	}
}
