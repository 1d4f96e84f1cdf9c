/*
 * Support popup with two side buttons that switch between a contact panel and a game rules panel.
 * buildUi lays out a nine-patch background, a title and a close button. It then creates both
 * panels hidden at the same spot, (290, 90). showTab keeps one panel visible and its side button
 * active. The button classes call back into showTab, and into the host to close.
 */
package app.ui.popup;

import app.assets.Assets;
import app.game.MainGame;
import app.game.widget.ActionButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class SupportDialog extends PopupBase {
    ContactPanel contactPanel;
    private GameRulesPanel tabPanel;
    private ActionButton luatButton;
    private ActionButton hotlineButton;

  public SupportDialog(MainGame mainGame, PopupDialog popupDialog) {
    super(mainGame, popupDialog);
  }

  @Override
  public final void buildUi() {
    // The four numbers are the widths of the nine-patch's fixed left, right, top and bottom edges.
    com.badlogic.gdx.graphics.g2d.NinePatch patch = new com.badlogic.gdx.graphics.g2d.NinePatch(Assets.getInstance().atlas.findRegion("bg_thongbao"), 5, 5, 100, 100);
    Image background = new Image(patch);
    addActor(background);

    // The dialog takes the background's size, and the centred origin makes scale actions on it
    // grow and shrink about its middle.
    setSize(background.getWidth(), background.getHeight());
    setOrigin(getWidth() / 2.0F, getHeight() / 2.0F);

    Image title = new Image(Assets.getInstance().atlas.findRegion("hotro"));
        title.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        title.setPosition(getWidth() / 2.0F - title.getWidth() / 2.0F, getHeight() - title.getHeight() - 20F);
        addActor(title);
    ActionButton closebutton = new CloseButton(this, "ic_x");
        addActor(closebutton);
        // The close button is set 4 in from the right edge and rises 5 above the top edge.
        closebutton.setPosition(getWidth() - closebutton.getWidth() - 4F, getHeight() - closebutton.getHeight() + 5F);

    hotlineButton = new HotlineButton(this, Assets.getInstance().atlas.findRegion("btn_hotline"));
        hotlineButton.setSelectedDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("btn_hotline1")));
        addActor(hotlineButton);
    luatButton = new LuatChoiButton(this, Assets.getInstance().atlas.findRegion("btn_luatchoi"));
        luatButton.setSelectedDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("btn_luatchoi1")));
        addActor(luatButton);
        hotlineButton.setPosition(50F, getHeight() - hotlineButton.getHeight() - 80F);
        // The rules button sits directly under the hotline button with a gap of 1.
        luatButton.setPosition(hotlineButton.getX(), hotlineButton.getY() - luatButton.getHeight() - 1F);
        contactPanel = new ContactPanel(this);
        contactPanel.setVisible(false);
        contactPanel.setPosition(290F, 90F);
        addActor(contactPanel);
        tabPanel = new GameRulesPanel(this);
        tabPanel.setVisible(false);
        tabPanel.setPosition(290F, 90F);
        addActor(tabPanel);
    }

  final void showTab(int tab) {
        // Values other than 1 and 2 change nothing, so after buildUi both panels stay hidden until
        // a valid tab is chosen.
        switch (tab) {
            case 1:
                hotlineButton.setActive(true, false);
                luatButton.setActive(false, false);
                contactPanel.setVisible(true);
                tabPanel.setVisible(false);
                break;

            case 2:
                hotlineButton.setActive(false, false);
                luatButton.setActive(true, false);
                contactPanel.setVisible(false);
                tabPanel.setVisible(true);
                break;
        }
    }
}
