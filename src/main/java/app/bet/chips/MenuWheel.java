/*
 * Builds the round panel that FloatingMenu opens and closes: the "nen" image sets its size, its
 * centered origin makes the spin and scale animations pivot on the middle, and four ActionButtons
 * sit at top, right, bottom and left.
 */
package app.bet.chips;

import app.assets.Assets;
import app.game.screen.ScreenRouter;
import app.game.widget.ActionButton;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class MenuWheel extends Group {
    final FloatingMenu menu;
    private ActionButton taiXiuButton;
    private ActionButton miniPokerButton;
    private ActionButton tomcaButton;
    private ActionButton wheelButton;

    public MenuWheel(FloatingMenu flMenu, final ScreenRouter screen) {
        menu = flMenu;

        Image background = new Image(Assets.getInstance().atlasMain.findRegion("nen"));
        addActor(background);

        setSize(background.getWidth(), background.getHeight());
        setOrigin(1);

        // add top button
        taiXiuButton = new ConfirmAction(this,"ic_taixiu", menu, screen);
        // Each button also gets the FloatingMenu; only the top and right ones get the screen
        // router.
        addActor(taiXiuButton);

        // add right button
        miniPokerButton = new CancelAction(this,"ic_miniPoker", menu, screen);
        addActor(miniPokerButton);

        // add bottom button
        tomcaButton = new HideAction(this,"tomca", menu);
        addActor(tomcaButton);
        tomcaButton.setFixed(true);

        // add left button
        wheelButton = new ResetAction(this, "vongquay", menu);
        addActor(wheelButton);
        wheelButton.setFixed(true);

        // set button position
        taiXiuButton.setPosition( getWidth()/2 - taiXiuButton.getWidth()/2, getHeight() - taiXiuButton.getHeight() - 15 );
        miniPokerButton.setPosition( getWidth() - miniPokerButton.getWidth() - 15, getHeight()/2 - miniPokerButton.getHeight()/2 );
        tomcaButton.setPosition( getWidth()/2 - tomcaButton.getWidth()/2, 15 );
        wheelButton.setPosition( 15, getHeight()/2 - wheelButton.getHeight()/2 );
    }
}
