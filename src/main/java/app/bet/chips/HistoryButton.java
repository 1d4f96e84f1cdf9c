/*
 * Image button on a TaiXiuDialog that, when clicked, shows the tai-xiu history window returned by
 * the app's screen manager.
 */
package app.bet.chips;

import app.game.widget.ActionButton;

final class HistoryButton extends ActionButton {
    final TaiXiuDialog owner;

    HistoryButton(TaiXiuDialog dialog, String label, com.badlogic.gdx.graphics.g2d.TextureRegion tex) {
        super(label, tex);
        this.owner = dialog;
    }

    @Override
    public final void onClick() {
        this.owner.app.screenManager.taiXiuHistoryWindow().show();
    }
}
