/*
 * Click listener for the dimmed full-screen image behind the WaitingPanel; any click on it slides
 * that panel out of view.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class BackgroundClickListener extends ClickListener
{

    BackgroundClickListener(WaitingPanel waitingpanel)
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
