/*
 * Button in the personal info dialog that opens the avatar dialog and closes the host popup, but
 * only on the home, game list or table list screens.
 */
package app.ui.popup;

import app.game.widget.ActionButton;
import app.game.screen.GameEvent;

final class ChangeAvatarButton extends ActionButton {
    final PersonalInfoDialog owner;

    ChangeAvatarButton(PersonalInfoDialog owner, String s) {
        super(s);
        this.owner = owner;
    }

    @Override
    public void onClick() {
        // The showing check keeps a click from reopening an avatar dialog that is already up, and
        // in any other screen state the click does nothing.
        if ((this.owner.app.screenManager.state == GameEvent.HOME || this.owner.app.screenManager.state == GameEvent.GAME_LIST || this.owner.app.screenManager.state == GameEvent.TABLE_LIST) && !this.owner.app.screenManager.avatarDialog().showing) {
            this.owner.app.screenManager.avatarDialog().open();
            this.owner.host.close();
        }
    }
}
