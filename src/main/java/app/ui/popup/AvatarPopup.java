/*
 * Builds the avatar picker: a background, a close button, a title and a vertically scrolling grid
 * with one framed AvatarItemButton for each entry of Assets.numberImages. Each button is named by
 * its array index, and AvatarItemButton parses that name back on click. The popup takes its size
 * from the background image, and every other piece is placed relative to it.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.game.MainGame;
import app.assets.Assets;
import app.game.widget.ActionButton;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class AvatarPopup extends PopupBase
{
  private Image background;
  private ScrollPane avatarScroll;

  public AvatarPopup(MainGame app1, PopupDialog container)
  {
    super(app1, container);
  }

  @Override
  public final void buildUi()
  {
    this.background = new Image(Assets.getInstance().atlasMain.findRegion("bg_doithuong_napthe"));
    addActor(this.background);
    setSize(this.background.getWidth(), this.background.getHeight());
    setOrigin(getWidth() / 2.0F, getHeight() / 2.0F);
    ActionButton closeButton = new AvatarCloseButton(this, "ic_x");
    addActor(closeButton);
    closeButton.setPosition(getWidth() - closeButton.getWidth() - 4.0F, getHeight() - closeButton.getHeight() - 5.0F);
    Label title = new Label("THAY AVATAR", Assets.getInstance().titleLabelStyle);
    title.setTouchable(Touchable.disabled);
    title.setColor(Color.valueOf("feffb5"));
    addActor(title);
    title.setSize(this.background.getWidth(), 50.0F);
    title.setAlignment(1);
    title.setPosition(0.0F, getHeight() - title.getHeight() - 10.0F);
    // Seven avatars per row
    Table avatarList = new Table();
    for (int i = 0; i < Assets.getInstance().numberImages.length; i++)
    {
      // row() runs at i = 0, 7, 14 and so on, so 15 images give rows of 7, 7 and 1.
      if (i % 7 == 0)
        avatarList.row();
      Group slot = new Group();
      Image khungAvataCasino = new Image(Assets.getInstance().atlasMain.findRegion("khungAvatarCasino"));
      khungAvataCasino.setTouchable(Touchable.disabled);
      ActionButton avatarButton = new AvatarItemButton(this, Assets.getInstance().numberImages[i], String.valueOf(i));
      slot.setSize(khungAvataCasino.getWidth(), khungAvataCasino.getHeight());
      // The slot has the frame's own size, so this centering always leaves the frame at 0,0.
      khungAvataCasino.setPosition(slot.getWidth() / 2.0F - khungAvataCasino.getWidth() / 2.0F, slot.getHeight() / 2.0F - khungAvataCasino.getHeight() / 2.0F);
      avatarButton.setSize(85.0F, 85.0F);
      // Align 1 is center, so the 85 by 85 button is centered on the frame's center.
      avatarButton.setPosition(khungAvataCasino.getX(1), khungAvataCasino.getY(1), 1);

      slot.addActor(khungAvataCasino);
      slot.addActor(avatarButton);
      avatarList.add(slot).space(15.0F, 15.0F, 15.0F, 15.0F);
    }
    this.avatarScroll = new ScrollPane(avatarList);
    // Horizontal scrolling is off and vertical is on; the 890 by 450 view is centered horizontally
    // and sits 10 px above the bottom.
    this.avatarScroll.setScrollingDisabled(true, false);
    this.avatarScroll.setSize(890.0F, 450.0F);
    this.avatarScroll.setPosition(getWidth() / 2.0F - this.avatarScroll.getWidth() / 2.0F, 10.0F);
    addActor(this.avatarScroll);
  }
}
