/*
 * Turns a tap on a PlayButton into one bare -74 packet, first reporting the tap to GameState as
 * user activity.
 */
package app.bet.table;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.network.Network;
import app.network.Packet;
import app.screen.GameState;

/** Empty seat tapped: asks the server for the free players, whose list opens the invite window (-74). */
final class PlayButtonListener extends ClickListener {
	/**
	 * Kept for the listener's life but not read in clicked.
	 */
	final PlayButton button;

	PlayButtonListener(PlayButton button) {
		this.button = button;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		GameState.getInstance().onUserAction();
		Network.getInstance().send(new Packet((byte) -74));
	}
}
