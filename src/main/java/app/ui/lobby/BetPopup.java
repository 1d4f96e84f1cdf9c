/*
 * Bet-level chooser for the room list screen. A toggle button sits under a hint image, above a
 * dropdown made of a list background and a vertically scrolling option table. A full-screen
 * background sits behind the dropdown and catches outside clicks. BetToggleButton opens and closes
 * the dropdown, and BetPopupClickListener and BetOptionClickListener close it through hide(). The
 * group itself is only the toggle button's size, so the dropdown and background reach beyond its
 * bounds.
 */
package app.ui.lobby;

import app.assets.Assets;
import app.game.MainGame;
import app.game.widget.ActionButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class BetPopup extends Group {
    public final RoomListScreen betView;
    /**
     * True while the dropdown is showing. BetToggleButton flips it and hide() clears it.
     */
    boolean expanded = false;
    /**
     * Sized to the whole screen in the constructor, so a click anywhere outside the list closes
     * the popup.
     */
    public Image background = new Image(Assets.getInstance().atlasMain.findRegion("nenpopup"));
    public ActionButton toggleButton;
    public Image hintImage;
    /** toggleButton and hintImage under MessageHandler's names (the same objects). */
    public ActionButton titleButton;
    public Image clearButton;
    Image listBackground;
    public Table optionTable;
    ScrollPane scrollPane;
    public BetOption allOption;

    public BetPopup(final RoomListScreen owner) {
		this.betView = owner;
        this.background.setSize(MainGame.screenWidth, MainGame.screenHeight);
        this.background.addListener(new BetPopupClickListener(this, owner));
        this.addActor(this.background);
        this.toggleButton = new BetToggleButton(this, "", Assets.getInstance().atlasMain.findRegion("btn_chonmuccuoc"), Assets.getInstance().buttonFont, Color.WHITE, owner);
        this.setSize(this.toggleButton.getWidth(), this.toggleButton.getHeight());
        this.addActor(this.toggleButton);
        this.hintImage = new Image(Assets.getInstance().atlasMain.findRegion("btn_chonmuccuoc2"));
        this.titleButton = this.toggleButton;
        this.clearButton = this.hintImage;
        // With touch disabled, the hint image is skipped in hit testing and clicks reach the
        // toggle button beneath it.
        this.hintImage.setTouchable(Touchable.disabled);
        this.hintImage.setVisible(true);
        this.addActor(this.hintImage);
        this.listBackground = new Image(Assets.getInstance().atlasMain.findRegion("popup_mc"));
        this.addActor(this.listBackground);
        // Centers the list horizontally on the toggle button, with the list's bottom edge at the
        // button's top, so the dropdown opens upward.
        this.listBackground.setPosition(this.toggleButton.getX(1) - this.listBackground.getWidth() / 2.0f, this.toggleButton.getY(2));
        (this.optionTable = new Table()).align(1);
        (this.scrollPane = new ScrollPane(this.optionTable)).setSize(this.listBackground.getWidth() - 5.0f, this.listBackground.getHeight() - 10.0f);
        // Horizontal scrolling is disabled and vertical scrolling is left on.
        this.scrollPane.setScrollingDisabled(true, false);
        // Centers the scroll pane inside the list background, which is 5 units wider and 10 units
        // taller than the pane.
        this.scrollPane.setPosition(this.listBackground.getX(1) - this.scrollPane.getWidth() / 2.0f, this.listBackground.getY(1) - this.scrollPane.getHeight() / 2.0f);
        this.addActor(this.scrollPane);
        // The popup starts collapsed.
        this.hide();
    }
    
    /** hide() under MessageHandler's name. */
    public final void reset() {
        hide();
    }

    /**
     * Hides the list, scroll pane and outside-click background. The toggle button and hint image
     * stay as they are.
     */
    public final void hide() {
        this.listBackground.setVisible(false);
        this.scrollPane.setVisible(false);
        this.background.setVisible(false);
        this.expanded = false;
    }
}
