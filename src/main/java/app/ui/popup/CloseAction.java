/*
 * An action that closes the host dialog of its popup on its first act call, and returns true so it
 * is finished at once.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Last step of a toast-style show: closes the popup's window. */
final class CloseAction extends Action {
	final PopupBase popup;

	CloseAction(PopupBase popup) {
		this.popup = popup;
	}

	@Override
	public boolean act(float delta) {
		popup.host.close();
		return true;
	}
}
