/*
 * Side button of the SupportDialog whose click calls showTab(2), which hides the contact panel and
 * shows the game rules panel.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class LuatChoiButton extends ActionButton
{

    LuatChoiButton(SupportDialog supportdialog, com.badlogic.gdx.graphics.g2d.TextureRegion region)
    {
        super(region);
        dialog = supportdialog;
    }

    @Override
    public final void onClick()
    {
        dialog.showTab(2);
    }

    final SupportDialog dialog;
}
