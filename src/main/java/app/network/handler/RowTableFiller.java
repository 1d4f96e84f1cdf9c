/*
 * Runnable that appends one row per transaction record to the table in the taiXiuHistoryWindow
 * content. Each row is a Group holding a bar image and seven equal-width, centred labels laid left
 * to right: the two space-separated parts of the note, a result word chosen by flag, kind, amount,
 * fee and balance. The window content must be a HistoryContent, and count must not exceed
 * items.length.
 */
package app.network.handler;

import app.assets.Assets;
import app.bet.chips.HistoryContent;
import app.bet.chips.HistoryWindow;
import app.bet.chips.TransactionRecord;
import app.screen.GameState;
import app.widgets.AnimatedImage;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

final class RowTableFiller implements Runnable {
   final MessageHandler owner;
   final int count;
   final TransactionRecord[] items;

   RowTableFiller(MessageHandler owner, int count, TransactionRecord[] items) {
      this.owner = owner;
      this.count = count;
      this.items = items;
   }

   @Override
   public final void run() {
      // rows are added newest first, one table row per record
      for(int i = this.count - 1; i >= 0; --i) {
         HistoryWindow window = this.owner.host.screenManager.taiXiuHistoryWindow();
         TransactionRecord record = this.items[i];
         HistoryContent content = (HistoryContent)window.content;
         Group row = new Group();
         // content.image is reassigned for every row, so after the loop it refers to the bar of
         // the last row added, the one for items[0].
         content.image = new AnimatedImage(content.barTexture);
         // Scaling by 0.98 shrinks the bar slightly, so 1000×50 becomes 980×49, and the row takes
         // that size.
         content.image.setSize(content.image.getWidth() * 0.98F, content.image.getHeight() * 0.98F);
         row.setSize(content.image.getWidth(), content.image.getHeight());
         row.addActor(content.image);
         Label noteFirstLabel = new Label(record.note.split(" ")[0], Assets.getInstance().labelStyle18);
         // Each column is a seventh of the bar width, one per label; at 980 wide each column is
         // 140.
         noteFirstLabel.setSize(content.image.getWidth() / 7.0F, content.image.getHeight());
         noteFirstLabel.setAlignment(1);
         row.addActor(noteFirstLabel);
         noteFirstLabel.setPosition(0.0F, 0.0F);
         // note must contain at least one space, otherwise index 1 throws
         // ArrayIndexOutOfBoundsException.
         Label noteSecondLabel = new Label(record.note.split(" ")[1], Assets.getInstance().labelStyle18);
         noteSecondLabel.setSize(noteFirstLabel.getWidth(), noteFirstLabel.getHeight());
         noteSecondLabel.setAlignment(1);
         row.addActor(noteSecondLabel);
         // getX(16) reads the previous label's right edge (Align.right), so labels abut; with
         // 140-wide columns they sit at x = 0, 140, 280 and so on up to 840.
         noteSecondLabel.setPosition(noteFirstLabel.getX(16), noteFirstLabel.getY());
         Label resultLabel = new Label("Xỉu", Assets.getInstance().labelStyle18);
         // Only flag 1 gives "Tài"; every other value, including 0 and negatives, gives "Xỉu".
         if (record.flag == 1) {
            resultLabel.setText("Tài");
         } else {
            resultLabel.setText("Xỉu");
         }

         resultLabel.setSize(noteFirstLabel.getWidth(), noteFirstLabel.getHeight());
         resultLabel.setAlignment(1);
         row.addActor(resultLabel);
         resultLabel.setPosition(noteSecondLabel.getX(16), noteFirstLabel.getY());
         Label kindLabel = new Label("" + record.kind, Assets.getInstance().labelStyle18);
         kindLabel.setSize(noteFirstLabel.getWidth(), noteFirstLabel.getHeight());
         kindLabel.setAlignment(1);
         row.addActor(kindLabel);
         kindLabel.setPosition(resultLabel.getX(16), noteFirstLabel.getY());
         Label amountLabel = new Label(GameState.formatCount(record.amount), Assets.getInstance().labelStyle18);
         amountLabel.setSize(noteFirstLabel.getWidth(), noteFirstLabel.getHeight());
         amountLabel.setAlignment(1);
         row.addActor(amountLabel);
         amountLabel.setPosition(kindLabel.getX(16), noteFirstLabel.getY());
         Label feeLabel = new Label(GameState.formatCount(record.fee), Assets.getInstance().labelStyle18);
         feeLabel.setSize(noteFirstLabel.getWidth(), noteFirstLabel.getHeight());
         feeLabel.setAlignment(1);
         row.addActor(feeLabel);
         feeLabel.setPosition(amountLabel.getX(16), noteFirstLabel.getY());
         Label balanceLabel = new Label(GameState.formatCount(record.balance), Assets.getInstance().labelStyle18);
         balanceLabel.setSize(noteFirstLabel.getWidth(), noteFirstLabel.getHeight());
         balanceLabel.setAlignment(1);
         row.addActor(balanceLabel);
         balanceLabel.setPosition(feeLabel.getX(16), noteFirstLabel.getY());
         // row() before add() starts a new table line, so each record gets its own line.
         content.table.row();
         content.table.add(row);
      }

   }
}
