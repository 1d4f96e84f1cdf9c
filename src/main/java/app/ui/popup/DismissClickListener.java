/*
 * Click listener that runs ClickListener's own handling first and then closes the owning
 * PopupDialog only when its closeable flag is true, so a click leaves a non-closeable popup open.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class DismissClickListener extends ClickListener {
    final PopupDialog owner;

    DismissClickListener(PopupDialog host) {
        this.owner = host;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if (this.owner.closeable) {
            this.owner.close();
        }
    }
}
