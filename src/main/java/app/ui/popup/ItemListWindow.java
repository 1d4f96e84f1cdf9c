/*
 * Popup window around an ExchangeDialog. fillItems, also reachable as setTradeHistory, rebuilds
 * the exchange history list with one row per Item2: index, description, then a status label or a
 * cancel button depending on status, then time and date. dismissLater first switches the dialog to
 * tab 0. It then fills, once per panel, the item panel from GameState.activeItems and the card
 * panel from GameState.queuedItems, selecting each panel's first card. Finally it defers to the
 * superclass.
 */
package app.ui.popup;

import java.util.ArrayList;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import app.assets.Assets;
import app.game.MainGame;
import app.game.widget.ActionButton;
import app.model.Card;
import app.model.Item2;
import app.screen.GameState;

public final class ItemListWindow extends PopupDialog {
   public ItemListWindow(Window.WindowStyle style, MainGame game) {
      super(style, game);
   }

   @Override
   public final void buildContent() {
      this.content = new ExchangeDialog(this.owner, this);
   }

   /** fillItems under MessageHandler's name. */
   public final void setTradeHistory(ArrayList<Item2> items) { fillItems(items); }

   /**
    * Assumes content is the ExchangeDialog from buildContent. Unlike the card panels, this list is
    * rebuilt on every call.
    */
   public final void fillItems(ArrayList<Item2> items) {
      ExchangeHistoryPanel panel = ((ExchangeDialog)this.content).historyPanel;
      // Old rows are dropped before the new ones are added.
      panel.listTable.clear();

      for(int index = 0; index < items.size(); ++index) {
         Item2 item = items.get(index);
         Group row = new Group();
         Image background = new Image(Assets.getInstance().atlasMain.findRegion("bar_homthu"));
         // The row background is shrunk to 97 percent, and the row takes its size.
         background.setSize(background.getWidth() * 0.97F, background.getHeight() * 0.97F);
         row.setSize(background.getWidth(), background.getHeight());
         row.addActor(background);
         Label indexLabel = new Label("" + (index + 1), Assets.getInstance().labelStyleR);
         row.addActor(indexLabel);
         indexLabel.setSize(50.0F, background.getHeight());
         indexLabel.setAlignment(1);
         indexLabel.setPosition(background.getX(), background.getY());
         Label descriptionLabel = new Label(item.description, Assets.getInstance().labelStyleR);
         row.addActor(descriptionLabel);
         descriptionLabel.setSize(325.0F, indexLabel.getHeight());
         descriptionLabel.setAlignment(1);
         // getX(16) is the right edge, so the columns chain. With the background at 0, widths of
         // 50, 325, 160, 155 and 170 start at x 0, 50, 375, 535 and 690.
         descriptionLabel.setPosition(indexLabel.getX(16), indexLabel.getY());
         descriptionLabel.setWrap(true);
         Label statusLabel = new Label(item.statusText, Assets.getInstance().labelStyleR);
         // A status 1 row shows a cancel button instead of the status text; any other status shows
         // the text.
         if (item.status != 1) {
            row.addActor(statusLabel);
         }

         // The status label is sized and placed even when it is not added, because the button is
         // centred on it and the time column starts at its right edge.
         statusLabel.setSize(160.0F, indexLabel.getHeight());
         statusLabel.setAlignment(1);
         statusLabel.setPosition(descriptionLabel.getX(16), indexLabel.getY());
         statusLabel.setWrap(true);
         // The button is built for every row but added only for status 1; it gets the panel and
         // the item it acts on.
         ActionButton cancelButton = new CopyCodeButton(panel, "btn_huydt", item);
         if (item.status == 1) {
            row.addActor(cancelButton);
         }

         // Alignment 1 puts the button's centre on the status label's centre.
         cancelButton.setPosition(statusLabel.getX(1), statusLabel.getY(1), 1);
         // the time stamp is "date time"
         String[] parts = item.time.split(" ");
         String timePart;
         String datePart;
         // "A B" yields date A and time B; a value without a space leaves both blank.
         if (parts.length > 1) {
            timePart = parts[1];
            datePart = parts[0];
         } else {
            timePart = "";
            datePart = "";
         }

         Label timeLabel = new Label(timePart, Assets.getInstance().labelStyleR);
         row.addActor(timeLabel);
         timeLabel.setSize(155.0F, indexLabel.getHeight());
         timeLabel.setAlignment(1);
         timeLabel.setPosition(statusLabel.getX(16), indexLabel.getY());
         timeLabel.setWrap(true);
         Label dateLabel = new Label(datePart, Assets.getInstance().labelStyleR);
         row.addActor(dateLabel);
         dateLabel.setSize(170.0F, indexLabel.getHeight());
         dateLabel.setAlignment(1);
         dateLabel.setPosition(timeLabel.getX(16), indexLabel.getY());
         dateLabel.setWrap(true);
         panel.listTable.add(row);
         panel.listTable.row();
      }

   }

   @Override
   public final void dismissLater() {
      ExchangeDialog dialog = (ExchangeDialog)this.content;
      dialog.showTab(0);
      // Item panel cards come from GameState.activeItems.
      if (!dialog.itemPanel.active) {
         CardExchangeDialog itemPanel = dialog.itemPanel;
         itemPanel.active = true;
         itemPanel.cardTable.clear();

         for(int index = 0; index < GameState.getInstance().activeItems.size(); ++index) {
            Card card = GameState.getInstance().activeItems.get(index);
            Image cardImage = new Image();
            // Each card is a 180 by 127 transparent button with a 160 by 120 image area. The image
            // is loaded and added only when the card has a non-empty imageKey.
            cardImage.setSize(160.0F, 120.0F);
            ActionButton cardButton = new CardSelectButton(itemPanel, Assets.getInstance().atlasMain.findRegion("btn_trongsuot"), card, cardImage);
            cardButton.setSize(180.0F, 127.0F);
            if (card.imageKey.length() > 0) {
               itemPanel.owner.exchangeData.loadGift(card.imageKey, cardImage);
               // Centred horizontally, 2 above the button's bottom; with widths of 180 and 160
               // that is x 10.
               cardImage.setPosition(cardButton.getWidth() / 2.0F - cardImage.getWidth() / 2.0F, 2.0F);
               // The image and labels ignore touches, so presses reach the card button.
               cardImage.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
               cardButton.addActor(cardImage);
            }

            Image infoImage = new Image(Assets.getInstance().atlasMain.findRegion("thongtin_The"));
            infoImage.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
            cardButton.addActor(infoImage);
            // A negative y places the info strip just below the button, and the name label is laid
            // over it.
            infoImage.setPosition(cardButton.getWidth() / 2.0F - infoImage.getWidth() / 2.0F, -infoImage.getHeight());
            Label nameLabel = new Label(card.name, Assets.getInstance().labelStyleP);
            nameLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
            nameLabel.setSize(infoImage.getWidth(), infoImage.getHeight());
            nameLabel.setAlignment(1);
            nameLabel.setPosition(infoImage.getX(), infoImage.getY());
            cardButton.addActor(nameLabel);
            itemPanel.cardTable.add(cardButton).space(0.0F, 5.0F, 0.0F, 5.0F);
            // The first card becomes the panel's selected card; an empty list selects none.
            if (index == 0) {
               itemPanel.setCard(card, cardImage);
            }
         }
      }

      // Card panel cards come from GameState.queuedItems, whose size is read once before the loop.
      if (!dialog.cardPanel.active) {
         CardExchangeDialog2 cardPanel = dialog.cardPanel;
         cardPanel.active = true;
         cardPanel.cardTable.clear();
         int size = GameState.getInstance().queuedItems.size();

         for(int index = 0; index < size; ++index) {
            Card card = GameState.getInstance().queuedItems.get(index);
            Image cardImage = new Image();
            cardImage.setSize(160.0F, 120.0F);
            ActionButton cardButton = new CardSelectButton2(cardPanel, Assets.getInstance().atlasMain.findRegion("btn_trongsuot"), card, cardImage);
            cardButton.setSize(180.0F, 127.0F);
            if (card.imageKey.length() > 0) {
               cardPanel.owner.exchangeData.loadGift(card.imageKey, cardImage);
               // Same layout as the item panel, but the image and info strip are raised by 5.
               cardImage.setPosition(cardButton.getWidth() / 2.0F - cardImage.getWidth() / 2.0F, 5.0F);
               cardImage.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
               cardButton.addActor(cardImage);
            }

            Image infoImage = new Image(Assets.getInstance().atlasMain.findRegion("thongtin_The"));
            infoImage.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
            cardButton.addActor(infoImage);
            infoImage.setPosition(cardButton.getWidth() / 2.0F - infoImage.getWidth() / 2.0F, -infoImage.getHeight() + 5.0F);
            Label nameLabel = new Label(card.name, Assets.getInstance().labelStyleP);
            nameLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
            nameLabel.setSize(infoImage.getWidth(), infoImage.getHeight());
            nameLabel.setAlignment(1);
            nameLabel.setPosition(infoImage.getX(), infoImage.getY());
            cardButton.addActor(nameLabel);
            cardPanel.cardTable.add(cardButton).space(0.0F, 5.0F, 0.0F, 5.0F);
            if (index == 0) {
               cardPanel.setCard(card, cardImage);
            }
         }
      }

      // Superclass behaviour runs after both panels are ready.
      super.dismissLater();
   }
}
