/*
 * Click listener for the fanpage line of the ContactPanel; it asks the platform layer to open the
 * configured fanpage.
 */
package app.ui.popup;

import app.config.AppConfig;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class FanpageClickListener extends ClickListener
{

    FanpageClickListener(ContactPanel contactpanel, SupportDialog supportdialog)
    {
        super();
        panel = contactpanel;
        dialog = supportdialog;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x, y);
        // When the charging mode is 10 the click does nothing. Otherwise the fanpage opens with
        // AppConfig.facebookAppId.
        if(panel.dialog.app.gameConfig.getCharging() != 10)
            panel.dialog.app.platform.openFanpage(panel.dialog.app.gameConfig.getFanpage(), AppConfig.facebookAppId);
    }

    /**
     * Both references come from the constructor, but clicked reaches the config and the platform
     * through panel.dialog.
     */
    final ContactPanel panel;
    final SupportDialog dialog;
}
