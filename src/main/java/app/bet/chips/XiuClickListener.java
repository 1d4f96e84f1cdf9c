package app.bet.chips;

import xtam.batdia.component.ClickListener;
import xtam.batdia.component.InputEvent;

final class XiuClickListener extends ClickListener {
    final TaiXiuDialog owner;

    XiuClickListener(TaiXiuDialog dialog) {
        this.owner = dialog;
    }

    /**
     * Does only the base ClickListener handling; tapping Xiu has no further effect here.
     */
    @Override
    public final void clicked(InputEvent inputEvent, float x, float y) {
        super.clicked(inputEvent, x, y);
    }
}
