/*
 * Builds a generic message box with a title, a close button, a scrolling wrapped message and OK
 * and cancel buttons. Callers set okListener and cancelListener and call setMessage; the three
 * button classes read the listeners and close the hosting dialog. The message text is applied on
 * the render thread, because setMessage posts a SetMessageRunnable instead of touching the label.
 */
package app.ui.popup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.game.MainGame;
import app.assets.Assets;
import app.assets.Callback;
import app.game.widget.ActionButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

public final class NotificationPopup extends PopupBase
{
  /**
   * Either listener may be left null; the buttons check before calling it.
   */
  public Callback okListener;
  public Callback cancelListener;
  Image icon;
  Label messageLabel;
  private ScrollPane messageScroll;
  private ActionButton okButton;
  private ActionButton cancelButton;
  public NotificationPopup(MainGame app1, PopupDialog container)
  {
    super(app1, container);
  }

  @Override
  public final void buildUi()
  {
    this.icon = new Image(Assets.getInstance().atlasMain.findRegion("popup_thongbao_caidat_dangxuat"));
    this.icon.setOrigin(1);
    addActor(this.icon);
    setSize(this.icon.getWidth(), this.icon.getHeight());
    setOrigin(getWidth() / 2.0F, getHeight() / 2.0F);
    Label title = new Label("THÔNG BÁO", Assets.getInstance().titleLabelStyle);
    title.setTouchable(Touchable.disabled);
    title.setColor(Color.YELLOW);
    addActor(title);
    title.setSize(this.icon.getWidth(), 60.0F);
    title.setAlignment(1);
    title.setPosition(0.0F, getHeight() - title.getHeight());
    ActionButton closeButton = new NotificationCloseButton(this, "ic_x");
    addActor(closeButton);
    closeButton.setPosition(getWidth() - closeButton.getWidth() / 2.0F - 4.0F,
        getHeight() - closeButton.getHeight());
    this.messageLabel = new Label("noi dung", Assets.getInstance().messageLabelStyle);
    // The text block is centered (Align.center is 1), and each wrapped line is left-aligned (10 is
    // Align.top plus Align.left).
    this.messageLabel.setAlignment(1, 10);
    this.messageLabel.setWrap(true);
    this.messageScroll = new ScrollPane(this.messageLabel);
    // The view is 45 px narrower than the popup and half its height less 20; on a 600 by 400 popup
    // it is 555 by 180 at x 27.5, y 100.
    this.messageScroll.setSize(getWidth() - 45.0F, getHeight() / 2.0F - 20.0F);
    this.messageScroll.setPosition(getWidth() / 2.0F - this.messageScroll.getWidth() / 2.0F + 5.0F, getHeight() / 2.0F - this.messageScroll.getHeight() / 2.0F - 10.0F);
    addActor(this.messageScroll);
    this.messageScroll.setScrollingDisabled(true, false);

    this.okButton = new NotificationOkButton(this, "btn_dongy");
    // OK ends 10 px left of center and cancel starts 10 px right of it, both 25 px from the
    // bottom.
    this.okButton.setPosition(getWidth() / 2.0F - this.okButton.getWidth() - 10.0F, 25.0F);
    addActor(this.okButton);
    this.cancelButton = new NotificationCancelButton(this, "btn_huybo");
    this.cancelButton.setPosition(getWidth() / 2.0F + 10.0F, this.okButton.getY());
    addActor(this.cancelButton);
  }
  // The text is set on the render thread
  public final void setMessage(String s)
  {
    Gdx.app.postRunnable(new SetMessageRunnable(this, s));
  }
}
