package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.ai;

import app.model.Card;
import app.ui.ActionButton;
import xtam.batdia.component.Image;

/**
 * One button per card. A click makes its card and image the dialog's current selection through
 * setCard.
 */
final class CardSelectButton extends ActionButton {
    final CardExchangeDialog dialog;
    final Card card;
    final Image image;

    CardSelectButton(CardExchangeDialog dialog, ai region, Card card, Image image) {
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
