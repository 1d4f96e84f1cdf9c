/*
 * Click listener on ForgotPasswordPopup's name field. It resets the shared keyboard, binds it to
 * usernameField with a prompt label, then sets an action whose callback does nothing.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class PasswordSubmitListener extends ClickListener {
    final ForgotPasswordPopup popup;

    PasswordSubmitListener(ForgotPasswordPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The reset comes first so the binding and action below start from a cleared keyboard.
        popup.app.screenManager.keyboard.reset();
        popup.app.screenManager.keyboard.bind(popup.usernameField, false, "Tên đăng nhập");
        popup.app.screenManager.keyboard.setAction("", false, popup, new EmptyCallback2(this));
    }
}
