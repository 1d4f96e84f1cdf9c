/*
 * One row of the WaitingPanel: five small cards side by side, followed by an icon for the hand
 * rank HandEvaluator gives for their five values. The constructor lays out the geometry once.
 * setValues fills the cards and swaps the icon, and it can be called again to reuse the row.
 */
package app.ui.popup;

import app.assets.Assets;
import app.game.widget.Card;
import app.poker.HandEvaluator;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class BoardRow extends Group
{

    public BoardRow(WaitingPanel waitingpanel)
    {
        super();
        this.panel = waitingpanel;
        icon = new Image(Assets.getInstance().atlas.findRegion("mauthau"));
        icon.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        // The 0.4 scale is only visual, so getWidth and getHeight still report the unscaled size.
        // This is why the vertical centring below multiplies the height by 0.4 again.
        icon.setScale(0.4F);
        cell1 = new Card((byte) 0);
        cell2 = new Card((byte) 0);
        cell3 = new Card((byte) 0);
        cell4 = new Card((byte) 0);
        cell5 = new Card((byte) 0);
        // The width is five card widths plus the unscaled icon width plus 50 of padding, and the
        // height is one card height plus 10.
        setSize(Card.smallCardWidth() * 5F + icon.getWidth() + 50F, Card.smallCardHeight() + 10F);
        // Each card starts one small card width to the right of the previous one, beginning at x =
        // 5. With card width W the fifth card sits at 5 + 4W and the icon at 5 + 5W + 5.
        cell1.setPosition(5F, 0.0F);
        cell2.setPosition(cell1.getX() + Card.smallCardWidth(), cell1.getY());
        cell3.setPosition(cell2.getX() + Card.smallCardWidth(), cell2.getY());
        cell4.setPosition(cell3.getX() + Card.smallCardWidth(), cell3.getY());
        cell5.setPosition(cell4.getX() + Card.smallCardWidth(), cell4.getY());
        icon.setPosition(cell5.getX() + Card.smallCardWidth() + 5F, cell5.getY() + Card.smallCardHeight() / 2.0F - (icon.getHeight() * 0.4F) / 2.0F);
        addActor(icon);
        addActor(cell1);
        addActor(cell2);
        addActor(cell3);
        addActor(cell4);
        addActor(cell5);
    }

    /**
     * Both arrays need at least five entries, read in order for the five cards, and each flag is
     * copied into that card's selected field.
     */
    public final void setValues(int values[], boolean flags[])
    {
        cell1.setValue(values[0]);
        cell1.selected = flags[0];
        cell2.setValue(values[1]);
        cell2.selected = flags[1];
        cell3.setValue(values[2]);
        cell3.selected = flags[2];
        cell4.setValue(values[3]);
        cell4.selected = flags[3];
        cell5.setValue(values[4]);
        cell5.selected = flags[4];
        // The icon shows the rank of the hand formed by the five cards
        switch (HandEvaluator.evaluateHand(values))
        {
        // Ranks outside 0 to 8 keep whatever drawable the icon already had. At first this is the
        // region set in the constructor, which is also the one used for rank 0.
        default:
            break;

        case 0:
            icon.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("mauthau")));
            break;

        case 1:
            icon.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("doi")));
            break;

        case 2:
            icon.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("thu")));
            break;

        case 6:
            icon.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("culu")));
            break;

        case 3:
            icon.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("samco")));
            break;

        case 4:
            icon.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("sanh")));
            break;

        case 5:
            icon.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("thung")));
            break;

        case 7:
            icon.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("tuquy")));
            break;

        case 8:
            icon.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("thungphasanh")));
            break;
        }
    }

    final WaitingPanel panel;
    Image icon;
    Card cell1;
    Card cell2;
    Card cell3;
    Card cell4;
    Card cell5;
}
