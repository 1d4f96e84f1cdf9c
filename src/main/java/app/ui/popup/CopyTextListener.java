package app.ui.popup;

import com.badlogic.gdx.h;

import xtam.batdia.component.ClickListener;
import xtam.batdia.component.InputEvent;

import app.model.EventInfo;

public final class CopyTextListener extends ClickListener {

    final EventInfo textSource;
    final PagerPanel owner;

    public CopyTextListener(PagerPanel owner, EventInfo textSource) {
        this.owner = owner;
        this.textSource = textSource;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // An empty link is skipped. Otherwise the link is passed on before the default click
        // handling runs.
        if(textSource.link.length() > 0){
            h.f.a(this.textSource.link);
        }
        super.clicked(event, x, y);
    }
}
