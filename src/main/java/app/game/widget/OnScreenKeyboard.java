/*
 * Builds its keys as nested tables in build(), which throws away and recreates every button
 * whenever the action label, shift state or numeric mode changes. Each key button runs a Runnable
 * on click: letters insert at the bound field's cursor, Xóa removes the character before it, and
 * the action key runs action(). The field, callback and flags persist between calls. bind must
 * therefore come before setAction, whose build reads the field's position to decide on the
 * preview. Every act while shown copies the field's text into the preview label.
 */
package app.game.widget;

import app.assets.Assets;
import app.assets.Callback;
import app.game.MainGame;
import app.screen.GameState;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The game's own keyboard at the bottom of the screen. A field listener calls reset(), then
 * bind(field, preview, hint) and setAction(label, secret, owner, callback). Keys type into
 * the bound field; the action key moves to field.nextField ("Next", as if it were tapped), or else
 * runs the callback and closes the keyboard, the typed text staying in the field.
 */
public final class OnScreenKeyboard extends Table {
	private static final String[] LETTERS = {"1234567890", "qwertyuiop", "asdfghjkl", "zxcvbnm"};
	public boolean isShown;
	private com.badlogic.gdx.scenes.scene2d.ui.TextField field;
	/**
	 * wantPreview remembers bind's preview flag so build and action can apply it again. numeric
	 * and shift choose which rows build lays out.
	 */
	private boolean numeric, shift, wantPreview;
	private Callback callback;
	private String actionLabel = "";
	private final Label preview;

	public OnScreenKeyboard() {
		setBackground(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("nenpopup")));
		preview = new Label("", Assets.getInstance().labelStyle18);
		setVisible(false);
	}

	public void reset() {
		field = null;
		callback = null;
		numeric = false;
		shift = false;
		// actionLabel and wantPreview are left as they were; the next setAction and bind set them
		// again.
		preview.setVisible(false);
	}

	/**
	 * preview: show the field's text (or hint) above the keys; it shows anyway when the field lies
	 * under the keyboard. hint "" or null keeps the field's own placeholder. The cursor goes to the end.
	 */
	public void bind(com.badlogic.gdx.scenes.scene2d.ui.TextField field, boolean preview, String hint) {
		this.field = field;
		// An empty or null hint leaves the placeholder as it is. Any other text replaces it, and
		// it stays replaced after the keyboard closes.
		if (hint != null && !hint.isEmpty()) field.setMessageText(hint);
		// Typing starts at the end of the existing text.
		field.setCursorPosition(field.getText().length());
		// Focus is given only when the field is on a stage. A field off stage still has its text
		// edited by the keys.
		if (field.getStage() != null) {
			field.getStage().setKeyboardFocus(field);
		}
		wantPreview = preview;
		this.preview.setVisible(preview);
	}

	/** label "" shows "OK". secret is not used: the preview masks password fields (isPasswordMode) only. */
	public void setAction(String label, boolean secret, Actor owner, Callback callback) {
		this.actionLabel = label;
		this.callback = callback;
		// build runs before the keyboard is shown, so bind and any wanted setNumericInput must
		// already have been called.
		build();
		isShown = true;
		setVisible(true);
		// toFront puts the keyboard above its siblings, including actors added to the same parent
		// after it.
		toFront();
	}

	// Other names the popups use for bind / setAction
	public void attach(com.badlogic.gdx.scenes.scene2d.ui.TextField field, boolean preview, String hint) { bind(field, preview, hint); }
	public void attachField(com.badlogic.gdx.scenes.scene2d.ui.TextField field, boolean preview, String hint) { bind(field, preview, hint); }
	public void open(String label, boolean secret, Actor owner, Callback callback) { setAction(label, secret, owner, callback); }

	public void setNumericInput(boolean numeric) {
		this.numeric = numeric;
		// Only a shown keyboard is rebuilt now. Otherwise the flag waits for the build in the next
		// setAction.
		if (isShown) {
			build();
		}
	}

	/** Also takes the keyboard focus from the bound field, so an empty field shows its placeholder again. */
	public void hide() {
		// Focus is taken only if the bound field still has it, so focus that moved elsewhere is
		// kept.
		if (field != null && field.hasKeyboardFocus()) field.getStage().setKeyboardFocus(null);
		isShown = false;
		setVisible(false);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The preview follows the bound field's text, typed with these keys or on a hardware keyboard.
		if (isShown) updatePreview();
	}

	private void build() {
		clearChildren();
		// Numeric mode needs only the preview row, one digit row and the action row, hence 130 px
		// instead of 280.
		setSize(MainGame.screenWidth, numeric ? 130 : 280);
		setPosition(0, 0);
		// A field under the keyboard's top (stage coordinates; the keyboard sits at 0,0) gets the preview.
		preview.setVisible(wantPreview || field != null && field.localToStageCoordinates(new com.badlogic.gdx.math.Vector2()).y < getHeight());
		add(preview).colspan(10).height(30).row();
		if (numeric) {
			keyRow(LETTERS[0], true);
		} else {
			for (String row : LETTERS) {
				// The identity test uses the original row, not the upper-cased copy, so only the
				// last letter row gets Xóa in both shift states.
				keyRow(shift ? row.toUpperCase() : row, row == LETTERS[3]);
			}
		}
		Table last = new Table();
		if (!numeric) {
			// The shift key toggles the case and rebuilds every key; text already typed is
			// untouched.
			last.add(key(shift ? "abc" : "ABC", Assets.getInstance().secondaryButtonStyle, () -> {
				shift = !shift;
				build();
			})).width(110).height(46).pad(2);
			last.add(key(" ", Assets.getInstance().tertiaryButtonStyle, () -> type(' '))).width(420).height(46).pad(2);
		}
		// An empty label shows OK. The action key exists in both modes, while shift and space
		// appear only with letters.
		last.add(key(actionLabel.equals("") ? "OK" : actionLabel, Assets.getInstance().quaternaryButtonStyle, this::action)).width(150).height(46).pad(2);
		add(last).colspan(10);
	}

	private void keyRow(String keys, boolean withDelete) {
		Table row = new Table();
		for (char c : keys.toCharArray()) {
			// Each lambda captures its own c, so a key types the character it was built with.
			row.add(key(String.valueOf(c), Assets.getInstance().primaryButtonStyle, () -> type(c))).width(80).height(46).pad(2);
		}
		if (withDelete) {
			row.add(key("Xóa", Assets.getInstance().secondaryButtonStyle, this::delete)).width(110).height(46).pad(2);
		}
		add(row).colspan(10).row();
	}

	private TextButton key(String text, TextButton.TextButtonStyle style, Runnable onPress) {
		TextButton button = new TextButton(text, style);
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				onPress.run();
			}
		});
		return button;
	}

	private void type(char c) {
		if (field == null) return;
		GameState.getInstance().runResetTask();
		int at = field.getCursorPosition();
		String text = field.getText();
		// Example: text "abc" with the cursor at 1 and key x gives "axbc" and moves the cursor to
		// 2.
		field.setText(text.substring(0, at) + c + text.substring(at));
		field.setCursorPosition(at + 1);
	}

	private void delete() {
		if (field == null) return;
		GameState.getInstance().runClearTask();
		int at = field.getCursorPosition();
		// At position 0 nothing is deleted.
		if (at > 0) {
			String text = field.getText();
			field.setText(text.substring(0, at - 1) + text.substring(at));
			field.setCursorPosition(at - 1);
		}
	}

	private void action() {
		// Only a label of exactly "Next" on this package's TextField with a nextField moves on.
		// Every other case confirms and closes.
		if (actionLabel.equals("Next") && field instanceof TextField && ((TextField) field).nextField != null) {
			TextField next = ((TextField) field).nextField;
			bind(next, wantPreview, next.getMessageText());
			// Moving on acts as a tap on the next field: its own listener sets its label, close flag and keys.
			for (com.badlogic.gdx.scenes.scene2d.EventListener l : next.getListeners()) {
				// The field's own default input listener is left out. Every other ClickListener on
				// it gets a click with a null event at 0,0, so those handlers must not read the
				// event.
				if (l instanceof ClickListener && l != next.getDefaultInputListener()) ((ClickListener) l).clicked(null, 0, 0);
			}
			// Returning here keeps the keyboard open and skips the callback.
			return;
		}
		if (callback != null) {
			// The callback runs before hide, so during it isShown is still true and the field
			// keeps its focus.
			callback.onConfirm();
		}
		hide();
	}

	private void updatePreview() {
		if (field == null) return;
		String text = field.getText();
		if (field.isPasswordMode()) {
			// Each character becomes one '*', so the preview shows the length of a password but
			// not its text.
			text = text.replaceAll(".", "*");
		}
		// An empty field shows its placeholder in the preview instead.
		preview.setText(text.length() > 0 ? text : field.getMessageText());
	}
}
