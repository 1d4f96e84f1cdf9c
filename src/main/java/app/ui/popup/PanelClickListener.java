/*
 * Click listener attached to the WaitingPanel group itself, so a click anywhere on the panel
 * starts its slide-out.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class PanelClickListener extends ClickListener
{

    PanelClickListener(WaitingPanel waitingpanel)
    {
        super();
        this.panel = waitingpanel;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x, y);
        panel.slideOut();
    }

    final WaitingPanel panel;
}
