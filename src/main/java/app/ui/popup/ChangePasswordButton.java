/*
 * Button in the personal info dialog that closes the mail screen and then, only on the home, game
 * list or table list screens, opens the router's rulesScreen window, creating that window the
 * first time it is needed.
 */
package app.ui.popup;

import app.game.widget.ActionButton;
import app.game.screen.GameEvent;
import app.game.screen.ScreenRouter;

final class ChangePasswordButton extends ActionButton {
    final PersonalInfoDialog owner;

    ChangePasswordButton(PersonalInfoDialog owner, String s) {
        super(s);
        this.owner = owner;
    }

    @Override
    public void onClick() {
        this.owner.app.screenManager.getMailScreen().close();
        if (this.owner.app.screenManager.state == GameEvent.HOME || this.owner.app.screenManager.state == GameEvent.GAME_LIST || this.owner.app.screenManager.state == GameEvent.TABLE_LIST) {
            ScreenRouter screenRouter = this.owner.app.screenManager;
            // The window is built from the router's window style and game, then kept in the
            // router, so later clicks reuse the same window.
            if (screenRouter.rulesScreen == null) {
                screenRouter.rulesScreen = new NoticeWindow(screenRouter.windowStyle, screenRouter.game);
            }
            screenRouter.rulesScreen.open();
        }
    }
}
