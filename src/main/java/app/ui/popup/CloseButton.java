/*
 * Close button of the SupportDialog, built from a named asset; a click calls close on the dialog's
 * host.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class CloseButton extends ActionButton
{

    CloseButton(SupportDialog supportdialog, String name)
    {
        super(name);
        dialog = supportdialog;
    }

    @Override
    public final void onClick()
    {
        dialog.host.close();
    }

    final SupportDialog dialog;
}
