package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.ai;

import app.widget.ActionButton;

final class CardTabButton extends ActionButton {
    final ExchangeDialog owner;

    CardTabButton(ExchangeDialog owner, ai region) {
        super(region);
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        // Index 0 in showTab selects the card tab and shows only cardPanel.
        this.owner.showTab(0);
    }
}
