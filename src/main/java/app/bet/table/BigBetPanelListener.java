/*
 * Click listener that swaps the panel background to its pressed icon while a touch is down and
 * back to the normal icon on release. It forwards each completed click to the panel's onBet.
 */
package app.bet.table;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class BigBetPanelListener extends ClickListener
{
    final BigBetPanel panel;

    BigBetPanelListener(final BigBetPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void clicked(final InputEvent e, final float x, final float y) {
        super.clicked(e, x, y);
        // ClickListener calls clicked from inside touchUp, so onBet runs before touchUp below
        // restores the normal icon.
        this.panel.onBet();
    }

    @Override
    public final boolean touchDown(final InputEvent e, final float x, final float y, final int n, final int n2) {
        this.panel.background.setDrawable(new TextureRegionDrawable(this.panel.pressedIcon));
        return super.touchDown(e, x, y, n, n2);
    }

    @Override
    public final void touchUp(final InputEvent e, final float x, final float y, final int n, final int n2) {
        super.touchUp(e, x, y, n, n2);
        this.panel.background.setDrawable(new TextureRegionDrawable(this.panel.normalIcon));
    }
}
