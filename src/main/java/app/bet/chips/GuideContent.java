/*
 * Builds the guide popup's content. A background image sets the popup's size and is laid out
 * first, because every later position is worked out from that size. A close button, a centered
 * title and a scrolling, wrapped block of fixed text are then placed inside it. The close button
 * reaches the hosting dialog through CloseGuideAction.
 */
package app.bet.chips;

import app.game.MainGame;
import app.assets.Assets;
import app.game.widget.ActionButton;
import app.ui.popup.PopupBase;
import app.ui.popup.PopupDialog;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

public final class GuideContent extends PopupBase {
    public GuideContent(MainGame mainGame, PopupDialog popupDialog) {
        super(mainGame, popupDialog);
    }

    @Override // app.ui.popup.PopupBase
    public final void buildUi() {
        Image image = new Image(Assets.getInstance().atlasMain.findRegion("bg_doithuong_napthe"));
        addActor(image);
        // The size must be set before the positions below, since they all derive from getWidth and
        // getHeight.
        setSize(image.getWidth(), image.getHeight());
        setOrigin(getWidth() / 2.0f, getHeight() / 2.0f);
        ActionButton actionButtonCloseGuideAction = new CloseGuideAction(this, "ic_x");
        addActor(actionButtonCloseGuideAction);
        // Flush with the right edge and 5 below the top, then moved 4 further left.
        actionButtonCloseGuideAction.setPosition(getWidth() - actionButtonCloseGuideAction.getWidth(), (getHeight() - actionButtonCloseGuideAction.getHeight()) - 5.0f);
        actionButtonCloseGuideAction.setPosition(actionButtonCloseGuideAction.getX() - 4.0f, actionButtonCloseGuideAction.getY());
        // The title spans the full width at a height of 50, is centered (alignment 1), and sits 10
        // below the top.
        Label label = new Label("HƯỚNG DẪN", Assets.getInstance().labelStyleTitle);
        label.setTouchable(Touchable.disabled);
        label.setColor(Color.valueOf("feffb5"));
        addActor(label);
        label.setSize(image.getWidth(), 50.0f);
        label.setAlignment(1);
        label.setPosition(0.0f, (getHeight() - label.getHeight()) - 10.0f);
        // Fixed multi-line guide text, split into lines by its newline characters.
        Label label2 = new Label("Bước 1: Chọn nút Dự đoán Tài hoặc Xỉu*\nBước 2: Nhập số Xu muốn dự đoán\nBước 3: Chọn nút Đồng ý để xác nhận**\nBước 4: Theo dõi kết quả để biết Thắng hay Thua***\n\n(*)Tài  =>11 điểm, Xỉu=<10 điểm\n(**)Cách chơi game:\n+ Tham gia dự đoán phiên chơi về tài hoặc xỉu\n+ Khi kết thúc thời gian lựa chọn, nếu số Xu hai bên chênh lệch, số chênh lệch sẽ được hoàn trả lại cho người chơi (ưu tiên người chơi dự đoán sớm hơn)\n+Người chơi dự đoán tối thiểu là 50Xu và tối đa là số dư tài khoản\n(***)Trả thưởng khi có kết quả \n+ Hệ thống tính phí 2% số Xu dựa trên tiền thắng\n+ Có thể chọn nút (!) để xem lịch sử giao dịch\nVD: Khi game có 1000 Xu bên Tài  - 900 Xu bên Xỉu A chọn 200 Xu bên Xỉu, sau đó B chọn 200 Xu bên Xỉu -> hết giờ chọn cược hệ thống trả lại 200 Xu cho bên B, 100 Xu cho bên A (để tổng Xu hai bên đạt 1000 Xu ). Kết quả bên Xỉu -> A thắng nhận được (100x2) - (100x2%) = 198Xu)\n", Assets.getInstance().labelStyleText);
        ScrollPane scrollPane = new ScrollPane(label2);
        // Example: a 600×400 popup gets a 520×310 pane, centered horizontally and 20 above the
        // bottom, which leaves room for the title.
        scrollPane.setSize(getWidth() - 80.0f, getHeight() - 90.0f);
        scrollPane.setPosition((getWidth() / 2.0f) - (scrollPane.getWidth() / 2.0f), 20.0f);
        // Only vertical scrolling is allowed. Together with wrap, this keeps long lines inside the
        // pane's width.
        scrollPane.setScrollingDisabled(true, false);
        addActor(scrollPane);
        label2.setSize(scrollPane.getWidth(), scrollPane.getHeight());
        // Alignment 10 is top plus left, so the text starts at the upper-left corner.
        label2.setAlignment(10, 10);
        label2.setColor(Color.WHITE);
        label2.setWrap(true);
    }
}
