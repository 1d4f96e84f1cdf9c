/*
 * Support tab that lists contact channels: a centred title, an intro paragraph and three numbered
 * lines stacked downwards inside a 615 by 370 group. The lines are created with only their
 * prefixes. ContactRefresher later fills in the configured values and may hide the hotline line,
 * which is why those labels and the dialog are package-visible.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;

import app.assets.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

final class ContactPanel extends Group
{

    public ContactPanel(SupportDialog supportdialog)
    {
        super();
        this.dialog = supportdialog;
        setSize(615F, 370F);
        title = new Label("Hỗ trợ 24/7/365", Assets.getInstance().labelStyleU);
        title.setWidth(getWidth());
        // Alignment 1 is libGDX Align.center; the intro and contact lines use 10, which is top
        // plus left.
        title.setAlignment(1);
        title.setPosition(0.0F, getHeight() - 50F);
        title.setWrap(true);
        addActor(title);
        intro = new Label("Để được hỗ trợ, các bạn vui lòng liên hệ các kênh chăm sóc khách hàng sau:", Assets.getInstance().labelStyleU);
        intro.setWidth(getWidth() - 80F);
        intro.setColor(Color.WHITE);
        // Labels are 80 narrower than the panel and centred, so x = 615 / 2 - 535 / 2 = 40.
        intro.setPosition(getWidth() / 2.0F - intro.getWidth() / 2.0F, getHeight() - 80F);
        intro.setAlignment(10);
        intro.setWrap(true);
        addActor(intro);
        hotlineLabel = new Label("1. Chăm sóc khách hàng: ", Assets.getInstance().labelStyleU);
        hotlineLabel.addListener(new HotlineClickListener(this, supportdialog));
        hotlineLabel.setWidth(getWidth() - 80F);
        hotlineLabel.setColor(Color.WHITE);
        // The first contact line sits 60 plus its own preferred height below the intro's bottom
        // edge. Each later line sits 10 plus its own preferred height below the one before.
        hotlineLabel.setPosition(getWidth() / 2.0F - hotlineLabel.getWidth() / 2.0F, intro.getY(4) - hotlineLabel.getPrefHeight() - 60F);
        hotlineLabel.setAlignment(10);
        hotlineLabel.setWrap(true);
        addActor(hotlineLabel);
        fanpageLabel = new Label("2. Fanpage: ", Assets.getInstance().labelStyleU);
        fanpageLabel.addListener(new FanpageClickListener(this, supportdialog));
        fanpageLabel.setWidth(getWidth() - 80F);
        fanpageLabel.setColor(Color.WHITE);
        fanpageLabel.setPosition(getWidth() / 2.0F - hotlineLabel.getWidth() / 2.0F, hotlineLabel.getY() - fanpageLabel.getPrefHeight() - 10F);
        fanpageLabel.setAlignment(10);
        fanpageLabel.setWrap(true);
        addActor(fanpageLabel);
        mailLabel = new Label("3. Mail hỗ trợ: ", Assets.getInstance().labelStyleU);
        mailLabel.setWidth(getWidth() - 80F);
        mailLabel.setColor(Color.WHITE);
        mailLabel.setPosition(getWidth() / 2.0F - fanpageLabel.getWidth() / 2.0F, fanpageLabel.getY() - mailLabel.getPrefHeight() - 10F);
        mailLabel.setAlignment(10);
        mailLabel.setWrap(true);
        addActor(mailLabel);
    }

    private Label title;
    Label intro;
    Label hotlineLabel;
    Label fanpageLabel;
    Label mailLabel;
    final SupportDialog dialog;
}
