/*
 * Sliding panel that lists nine fixed example hands, each a BoardRow, in a vertically scrolling
 * table over a dimmed full-screen image. The constructor sizes the panel from its background and
 * adds click listeners on the image and on the panel, both of which call slideOut. It starts a
 * slide-out immediately and then builds the rows. slideOut moves the panel off to the left, after
 * which HidePanelAction hides it and clears shown; ShowPanelAction is the matching action that
 * sets shown.
 */
package app.ui.popup;

import java.util.ArrayList;

import app.assets.Assets;
import app.game.MainGame;
import app.game.widget.Card;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class WaitingPanel extends Group
{

    public WaitingPanel()
    {
        // The static Card mode is set first, before buildRows creates the cards of every row.
        Card.setMode(1);
        shown = false;
        rows = new ArrayList<>();
        Image image = new Image(Assets.getInstance().atlas.findRegion("bkgwaiting2"));
        // The image keeps its colour but is dimmed to 70 percent alpha.
        image.setScale(MainGame.screenWidth, MainGame.screenHeight);
        image.setColor(image.getColor().r, image.getColor().g, image.getColor().b, 0.7F);
        image.addListener(new BackgroundClickListener(this));
        background = new Image(Assets.getInstance().atlas.findRegion("bkgwaiting"));
        // The background is 550 wide and MainGame.offsetY + 480 tall, and the group takes that
        // size before anything reads getWidth or getHeight.
        background.setSize(550F, MainGame.offsetY + 480);
        setSize(background.getWidth(), background.getHeight());
        addListener(new PanelClickListener(this));
        addActor(background);
        addActor(image);
        // The panel starts sliding off screen right away and ends hidden with shown false.
        // buildRows must come after setSize because the scroll pane is sized from the panel.
        slideOut();
        buildRows();
    }

    private void buildRows()
    {
        Table table = new Table();
        // Align 10 is top plus left, so rows stack from the table's top-left.
        table.align(10);
        BoardRow boardrow = new BoardRow(this);
        boardrow.setValues(new int[] {
            46, 47, 48, 49, 50
        }, new boolean[] {
            false, false, false, false, false
        });
        rows.add(boardrow);
        BoardRow boardrow1 = new BoardRow(this);
        boardrow1.setValues(new int[] {
            11, 24, 37, 50, 49
        }, new boolean[] {
            false, false, false, false, true
        });
        rows.add(boardrow1);
        BoardRow boardrow2 = new BoardRow(this);
        boardrow2.setValues(new int[] {
            24, 37, 50, 36, 49
        }, new boolean[] {
            false, false, false, false, false
        });
        rows.add(boardrow2);
        BoardRow boardrow3 = new BoardRow(this);
        boardrow3.setValues(new int[] {
            51, 39, 43, 45, 46
        }, new boolean[] {
            false, false, false, false, false
        });
        rows.add(boardrow3);
        BoardRow boardrow4 = new BoardRow(this);
        boardrow4.setValues(new int[] {
            20, 21, 35, 36, 50
        }, new boolean[] {
            false, false, false, false, false
        });
        rows.add(boardrow4);
        BoardRow boardrow5 = new BoardRow(this);
        boardrow5.setValues(new int[] {
            8, 21, 34, 44, 45
        }, new boolean[] {
            false, false, false, true, true
        });
        rows.add(boardrow5);
        BoardRow boardrow6 = new BoardRow(this);
        boardrow6.setValues(new int[] {
            0, 13, 5, 18, 23
        }, new boolean[] {
            false, false, false, false, true
        });
        rows.add(boardrow6);
        BoardRow boardrow7 = new BoardRow(this);
        boardrow7.setValues(new int[] {
            37, 50, 43, 44, 45
        }, new boolean[] {
            false, false, true, true, true
        });
        rows.add(boardrow7);
        BoardRow boardrow8 = new BoardRow(this);
        boardrow8.setValues(new int[] {
            3, 5, 11, 35, 43
        }, new boolean[] {
            false, false, false, false, false
        });
        rows.add(boardrow8);
        // Each row goes on its own table line, in the order the rows were added.
        for (int i = 0; i < rows.size(); i++)
        {
            table.row();
            table.add(rows.get(i));
        }

        scrollPane = new ScrollPane(table);
        // Horizontal scrolling is off, and the pane is 50 wider than the panel, 600 in all.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setPosition(0.0F, 0.0F);
        scrollPane.setSize(getWidth() + 50F, getHeight());
        addActor(scrollPane);
    }

    public final void slideOut()
    {
        addAction(Actions.sequence(Actions.moveTo(-getWidth(), 0.0F, 0.5F), new HidePanelAction(this)));
    }

    private ArrayList<Group> rows;
    private Image background;
    private ScrollPane scrollPane;
    public boolean shown;
}
