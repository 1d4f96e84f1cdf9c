/*
 * A settings toggle that copies its checked state into GameState.canSkip, so the shared game state
 * follows the setting as soon as it flips.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.screen.GameState;

final class AutoReadyToggle extends ToggleButton {
    final SettingsPopup owner5;
    AutoReadyToggle(SettingsPopup owner5, TextureRegion onImage, TextureRegion offImage) {
        super(owner5, onImage, offImage);
        this.owner5 = owner5;
    }

	@Override
	public void onToggle() {
		// Copies the popup's autoReadyToggle state into GameState.canSkip. ToggleListener calls
		// this after flipping checked.
		if(owner5.autoReadyToggle.checked){
			// Both branches write the flag, so afterwards canSkip always equals the toggle's
			// state, whatever it held before.
			GameState.getInstance().canSkip  = true;
		}else{
			GameState.getInstance().canSkip  = false;
		}
	}
}
