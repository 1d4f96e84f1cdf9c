/*
 * Rules tab. On click it shows page 0 of GameRulesPanel, then rewrites the selected state of all
 * ten game tabs, leaving tienLenButton as the one marked selected.
 */
package app.ui.popup;

import app.game.widget.ActionButton;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Tab button of {@link GameRulesPanel} that shows rules page 0 and selects its own tab.
 */
final class FilterChipTab0 extends ActionButton {
    final GameRulesPanel panel;
    final SupportDialog dialog;
    FilterChipTab0(GameRulesPanel panel, String label, TextureRegion bg, BitmapFont font, Color color, SupportDialog dialog) {
        super(label, bg, font, color);
        this.panel = panel;
        this.dialog = dialog;
    }
    @Override public void onClick() {
        // The page switches first. Then every tab is set explicitly instead of only clearing the
        // previous one, so no record of the last selected tab is needed.
        panel.showRules(0);
        (panel.pokerButton).setSelected(false, false);
        (panel.liengButton).setSelected(false, false);
        (panel.mauBinhButton).setSelected(false, false);
        (panel.xiToButton).setSelected(false, false);
        (panel.baCayButton).setSelected(false, false);
        (panel.tienLenButton).setSelected(true, false);
        (panel.phomButton).setSelected(false, false);
        (panel.samButton).setSelected(false, true);
        (panel.xocDiaButton).setSelected(false, false);
        (panel.taiXiuButton).setSelected(false, false);
    }
}
