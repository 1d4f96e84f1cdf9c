package app.ui.popup;

import app.screen.GameState;
import app.ui.ActionButton;

final class SendMessageButton extends ActionButton {
    final AgentPanel panel;
    final GameScreen2 screen;

    SendMessageButton(AgentPanel panel, String texture, GameScreen2 screen) {
        super(texture);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        // Dials only when supportPhone is non-null and non-empty. Otherwise the click does
        // nothing.
        if(GameState.getInstance().helper.supportPhone != null && GameState.getInstance().helper.supportPhone.length() > 0){
            panel.screen.app.smsSender.callPhone(GameState.getInstance().helper.supportPhone);
        }
    }
}
