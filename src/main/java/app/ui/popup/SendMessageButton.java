package app.ui.popup;

import app.screen.GameState;
import app.game.widget.ActionButton;

final class SendMessageButton extends ActionButton {
    final AgentPanel panel;
    final TopUpDialog screen;

    SendMessageButton(AgentPanel panel, String texture, TopUpDialog screen) {
        super(texture);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        // Dials only when the contact number (helper.second) is non-null and non-empty. Otherwise the click does
        // nothing.
        if(GameState.getInstance().helper.second != null && GameState.getInstance().helper.second.length() > 0){
            panel.screen.app.platform.dial(GameState.getInstance().helper.second);
        }
    }
}
