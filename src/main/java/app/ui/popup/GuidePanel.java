/*
 * Panel of fixed guide text: a wrapped white Label inside a vertically scrolling pane that fills
 * the group. The group measures MainGame.offsetX + 758 by MainGame.offsetY + 487.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;

import app.assets.Assets;
import app.game.MainGame;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

final class GuidePanel extends Group {
    final ExchangeDialog owner;

    public GuidePanel(ExchangeDialog owner) {
        this.owner = owner;
        setSize(MainGame.offsetX + 758, MainGame.offsetY + 487);

        Label text = new Label(
            "* Bước 1: Chọn loại Thẻ theo Nhà mạng mà bạn muốn\n" +
            "* Bước 2: Xác nhận giá trị đổi thưởng\n" +
            "* Bưởc 3: Chờ Hệ thống game duyệt giao dịch ( xem thêm Quy định đổi thưởng )\n" +
            "* Bước 4: Kiểm tra thông tin Thẻ đổi thành công trong Hòm thư  \n" +
            "\nLưu ý: \n" +
            "* Duyệt thưởng Nhanh, Uy tín, Tỷ giả đổi tốt nhất  \n" +
            "* Mọi thắc mắc các bạn liên hệ với BQT qua Hotline hoặc Góp ý.",
            Assets.getInstance().guideLabelStyle);
        ScrollPane scrollList = new ScrollPane(text);
        text.setSize(scrollList.getWidth(), scrollList.getHeight());
        // Align 10 is top-left for both the label box and its lines, so the text starts at the
        // top-left corner.
        text.setAlignment(10, 10);
        text.setColor(Color.WHITE);
        text.setWrap(true);

        // With horizontal scrolling off and wrapping on, long lines break at the pane's width and
        // only vertical scrolling remains.
        scrollList.setScrollingDisabled(true, false);
        scrollList.setSize(getWidth() - 8, getHeight());
        // x = width - (width - 8) + 5 = 13, so the pane starts 13 px in and its right side extends
        // 5 px past the group.
        scrollList.setPosition(getWidth() - scrollList.getWidth() + 5, 0);
        addActor(scrollList);
    }
}
