/*
 * Lays out a 90 × 60 seat as two stacked labels with two markers above, and swaps its player
 * through setPlayer. Markers are shown by callers and hidden by timed actions queued on the seat,
 * so setPlayer cancels those actions whenever the name changes. A null name hides the whole seat.
 */
package app.bet.table;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.assets.Assets;
import app.screen.GameState;

/** One seat at the Xóc Đĩa table: name, money, a chip marker for a bet and a result marker. */
public final class SeatView extends Group {
	/** Player name (username), or null when the seat is empty. */
	public String name;
	final Label nameLabel;
	final Label moneyLabel;
	public final Marker chipMarker;
	public final Marker resultMarker;

	public SeatView() {
		setSize(90, 60);
		nameLabel = new Label("", Assets.getInstance().labelStyle);
		nameLabel.setBounds(0, 30, 90, 30);
		nameLabel.setAlignment(1);
		addActor(nameLabel);
		moneyLabel = new Label("", Assets.getInstance().amountLabelStyle);
		moneyLabel.setBounds(0, 0, 90, 30);
		moneyLabel.setAlignment(1);
		moneyLabel.setColor(Color.YELLOW);
		addActor(moneyLabel);
		chipMarker = new Marker(Color.valueOf("e15fed"));
		// The chip marker sits just above the 60 px seat and the result marker 20 px higher, so
		// both can show at once.
		chipMarker.setPosition(0, 60);
		addActor(chipMarker);
		resultMarker = new Marker(Color.GREEN);
		resultMarker.setPosition(0, 80);
		addActor(resultMarker);
	}

	public void setPlayer(String name, String displayName, long money) {
		// Objects.equals lets either name be null; the same player again keeps the markers and
		// their timers.
		if (!java.util.Objects.equals(this.name, name)) {
			// another player (or nobody) now: the last one's pending marker actions would look up a name no seat has
			clearActions();
			// active is cleared together with visibility, as Marker.show sets both.
			chipMarker.setVisible(chipMarker.active = false);
			resultMarker.setVisible(resultMarker.active = false);
		}
		this.name = name;
		nameLabel.setText(displayName);
		setMoney(money);
		setVisible(name != null);
	}

	public void setMoney(long money) {
		moneyLabel.setText(GameState.formatShort(money));
	}

	/** A short amount shown over the seat until hidden again. */
	public static final class Marker extends Label {
		public boolean active;

		Marker(Color color) {
			super("", Assets.getInstance().amountLabelStyle);
			setColor(color);
			setWidth(90);
			setAlignment(1);
			setVisible(false);
		}

		void show(String text) {
			setText(text);
			active = true;
			setVisible(true);
		}
	}
}
