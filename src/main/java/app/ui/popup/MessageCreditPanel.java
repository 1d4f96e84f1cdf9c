/*
 * Builds the SMS top-up tab of TopUpDialog: a frame holding two AmountButton offers priced 10.000
 * and 15.000, with a yellow warning line under the frame. The coin amounts come from GameState
 * session and maxSessions. Each button asks for confirmation, and its Sms10kConfirm or
 * Sms15kConfirm then sends the message.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;

import app.assets.Assets;
import app.screen.GameState;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class MessageCreditPanel extends Group {
    final TopUpDialog screen;
    public AmountButton sms10kButton;
    public AmountButton sms15kButton;

    public MessageCreditPanel(TopUpDialog screen) {
        this.screen = screen;
        setSize(890, 420);

        Image bg = new Image(Assets.getInstance().atlasMain.findRegion("khung2"));
        addActor(bg);
        bg.setPosition(getWidth()/2 - bg.getWidth()/2, getHeight()-bg.getHeight()-35);

        Label warning = new Label("Mỗi ngày chỉ được phép nạp tối đa 10 tin nhắn", new Label.LabelStyle(Assets.getInstance().fontLarge, Color.WHITE));
        warning.setColor(Color.YELLOW);
        addActor(warning);
        warning.setSize(getWidth(), 30);
        warning.setAlignment(1);
        // The warning spans the group's full width, is centred (align 1) and fills the 30 pixels
        // right below the frame.
        warning.setPosition(0, bg.getY()-30);

        // The labels read session and maxSessions here; ButtonPanelDialog.refreshButtons renews
        // them on every open.
        sms10kButton = new Sms10kButton(this, GameState.formatCount(GameState.getInstance().session)+" Xu", "10.000", screen);
        sms15kButton = new Sms15kButton(this, GameState.formatCount(GameState.getInstance().maxSessions)+" Xu", "15.000", screen);
        addActor(sms10kButton);
        addActor(sms15kButton);
        // The buttons sit side by side, 10 pixels either side of the frame's vertical centre line
        // and centred vertically on it.
        sms10kButton.setPosition(bg.getX(1)-sms10kButton.getWidth()-10, bg.getY(1)-sms10kButton.getHeight()/2);
        sms15kButton.setPosition(bg.getX(1)+10, sms10kButton.getY());
    }
}
