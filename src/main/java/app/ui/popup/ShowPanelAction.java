/*
 * One-shot action that marks the WaitingPanel as shown and finishes at once, leaving the actor's
 * visibility untouched.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.Action;

public final class ShowPanelAction extends Action
{

    public ShowPanelAction(WaitingPanel waitingpanel)
    {
        super();
        panel = waitingpanel;
    }

    @Override
    public final boolean act(float delta)
    {
        panel.shown = true;
        return true;
    }

    final WaitingPanel panel;
}
