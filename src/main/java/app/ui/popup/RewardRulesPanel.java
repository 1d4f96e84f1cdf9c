/*
 * Group showing one long block of rules text inside a vertically scrolling pane. The group's size
 * is MainGame's offsets plus 758 by 487. The text is a single label with explicit line breaks, and
 * wrapping is turned on so long lines break at the label's width. The pane fills the group's
 * height and is shifted slightly right.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

import app.assets.Assets;
import app.game.MainGame;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

final class RewardRulesPanel extends Group {
    final ExchangeDialog owner;

    public RewardRulesPanel(ExchangeDialog owner){
        this.owner = owner;
        setSize(MainGame.offsetX + 758, MainGame.offsetY + 487);

        // One concatenated string; each "\n" starts a new paragraph, and the other long runs
        // depend on wrapping.
        Label content = new Label("1. Quy định tham gia đổi thưởng: \n" +
                "  * Khi bạn tham gia Đổi thưởng thì hệ thông sẽ ngay lập tức trừ số Xu tương ứng trong tài khoản " +
                "theo các mức đổi. " +
                " Bạn cần có số dư tài khoản còn lại tối thiểu là 300,000 Xu để tiếp tục chơi game.\n" +
                "  * Đối với Phần thưởng là Thẻ điện thoại:  Hệ thống sẽ gửi thông tin Serial và Mã thẻ vào Hộp thư" +
                "  Trúng thưởng từ 9h đến 18h các ngày từ thứ 2 đến thứ 6 sẽ được duyệt liên tục trong ngày" +
                "  Trúng thường sau 18h sẽ được duyệt trước 23h cùng ngày" +
                "  Trúng thường sau 23h sẽ đươc duyệt trước 9h sáng ngày hôm sau\n" +
                "  * Ngày nghỉ cuối tuần và các ngày Lễ sẽ được duyệt trong ngày, chậm nhất trước 23h cùng ngày \n" +
                "2. Đối Với Phần thưởng là Vật phẩm khác:\n" +
                "  * Trong vòng 72h, hệ thống sẽ thông báo tình trạng của giao dịch thông qua hộp thư trong game." +
                "  Nhân viên chăm sóc khách hàng sẽ liên lạc với bạn và xác nhận thông tin để trao thưởng.\n" +
                "  * Quy định về giao hàng, bảo hành:" +
                "  Sẻ áp dụng quy định giao nhận của của nhà cung cấp dịch vụ giao hàng qua đường bưu điện. Mọi chi phí giao hàng sẽ do Demo Club đảm nhận.\n" +
                "3. Từ chối trao thưởng:\n" +
                "  * Ban quản trị Demo Club sẽ từ chối trao thưởng đối với các khách hàng vi phạm Điều khoản sử dụng của Demo Club (xem trên ... )" +
                "  Mọi hành vi gian lận, lừa đảo, lợi dụng lối game sẽ bị phát hiện và khóa tài khoản vĩnh viễn." +
                "  Mọi thắc mắc xin vui lòng liên hệ số điện thoại hỗ trợ.", Assets.getInstance().labelStyleS);

        ScrollPane itemScroll = new ScrollPane(content);
        content.setSize(itemScroll.getWidth(), itemScroll.getHeight());
        content.setAlignment(Align.topLeft, Align.topLeft);
        content.setColor(Color.WHITE);
        // Without wrap, the long lines would stay on one row and need horizontal scrolling, which
        // is disabled below.
        content.setWrap(true);

        // Vertical scrolling only.
        itemScroll.setScrollingDisabled(true, false);
        itemScroll.setSize(getWidth() - 8, getHeight());
        // x works out as width minus (width minus 8) plus 5, which is always 13 whatever the
        // group's width, so the pane's right edge sits 5 inside the group.
        itemScroll.setPosition(getWidth() - itemScroll.getWidth() + 5, 0);
        addActor(itemScroll);
    }
}
