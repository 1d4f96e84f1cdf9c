/*
 * Builds the agent tab of TopUpDialog as a fixed 890 by 420 group. It holds a frame with a
 * scrolling, wrapping white text label, and below the frame a contact button carrying an icon and
 * a text label; SendMessageButton handles the click.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;

import app.assets.Assets;
import app.game.widget.ActionButton;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

public final class AgentPanel extends Group {
    final TopUpDialog screen;
    Label agentLabel;
    private ScrollPane scroll;
    private ActionButton contactButton;
    public Label contactLabel;

    public AgentPanel(TopUpDialog screen) {
        this.screen = screen;
        setSize(890, 420);

        Image bg = new Image(Assets.getInstance().atlasMain.findRegion("khung2"));
        addActor(bg);
        // Centres the frame horizontally, with its top 35 pixels below the group's top edge.
        bg.setPosition(getWidth()/2 - bg.getWidth()/2, getHeight()-bg.getHeight()-35);

        agentLabel = new Label("Đại lý", new Label.LabelStyle(Assets.getInstance().fontLarge, Color.WHITE));
        scroll = new ScrollPane(agentLabel);
        scroll.setSize(bg.getWidth()-20, bg.getHeight()-10);
        // Sized 20 narrower and 10 shorter than the frame; x centres it on the frame, y puts it on
        // the frame's bottom edge, so the spare 10 pixels sit at the top.
        scroll.setPosition(bg.getX(1)-scroll.getWidth()/2, bg.getY(1)-bg.getHeight()/2);
        scroll.setScrollingDisabled(true, false);
        addActor(scroll);
        agentLabel.setSize(scroll.getWidth(), scroll.getHeight());
        // Value 10 combines the top (2) and left (8) align flags, so text starts at the top-left.
        agentLabel.setAlignment(10, 10);
        agentLabel.setColor(Color.WHITE);
        agentLabel.setWrap(true);

        contactButton = new SendMessageButton(this, "btn_trongsuot", screen);
        contactButton.setSize(250, 50);
        // Centred under the frame with a 10 pixel gap.
        contactButton.setPosition(bg.getX(1) - contactButton.getWidth()/2, bg.getY()-contactButton.getHeight()-10);
        addActor(contactButton);

        Image mobi = new Image(Assets.getInstance().atlasMain.findRegion("ic_hotro"));
        contactButton.addActor(mobi);
        // The icon and the label ignore touches, so taps on them reach the contact button itself.
        mobi.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        mobi.setPosition(5, contactButton.getHeight()/2 - mobi.getHeight()/2);

        // A click dials helper.second, not the number written in this text.
        contactLabel = new Label("Liên hệ: 0123456789", Assets.getInstance().contactLabelStyle);
        contactButton.addActor(contactLabel);
        contactLabel.setSize(contactButton.getWidth(), contactButton.getHeight());
        contactLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        // getX(16) is the icon's right edge, so the text starts 5 pixels right of the icon.
        contactLabel.setPosition(mobi.getX(16)+5, contactButton.getHeight()/2-contactLabel.getHeight()/2);
    }
}
