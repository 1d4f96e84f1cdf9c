/*
 * Base card widget: a bar image with an icon centred on it, a yellow title near the bottom and a
 * price label near the top. A click listener scales the card while it is pressed and calls
 * onClick, which subclasses supply.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;

import app.assets.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public abstract class ClickableCard extends Group {
   Image barImage;
   public Label titleLabel;
   public Label subtitleLabel;

   public abstract void onClick();

   public ClickableCard(com.badlogic.gdx.graphics.g2d.TextureRegion icon, String title, String price) {
      this.barImage = new Image(Assets.getInstance().atlasMain.findRegion("bar_thenap"));
      this.addActor(this.barImage);
      // The group is 20 wider than the bar, which leaves 10 on each side once the bar is centred.
      // The origin is at the centre, so the press scale grows the card around its middle.
      this.setSize(this.barImage.getWidth() + 20.0F, this.barImage.getHeight());
      this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
      // Centres the bar in the group: with a bar 300 wide the group is 320 and the bar starts at x
      // 10.
      this.barImage.setPosition(this.getWidth() / 2.0F - this.barImage.getWidth() / 2.0F, this.getHeight() / 2.0F - this.barImage.getHeight() / 2.0F);
      Image iconImage = new Image(icon);
      this.addActor(iconImage);
      iconImage.setPosition(this.getWidth() / 2.0F - iconImage.getWidth() / 2.0F, this.getHeight() / 2.0F - iconImage.getHeight() / 2.0F);
      this.titleLabel = new Label(title, Assets.getInstance().labelStyleS);
      this.titleLabel.setColor(Color.YELLOW);
      this.titleLabel.setSize(this.getWidth(), 25.0F);
      // Alignment 1 is centre, so the text is centred across the full card width.
      this.titleLabel.setAlignment(1);
      this.titleLabel.setPosition(0.0F, 13.0F);
      this.addActor(this.titleLabel);
      // The currency suffix VNĐ is appended to the price, so "20000" shows as "20000 VNĐ".
      this.subtitleLabel = new Label(price + " VNĐ", Assets.getInstance().labelStyleS);
      this.subtitleLabel.setSize(this.getWidth(), 25.0F);
      this.subtitleLabel.setAlignment(1);
      // Placed 10 below the top edge, since y grows upward in scene2d.
      this.subtitleLabel.setPosition(0.0F, this.getHeight() - this.subtitleLabel.getHeight() - 10.0F);
      this.addActor(this.subtitleLabel);
      this.addListener(new CardClickListener(this));
   }
}
