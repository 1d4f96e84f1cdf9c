/*
 * Tab button in the GameRulesPanel that shows rules page 9 and resets the active state of all ten
 * game buttons.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import app.game.widget.ActionButton;

final class FanpageTabButton extends ActionButton
{

    FanpageTabButton(GameRulesPanel gamerulespanel, String text, com.badlogic.gdx.graphics.g2d.TextureRegion region, BitmapFont bitmapfont, Color color, SupportDialog supportdialog)
    {
        super(text, region, bitmapfont, color);
        panel = gamerulespanel;
        dialog = supportdialog;
    }

    @Override
    public final void onClick()
    {
        panel.showRules(9);
        // Only xocDiaButton becomes active, and every call passes false as the second argument.
        panel.pokerButton.setActive(false, false);
        panel.liengButton.setActive(false, false);
        panel.mauBinhButton.setActive(false, false);
        panel.xiToButton.setActive(false, false);
        panel.baCayButton.setActive(false, false);
        panel.tienLenButton.setActive(false, false);
        panel.phomButton.setActive(false, false);
        panel.samButton.setActive(false, false);
        panel.xocDiaButton.setActive(true, false);
        panel.taiXiuButton.setActive(false, false);
    }

    final GameRulesPanel panel;
    final SupportDialog dialog;
}
