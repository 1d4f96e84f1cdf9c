package app.ui.popup;

import app.game.ActionButton;
import app.game.screen.GameEvent;

final class ChangeAvatarButton extends ActionButton {
    final PersonalInfoDialog owner;

    ChangeAvatarButton(PersonalInfoDialog owner, String s) {
        super(s);
        this.owner = owner;
    }

    @Override
    public void onClick() {
        // Only on MENU, LOBBY or PLAYING, and only when the history screen's checked flag is
        // false, does this open that screen and close this dialog. Otherwise nothing happens.
        if ((this.owner.app.screenManager.currentScreen == GameEvent.MENU || this.owner.app.screenManager.currentScreen == GameEvent.LOBBY || this.owner.app.screenManager.currentScreen == GameEvent.PLAYING) && !this.owner.app.screenManager.getHistoryScreen().checked) {
            this.owner.app.screenManager.getHistoryScreen().open();
            this.owner.host.close();
        }
    }
}
