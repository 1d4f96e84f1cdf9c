/*
 * Touch-disabled 185×185 group that fans out three images, picked from six skin drawables named
 * "mat1" to "mat6", around its center.
 */
package app.bet.chips;

import app.assets.Assets;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class ChipTray extends Group {
    /**
     * Loaded in order, so frames[i] holds "mat" + (i + 1). The constructor shows indices 0, 2 and
     * 5.
     */
    public com.badlogic.gdx.scenes.scene2d.utils.Drawable[] frames = new com.badlogic.gdx.scenes.scene2d.utils.Drawable[6];
    public Image first;
    public Image second;
    public Image third;

    public ChipTray() {
        // With touch disabled, neither the tray nor its children take input.
        setTouchable(Touchable.disabled);
        for (int i = 0; i < this.frames.length; i++) {
            this.frames[i] = Assets.getInstance().skinDefault.getDrawable("mat" + (i + 1));
        }
        this.first = new Image(this.frames[0]);
        this.second = new Image(this.frames[2]);
        this.third = new Image(this.frames[5]);
        addActor(this.first);
        addActor(this.second);
        addActor(this.third);
        setSize(185.0f, 185.0f);
        setOrigin(1);
        this.first.setOrigin(1);
        this.second.setOrigin(1);
        this.third.setOrigin(1);
        // Puts first's top-right corner on the group center, then moves it 6 left and 17 up.
        this.first.setPosition((getWidth() / 2.0f) - this.first.getWidth(), (getHeight() / 2.0f) - this.first.getHeight());
        this.first.setX(this.first.getX() - 6.0f);
        this.first.setY(this.first.getY() + 17.0f);
        // getX(16) is first's right edge, so second starts 10 past it and 1 higher.
        this.second.setPosition(this.first.getX(16) + 10.0f, this.first.getY() + 1.0f);
        // Third is centered horizontally, with its bottom on first's top edge (getY(2)).
        this.third.setPosition((getWidth() / 2.0f) - (this.third.getWidth() / 2.0f), this.first.getY(2));
        // Each rotation turns about the image's center, which setOrigin(1) set above.
        this.first.setRotation(-45.0f);
        this.second.setRotation(-10.0f);
        this.third.setRotation(6.0f);
    }
}
