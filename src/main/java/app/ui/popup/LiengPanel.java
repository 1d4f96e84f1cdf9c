/*
 * Group that shows three full-size cards with a hand icon to their right. setStates fills the
 * cards and setIcon picks the icon separately, so the caller chooses the icon. The group keeps a
 * reference to the WaitingOverlay it belongs to.
 */
package app.ui.popup;

import app.assets.Assets;
import app.game.widget.Card;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class LiengPanel extends Group {
    final WaitingOverlay overlay;
    Image icon;
    Card slot1;
    Card slot2;
    Card slot3;

  public LiengPanel(WaitingOverlay owner) {
    super();
    this.overlay = owner;
    icon = new Image(Assets.getInstance().atlas.findRegion("lieng_lieng"));
        icon.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        // The scale is only visual, so the icon's vertical centring multiplies its unscaled height
        // by 0.6 again.
        icon.setScale(0.6F);
        slot1 = new Card();
        slot2 = new Card();
        slot3 = new Card();
        setSize(Card.cardWidth() * 5F + icon.getWidth() + 50F, Card.cardHeight() + 10F);
        // Slots run left to right from x = 5, one card width apart, and the icon sits 10 past the
        // third slot. With card width W the icon is at 5 + 3W + 10.
        slot1.setPosition(5F, 0.0F);
        slot2.setPosition(slot1.getX() + Card.cardWidth(), slot1.getY());
        slot3.setPosition(slot2.getX() + Card.cardWidth(), slot2.getY());
        icon.setPosition(slot3.getX() + Card.cardWidth() + 10F, slot3.getY() + Card.cardHeight() / 2.0F - (icon.getHeight() * 0.6F) / 2.0F);
        addActor(icon);
        addActor(slot1);
        addActor(slot2);
        addActor(slot3);
    }

    /**
     * Types 0 to 3 each pick a region; any other value leaves the current icon unchanged.
     */
    public final void setIcon(int type) {
        switch (type) {
            case 0:
                icon.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("sap_lieng")));
                break;

            case 1:
                icon.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("anh_lieng")));
                break;

            case 2:
                icon.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("lieng_lieng")));
                break;

            case 3:
                icon.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("9_diem_lieng")));
                break;
        }
    }

    /**
     * Both arrays need at least three entries.
     */
    public final void setStates(int values[], boolean flags[]) {
        slot1.setValue(values[0]);
        slot1.selected = flags[0];
        slot2.setValue(values[1]);
        slot2.selected = flags[1];
        slot3.setValue(values[2]);
        slot3.selected = flags[2];
    }
}
