/*
 * Button that sets the mini-poker dialog's bet level to 0, the lowest of three levels; BuyInButton
 * then checks the player's money against amount[0].
 */
package app.cards.ui;

import app.game.widget.ActionButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
final class BetLowButton extends ActionButton {

	final MiniPokerDialog table;

	BetLowButton(MiniPokerDialog panel, String title, TextureRegion texture, BitmapFont BitmapFont, Color color) {

		super(title, texture, BitmapFont, color);
		this.table = panel;
	}

	@Override
	public void onTrigger() {
		table.setBetLevel((byte) 0);
	}
}
