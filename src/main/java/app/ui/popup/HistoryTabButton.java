/*
 * Tab button whose action calls showTab(4), which requests the exchange history and then shows
 * only the history panel.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.game.widget.ActionButton;

final class HistoryTabButton extends ActionButton {
    final ExchangeDialog owner;

    HistoryTabButton(ExchangeDialog owner, TextureRegion region) {
        super(region);
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        this.owner.showTab(4);
    }
}
