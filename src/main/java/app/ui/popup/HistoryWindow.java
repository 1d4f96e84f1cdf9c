/*
 * Popup window holding a HistoryScreen and filling its history table from a list of HistoryEntry
 * records. setHistory, also reachable as setTransactions, clears the table and then adds one row
 * per entry. Each row holds a 1-based index, the entry's balance, a signed amount, and the time
 * stamp split into time and date columns. Every label is placed at the previous label's right
 * edge, so the columns chain left to right. dismissLater is called once the rows are built.
 */
package app.ui.popup;

import java.util.ArrayList;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import app.assets.Assets;
import app.game.MainGame;
import app.model.HistoryEntry;
import app.screen.GameState;

public final class HistoryWindow extends PopupDialog {
   public HistoryWindow(Window.WindowStyle style, MainGame game) {
      super(style, game);
   }

   @Override
   public final void buildContent() {
      this.content = new HistoryScreen(this.owner, this);
   }

   /** setHistory under MessageHandler's name. */
   public final void setTransactions(ArrayList<HistoryEntry> entries) { setHistory(entries); }

   /**
    * Assumes content is the HistoryScreen created by buildContent. An empty list leaves the table
    * empty and still reaches dismissLater.
    */
   public final void setHistory(ArrayList<HistoryEntry> entries) {
      HistoryScreen screen = (HistoryScreen)this.content;
      // Clearing first keeps rows from an earlier call from staying under the new ones.
      screen.historyTable.clear();

      for(int index = 0; index < entries.size(); ++index) {
         HistoryEntry entry = entries.get(index);
         Group row = new Group();
         Image background = new Image(Assets.getInstance().atlasMain.findRegion("bar_homthu"));
         // Each row background is shrunk to 97 percent, and the row takes that size.
         background.setSize(background.getWidth() * 0.97F, background.getHeight() * 0.97F);
         row.setSize(background.getWidth(), background.getHeight());
         row.addActor(background);
         // The index column counts from 1.
         Label indexLabel = new Label("" + (index + 1), Assets.getInstance().labelStyleR);
         row.addActor(indexLabel);
         indexLabel.setSize(47.0F, background.getHeight());
         indexLabel.setAlignment(1);
         indexLabel.setPosition(background.getX(), background.getY());
         // The second column shows the entry's balance as text.
         Label descriptionLabel = new Label("" + entry.balance, Assets.getInstance().labelStyleR);
         row.addActor(descriptionLabel);
         descriptionLabel.setSize(204.0F, indexLabel.getHeight());
         descriptionLabel.setAlignment(1);
         // getX(16) is the index label's right edge, so the columns chain. With the background at
         // 0, widths of 47, 204, 202, 200 and 200 put the columns at x 0, 47, 251, 453 and 653.
         descriptionLabel.setPosition(indexLabel.getX(16), indexLabel.getY());
         descriptionLabel.setWrap(true);
         String sign = "+";
         String amountText;
         // Zero and positive amounts get a plus sign. A negative amount is formatted by its
         // magnitude with a minus prepended, so -1500 shows as "-" followed by formatWhole(1500).
         if (entry.amount >= 0L) {
            amountText = sign + GameState.formatWhole(entry.amount);
         } else {
            amountText = "-" + GameState.formatWhole(-entry.amount);
         }

         Label amountLabel = new Label(amountText, Assets.getInstance().labelStyleR);
         row.addActor(amountLabel);
         amountLabel.setSize(202.0F, indexLabel.getHeight());
         amountLabel.setAlignment(1);
         amountLabel.setPosition(descriptionLabel.getX(16), indexLabel.getY());
         amountLabel.setWrap(true);
         // the time stamp is "date time"
         String[] parts = entry.time.split(" ");
         String timePart;
         String datePart;
         // With one space, "A B" gives date A and time B. With no space both columns are blank,
         // and any parts after the second are dropped.
         if (parts.length > 1) {
            timePart = parts[1];
            datePart = parts[0];
         } else {
            timePart = "";
            datePart = "";
         }

         Label timeLabel = new Label(timePart, Assets.getInstance().labelStyleR);
         row.addActor(timeLabel);
         timeLabel.setSize(200.0F, indexLabel.getHeight());
         timeLabel.setAlignment(1);
         timeLabel.setPosition(amountLabel.getX(16), indexLabel.getY());
         timeLabel.setWrap(true);
         Label dateLabel = new Label(datePart, Assets.getInstance().labelStyleR);
         row.addActor(dateLabel);
         dateLabel.setSize(200.0F, indexLabel.getHeight());
         dateLabel.setAlignment(1);
         dateLabel.setPosition(timeLabel.getX(16), indexLabel.getY());
         dateLabel.setWrap(true);
         // Adds 5 of vertical space above and below each row, then starts a new table row so the
         // entries stack.
         screen.historyTable.add(row).space(5.0F, 0.0F, 5.0F, 0.0F);
         screen.historyTable.row();
      }

      // Runs after all rows exist, whatever the list length.
      this.dismissLater();
   }
}
