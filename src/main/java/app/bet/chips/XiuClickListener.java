/*
 * Click listener on TaiXiuDialog's xiu image; a click runs only ClickListener's default handling,
 * and the owning dialog is kept in owner.
 */
package app.bet.chips;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class XiuClickListener extends ClickListener {
    final TaiXiuDialog owner;

    XiuClickListener(TaiXiuDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float x, float y) {
        super.clicked(inputEvent, x, y);
    }
}
