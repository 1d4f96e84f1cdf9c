package app.ui.popup;

import xtam.batdia.component.ClickListener;
import xtam.batdia.component.InputEvent;

/**
 * Attached to the dimming image, so any click on it slides the WaitingPanel out.
 */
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
