/*
 * Coin transfer confirmation panel. buildUi lays out a title, a close button, confirm and cancel
 * buttons, and four captioned text boxes for the recipient name, ID, amount and fee. The value
 * labels and the userId and coinAmount fields are public. ConfirmTransferButton reads userId and
 * coinAmount at click time, so whatever they hold then is what gets sent. All three buttons finish
 * by asking the host to close later; only the close button also clears AppConfig.isOffline.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;

import app.assets.Assets;
import app.game.MainGame;
import app.game.widget.ActionButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class CoinTransferDialog extends PopupBase {
   /**
    * Value labels sit inside the text boxes; buildUi sets their initial text, and other code can
    * replace it through these public fields.
    */
   public Label nameValue;
   public Label idValue;
   public Label amountValue;
   public Label feeValue;
   /**
    * Read by ConfirmTransferButton and written to the request as a long after userId.
    */
   public long coinAmount;
   /**
    * Recipient ID, written first in the transfer request.
    */
   public long userId;
   private ActionButton confirmButton;
   private ActionButton cancelButton;

   public CoinTransferDialog(MainGame game, PopupDialog host) {
      super(game, host);
   }

   @Override
   public final void buildUi() {
      Image background = new Image(Assets.getInstance().atlasMain.findRegion("bg_doithuong_napthe"));
      background.setOrigin(1);
      this.addActor(background);
      // The panel takes the background's size, so every position below is relative to that image.
      this.setSize(background.getWidth(), background.getHeight());
      this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
      Label title = new Label("CHUYỂN TIỀN", Assets.getInstance().labelStyleAm);
      // The title ignores touches, so presses on it pass to the actors under it.
      title.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
      title.setColor(Color.valueOf("feffb5"));
      this.addActor(title);
      title.setSize(background.getWidth(), 50.0F);
      title.setAlignment(1);
      // The title strip is 50 tall and ends 10 below the panel's top edge.
      title.setPosition(0.0F, this.getHeight() - title.getHeight() - 10.0F);
      ActionButton closeButton = new CloseButton3(this, "ic_x");
      this.addActor(closeButton);
      // The close button sits in the top-right corner, inset 4 from the right and 5 from the top.
      closeButton.setPosition(this.getWidth() - closeButton.getWidth() - 4.0F, this.getHeight() - closeButton.getHeight() - 5.0F);
      this.confirmButton = new ConfirmTransferButton(this, "btn_dongy");
      // Confirm and cancel straddle the centre line with a gap of 20. With a width of 600 and
      // 150-wide buttons, confirm starts at x 140 and cancel at x 310, both at y 25.
      this.confirmButton.setPosition(this.getWidth() / 2.0F - this.confirmButton.getWidth() - 10.0F, 25.0F);
      this.addActor(this.confirmButton);
      this.cancelButton = new CancelTransferButton(this, "btn_huybo");
      this.cancelButton.setPosition(this.getWidth() / 2.0F + 10.0F, this.confirmButton.getY());
      this.addActor(this.cancelButton);
      // One textbox region backs all four boxes.
      com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion textbox = Assets.getInstance().atlasMain.findRegion("textbox");
      Image nameBox = new Image(textbox);
      this.addActor(nameBox);
      // The name box sits on the left, its bottom one box height plus 20 above the vertical
      // centre. The ID box mirrors it on the right at the same y.
      nameBox.setPosition(20.0F, this.getHeight() / 2.0F + nameBox.getHeight() + 20.0F);
      Image idBox = new Image(textbox);
      this.addActor(idBox);
      idBox.setPosition(this.getWidth() - idBox.getWidth() - 20.0F, nameBox.getY());
      Image amountBox = new Image(textbox);
      this.addActor(amountBox);
      // The amount box is centred horizontally with its centre 20 below the panel's centre. The
      // fee box sits one box height plus 40 below it.
      amountBox.setPosition(this.getWidth() / 2.0F - amountBox.getWidth() / 2.0F, this.getHeight() / 2.0F - amountBox.getHeight() / 2.0F - 20.0F);
      Image feeBox = new Image(textbox);
      this.addActor(feeBox);
      feeBox.setPosition(amountBox.getX(), amountBox.getY() - feeBox.getHeight() - 40.0F);
      Label nameCaption = new Label("Tên", Assets.getInstance().labelStyleTt);
      nameCaption.setColor(Color.valueOf("1dd2ff"));
      this.addActor(nameCaption);
      nameCaption.setSize(nameBox.getWidth(), nameBox.getHeight());
      // getY(2) is the box's top edge. The caption is one box tall and starts 6 below that edge,
      // so its vertically centred text falls above the box whenever the box is taller than 12.
      nameCaption.setPosition(nameBox.getX() + 2.0F, nameBox.getY(2) - 6.0F);
      Label idCaption = new Label("ID", Assets.getInstance().labelStyleTt);
      idCaption.setColor(Color.valueOf("1dd2ff"));
      this.addActor(idCaption);
      idCaption.setSize(nameBox.getWidth(), nameBox.getHeight());
      idCaption.setPosition(idBox.getX() + 2.0F, idBox.getY(2) - 6.0F);
      // The caption variable is reused for the fee caption; each label is added before the
      // variable is reassigned, so both stay on screen.
      Label caption = new Label("Số Xu chuyển", Assets.getInstance().labelStyleTt);
      caption.setColor(Color.valueOf("1dd2ff"));
      this.addActor(caption);
      caption.setSize(nameBox.getWidth(), nameBox.getHeight());
      caption.setPosition(amountBox.getX() + 2.0F, amountBox.getY(2) - 6.0F);
      caption = new Label("Phí chuyển Xu", Assets.getInstance().labelStyleTt);
      caption.setColor(Color.valueOf("1dd2ff"));
      this.addActor(caption);
      caption.setSize(nameBox.getWidth(), nameBox.getHeight());
      caption.setPosition(feeBox.getX() + 2.0F, feeBox.getY(2) - 6.0F);
      this.nameValue = new Label("a", Assets.getInstance().labelStyleTt);
      this.addActor(this.nameValue);
      this.nameValue.setSize(nameBox.getWidth(), nameBox.getHeight());
      this.nameValue.setAlignment(1);
      // Each value label covers its box, centred, 3 above the box's bottom edge.
      this.nameValue.setPosition(nameBox.getX(), nameBox.getY() + 3.0F);
      this.idValue = new Label("12345678", Assets.getInstance().labelStyleTt);
      this.addActor(this.idValue);
      this.idValue.setSize(nameBox.getWidth(), nameBox.getHeight());
      this.idValue.setAlignment(1);
      this.idValue.setPosition(idBox.getX(), idBox.getY() + 3.0F);
      this.amountValue = new Label("100000000", Assets.getInstance().labelStyleTt);
      this.addActor(this.amountValue);
      this.amountValue.setSize(nameBox.getWidth(), nameBox.getHeight());
      this.amountValue.setAlignment(1);
      this.amountValue.setPosition(amountBox.getX(), amountBox.getY() + 3.0F);
      this.feeValue = new Label("200000", Assets.getInstance().labelStyleTt);
      this.addActor(this.feeValue);
      this.feeValue.setSize(nameBox.getWidth(), nameBox.getHeight());
      this.feeValue.setAlignment(1);
      this.feeValue.setPosition(feeBox.getX(), feeBox.getY() + 3.0F);
   }
}
