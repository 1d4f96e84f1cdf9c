package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.screen.GameState;
import app.game.widget.ActionButton;

final class ExchangeButton extends ActionButton {
    final CardExchangeDialog dialog;
    final ExchangeDialog owner;

    ExchangeButton(CardExchangeDialog dialog, TextureRegion region, ExchangeDialog owner) {
        super(region);
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        // Checks run in order: a card must be chosen, then the balance must cover price plus
        // minBalance. For example, price 100,000 with minBalance 300,000 needs a balance of at
        // least 400,000.
        if (dialog.card == null) {
            owner.app.screenManager.getNotifier().show("Bạn chưa chọn thẻ!");

        } else if (GameState.getInstance().progress.money < dialog.card.minBalance + dialog.card.price) {
            owner.app.screenManager.getNotifier().show("Bạn cần có " + GameState.formatCount(dialog.card.price) + " Xu đổi thưởng và "
                    + "ít nhất " + GameState.formatCount(dialog.card.minBalance) + " Xu duy trì tài khoản");

        } else {
            owner.app.screenManager.getConfirmDialog().show("Bạn muốn đổi " + GameState.formatCount(dialog.card.price)
                    + " Xu lấy " + dialog.card.name, new ExchangeConfirmListener(this));
        }
    }
}
