/*
 * Close button for PersonalInfoDialog; a click closes only the host popup.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class PersonalInfoCloseButton extends ActionButton {
    final PersonalInfoDialog owner;

    PersonalInfoCloseButton(PersonalInfoDialog owner, String s) {
        super(s);
        this.owner = owner;
    }

    @Override
    public void onClick() {
        this.owner.host.close();
    }
}
