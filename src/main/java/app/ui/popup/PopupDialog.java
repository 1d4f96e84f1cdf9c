/*
 * Base for full-screen modal dialogs: it covers the screen with a dimming image and centers a
 * PopupBase body that each subclass creates in buildContent. Showing and closing are posted to the
 * render thread through ShowScreenTask and DismissRunnable, and hide() clears showing.
 */
package app.ui.popup;

import com.badlogic.gdx.Gdx;

import app.game.MainGame;
import app.assets.Assets;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public abstract class PopupDialog extends Dialog
{
  public MainGame owner;

  public boolean showing = false;
  public PopupBase content;
  protected boolean closeable = true;

  public PopupDialog(Window.WindowStyle window, MainGame game)
  {
    super("", window);
    this.owner = game;
    this.setSize(MainGame.screenWidth, MainGame.screenHeight);
    closeable = true;
    Image overlay = new Image(Assets.getInstance().atlasMain.findRegion("nenpopup"));
    overlay.setSize(MainGame.screenWidth + 100, MainGame.screenHeight + 100);
    // The overlay is 100 px larger than the screen and centered, so it overhangs each edge by 50;
    // on a screen 1280 px wide it starts at x -50.
    overlay.setPosition(MainGame.screenWidth / 2 - overlay.getWidth() / 2, MainGame.screenHeight / 2 - overlay.getHeight() / 2);
    overlay.addListener(new DismissClickListener(this));
    Group group = new Group();
    group.setSize(MainGame.screenWidth, MainGame.screenHeight);

    group.addActor(overlay);
    add(group);

    // This runs inside the base constructor, before subclass field initializers, so buildContent
    // may use only inherited state and must set content, which is then centered.
    buildContent();
    this.content.setPosition(getWidth() / 2.0F - this.content.getWidth() / 2.0F, getHeight() / 2.0F - this.content.getHeight() / 2.0F);
    addActor(this.content);
  }

  // Creates the popup body and stores it in content
  public abstract void buildContent();

  // Both run on the render thread
  public void dismissLater()
  {
    Gdx.app.postRunnable(new ShowScreenTask(this));
  }
  // Other names callers use for showing the window
  public void show() { dismissLater(); }
  public void open() { dismissLater(); }
  public void popIn() { dismissLater(); }
  public void closeLater()
  {
    Gdx.app.postRunnable(new DismissRunnable(this));
  }
  public void close() { closeLater(); }
  /** hide() (MessageHandler's and the screens' name for closing, e.g. the loading spinner) also clears showing. */
  @Override
  public void hide() { showing = false; super.hide(); }
}
