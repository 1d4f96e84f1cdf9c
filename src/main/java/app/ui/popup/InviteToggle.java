/*
 * A ToggleButton for the settings popup whose onToggle writes the owner's inviteToggle state into
 * GameState.isVisible.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.screen.GameState;

final class InviteToggle extends ToggleButton {
    /**
     * The owning popup. onToggle reads its inviteToggle field, which SettingsPopup sets to this
     * button.
     */
    final SettingsPopup owner4;
    InviteToggle(SettingsPopup owner4, TextureRegion onImage, TextureRegion offImage) {
        super(owner4, onImage, offImage);
        this.owner4 = owner4;
    }

	@Override
	public void onToggle() {
		// Copies the popup's inviteToggle state into GameState.isVisible. ToggleListener calls
		// this after flipping checked.
		if(owner4.inviteToggle.checked){
			GameState.getInstance().isVisible  = true;
		}else{
			GameState.getInstance().isVisible  = false;
		}
	}
}
