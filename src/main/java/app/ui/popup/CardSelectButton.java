/*
 * Selection button bound to one Card and its Image. A click hands both to its CardExchangeDialog's
 * setCard, which updates the lower frame's picture and labels.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.model.Card;
import app.game.widget.ActionButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class CardSelectButton extends ActionButton {
    final CardExchangeDialog dialog;
    final Card card;
    final Image image;

    CardSelectButton(CardExchangeDialog dialog, TextureRegion region, Card card, Image image) {
        super(region);
        this.dialog = dialog;
        this.card = card;
        this.image = image;
    }

    @Override
    public final void onClick() {
        dialog.setCard(card, image);
    }
}
