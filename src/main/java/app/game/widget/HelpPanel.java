/*
 * Full-screen group that covers the table with a background picture and a scrolling, word-wrapped
 * label. It starts hidden, and show and hide fade it in and out over 0.3 s. Any tap on it calls
 * hide. showRulesOf only fills the label, so it works whether the panel is hidden or open.
 */
package app.game.widget;

import app.assets.Assets;
import app.game.MainGame;
import app.ui.popup.GameRules;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** The table's help sheet (the rules of the table's game, showRulesOf); a tap closes it. shown is true while it is open. */
public class HelpPanel extends Group {
	public boolean shown;
	/** shown under MessageHandler's name (router.sidePanel()). */
	public boolean isOpen;
	public final Label text;

	public HelpPanel() {
		setSize(MainGame.screenWidth, MainGame.screenHeight);
		Image back = new Image(Assets.getInstance().atlasMain.findRegion("bkgwaiting"));
		back.setSize(getWidth(), getHeight());
		addActor(back);
		text = new Label("", Assets.getInstance().labelStyle18);
		text.setWrap(true);
		text.setAlignment(10, 10);
		ScrollPane pane = new ScrollPane(text);
		// Only vertical scrolling is allowed, so long rules wrap to the pane's width instead of
		// scrolling sideways.
		pane.setScrollingDisabled(true, false);
		pane.setBounds(40.0F, 40.0F, getWidth() - 80.0F, getHeight() - 80.0F);
		addActor(pane);
		setVisible(false);
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				hide();
			}
		});
	}

	/** The rules of this game (GameRules, the rules window's pages) for the table entered. */
	public void showRulesOf(int game) {
		text.setText(GameRules.of(game));
	}

	public void show() {
		shown = isOpen = true;
		setVisible(true);
		// Alpha restarts at 0. clearActions drops a hide that is still fading, whose
		// visible(false) step would otherwise hide the panel just shown.
		getColor().a = 0.0F;
		clearActions();
		addAction(Actions.fadeIn(0.3F));
	}

	public void close() {
		hide();
	}

	public void hide() {
		// The flags turn false at once, while the panel stays visible and touchable until the fade
		// ends.
		shown = isOpen = false;
		clearActions();
		addAction(Actions.sequence(Actions.fadeOut(0.3F), Actions.visible(false)));
	}
}
