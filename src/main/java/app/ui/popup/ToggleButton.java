/*
 * Base for two-image on/off switches in SettingsPopup. setChecked records the state and shows the
 * matching image, and ToggleListener flips the state on click and then calls the subclass's
 * onToggle.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Nút bật/tắt hai trạng thái.
 */
abstract class ToggleButton extends Group {

    final SettingsPopup owner;
    private Image offImage;
    private Image onImage;
    private ToggleListener clickListener = new ToggleListener(this);
    boolean checked;

    public ToggleButton(SettingsPopup owner, TextureRegion onImage, TextureRegion offImage) {
        this.owner = owner;
        this.offImage = new Image(offImage);
        // Both images start hidden, so nothing shows until setChecked is first called.
        this.offImage.setVisible(false);

        this.onImage = new Image(onImage);
        this.onImage.setVisible(false);

        addActor(this.offImage);
        addActor(this.onImage);

        // Sized from the on image only.
        setSize(this.onImage.getWidth(), this.onImage.getHeight());

        addListener(clickListener);
    }

    public abstract void onToggle();

    public final void setChecked(boolean b) {
        checked = b;
        onImage.setVisible(b);
        offImage.setVisible(!b);
    }
}
