/*
 * Click listener on TaiXiuDialog's tai image; a click runs only ClickListener's default handling,
 * and the owning dialog is kept in owner.
 */
package app.bet.chips;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class TaiClickListener extends ClickListener {
    final TaiXiuDialog owner;

    TaiClickListener(TaiXiuDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float x, float y) {
        super.clicked(inputEvent, x, y);
    }
}
