/*
 * Full-screen popup showing a gift image, a claim button and an amount label. ClaimRewardButton
 * adds the public amount field to the player's money and closes the host. amountLabel's text is
 * not derived from amount in this class, and it starts as " Xu".
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

import app.assets.Assets;
import app.game.MainGame;
import app.game.widget.ActionButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class GiftBoxPopup extends PopupBase {
    public long amount;
    private Image giftImage;
    public Label amountLabel;
    public ActionButton claimButton;

    public GiftBoxPopup(MainGame app, PopupDialog host){
        super(app, host);
    }

    @Override
    public final void buildUi(){
        // Covers the whole screen, so children are centred on screen coordinates.
        setSize(MainGame.screenWidth, MainGame.screenHeight);

        giftImage = new Image(Assets.getInstance().atlasMain.findRegion("hopqua"));
        // Scaled to 80% of the atlas region's size before positioning, so the centring below uses
        // the scaled size.
        giftImage.setSize(giftImage.getWidth() * .8f, giftImage.getHeight() * .8f);
        // Centred horizontally and raised 50 above vertical centre.
        giftImage.setPosition(getWidth()/2 - giftImage.getWidth()/2, getHeight()/2 - giftImage.getHeight()/2 + 50);
        addActor(giftImage);

        claimButton = new ClaimRewardButton(this, "btn_nhanthuong");
        addActor(claimButton);
        // The button sits 15 below the image and is centred horizontally.
        claimButton.setPosition(getWidth()/2 - claimButton.getWidth()/2, giftImage.getY() - claimButton.getHeight() - 15);

        amountLabel = new Label(" Xu", Assets.getInstance().labelStyleW);
        amountLabel.setWidth(claimButton.getWidth());
        amountLabel.setColor(Color.YELLOW);
        amountLabel.setAlignment(Align.center);
        // The label matches the button's x and width, so its centred text lines up with the
        // button; it sits 40 above the image's centre.
        amountLabel.setPosition(claimButton.getX(), giftImage.getY(Align.center) + 40);
        addActor(amountLabel);

        setOrigin(getWidth() / 2, getHeight() / 2);
    }
}
