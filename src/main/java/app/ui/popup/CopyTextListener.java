/*
 * Click listener for a banner in a PagerPanel that opens the banner's link with the platform's URI
 * handler when the link is not empty, then lets ClickListener finish its own click handling.
 */
package app.ui.popup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import app.model.Banner;

public final class CopyTextListener extends ClickListener {

    final Banner textSource;
    final PagerPanel owner;

    public CopyTextListener(PagerPanel owner, Banner textSource) {
        this.owner = owner;
        this.textSource = textSource;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if(textSource.link.length() > 0){
            Gdx.net.openURI(this.textSource.link);
        }
        super.clicked(event, x, y);
    }
}
