/*
 * One result cell: a 30×30 group with a centered image that shows one of two skin drawables, plus
 * the drawable's index and an int value. setFace changes all three together. ResultBoard reads
 * index and value to copy one cell onto another.
 */
package app.bet.chips;

import app.assets.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class DiceFace extends Group {
    public int index;
    private Image image;
    private com.badlogic.gdx.scenes.scene2d.utils.Drawable[] frames = new com.badlogic.gdx.scenes.scene2d.utils.Drawable[2];
    public int value;

    public DiceFace() {
        this.frames[0] = Assets.getInstance().skinDefault.getDrawable("vi_TX");
        this.frames[1] = Assets.getInstance().skinDefault.getDrawable("vi_TX2");
        this.image = new Image(this.frames[0]);
        this.image.setOrigin(this.image.getWidth() / 2.0f, this.image.getHeight() / 2.0f);
        setSize(30.0f, 30.0f);
        setOrigin(1);
        this.value = 1;
        addActor(this.image);
        this.image.setPosition((getWidth() / 2.0f) - (this.image.getWidth() / 2.0f), (getHeight() / 2.0f) - (this.image.getHeight() / 2.0f));
        this.index = 0;
    }

    /**
     * i indexes frames, so it must be 0 or 1. ResultBoard passes its first argument minus 1.
     */
    public final void setFace(int i, int i2) {
        this.index = i;
        this.image.setDrawable(this.frames[i]);
        this.value = i2;
    }
}
