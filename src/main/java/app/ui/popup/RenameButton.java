/*
 * Button in the personal info dialog that closes the mail screen and opens the rename dialog
 * unless it is already showing; the personal info popup stays open.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class RenameButton extends ActionButton {
    final PersonalInfoDialog owner;

    RenameButton(PersonalInfoDialog owner, String s) {
        super(s);
        this.owner = owner;
    }

    @Override
    public void onClick() {
        this.owner.app.screenManager.getMailScreen().close();
        if (!this.owner.app.screenManager.renameDialog().showing) {
            this.owner.app.screenManager.renameDialog().open();
        }
    }
}
