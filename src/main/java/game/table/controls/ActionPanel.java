/*
 * Drives the table's action controls for one game screen: it overrides WaitingTableStage callbacks
 * to show, hide and place the play, pass, sam, skip, ready and bet buttons, two card piles and a
 * TableOverlay. setup builds the controls and records the home spots of play and pass. Packet
 * callbacks such as onDealCards and onPlayerLeft read seat data, while onTurnStart and
 * onPlayerAction funnel into onTurnChanged, which picks the buttons for the local user. Seat 0's
 * hand serves as the local hand, and selectedCards holds the cards to beat; both are shared with
 * this package's button classes through package-private fields. Most overrides call super first
 * and then adjust, while setCurrentPlayer replaces the base behaviour entirely.
 */
package game.table.controls;

import app.game.widget.ActionButton;
import app.game.widget.Card;
import app.game.widget.CardPile;
import app.game.widget.TableOverlay;
import app.network.Packet;
import app.game.player.PlayerSeat;
import app.assets.Assets;
import app.effects.BannerPopup;
import app.game.MainGame;
import app.game.screen.ScreenRouter;
import app.game.table.ui.WaitingTableStage;
import app.poker.TienLenEvaluator;
import app.poker.SetDetector;
import app.screen.GameState;

import com.badlogic.gdx.graphics.Color;

public final class ActionPanel extends WaitingTableStage {
	/**
	 * Moves the overlay next to seat seatIndex0 and remembers that seat in this.seat. The anchor
	 * is centred on the seat's x and a quarter of the overlay's height below its y, then nudged
	 * per seat; e.g. a seat at (400, 300) with a 200x100 overlay gives (300, 275), and seat 0
	 * becomes (300, 325).
	 */
	private void placeOverlay(int seatIndex0, boolean animate) {
		this.seat = seatIndex0;
		this.overlayX = this.seats[seatIndex0].getX() - this.overlay.getWidth() / 2.0F;
		this.overlayY = this.seats[seatIndex0].getY() - this.overlay.getHeight() / 4.0F;
		// shift the overlay depending on where the seat sits on the table
		switch(seatIndex0) {
			case 0:
			case 1:
			case 3:
				this.overlayY += 50.0F;
				break;
			case 2:
				this.overlayX -= 70.0F;
				break;
			default:
				break;
		}

		// The animated path posts ShowOverlayTask to the render thread; it reads overlayX and
		// overlayY when it runs, which is why they are set above before posting.
		if(animate) {

			com.badlogic.gdx.Gdx.app.postRunnable(new ShowOverlayTask(this));

		} else {
			// The immediate path lands in the same state the animation ends in: half scale at the
			// anchor.
			this.overlay.setScale(0.5F);
			this.overlay.setVisible(true);
			this.overlay.setPosition(this.overlayX, this.overlayY);
		}

	}

	/**
	 * Calls super first, then creates the six buttons and the overlay and adds them as actors.
	 * Play and pass are enlarged by 1.27, and every button except ready starts hidden.
	 */
	@Override
	public final void setup() {
		super.setup();

		this.playButton = new PlayButton(this, "btn_danh");
		this.playButton.setSize(this.playButton.getWidth() * 1.27F, this.playButton.getHeight() * 1.27F);
		this.playButton.setVisible(false);
		this.addActor(this.playButton);

		this.passButton = new PassButton(this, "btn_boluot");
		this.passButton.setSize(this.passButton.getWidth() * 1.27F, this.passButton.getHeight() * 1.27F);
		this.passButton.setVisible(false);
		// Records the pass button's starting visibility, which is false here, so restoreButtons
		// keeps pass hidden if it runs before any card is played.
		this.passWasVisible = this.passButton.isVisible();
		this.addActor(this.passButton);

		this.samButton = new SamButton(this, "Báo sâm", Assets.getInstance().atlasMain.findRegion("btn_luatchoi_tat"), Color.WHITE);
		this.samButton.setVisible(false);
		this.addActor(this.samButton);

		this.skipButton = new SkipButton(this, "btn_boqua");
		this.skipButton.setVisible(false);
		this.addActor(this.skipButton);

		this.readyButton = new ReadyButton(this, "btn_sansang");
		this.readyButton.setWidth(this.readyButton.getWidth() + 20.0F);
		this.addActor(this.readyButton);

		this.betButton = new BetButton(this, "btn_datcuoc");
		this.betButton.setVisible(false);
		this.addActor(this.betButton);

		// The overlay's resting spot, overlayPos, is the screen centre offset by 40 on y;
		// resetRound, onBetPlaced and onDealCards return it there at full scale.
		this.overlay = new OverlayTap(this, this);
		this.overlayPos = new com.badlogic.gdx.math.Vector2(MainGame.screenWidth / 2 - this.overlay.getWidth() / 2.0F, MainGame.screenHeight / 2 - this.overlay.getHeight() / 2.0F + 40.0F);
		this.overlay.setPosition(this.overlayPos.x, this.overlayPos.y);
		this.addActor(this.overlay);
		this.overlay.setVisible(false);
		// Centring the origin makes the scale actions of ShowOverlayTask and HideOverlayTask grow
		// and shrink the overlay around its middle rather than a corner.
		this.overlay.setOrigin(this.overlay.getWidth() / 2.0F, this.overlay.getHeight() / 2.0F);
		this.samButton.setPosition((float)MainGame.screenWidth - this.samButton.getWidth() - 1.0F, 5.0F);
		this.skipButton.setPosition(MainGame.screenWidth / 2 - this.skipButton.getWidth() / 2.0F, MainGame.screenHeight / 2 - this.skipButton.getHeight() - 35.0F);
		this.handPanel.setPosition(MainGame.screenWidth / 2 - this.handPanel.getWidth() / 2.0F, MainGame.screenHeight / 2 - this.handPanel.getHeight() - 30.0F);
		this.betButton.setPosition(this.handPanel.getX(), this.handPanel.getY() - this.betButton.getHeight() - 10.0F);
		this.playButton.setPosition((float)MainGame.screenWidth - this.playButton.getWidth() - 40.0F, 0.0F);
		this.passButton.setPosition(150.0F, this.playButton.getY());
		// These home positions are what onTurnChanged puts play and pass back to.
		this.playX = this.playButton.getX();
		this.playY = this.playButton.getY();
		this.passX = this.passButton.getX();
		this.passY = this.passButton.getY();
		this.readyButton.setPosition(this.handPanel.getX(), this.handPanel.getY() - 50.0F);
	}

	/**
	 * resetRound runs before super here, and play and pass are hidden again afterwards so they end
	 * hidden whatever super did.
	 */
	@Override
	public final void onGameOver(Packet p) {
		this.resetRound();
		super.onGameOver(p);
		this.passButton.setVisible(false);
		this.playButton.setVisible(false);
	}

	/**
	 * Reads, for each of numPlayers players, a UTF name and a byte card count, and shows that many
	 * face-down cards in the named seat; then a UTF name for the current turn and a byte timer.
	 * The read order must match the packet.
	 */
	@Override
	public final void onDealCards(Packet p, String ownerName, int ownerRank, byte numPlayers) {
		super.onDealCards(p, ownerName, ownerRank, numPlayers);

		try {
			String[] names = new String[numPlayers];
			for(int i = 0; i < numPlayers; ++i) {
				names[i] = p.input.readUTF();
				this.seats[this.seatIndex(names[i])].setActive(true);
				byte cardCount = p.input.readByte();
				// A negative count makes this array throw; the catch below prints it and stops,
				// leaving the seats filled so far as they are.
				int[] counts = new int[cardCount];

				// 52 stands for a face-down card
				for(int cc = 0; cc < counts.length; ++cc) {
					counts[cc] = 52;
				}

				this.seats[this.seatIndex(names[i])].hand.setCards(counts, false, true);
				this.seats[this.seatIndex(names[i])].badge.setVisible(true);
				this.seats[this.seatIndex(names[i])].avatar.setVisible(true);
				this.seats[this.seatIndex(names[i])].setCardCount(cardCount);
			}

			this.setPlayerSeat(ownerName, ownerRank);
			String currentTurn = p.input.readUTF();
			if(!currentTurn.equals("")) {
				this.placeOverlay(this.seatIndex(currentTurn), false);
			}

			byte timerVal = p.input.readByte();
			// A positive value re-shows the overlay at overlayPos and scale 1, overriding the seat
			// placement just made by placeOverlay.
			if(timerVal > 0) {
				this.overlay.show(timerVal);
				this.overlay.setVisible(true);
				this.overlay.setPosition(this.overlayPos.x, this.overlayPos.y);
				this.overlay.setScale(1.0F);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sets the buttons and hand for a turn given to playerName. For the local user, play is shown,
	 * and pass only when selectedCards holds cards to beat; e.g. with two cards to beat both show
	 * at their home spots, with none only play does.
	 */
	@Override
	public final void onTurnChanged(String playerName, Packet dataPacket) {
		super.onTurnChanged(playerName, dataPacket);

		try {
			// The comparison ignores case here, unlike the exact equals used in setCurrentPlayer
			// and onSeatStatus.
			if(playerName.toLowerCase().equals(GameState.getInstance().progress.username.toLowerCase())) {
				this.playButton.setVisible(true);
				if(this.selectedCards != null) {
					if(this.selectedCards.length > 0) {
						this.passButton.setPosition(this.passX, this.passY);
						this.playButton.setPosition(this.playX, this.playY);
						this.passButton.setVisible(true);
					} else {
						this.playButton.setPosition(this.playX, this.playY);
						this.passButton.setVisible(false);
					}
				} else {
					this.playButton.setPosition(this.playX, this.playY);
					this.passButton.setVisible(false);
				}
			} else {
				this.playButton.setVisible(false);
				this.passButton.setVisible(false);
			}

			this.actingPlayer = playerName;
			// The turn has come back to the round leader, so the round ends. Both piles and the cards to
			// beat are cleared, and every hand is locked.
			if(this.actingPlayer.equals(this.leaderName)) {
				this.roundOver = true;
				this.playPile.setCards(new int[0], false, false);
				this.passPile.setCards(new int[0], false, false);
				this.selectedCards = null;
				this.passButton.setVisible(false);
				this.playButton.setPosition(this.playX, this.playY);
				for(int i = 0; i < this.seats.length; ++i) {
					this.seats[i].hand.setEnabled(false);
				}
			} else if(this.selectedCards != null && this.selectedCards.length > 0 && playerName.toLowerCase().equals(GameState.getInstance().progress.username.toLowerCase())) {
				int[] combo = SetDetector.findBeatingCombo(this.selectedCards, this.seats[0].hand.getValues());
				this.seats[0].hand.setEnabled(true);
				if(combo != null) {
					for(int i = 0; i < combo.length; ++i) {
						Card card = this.seats[0].hand.getCard(combo[i]);
						if(card != null) {
							card.selected = false;
						}
					}
				}
			} else {
				// Every other case, including another player's turn, locks seat 0's hand.
				this.seats[0].hand.setEnabled(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// This block sits outside the try, so it runs even when the turn handling above throws. An
		// active overlay is hidden, its sam and skip choices withdrawn, and HideOverlayTask posted
		// to shrink it away.
		if(this.overlay.active) {
			this.overlay.hide();
			this.samButton.setVisible(false);
			this.skipButton.setVisible(false);
			this.hideOverlayLater();
		}

	}

	/**
	 * Passes a null packet; inside onTurnChanged the packet only reaches super.
	 */
	@Override
	public final void onPlayerAction(String previousPlayer, String nextPlayer) {
		super.onPlayerAction(previousPlayer, nextPlayer);
		this.onTurnChanged(nextPlayer, (Packet)null);
	}

	/**
	 * Keeps the local selection only while TienLenEvaluator says it still beats the cards just
	 * played; otherwise seat 0's selection is cleared. A null selection is left alone.
	 */
	@Override
	public final void onCardsPlayed(String playerName, String nextPlayer, int[] playedCards) {
		super.onCardsPlayed(playerName, nextPlayer, playedCards);
		if(this.seats[0].hand.getSelectedValues() != null && !TienLenEvaluator.beats(this.seats[0].hand.getSelectedValues(), playedCards)) {
			this.seats[0].hand.clearSelection();
		}

	}

	/**
	 * For the local user (exact name match) a seated status calls onOwnerChanged, otherwise the
	 * hand panel shows; either way bet and the turn marker show and ready hides. For anyone else
	 * the hand panel, bet and marker hide, and ready shows only while GameState is not busy.
	 */
	@Override
	public final void onSeatStatus(String s, boolean isSeated) {
		super.onSeatStatus(s, isSeated);
		if(GameState.getInstance().progress.username.equals(s)) {
			if(isSeated) {
				this.onOwnerChanged(s);
			} else {
				this.handPanel.setVisible(true);
			}

			this.betButton.setVisible(true);
			this.readyButton.setVisible(false);
			this.turnMarker.setVisible(true);
		} else {
			this.turnMarker.setVisible(false);
			if(!GameState.getInstance().busy) {
				this.readyButton.setVisible(true);
			} else {
				this.readyButton.setVisible(false);
			}

			this.handPanel.setVisible(false);
			this.betButton.setVisible(false);
		}

	}

	/**
	 * Starts a fresh deal: clears turnPending, play and pass, both piles and the cards to beat,
	 * then shows the dealt cards in seat 0.
	 */
	@Override
	public final void onDealt(int[] cards, Packet p, String[] names) {
		super.onDealt(cards, p, names);
		this.turnPending = false;
		this.playButton.setVisible(false);
		this.passButton.setVisible(false);
		this.playPile.clear();
		this.passPile.clear();
		this.selectedCards = null;
		this.seats[0].showCards(cards, true);

		// Starts at 1 so only the other occupied seats get status 10; seat 0 is left out.
		for(int i = 1; i < this.seats.length; ++i) {
			if(this.seats[i].isOccupied()) {
				this.setSeatStatus(10, i);
			}
		}

		// A finished seat 0 gets no hand panel or bet button for this deal.
		if(this.seats[0].finished) {
			this.handPanel.setVisible(false);
			this.betButton.setVisible(false);
		}

	}

	/**
	 * Same clearing as onDealt, but the buttons and seat 0's cards are left untouched.
	 */
	@Override
	public final void onRoundReset(String[] players, Packet p) {
		super.onRoundReset(players, p);
		this.playPile.clear();
		this.passPile.clear();
		this.selectedCards = null;

		for(int i = 1; i < this.seats.length; ++i) {
			if(this.seats[i].isOccupied()) {
				this.setSeatStatus(10, i);
			}
		}

	}

	/**
	 * Hides every action button and drops the overlay at once, without HideOverlayTask's shrink.
	 */
	@Override
	public final void onTableClosed(Packet dataPacket) {
		super.onTableClosed(dataPacket);
		this.playButton.setVisible(false);
		this.passButton.setVisible(false);
		this.samButton.setVisible(false);
		this.skipButton.setVisible(false);
		this.overlay.hide();
		this.overlay.setVisible(false);
	}

	/**
	 * Does not call super. Marks the seat whose name equals s as current and every other non-null
	 * seat as not current, looping over seatCount seats, and shows the turn marker only when that
	 * seat is the local user's.
	 */
	@Override
	public final void setCurrentPlayer(String s) {
		this.currentPlayer = s;
		if(this.seats != null) {
			for(int i = 0; i < this.seatCount; ++i) {
				if(this.seats[i] != null) {
					if(this.seats[i].getName().equals(s)) {
						this.seats[i].setCurrent(true);
						if(this.seats[i].getName().equals(GameState.getInstance().progress.username)) {
							this.turnMarker.setVisible(true);
						} else {
							this.turnMarker.setVisible(false);
						}

						this.seats[i].setTurnActive(false);
						// Before the game starts, the current player gets the hand panel and bet
						// button; others get ready, unless seat 0 has passed. When GameState is
						// busy and seat 0 has not passed, ready keeps whatever visibility it had.
						if(!this.gameStarted) {
							if(s.equals(GameState.getInstance().progress.username)) {
								this.handPanel.setVisible(true);
								this.betButton.setVisible(true);
								this.readyButton.setVisible(false);
							} else {
								this.handPanel.setVisible(false);
								this.betButton.setVisible(false);
								if(this.seats[0].passed) {
									this.readyButton.setVisible(false);
								} else if(!GameState.getInstance().busy) {
									this.readyButton.setVisible(true);
								}
							}
						}
					} else {
						this.seats[i].setCurrent(false);
					}
				}
			}

		}
	}

	/**
	 * Returns every control to its idle state, including the overlay back at overlayPos and scale
	 * 1, so the next show starts from the centre.
	 */
	@Override
	public final void resetRound() {
		super.resetRound();
		this.turnPending = false;
		this.playPile.clear();
		this.passPile.clear();
		this.selectedCards = null;
		this.playButton.setVisible(false);
		this.passButton.setVisible(false);
		this.samButton.setVisible(false);
		this.skipButton.setVisible(false);
		this.overlay.hide();
		this.overlay.setVisible(false);
		this.overlay.setPosition(this.overlayPos.x, this.overlayPos.y);
		this.overlay.setScale(1.0F);
	}

	/**
	 * Sam and skip appear only when seat 0 belongs to the local user, but the overlay is shown to
	 * everyone, centred at full scale, with amount passed to show.
	 */
	@Override
	public final void onBetPlaced(byte amount) {
		super.onBetPlaced(amount);
		if(this.seats[0].isOccupied() && this.seats[0].getName().equals(GameState.getInstance().progress.username)) {
			this.samButton.setVisible(true);
			this.skipButton.setVisible(true);
		}

		this.overlay.show(amount);
		this.overlay.setVisible(true);
		this.overlay.setPosition(this.overlayPos.x, this.overlayPos.y);
		this.overlay.setScale(1.0F);
	}

	/**
	 * seatCount is set to 4 before the array is built from it; placeOverlay's switch covers
	 * indices 0 to 3 for these seats.
	 */
	@Override
	public final void createSeats() {
		super.createSeats();
		this.seatCount = 4;
		this.onRoundEnded();
		this.seats = new PlayerSeat[this.seatCount];

		for(int i = 0; i < this.seatCount; ++i) {
			this.seats[i] = new PlayerSeat(i, this);
			this.addActor(this.seats[i]);
		}

	}

	/**
	 * Both piles are centred on the screen's x, with the pass pile 44 lower on y than the play
	 * pile (offsets 14 and 58 from mid-height). Only the play pile is enabled; onPlayerLeft shows
	 * the cards to beat in the pass pile.
	 */
	@Override
	protected final void createCardPiles() {
		super.createCardPiles();
		this.playPile = new CardPile(0, MainGame.screenWidth / 3, true, 13, false, Assets.getInstance().atlasMain);
		this.playPile.setPosition(MainGame.screenWidth / 2 - Card.cardWidth() * 0.75F / 2.0F, MainGame.screenHeight / 2 - 14);
		this.passPile = new CardPile(0, MainGame.screenWidth / 3, true, 13, false, Assets.getInstance().atlasMain);
		this.selectedCards = null;
		this.passPile.setPosition(MainGame.screenWidth / 2 - Card.cardWidth() * 0.75F / 2.0F, MainGame.screenHeight / 2 - 58);
		this.addActor(this.playPile);
		this.addActor(this.passPile);
		this.playPile.setEnabled(true);
		this.passPile.setEnabled(false);
	}

	/**
	 * Order matters: turnPending is set and sam, skip and the overlay are hidden first, then the
	 * overlay is animated to the new seat, and only then does onTurnChanged set the buttons.
	 */
	@Override
	public final void onTurnStart(String s) {
		super.onTurnStart(s);
		this.turnPending = true;
		this.samButton.setVisible(false);
		this.skipButton.setVisible(false);
		this.overlay.hide();
		this.placeOverlay(this.seatIndex(s), true);
		this.onTurnChanged(s, (Packet)null);
	}

	/**
	 * Restores seat 0's state from the packet: marks GameState not busy and the game started,
	 * hides all actions, then rebuilds the hand, the cards to beat, the turn and the leader.
	 */
	@Override
	public final void onPlayerLeft(Packet p) {
		super.onPlayerLeft(p);

		// Packet layout: hand count and card bytes, then the count and bytes of cards to beat,
		// then the turn name, an int rank and the round leader. Exceptions are swallowed silently.
		try {
			GameState.getInstance().busy = false;
			this.gameStarted = true;
			this.seats[0].setActive(true);
			// When the last placement was seat 0 and the overlay is inactive, it is put at the
			// seat's anchor using placeOverlay's formula but without its per-seat shift.
			if(this.seat == 0 && !this.overlay.active) {
				this.overlay.setPosition(this.seats[0].getX() - this.overlay.getWidth() / 2.0F, this.seats[0].getY() - this.overlay.getHeight() / 4.0F);
			}

			this.hideActions();
			// A negative count throws here, and the empty catch stops the method with earlier
			// steps already applied, for example all actions hidden.
			byte cardCount = p.input.readByte();
			int[] counts = new int[cardCount];

			for(int cc = 0; cc < cardCount; ++cc) {
				counts[cc] = p.input.readByte();
			}

			this.seats[0].showCards(counts, false);
			byte lastCount = p.input.readByte();
			// With no cards to beat, selectedCards keeps its previous value rather than being
			// reset.
			if(lastCount > 0) {
				int[] lastCards = new int[lastCount];

				for(int s = 0; s < lastCount; ++s) {
					lastCards[s] = p.input.readByte();
				}

				this.selectedCards = lastCards;
				this.passPile.select(lastCards);
			}

			String turnPlayer = p.input.readUTF();
			int rank = p.input.readInt();
			this.leaderName = p.input.readUTF();
			this.setPlayerSeat(turnPlayer, rank);
			// Same choice as onTurnChanged, but the buttons are not moved to their home spots.
			if(turnPlayer.toLowerCase().equals(GameState.getInstance().progress.username.toLowerCase())) {
				this.playButton.setVisible(true);
				if(this.selectedCards != null) {
					if(this.selectedCards.length > 0) {
						this.passButton.setVisible(true);
					} else {
						this.passButton.setVisible(false);
					}
				} else {
					this.passButton.setVisible(false);
				}
			} else {
				this.playButton.setVisible(false);
				this.passButton.setVisible(false);
			}

			// An active overlay takes precedence: sam and skip show and play and pass hide,
			// whoever's turn it is.
			if(this.overlay.active) {
				this.samButton.setVisible(true);
				this.skipButton.setVisible(true);
				this.playButton.setVisible(false);
				this.passButton.setVisible(false);
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Hides every control this class owns except the overlay.
	 */
	@Override
	public final void hideActions() {
		super.hideActions();
		this.readyButton.setVisible(false);
		this.handPanel.setVisible(false);
		this.betButton.setVisible(false);
		this.playButton.setVisible(false);
		this.passButton.setVisible(false);
		this.samButton.setVisible(false);
		this.skipButton.setVisible(false);
	}

	/**
	 * Ends the round like the leader branch of onTurnChanged: empty piles, no cards to beat, pass
	 * hidden and all hands locked, while play keeps its position.
	 */
	@Override
	public final void clearTable() {
		super.clearTable();
		this.roundOver = true;
		this.playPile.setCards(new int[0], false, false);
		this.passPile.setCards(new int[0], false, false);
		this.selectedCards = null;
		this.passButton.setVisible(false);

		for(int i = 0; i < this.seats.length; ++i) {
			this.seats[i].hand.setEnabled(false);
		}

	}

	/**
	 * Pass returns to the visibility PlayButton recorded before hiding it; play always shows. E.g.
	 * play clicked while pass was visible gives passWasVisible true, so both come back.
	 */
	@Override
	public final void restoreButtons() {
		super.restoreButtons();
		this.passButton.setVisible(this.passWasVisible);
		this.playButton.setVisible(true);
	}

	@Override
	public final void onGameEnd(Packet p) {
		super.onGameEnd(p);
		this.passButton.setVisible(false);
		this.playButton.setVisible(false);
	}

	/**
	 * Posting defers the shrink to the render thread; HideOverlayTask then scales the overlay to
	 * zero over 0.2 seconds and hides it.
	 */
	public final void hideOverlayLater() {
		com.badlogic.gdx.Gdx.app.postRunnable(new HideOverlayTask(this));
	}

	/**
	 * The turn marker comes from super and starts hidden; the banner goes onto the router's stage,
	 * not this one.
	 */
	public ActionPanel(ScreenRouter game) {
		super(game);
		this.turnMarker.setVisible(false);
		this.turnMarker.toBack();
		this.addActor(this.turnMarker);
		this.banner = new BannerPopup();
		game.stage.addActor(this.banner);
	}

	/**
	 * Home positions of play and pass, captured in setup.
	 */
	float playX;
	float playY;
	float passX;
	float passY;
	ActionButton playButton;
	ActionButton passButton;
	public ActionButton samButton;
	public ActionButton skipButton;
	ActionButton betButton;
	TableOverlay overlay;
	/**
	 * Written by setup and PlayButton, read by restoreButtons.
	 */
	boolean passWasVisible;
	/**
	 * Seat index from the last placeOverlay call, checked by onPlayerLeft.
	 */
	int seat;
	/**
	 * Set true by onTurnStart and false by onDealt and resetRound.
	 */
	public boolean turnPending = false;
	/**
	 * Target of the overlay's animated move, read by ShowOverlayTask.
	 */
	float overlayX;
	float overlayY;
	/**
	 * Centred resting position computed in setup.
	 */
	private com.badlogic.gdx.math.Vector2 overlayPos;
}
