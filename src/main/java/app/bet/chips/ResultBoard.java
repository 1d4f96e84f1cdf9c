/*
 * Strip of 17 clickable result cells over a background image, with a badge marking the newest one.
 * addResult reveals cells from left to right. Once all 17 are showing, it shifts every face one
 * cell left and writes the new result into the last cell. Each cell carries a BetClickListener
 * holding its index.
 */
package app.bet.chips;

import app.game.MainGame;
import app.assets.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class ResultBoard extends Group {
    private Image badge;
    public int[] results;
    /**
     * Index of the newest visible cell. -1 means none is visible, and addResult never takes it
     * past 16.
     */
    public int lastIndex = -1;
    DiceFace[] cells = new DiceFace[17];

    public ResultBoard(MainGame mainGame) {
        Image image = new Image(Assets.getInstance().atlasMain.findRegion("imgtaixiu"));
        addActor(image);
        setSize(image.getWidth(), image.getHeight());
        this.badge = new Image(Assets.getInstance().atlasMain.findRegion("as_vi"));
        addActor(this.badge);
        // The badge starts 15 from the left, vertically centered, until the first result moves it.
        this.badge.setPosition(15.0f, (getHeight() / 2.0f) - (this.badge.getHeight() / 2.0f));
        this.lastIndex = -1;
        this.results = new int[17];
        int i = 0;
        for (int i2 = 0; i2 < this.results.length; i2++) {
            this.results[i2] = 0;
        }
        while (true) {
            int i3 = i;
            if (i3 < this.cells.length) {
                this.cells[i3] = new DiceFace();
                this.cells[i3].addListener(new BetClickListener(this, i3, mainGame));
                addActor(this.cells[i3]);
                // Cells are 30 wide plus a 0.5 gap, starting at x 3: cell k sits at 3 + 30.5·k, so
                // cell 16 is at 491.
                this.cells[i3].setPosition(3.0f + ((this.cells[i3].getWidth() + 0.5f) * i3), (getHeight() / 2.0f) - (this.cells[i3].getHeight() / 2.0f));
                this.cells[i3].setVisible(false);
                i = i3 + 1;
            } else {
                return;
            }
        }
    }

    /**
     * Hides every cell and sets its value to 0. The face drawable and index are left unchanged.
     */
    public final void reset() {
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 >= this.cells.length) {
                return;
            }
            this.cells[i2].setVisible(false);
            this.cells[i2].value = 0;
            i = i2 + 1;
        }
    }

    /**
     * i becomes the face index i − 1, so it must be 1 or 2. i2 becomes the cell value. Example:
     * with lastIndex at 16, cell 0 takes cell 1's face, and so on up to cell 15 taking cell 16's;
     * cell 16 then gets the new result.
     */
    public final void addResult(int i, int i2) {
        if (this.lastIndex < 16) {
            this.lastIndex++;
            this.cells[this.lastIndex].setVisible(true);
        } else {
            // board is full: shift every entry one cell to the left
            this.lastIndex = 16;
            // The loop runs from left to right, so each cell copies its neighbor before that
            // neighbor is overwritten.
            for (int i3 = 0; i3 < this.cells.length - 1; i3++) {
                this.cells[i3].setFace(this.cells[i3 + 1].index, this.cells[i3 + 1].value);
            }
        }
        this.cells[this.lastIndex].setFace(i - 1, i2);
        // Centers the badge on the newest cell, then moves it 1 further left.
        this.badge.setX((this.cells[this.lastIndex].getX() + (this.cells[this.lastIndex].getWidth() / 2.0f)) - (this.badge.getWidth() / 2.0f));
        this.badge.setX(this.badge.getX() - 1.0f);
    }
}
