/*
 * Rules tab. On click it shows page 8 of GameRulesPanel, then rewrites the selected state of all
 * ten game tabs, leaving taiXiuButton as the one marked selected.
 */
package app.ui.popup;

import app.game.widget.ActionButton;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Tab button of {@link GameRulesPanel} that shows rules page 8 and selects its own tab.
 */
final class FilterChipTab8 extends ActionButton {
    final GameRulesPanel panel;
    final SupportDialog dialog;
    FilterChipTab8(GameRulesPanel panel, String label, TextureRegion bg, BitmapFont font, Color color, SupportDialog dialog) {
        super(label, bg, font, color);
        this.panel = panel;
        this.dialog = dialog;
    }
    @Override public void onClick() {
        // The page switches first. Then every tab is set explicitly instead of only clearing the
        // previous one, so no record of the last selected tab is needed.
        panel.showRules(8);
        (panel.pokerButton).setSelected(false, false);
        (panel.liengButton).setSelected(false, false);
        (panel.mauBinhButton).setSelected(false, false);
        (panel.xiToButton).setSelected(false, false);
        (panel.baCayButton).setSelected(false, false);
        (panel.tienLenButton).setSelected(false, false);
        (panel.phomButton).setSelected(false, false);
        (panel.samButton).setSelected(false, false);
        (panel.taiXiuButton).setSelected(true, false);
        (panel.xocDiaButton).setSelected(false, false);
    }
}
