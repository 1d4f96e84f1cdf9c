/*
 * Click listener for the hotline line of the ContactPanel; it copies a phone number to the
 * clipboard through the platform layer.
 */
package app.ui.popup;

import app.config.AppConfig;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class HotlineClickListener extends ClickListener
{

    HotlineClickListener(ContactPanel contactpanel, SupportDialog supportdialog)
    {
        super();
        panel = contactpanel;
        dialog = supportdialog;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x, y);
        // An empty configured phone falls back to AppConfig.supportPhone; otherwise the configured
        // number is copied.
        panel.dialog.app.platform.copyToClipboard(panel.dialog.app.gameConfig.getPhone().equals("") ? AppConfig.supportPhone : panel.dialog.app.gameConfig.getPhone());
    }

    final ContactPanel panel;
    final SupportDialog dialog;
}
