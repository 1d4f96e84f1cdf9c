/*
 * History board made of a background, 32 hidden result icons in a 4-by-8 grid, and count and
 * caption labels for even and odd. The icon array and the labels are public so other code can show
 * icons and set counts; nothing here changes them after construction.
 */
package app.bet.table;

import com.badlogic.gdx.graphics.Color;

import app.assets.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class HistoryPanel extends Group
{
    Image background;
    public Image[] resultIcons;
    public Label oddCountLabel;
    public Label oddLabel;
    public Label evenCountLabel;
    public Label evenLabel;
    
    public HistoryPanel() {
        this.background = new Image(Assets.getInstance().atlasMain.findRegion("banglichsu"));
        this.addActor(this.background);
        this.setSize(this.background.getWidth(), this.background.getHeight());
        // Index i maps to row i / 8 and column i % 8, so indices 0 to 7 form the top row.
        this.resultIcons = new Image[32];
        for (int i = 0; i < 32; ++i) {
            (this.resultIcons[i] = new Image(Assets.getInstance().historyIcon)).setSize(21.0f, 21.0f);
            this.addActor(this.resultIcons[i]);
            this.resultIcons[i].setVisible(false);
            if (i < 8) {
                // The x formula reduces to 52 + 26.5 × column. Column 0 sits at 52 and column 7 at
                // 237.5, which leaves 5.5 pixels between 21-pixel icons.
                this.resultIcons[i].setPosition(i * 25.5f + 57.0f + i * 1 - 4.0f - 1.0f, 73.0f);
            }
            if (i < 16 && i >= 8) {
                this.resultIcons[i].setPosition((i - 8) * 25.5f + 57.0f + (i - 8) * 1 - 4.0f - 1.0f, 50.0f);
            }
            if (i < 24 && i >= 16) {
                this.resultIcons[i].setPosition((i - 16) * 25.5f + 57.0f + (i - 16) * 1 - 4.0f - 1.0f, 25.0f);
            }
            // Row y values fall through 73, 50, 25 and 2, so the bottom row holds indices 24 to
            // 31.
            if (i < 32 && i >= 24) {
                this.resultIcons[i].setPosition((i - 24) * 25.5f + 57.0f + (i - 24) * 1 - 4.0f - 1.0f, 2.0f);
            }
        }
        // The odd pair sits above the even pair on the left edge: odd count at y 75, odd caption
        // at 55, even count at 30 and even caption at 10.
        this.addActor(this.evenCountLabel = new Label("0", Assets.getInstance().historyLabelStyle));
        this.evenCountLabel.setPosition(8.0f, 30.0f);
        this.evenCountLabel.setWidth(35.0f);
        this.evenCountLabel.setAlignment(1);
        this.evenCountLabel.setColor(Color.YELLOW);
        this.addActor(this.evenLabel = new Label("Chẵn", Assets.getInstance().historyLabelStyle));
        this.evenLabel.setColor(Color.WHITE);
        this.evenLabel.setPosition(6.0f, 10.0f);
        this.addActor(this.oddCountLabel = new Label("0", Assets.getInstance().historyLabelStyle));
        this.oddCountLabel.setWidth(35.0f);
        this.oddCountLabel.setAlignment(1);
        this.oddCountLabel.setPosition(8.0f, 75.0f);
        this.oddCountLabel.setColor(Color.YELLOW);
        this.addActor(this.oddLabel = new Label("Lẻ", Assets.getInstance().historyLabelStyle));
        this.oddLabel.setColor(Color.WHITE);
        this.oddLabel.setWidth(35.0f);
        this.oddLabel.setAlignment(1);
        this.oddLabel.setPosition(8.0f, 55.0f);
    }
}
