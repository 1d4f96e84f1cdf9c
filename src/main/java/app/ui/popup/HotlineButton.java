/*
 * Side button of the SupportDialog whose click calls showTab(1), which shows the contact panel and
 * hides the rules panel.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class HotlineButton extends ActionButton
{

    HotlineButton(SupportDialog supportdialog, com.badlogic.gdx.graphics.g2d.TextureRegion region)
    {
        super(region);
        dialog = supportdialog;
    }

    @Override
    public final void onClick()
    {
        dialog.showTab(1);
    }

    final SupportDialog dialog;
}
