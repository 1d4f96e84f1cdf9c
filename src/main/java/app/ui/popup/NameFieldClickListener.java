/*
 * Click listener on the rename field. After ClickListener's own handling, it resets the screen
 * manager's shared text input and binds it to the dialog's nameField with the text Ten moi. It
 * then opens the input with an empty string, the dialog and a no-op callback.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class NameFieldClickListener extends ClickListener {
    final NameChangeDialog owner;

    NameFieldClickListener(NameChangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.owner.app.screenManager.textInput.reset();
        this.owner.app.screenManager.textInput.bind(this.owner.nameField, false, "Ten moi");
        this.owner.app.screenManager.textInput.open("", false, this.owner, new EmptyCallback(this));
    }
}
