/*
 * One-shot action that ends WaitingPanel.slideOut. It hides the panel and clears shown, returning
 * true so it completes in the frame it first runs.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.Action;

final class HidePanelAction extends Action
{

    HidePanelAction(WaitingPanel waitingpanel)
    {
        super();
        this.panel = waitingpanel;
    }

    @Override
    public final boolean act(float delta)
    {
        panel.setVisible(false);
        panel.shown = false;
        return true;
    }

    final WaitingPanel panel;
}
