/*
 * Base group for popup contents. The constructor stores the game and the host, then calls the
 * subclass buildUi, so buildUi runs before any subclass field initializers. popIn restarts a
 * scale-from-zero animation, and close clears the host's showing flag.
 */
package app.ui.popup;

import com.badlogic.gdx.math.Interpolation;

import app.game.MainGame;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class PopupBase extends Group {
	public PopupBase(MainGame app, PopupDialog host) {
		super();
		this.app = app;
		this.host = host;
		buildUi();
	}

	public MainGame app;
	public PopupDialog host;

	public abstract void buildUi();

	public void popIn() {
		// Clearing first stops an earlier pop-in from running at the same time as the new one.
		this.clearActions();
		addAction(Actions.sequence(
				Actions.scaleTo(0, 0),
				Actions.scaleTo(1, 1, 0.3f, Interpolation.linear)
				));
	}

	/**
	 * Sets host.showing to false and hides the keyboard only if shown.
	 */
	public void close() {
		host.showing = false;
		if(app.screenManager.inputOverlay.isShown) {
			app.screenManager.inputOverlay.hide();
		}
	}

	public void closeLater() { close(); }

	Action scaleAction = new CloseAction(this);
}
