/*
 * Button on a TaiXiuDialog that shows the guide popup held by the app's ScreenRouter.
 */
package app.bet.chips;

import app.game.widget.ActionButton;
import app.game.screen.ScreenRouter;

final class GuideButton extends ActionButton {
    final TaiXiuDialog owner;

    GuideButton(TaiXiuDialog dialog, String label) {
        super(label);
        this.owner = dialog;
    }

    @Override
    public final void onClick() {
        ScreenRouter screenRouter = this.owner.app.screenManager;
        // The GuideWindow is built on the first click while the router's popup slot is empty;
        // later clicks show the stored instance again.
        if (screenRouter.popup == null) {
            screenRouter.popup = new GuideWindow(screenRouter.windowStyle, screenRouter.game);
        }
        screenRouter.popup.show();
    }
}
