/*
 * Closes the bet popup when its full-screen background is clicked, which means any click outside
 * the option list.
 */
package app.ui.lobby;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class BetPopupClickListener extends ClickListener {
    final BetPopup popup;
    final RoomListScreen owner;

    BetPopupClickListener(BetPopup popup, RoomListScreen owner) {
		this.popup = popup;
		this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float x, float y) {
        // The base ClickListener handling runs before the dropdown is hidden.
        super.clicked(inputEvent, x, y);
        this.popup.hide();
    }
}
