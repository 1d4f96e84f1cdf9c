/*
 * Popup around a MessageDialog that shows text in three ways: plain with the confirm handler
 * cleared, with a confirm callback, or modal with closeable set to false until closeLater restores
 * it. The remaining methods forward to these.
 */
package app.ui.popup;

import app.assets.Callback;
import app.game.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

/** Message popup with an optional confirm callback. */
public final class MessageDialog2 extends PopupDialog {
	public MessageDialog2(Window.WindowStyle style, MainGame game) {
		super(style, game);
	}

	@Override
	public void buildContent() {
		content = new MessageDialog(owner, this);
	}

	public void showMessage(String message) {
		((MessageDialog) content).setContent(message);
		((MessageDialog) content).confirmHandler = null;
		this.dismissLater();
	}

	/** showMessageWithCallback under MessageHandler's name. */
	public void showMessageThen(String message, Callback callback) { showMessageWithCallback(message, callback); }

	public void showMessageWithCallback(String message, Callback callback) {
		((MessageDialog) content).setContent(message);
		((MessageDialog) content).confirmHandler = callback;
		this.dismissLater();
	}

	public void showModalMessage(String message, Callback callback) {
		// closeable stays false until closeLater runs, which sets it back to true after the parent
		// close so the next popup can be closed again.
		this.closeable = false;
		((MessageDialog) content).setContent(message);
		((MessageDialog) content).confirmHandler = callback;
		this.dismissLater();
	}

	@Override
	public void closeLater() {
		super.closeLater();
		this.closeable = true;
	}

	// Other names callers use for showMessage / showMessageWithCallback
	public void show(String message) { showMessage(message); }
	public void show(String message, Callback callback) { showMessageWithCallback(message, callback); }
	public void showMessage(String message, Callback callback) { showMessageWithCallback(message, callback); }
}
