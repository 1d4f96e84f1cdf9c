/*
 * Popup around a BindPhonePopup. Each time dismissLater is called, it clears the phone field,
 * shows the name field and picks an avatar before handing on to the parent dismissLater.
 */
package app.ui.popup;

import app.game.MainGame;
import app.screen.AvatarLoader;
import app.screen.GameState;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class StatusDialog extends PopupDialog {
	public StatusDialog(Window.WindowStyle style, MainGame game) {
		super(style, game);
	}

	@Override
	public void buildContent() {
		content = new BindPhonePopup(owner, this);
	}

	@Override
	public void dismissLater() {
		BindPhonePopup bindPhone = (BindPhonePopup) content;
		bindPhone.phoneField.setText("");
		bindPhone.nameField.setVisible(true);

		// An avatar index other than -1 takes priority. Otherwise a non-empty avatar URL is loaded
		// into avatarImage through AvatarLoader, and if neither is set, avatar 0 is used.
		if (GameState.getInstance().progress.avatarIndex != -1) {
			bindPhone.setAvatar(GameState.getInstance().progress.avatarIndex);
		} else if (!GameState.getInstance().progress.avatarUrl.equals("")) {
			new AvatarLoader().loadAvatar(null, GameState.getInstance().progress.avatarUrl, bindPhone.avatarImage, GameState.getInstance().progress.username);
		} else {
			bindPhone.setAvatar(0);
		}

		super.dismissLater();
	}
}
