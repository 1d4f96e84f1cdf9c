/*
 * Keeps cards (the list) and the group's children in step: every change of contents goes through
 * setCards. setCards discards all Card actors, builds new ones with the right tap listener and
 * lays them out. Because remove and add rebuild the whole row, they drop every card's selected
 * state and make fresh listeners. seat and view must be set before setCards for a selectable pile
 * to get listeners. enabled is read while building, so a dimmed pile stays dimmed across rebuilds.
 */
package app.game.widget;

import java.util.ArrayList;
import java.util.List;

import app.game.player.PlayerSeat;
import app.game.table.ui.LevelView;
import app.ui.listener.ActionClickListener;
import app.ui.listener.TileSelectListener;
import game.table.controls.ActionPanel;
import game.table.controls.TableState;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A row of cards: a hand, the cards just played or the cards to beat. Cards overlap to fit
 * maxWidth. In a selectable pile (the local hand) a tap selects cards through TileSelectListener
 * on a Tiến Lên/Sâm table, picks a card through ActionClickListener on a Xì tố table, or goes to
 * the stage on a table that takes taps itself (Taps).
 */
public class CardPile extends Group {
	/** A table stage that handles taps on the local hand's cards itself (Phỏm, Mậu Binh). */
	public interface Taps {
		void tapped(CardPile hand, Card card);
	}

	public final List<Card> cards = new ArrayList<Card>();
	public PlayerSeat seat;
	public LevelView view;
	/**
	 * The last card's right edge ends at or before maxWidth whenever maxWidth is at least one card
	 * wide.
	 */
	final int maxWidth, capacity;
	final boolean faceUp, selectable;
	boolean small;

	/** mode 0 is a plain row; atlas may be null (cards read Assets). */
	public CardPile(int mode, int maxWidth, boolean faceUp, int capacity, boolean selectable, TextureAtlas atlas) {
		this.maxWidth = maxWidth;
		this.faceUp = faceUp;
		this.capacity = capacity;
		this.selectable = selectable;
		setSize(maxWidth, Card.cardHeight());
		setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.childrenOnly); // only its cards take taps, not the buttons under an empty pile
	}

	/** Shows these card ids; small draws small cards (an opponent's backs). */
	public void setCards(int[] values, boolean animate, boolean small) {
		this.small = small;
		clear();
		for (int v : values) {
			// A full-size card starts as the back, so setValue gives it its id; for a small card
			// this repeats the constructor's call.
			Card c = small ? new Card((byte) v) : new Card();
			c.setValue(v);
			// Listeners go only on a selectable pile that has a seat. The view's type picks the
			// listener, checked in this order, and a view of none of these types leaves the cards
			// without tap handling.
			if (selectable && seat != null) {
				if (view instanceof ActionPanel) {
					c.addListener(new TileSelectListener(seat, (ActionPanel) view, this, c));
				} else if (view instanceof TableState) {
					c.addListener(new ActionClickListener(seat, (TableState) view, this, c));
				} else if (view instanceof Taps) {
					// The card c is captured so the stage learns which card of this pile was
					// tapped.
					c.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
						@Override
						public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
							((Taps) view).tapped(CardPile.this, c);
						}
					});
				}
			}
			// setEnabled recolours only the cards present at that moment, so this keeps cards
			// built later dimmed too.
			if (!enabled) c.setColor(Color.LIGHT_GRAY);
			cards.add(c);
			addActor(c);
		}
		layoutCards();
	}

	/** Shows these card ids face up. */
	public void select(int[] values) {
		setCards(values, false, false);
	}

	private void layoutCards() {
		int n = cards.size();
		if (n == 0) return;
		float w = cards.get(0).getWidth();
		// The step is three quarters of a card, shrunk so n cards end within maxWidth. Example
		// with 70 px cards and 500 px: 5 cards give min(52.5, 107.5) = 52.5, and 13 cards give
		// min(52.5, 35.8) = 35.8. A single card gets step 0.
		float step = n > 1 ? Math.min(w * 0.75F, (maxWidth - w) / (n - 1)) : 0.0F;
		// Small rows are packed at most 12 px apart, whatever space is free.
		if (small) step = Math.min(step, 12.0F);
		for (int i = 0; i < n; i++) {
			cards.get(i).setPosition(i * step, 0.0F);
		}
	}

	/** Removes every card. */
	@Override
	public void clear() {
		// Only the card list and the children are cleared. The pile's own listeners and actions
		// survive, which Group.clear would remove.
		cards.clear();
		clearChildren();
	}

	/** Shows the cards bright or dimmed (the pile to beat, a hand out of turn); taps still reach them. */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		for (Card c : cards) c.setColor(enabled ? Color.WHITE : Color.LIGHT_GRAY);
	}

	boolean enabled = true;

	public void clearSelection() {
		for (Card c : cards) c.setSelected(false);
	}

	public Card getCard(int index) {
		// An index out of range gives null instead of throwing.
		return index >= 0 && index < cards.size() ? cards.get(index) : null;
	}

	/** The card ids, in pile order. */
	public int[] getValues() {
		int[] r = new int[cards.size()];
		for (int i = 0; i < r.length; i++) r[i] = cards.get(i).value;
		return r;
	}

	/** The ids of the selected cards, or null if none is selected. */
	public int[] getSelectedValues() {
		int n = 0;
		for (Card c : cards) if (c.selected) n++;
		if (n == 0) return null;
		int[] r = new int[n];
		n = 0;
		for (Card c : cards) if (c.selected) r[n++] = c.value;
		return r;
	}

	/** Removes the cards with these ids (cards played or discarded from this pile). */
	public void remove(int[] values) {
		List<Integer> rest = new ArrayList<Integer>();
		outer: for (Card c : cards) {
			// A card is dropped if its id appears anywhere in values, so every card sharing that
			// id goes. Ids not in the pile are ignored.
			for (int v : values) if (v == c.value) continue outer;
			rest.add(c.value);
		}
		int[] r = new int[rest.size()];
		for (int i = 0; i < r.length; i++) r[i] = rest.get(i);
		// The rebuild keeps the current small setting. Selection is lost because the new cards
		// start unselected.
		setCards(r, false, small);
	}

	/** Adds one card at the end. */
	public void add(int value) {
		int[] v = getValues();
		// The new card goes last, and the layout then recomputes the overlap for one more card.
		int[] r = java.util.Arrays.copyOf(v, v.length + 1);
		r[v.length] = value;
		setCards(r, false, small);
	}
}
