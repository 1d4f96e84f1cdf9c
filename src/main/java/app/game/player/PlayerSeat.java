/*
 * Builds and updates one seat's widgets around a local origin at the avatar's centre, so every
 * child offset is relative to that point. A seat starts empty: the constructor lays it out with
 * layoutSeat and then calls clear, and setPlayer fills it from a TableInfo. Most widgets stay
 * hidden until a setter turns them on, and most setters show a mark only while info is non-null.
 * Screen placement depends on the owner LevelView's seatCount, read once in the constructor, and
 * the kick item depends on the owner's ownerName when setPanels runs.
 */
package app.game.player;

import java.util.Arrays;

import app.assets.Assets;
import app.game.MainGame;
import app.game.table.ui.LevelView;
import app.game.widget.CardPile;
import app.model.TableInfo;
import app.screen.GameState;
import app.screen.LeaveButton;
import app.screen.SendNameTask;
import app.screen.SubmitNameTask;
import app.screen.ToggleClickListener;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A seat at a card table: avatar, name, money, ready mark, owner mark, chat bubble, turn timer and
 * the seat's cards. Its position (getX/getY) is the centre of the avatar. Seat 0 is the local
 * player, bottom left; the others go round the table anticlockwise (1 right, 2 top, 3 left with
 * four seats).
 */
public class PlayerSeat extends Group {

	/** A seat's turn clock; delta is what the seat has put in during the current betting round. */
	public static final class Clock extends Label {
		/**
		 * Kept with the clock but not used by it; clear resets it to 0.
		 */
		public long delta;

		Clock() {
			super("", Assets.getInstance().labelStyle18);
			setVisible(false);
		}

		/** Counts down whole seconds from the given number. */
		public void start(int seconds) {
			// Pending ticks are dropped first, so a restart never mixes two countdowns.
			clearActions();
			setVisible(seconds > 0);
			// One action per whole second, seconds + 1 in all: start(3) shows 3 at once, then 2, 1
			// and 0 a second apart, hiding at 0. With 0 or less the label stays hidden; 0 still
			// schedules one tick that sets 0.
			for (int i = 0; i <= seconds; i++) {
				final int left = seconds - i;
				addAction(Actions.delay(i, Actions.run(() -> {
					setText(String.valueOf(left));
					if (left == 0) setVisible(false);
				})));
			}
		}

		public void stop() {
			clearActions();
			setVisible(false);
		}
	}

	/**
	 * The screen slot, fixed for the seat's life; position is the server seat currently shown in
	 * it.
	 */
	public final int seatIndex;
	final LevelView owner;
	/** The server seat shown here (MessageHandler.onPlayerJoinTable places newcomers from seats[0].position). */
	public int position;
	/**
	 * Null exactly when the seat is empty; isOccupied and getName test it.
	 */
	public TableInfo info;
	/** The player's money at the table. */
	public long score;
	public boolean ready, passed, finished, avatarLoaded, expanded;
	/**
	 * 1 while a player is seated, 0 after clear.
	 */
	public int phase;
	public Image avatar;
	public Label nameLabel, valueLabel, hintLabel, countLabel;
	public Group hintPanel;
	/** badge: card-count badge; overlay: ready mark; widget: owner mark; movingActor: chip flying to the pot. */
	public Actor badge, overlay, widget, movingActor, actor, turnRing;
	/** The seat menu: kick, profile, close (SendNameTask, SubmitNameTask, LeaveButton). */
	final Actor[] panels;
	public float targetX, targetY;
	public final CardPile hand;
	public final Clock clock = new Clock();

	public PlayerSeat(int index, LevelView owner) {
		this.seatIndex = index;
		this.owner = owner;
		this.position = index;
		Assets a = Assets.getInstance();
		avatar = new Image(a.atlasMain.findRegion("khungAvatarCasino"));
		avatar.setSize(80.0F, 80.0F);
		avatar.setPosition(-40.0F, -40.0F);
		// Added before the avatar, so the 88 px ring shows only as a 4 px border round the 80 px
		// avatar.
		turnRing = new Image(a.atlasMain.findRegion("bg_bai"));
		turnRing.setBounds(-44.0F, -44.0F, 88.0F, 88.0F);
		turnRing.setVisible(false);
		turnRing.setTouchable(Touchable.disabled);
		addActor(turnRing);
		addActor(avatar);
		nameLabel = new Label("", a.labelStyle18);
		// Name and money sit under the avatar, whose bottom edge is at -40.
		nameLabel.setBounds(-60.0F, -62.0F, 120.0F, 20.0F);
		nameLabel.setAlignment(1);
		valueLabel = new Label("", a.labelStyle18);
		valueLabel.setBounds(-60.0F, -80.0F, 120.0F, 20.0F);
		valueLabel.setAlignment(1);
		nameLabel.setTouchable(Touchable.disabled); // the labels take no taps
		valueLabel.setTouchable(Touchable.disabled);
		addActor(nameLabel);
		addActor(valueLabel);
		countLabel = new Label("", a.labelStyle18);
		badge = countLabel;
		// The card-count badge sits at the avatar's upper right.
		countLabel.setPosition(30.0F, 30.0F);
		addActor(countLabel);
		Label readyMark = new Label("Sẵn sàng", a.labelStyle18);
		readyMark.setPosition(-30.0F, 42.0F);
		overlay = readyMark;
		Image ownerMark = new Image(a.atlasMain.findRegion("ic_khoa"));
		ownerMark.setBounds(-44.0F, 24.0F, 20.0F, 20.0F);
		widget = ownerMark;
		movingActor = new Label("", a.labelStyle18);
		actor = new Group();
		hintPanel = new Group();
		hintLabel = new Label("", a.labelStyle18);
		hintPanel.addActor(hintLabel);
		hintPanel.setPosition(-40.0F, 46.0F);
		clock.setPosition(-8.0F, -10.0F);
		// These start hidden; the setters below show them.
		for (Actor x : new Actor[] { overlay, widget, movingActor, actor, hintPanel, clock }) {
			x.setVisible(false);
			addActor(x);
		}
		Group menu = (Group) actor;
		// plain buttons with a caption (kick, profile, close): the atlas has no art of their own for these
		SendNameTask kick = new SendNameTask(this, "btn_trongsuot", owner);
		SubmitNameTask profile = new SubmitNameTask(this, "btn_trongsuot", owner);
		String[] captions = { "Mời ra", "Thông tin" };
		app.game.widget.ActionButton[] items = { kick, profile, new LeaveButton(this, "Đóng", a.atlasMain.findRegion("btn_trongsuot"), owner) };
		// Only the first two items get a caption label here; the third takes its caption through
		// the LeaveButton constructor.
		for (int i = 0; i < 2; i++) {
			items[i].buttonContent = items[i].label = new Label(captions[i], a.labelStyle16);
			items[i].label.setTouchable(Touchable.disabled);
			items[i].addActor(items[i].label);
		}
		panels = items;
		for (int i = 0; i < panels.length; i++) {
			panels[i].setSize(116.0F, 34.0F);
			// stacked with a gap, so the three never overlap, and beside the avatar (x -40 to 40) at either side
			panels[i].setPosition(44.0F, 20.0F - i * 38.0F);
			menu.addActor(panels[i]);
		}
		avatar.addListener(new ToggleClickListener(this, owner));
		boolean mine = index == 0;
		hand = new CardPile(0, mine ? MainGame.screenWidth - 360 : 120, mine, 13, mine, null);
		hand.seat = this;
		hand.view = owner;
		addActor(hand);
		// layoutSeat needs hand and actor, and clear needs hand and clock, so both run last; clear
		// leaves the seat empty and dimmed.
		layoutSeat();
		clear();
	}

	/** Places the seat on a ring round the table, seat 0 at the bottom left. */
	private void layoutSeat() {
		// At least 1, so the ring angle below never divides by zero.
		int n = Math.max(1, owner.seatCount);
		float w = MainGame.screenWidth, h = MainGame.screenHeight;
		if (seatIndex == 0) {
			// Seat 0 has a fixed spot whatever the seat count.
			setPosition(70.0F, 110.0F);
			hand.setPosition(60.0F, -60.0F);
			return;
		}
		if (n > 4) {
			// The nine-seat tables: at 0.8 size, seats 1 and 2 up the right side and the rest in a row along
			// the top, each with its cards under its name. So no seat lies over my hand, over the buttons
			// at either side or over the cards on the table (LevelView puts those lower).
			int k = seatIndex - 1;
			setScale(0.8F);
			// For k = 0 and 1, x is w - 80 and y is 235 or 405; from k = 2 each seat steps 98 px
			// left of w - 302 along y = h - 93. On a 960-wide screen, seat 4 (k = 3) lands at x
			// 560.
			setPosition(k < 2 ? w - 80.0F : w - 302.0F - (k - 2) * 98.0F, k == 0 ? 235.0F : k == 1 ? 405.0F : h - 93.0F);
			hand.setPosition(-45.0F, -139.0F);
		} else {
			// The angle starts at 270° (straight down) and steps 360/n per seat; with four seats,
			// seat 1 is at 0° (right, x = w - 80), seat 2 at 90° (top, y = h - 50) and seat 3 at
			// 180° (left, x = 80). The ring's centre is 40 px above the screen's middle.
			double angle = Math.toRadians(270.0 + 360.0 * seatIndex / n);
			setPosition(w / 2.0F + (float) Math.cos(angle) * (w / 2.0F - 80.0F), h / 2.0F + 40.0F + (float) Math.sin(angle) * (h / 2.0F - 90.0F));
			// The cards go on the side facing the middle of the screen.
			hand.setPosition(getX() > w / 2.0F ? -170.0F : 50.0F, -20.0F);
		}
		actor.setX(getX() > w / 2.0F ? -200.0F : 0.0F); // the seat menu opens inwards, on screen,
		actor.toFront(); // over the hand
	}

	public String getName() {
		return info == null ? "" : info.username;
	}

	public boolean isOccupied() {
		return info != null;
	}

	public void setPlayer(TableInfo player) {
		info = player;
		phase = 1;
		position = player.seat;
		score = player.money;
		// An empty display name falls back to the username.
		nameLabel.setText(player.displayName.length() > 0 ? player.displayName : player.username);
		valueLabel.setText(GameState.formatCount(player.money));
		avatar.setVisible(true);
		// Undoes the 0.4 dimming that clear set.
		avatar.getColor().a = 1.0F;
		nameLabel.setVisible(true);
		valueLabel.setVisible(true);
		widget.setVisible(player.isOwner);
		// info is set above, so setReady's isOccupied test already sees the player.
		setReady(player.isReady);
		setVisible(true);
	}

	/** Empties the seat. */
	public void clear() {
		info = null;
		phase = 0;
		score = 0L;
		ready = passed = finished = false;
		nameLabel.setText("");
		valueLabel.setText("");
		countLabel.setText("");
		hand.clear();
		for (Actor x : new Actor[] { overlay, widget, hintPanel, turnRing, movingActor }) {
			x.setVisible(false);
		}
		clock.stop();
		clock.delta = 0L;
		// an empty seat stays tappable, dimmed: a tap asks for free players to invite (ToggleClickListener)
		avatar.getColor().a = 0.4F;
	}

	public void setMoney(long money) {
		score = money;
		// Updates info.money as well when the seat is occupied; an empty seat changes only score
		// and the label.
		if (info != null) info.money = money;
		valueLabel.setText(GameState.formatCount(money));
	}

	public void setReady(boolean r) {
		ready = r;
		// The mark stays hidden on an empty seat even when r is true.
		overlay.setVisible(r && isOccupied());
	}

	/** A short pulse of the ready mark. */
	public void showReadyEffect() {
		// Shows the mark whatever ready holds; clearActions comes first, so a second pulse
		// restarts from the current scale instead of queuing.
		overlay.setVisible(true);
		overlay.setOrigin(30.0F, 10.0F);
		overlay.clearActions();
		overlay.addAction(Actions.sequence(Actions.scaleTo(1.5F, 1.5F, 0.2F), Actions.scaleTo(1.0F, 1.0F, 0.2F)));
	}

	/** Shows the seat as taking part in the current round. */
	public void setActive(boolean a) {
		// Sets the whole colour, so it also replaces the 0.4 alpha an empty seat got from clear.
		avatar.setColor(1.0F, 1.0F, 1.0F, a ? 1.0F : 0.5F);
		// Activating clears passed; deactivating leaves it as it was.
		passed = !a && passed;
	}

	public void setCardCount(byte n) {
		countLabel.setText(n > 0 ? String.valueOf(n) : "");
		// Seat 0 never shows the badge.
		countLabel.setVisible(n > 0 && seatIndex != 0);
	}

	/** The table-owner mark. */
	public void setCurrent(boolean c) {
		widget.setVisible(c && isOccupied());
		if (info != null) info.isOwner = c;
	}

	/** The turn highlight. */
	public void setTurnActive(boolean t) {
		turnRing.setVisible(t && isOccupied());
		// Ending a turn also stops the clock; starting one does not start it.
		if (!t) clock.stop();
	}

	/** Shows the cards face up (seat 0) or their backs; the pile is re-enabled for taps when enable is set. */
	public void showCards(int[] cards, boolean enable) {
		hand.setCards(cards, false, seatIndex != 0);
		// Only seat 0's pile can be enabled for taps.
		hand.setEnabled(enable && seatIndex == 0);
		// The badge follows the card count and is hidden for an empty array.
		setCardCount((byte) cards.length);
	}

	/** A chat bubble for 3 seconds. */
	public void showChat(String text) {
		hintLabel.setText(text);
		hintPanel.setVisible(true);
		// A new message cancels the pending hide, so it gets the full 3 s.
		hintPanel.clearActions();
		hintPanel.addAction(Actions.sequence(Actions.delay(3.0F), Actions.run(() -> {
			hintLabel.setText("");
			hintPanel.setVisible(false);
		})));
	}

	/** Shows the chip amount next to the seat (0 hides it). */
	public void showTime(long amount) {
		((Label) movingActor).setText(amount > 0 ? GameState.formatCount(amount) : "");
		movingActor.setVisible(amount > 0);
	}

	/** Shows or hides the seat's three menu panels. */
	public void setPanels(boolean a, boolean b, boolean c) {
		expanded = a || b || c;
		// The kick item appears only when the local player owns the table, and never on seat 0.
		panels[0].setVisible(a && owner.ownerName.equals(GameState.getInstance().progress.username) && seatIndex != 0);
		panels[1].setVisible(b);
		panels[2].setVisible(c);
		// The menu group shows when any item was asked for; expanded records the same.
		actor.setVisible(expanded);
	}

	/** Returns the card ids sorted by value, then by suit. */
	public static int[] normalize(int[] cards) {
		// Boxed so Arrays.sort can take the comparator; the input array is not changed.
		Integer[] sorted = new Integer[cards.length];
		for (int i = 0; i < cards.length; i++) {
			sorted[i] = cards[i];
		}
		// Ascending by id % 13, then by id / 13: ids 27, 2, 14, 1 sort to 1, 14, 27, 2.
		Arrays.sort(sorted, (a, b) -> a % 13 != b % 13 ? a % 13 - b % 13 : a / 13 - b / 13);
		int[] result = new int[cards.length];
		for (int i = 0; i < cards.length; i++) {
			result[i] = sorted[i];
		}
		return result;
	}
}
