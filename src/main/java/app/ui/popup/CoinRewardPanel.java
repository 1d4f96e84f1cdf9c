/*
 * Fixed 890 by 420 group. It loads four coin icons from the main atlas into public fields and
 * draws one frame image centered inside itself.
 */
package app.ui.popup;

import app.assets.Assets;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

public final class CoinRewardPanel extends Group {

    public ScrollPane listScroll;
    public TextureRegion coinIcon1;
    public TextureRegion coinIcon2;
    public TextureRegion coinIcon3;
    public TextureRegion coinIcon4;

    public CoinRewardPanel() {
        coinIcon1 = Assets.getInstance().atlasMain.findRegion("vang1");
        coinIcon2 = Assets.getInstance().atlasMain.findRegion("vang2");
        coinIcon3 = Assets.getInstance().atlasMain.findRegion("vang3");
        coinIcon4 = Assets.getInstance().atlasMain.findRegion("vang4");
        setSize(890, 420);
        Image bg = new Image(Assets.getInstance().atlasMain.findRegion("khung2"));
        addActor(bg);
        // The size is set first because the centering reads getWidth() and getHeight(), which are
        // still 0 before setSize. For example, a 700-wide frame in the 890-wide group lands at x =
        // 445 - 350 = 95.
        bg.setPosition(getWidth() / 2f - bg.getWidth() / 2f, getHeight() / 2f - bg.getHeight() / 2f);
    }

}
