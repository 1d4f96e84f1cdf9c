/*
 * Twin of CardExchangeDialog with the same 890 by 465 layout. The upper frame holds a
 * sideways-scrolling table, and the lower frame shows the selected card's picture, name and price.
 * Its exchange button is an ExchangeButton2 wired back to this class. setCard stores the card, and
 * the button reads it to check balance and selection. The labels keep their starting text and card
 * stays null until setCard is first called.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

import app.assets.Assets;
import app.model.Card;
import app.screen.GameState;
import app.game.widget.ActionButton;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class CardExchangeDialog2 extends Group {
    public boolean active;
    final ExchangeDialog owner;
    private ScrollPane cardScroll;
    private Image cardImage;
    private Label nameLabel;
    private Label priceLabel;
    private ActionButton exchangeButton;

    /**
     * Null until setCard runs; ExchangeButton2 refuses to open the confirm dialog while it is
     * null.
     */
    Card card;
    Image topFrame;
    Image bottomFrame;
    Table cardTable;

    public CardExchangeDialog2(ExchangeDialog owner){
        this.owner = owner;
        // Set before the children, because each child's position is derived from this size.
        setSize(890, 465);
        active = false;

        topFrame = new Image(Assets.getInstance().atlasMain.findRegion("khung1"));
        addActor(topFrame);
        // The upper frame is centred horizontally and sits 15 below the group's top edge.
        topFrame.setPosition(getWidth() / 2 - topFrame.getWidth() / 2, getHeight() - topFrame.getHeight() - 15);

        bottomFrame = new Image(Assets.getInstance().atlasMain.findRegion("khung2"));
        addActor(bottomFrame);
        // The lower frame is centred and sits 20 below the upper frame.
        bottomFrame.setPosition(getWidth() / 2 - bottomFrame.getWidth() / 2, topFrame.getY() - bottomFrame.getHeight() - 20);

        cardTable = new Table();
        cardTable.align(Align.topLeft);

        cardScroll = new ScrollPane(cardTable);
        // Horizontal scrolling only; vertical scrolling is disabled.
        cardScroll.setScrollingDisabled(false, true);
        // The pane is 10 narrower than the upper frame and centred on it, leaving 5 on each side.
        cardScroll.setSize(topFrame.getWidth() - 10, topFrame.getHeight());
        cardScroll.setPosition(topFrame.getX(Align.center) - cardScroll.getWidth() / 2,
                topFrame.getY());
        addActor(cardScroll);

        cardImage = new Image();
        // Fixed 240 by 180 box; it stays empty until setCard supplies a drawable.
        cardImage.setSize(240, 180);
        addActor(cardImage);
        cardImage.setPosition(bottomFrame.getX() + 40, bottomFrame.getY(Align.center) - cardImage.getHeight() / 2);

        nameLabel = new Label("THE DIEN THOAI", Assets.getInstance().labelStyleX);
        nameLabel.setSize(400, 50);
        nameLabel.setAlignment(Align.center);
        addActor(nameLabel);
        // Placed at the lower frame's centre minus 20 and 80 below its top, beside the card
        // picture.
        nameLabel.setPosition(bottomFrame.getX(Align.center) - 20, bottomFrame.getY(Align.top) - 80);

        priceLabel = new Label("GIA: 100000000 GOLD", Assets.getInstance().labelStyleS);
        priceLabel.setColor(Color.YELLOW);
        priceLabel.setSize(400, 50);
        priceLabel.setAlignment(Align.center);
        addActor(priceLabel);
        priceLabel.setPosition(nameLabel.getX(), nameLabel.getY() - 40);

        // Gets this dialog for the selected card and the owner for the notifier and confirm
        // dialog.
        exchangeButton = new ExchangeButton2(this, Assets.getInstance().atlasMain.findRegion("btn_doithuong"), owner);
        addActor(exchangeButton);
        exchangeButton.setPosition(bottomFrame.getX(Align.center) + 60,
                bottomFrame.getY() + 30);
    }

    /**
     * The card is assigned first, so the field changes even when a later line throws.
     */
    final void setCard(Card card, Image cardImage) {
        try {
            this.card = card;

            // Keeps the current picture when no image or no drawable is given.
            if (cardImage != null && cardImage.getDrawable() != null){
                this.cardImage.setDrawable(cardImage.getDrawable());
            }
            nameLabel.setText(this.card.name.toUpperCase());
            priceLabel.setText("Giá: " + GameState.formatCount(this.card.price) + " Xu");
        }
        catch (Exception exception){
            exception.printStackTrace();
        }
    }
}
