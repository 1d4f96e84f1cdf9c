/*
 * Builds a fixed-size 615 by 365 panel with a horizontally scrolling strip of ten game tab buttons
 * along the top and a vertically scrolling, word-wrapped label below it that shows one of ten
 * rules texts. The constructor creates and styles the buttons, lays them out in a single table
 * row, and builds both scroll panes. It then fills the rulesTexts array and shows entry 8, with
 * the Tai Xiu tab pre-selected to match. showRules swaps the label text by index, while rulesText
 * returns a text without displaying it. Both read the same array, so valid indices are 0 to 9.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import app.assets.Assets;
import app.game.widget.ActionButton;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * As a plain Group it does no layout of its own, so every child is placed with explicit setSize
 * and setPosition calls in the constructor.
 */
final class GameRulesPanel extends Group {

	/**
	 * Stored, and the same instance is handed to every tab button at construction; this class does
	 * not call it itself.
	 */
	final SupportDialog listener;
	/**
	 * Package-private so code in this package can reach the tabs; each of the ten is assigned once
	 * in the constructor and never reassigned in this class.
	 */
	ActionButton pokerButton;
	ActionButton liengButton;
	ActionButton mauBinhButton;
	ActionButton xiToButton;
	ActionButton baCayButton;
	ActionButton tienLenButton;
	ActionButton phomButton;
	ActionButton samButton;
	ActionButton taiXiuButton;
	ActionButton xocDiaButton;
	/**
	 * Holds the ten tabs in one row; it is the widget of gameScrollPane, not a direct child of the
	 * panel.
	 */
	private Table buttonTable;
	private ScrollPane gameScrollPane;
	private ScrollPane rulesScrollPane;
	private Label rulesLabel;
	/**
	 * Ten entries filled near the end of the constructor; an index into this array is the only
	 * link between a tab and its text in this class.
	 */
	private String[] rulesTexts;

	public GameRulesPanel(SupportDialog listener) {
		super();

		this.listener = listener;
		// Looked up once and shared by all ten buttons: contentPanelSL is each button's normal
		// image and contentPanelNS its selected image. TextureAtlas.findRegion returns null when
		// no region has the given name.
		TextureAtlas.AtlasRegion contentPanelNS = Assets.getInstance().atlasMain.findRegion("btn_luatchoi_bat");
		TextureAtlas.AtlasRegion contentPanelSL = Assets.getInstance().atlasMain.findRegion("btn_luatchoi_tat");

		// Every child size and position below is derived from these two values, so changing them
		// moves the whole layout. The origin at the centre (307.5, 182.5) only affects scaling and
		// rotation of the panel.
		setSize(615f, 365f);
		setOrigin(getWidth() / 2, getHeight() / 2);

		// create buttons
		buttonTable = new Table();
		// Every tab gets the same label font, white text colour, normal image and listener, and
		// only the subclass and caption differ. Each tab is also given this panel. Each
		// setSelectedDrawable call builds its own TextureRegionDrawable over the shared region.
		pokerButton = new ContactTabButton(this, "Poker", contentPanelSL,
				Assets.getInstance().fontH, Color.WHITE, listener);
		pokerButton.setSelectedDrawable(new TextureRegionDrawable(contentPanelNS));
		liengButton = new MailTabButton(this, "Liêng", contentPanelSL,
				Assets.getInstance().fontH, Color.WHITE, listener);
		liengButton.setSelectedDrawable(new TextureRegionDrawable(contentPanelNS));
		mauBinhButton = new FilterChipTab6(this, "Mậu Binh", contentPanelSL,
				Assets.getInstance().fontH, Color.WHITE, listener);
		mauBinhButton.setSelectedDrawable(new TextureRegionDrawable(contentPanelNS));
		xiToButton = new FilterChipTab3(this, "Xì Tố", contentPanelSL,
				Assets.getInstance().fontH, Color.WHITE, listener);
		xiToButton.setSelectedDrawable(new TextureRegionDrawable(contentPanelNS));
		baCayButton = new FilterChipTab5(this, "Ba Cây", contentPanelSL,
				Assets.getInstance().fontH, Color.WHITE, listener);
		baCayButton.setSelectedDrawable(new TextureRegionDrawable(contentPanelNS));
		tienLenButton = new FilterChipTab0(this, "Tiến Lên", contentPanelSL,
				Assets.getInstance().fontH, Color.WHITE, listener);
		tienLenButton.setSelectedDrawable(new TextureRegionDrawable(contentPanelNS));
		phomButton = new FilterChipTab1(this, "Phỏm", contentPanelSL,
				Assets.getInstance().fontH, Color.WHITE, listener);
		phomButton.setSelectedDrawable(new TextureRegionDrawable(contentPanelNS));
		samButton = new FilterChipTab7(this, "Sâm", contentPanelSL,
				Assets.getInstance().fontH, Color.WHITE, listener);
		samButton.setSelectedDrawable(new TextureRegionDrawable(contentPanelNS));
		taiXiuButton = new FilterChipTab8(this, "Tài Xỉu", contentPanelSL,
				Assets.getInstance().fontH, Color.WHITE, listener);
		taiXiuButton.setSelectedDrawable(new TextureRegionDrawable(contentPanelNS));
		xocDiaButton = new FanpageTabButton(this, "Xóc Đĩa", contentPanelSL,
				Assets.getInstance().fontH, Color.WHITE, listener);
		xocDiaButton.setSelectedDrawable(new TextureRegionDrawable(contentPanelNS));

		// Exactly one tab starts selected, and it matches showRules(8) at the end of the
		// constructor; if the initial text index changes, keep this selection in step with it.
		taiXiuButton.setSelected(true, false);
		pokerButton.setSelected(false, false);
		liengButton.setSelected(false, false);
		mauBinhButton.setSelected(false, false);
		xiToButton.setSelected(false, false);
		baCayButton.setSelected(false, false);
		tienLenButton.setSelected(false, false);
		phomButton.setSelected(false, false);
		samButton.setSelected(false, false);
		xocDiaButton.setSelected(false, false);

		// Puts each button's content at y = 6 inside its button. The same offset is applied to all
		// ten so the captions line up across the strip.
		pokerButton.buttonContent.setY(6);
		liengButton.buttonContent.setY(6);
		mauBinhButton.buttonContent.setY(6);
		xiToButton.buttonContent.setY(6);
		baCayButton.buttonContent.setY(6);
		tienLenButton.buttonContent.setY(6);
		phomButton.buttonContent.setY(6);
		samButton.buttonContent.setY(6);
		xocDiaButton.buttonContent.setY(6);
		taiXiuButton.buttonContent.setY(6);

		// Table.add without row() keeps every cell on one row, so this order, not the field order,
		// is the left-to-right order of the tabs. Tai Xiu is first, so the pre-selected tab is
		// visible without scrolling.
		buttonTable.add(taiXiuButton);
		buttonTable.add(xocDiaButton);
		buttonTable.add(tienLenButton);
		buttonTable.add(samButton);
		buttonTable.add(mauBinhButton);
		buttonTable.add(phomButton);
		buttonTable.add(liengButton);
		buttonTable.add(pokerButton);
		buttonTable.add(xiToButton);
		buttonTable.add(baCayButton);

		// Only horizontal scrolling is enabled (x not disabled, y disabled), so a row wider than
		// 615 can be dragged sideways while the strip stays fixed vertically.
		gameScrollPane = new ScrollPane(buttonTable);
		gameScrollPane.setScrollingDisabled(false, true);
		// The strip is as wide as the panel and as tall as one tab, taken from tienLenButton. It
		// sits flush with the top edge: x = 615/2 - 615/2 = 0 and y = 365 - tab height.
		gameScrollPane.setSize(getWidth(), tienLenButton.getHeight());
		gameScrollPane.setPosition(getWidth() / 2 - gameScrollPane.getWidth()
				/ 2, getHeight() - gameScrollPane.getHeight());
		addActor(gameScrollPane);

		// Starts empty; the real text is set by showRules once the array has been filled.
		rulesLabel = new Label("", Assets.getInstance().labelStyleS);

		rulesScrollPane = new ScrollPane(rulesLabel);
		// The pane is 605 by 320, centred horizontally at x = (615 - 605)/2 = 5, and rests on the
		// bottom edge. Its top is at 320, leaving 45 units for the tab strip, so the two panes do
		// not overlap as long as a tab is at most 45 tall.
		rulesScrollPane.setSize(getWidth() - 10, getHeight() - 45);
		rulesScrollPane.setPosition(
				getWidth() / 2 - rulesScrollPane.getWidth() / 2, 0);
		// This is the opposite setting from the tab strip: vertical scrolling only. Wrapped text
		// grows downward, and long rules scroll instead of widening the pane.
		rulesScrollPane.setScrollingDisabled(true, false);

		// Sizing the label to the pane gives wrapping a width of 605 at which to break lines.
		rulesLabel.setSize(rulesScrollPane.getWidth(),
				rulesScrollPane.getHeight());
		// top-left alignment
		rulesLabel.setAlignment(10, 10);
		// Both alignment arguments above are 10, which is libGDX Align.top (2) | Align.left (8).
		// The first applies to the label as a whole and the second to each line, so with wrap on
		// the text starts at the top-left corner.
		rulesLabel.setColor(Color.WHITE);
		rulesLabel.setWrap(true);

		// Added after the tab strip, so it is drawn on top of it wherever the two would overlap.
		addActor(rulesScrollPane);

		// Every slot is filled before any read. showRules at the end of the constructor depends on
		// this, since it would throw NullPointerException if called before this array exists.
		rulesTexts = new String[10];
		// Each entry is plain text with \n line breaks, and the wrapping label displays it exactly
		// as stored.
		rulesTexts[0] = "* Rác : là những lá bài riêng lẻ không thể kết hợp với lá bài còn lại. Một lá bài rác chỉ có thể được mang ra đánh thắng một lá bài rác khác khi nó có giá trị cao hơn lá bài kia, hoặc cùng giá trị với bài kia nhưng có nước bài cao hơn\n* Đôi : 2 quân bài có cùng giá trị như nhau. Đôi bài đánh thắng một đôi bài khác khi nó có giá trị cao hơn đôi bài kia, hoặc cùng giá trị với đôi bài kia nhưng có nước bài cao hơn.\n* Sám cô (Bộ ba) : 3 quân bài cùng giá trị như nhau. Sám cô có thể đánh thắng một Sám cô khác khi nó có giá trị cao hơn Sám cô kia, hoặc cùng giá trị với Sám cô kia nhưng có nước bài cao hơn.\n* Sảnh: 3 quân bài hay nhiều quân bài hợp thành một dãy số liên tiếp. Một Sảnh có thể đánh thắng một Sảnh khác khi nó có giá trị cao hơn Sảnh kia, hoặc cùng giá trị với Sảnh kia nhưng có nước bài cao hơn.\n* Tập hợp đặc biệt: Tứ quý :4 quân bài cùng giá trị như nhau. Một Tứ quý có thể đánh thắng một Tứ quý khác khi nó có giá trị cao hơn Tứ quý kia.\n* 3Đôi thông : 6 quân bài hợp thành một dãy liên tiếp của 3 đôi. 3 Đôi thông có thể đánh thắng 3 Đôi thông khác khi nó có giá trị cao hơn 3 Đôi thông kia, hoặc cùng giá trị với 3 Đôi thông kia nhưng có nước bài cao hơn.\n* 4 Đôi thông: 8 quân bài hợp thành một dãy liên tiếp của 4 đôi.Cách thắng cũng giống như 3 Đôi thông. 5 Đôi thông: 10 quân bài hợp thành một dãy liên tiếp của 5 đôi.Cách thắng cũng giống như 3 Đôi thông. 6 Đôi thông: 12 quân bài hợp thành một dãy liên tiếp của 6 đôi. Cách thắng cũng giống như 3 Đôi thông.\n* Những kết hợp đặc biệt này có khả năng đánh thắng (thường gọi là chặt lá bài(hay kết hợp) lớn nhất là 2 (thường gọi Heo):\n* 3 Đôi thông được chặt một heo, và chặt chồng lên 3 đôi thông nhỏ hơn nó (nhưng phải theo vòng chơi).\n* Tứ quý được chặt một heo hoặc một đôi heo, chặt chồng lên 3 đôi thông bất kì, chặt chồng lên tứ quý nhỏ hơn nó (nhưng phải theo vòng chơi).\n* 4 Đôi thông được chặt một heo hoặc một đôi heo, chặt chồng lên 3 đôi thông, chặt chồng lên tứ quý, chặt chồng lên 4 đôi thông nhỏ hơn nó (tự do, không phải theo vòng chơi).\n* Chặt chồng cuối cùng là tổng kết tất cả các hành vi chặt trước đó. Người bị chặt sau cùng sẽ phải chịu toàn bộ tiền chặt.\n CÁC TRƯỜNG HỢP TỚI TRẮNG\n* Nếu một người có bộ Sảnh Rồng, 5 đôi thông liền nhau, 6 đôi thường, tứ quý 2 thì được xử Tới Trắng, Những người còn lại phải trả số  tương ứng với số lá là 13x2 = 26 lá (nhưng không tính thối hai và các trường hợp đặc biệt)\n* Nếu một người đánh hết 13 lá bài của mình mà những người còn lại chưa đánh được lá bài nào thì người đó được xử Tới Trắng, Những người còn lại phải trả số  tương ứng với số lá là 13x2 = 26 lá (đồng thời tính thối hai và các trường hợp đặc biệt)\n* Ở ván bài đầu tiên của một bàn/ phòng, nếu người chơi có Tứ Quý 3 tính thắng trắng \n* Nếu có nhiều trường hợp Tới Trắng ở ván đầu tiên thì người nào có 3 Bích sẽ được xử thắng. Trong các ván khác, người nào có lượt đánh trước sẽ được xử thắng\n TỈ LỆ CỘNG TRỪ TIỀN\n* Căn cứ vào số lá bài còn lại trên tay mỗi người khi có người về nhất hoặc tới trắng.\n* Số lá bài bị phạt được tính bởi số lá bài bình thường và số lá bài đặc biệt quy đổi ra.\n* Cách quy đổi lá bài đặc biệt ra lá bài bình thường như sau:\n - 3 Bích           5 lá bài bình thường\n - 2 Đen            5 lá bài bình thường\n - 2 Đỏ             10 lá bài bình thường\n - 3 Đôi Thông      10 lá bài bình thường\n - Tứ Quý           20 lá bài bình thường\n - 4 Đôi Thông      30 lá bài bình thường\n * Nếu người chơi đánh 3 bích cuối cùng để về nhất thì nhân 3 số lá bài trên tay của người chơi +  số lá bài của các trường hợp đặc biệt.\n";
		rulesTexts[1] = "* Một người có 10 quân và những người còn lại nhận 9 quân bài. Phần còn lại của bộ bài đặt vào giữa bàn\n* Người đi đầu (người có 10 quân) bỏ đi 1 lá bài rác trên tay của mình. Người kế tiếp có thể ăn lá bài đó nếu nó có thể hợp với bài trên tay thành một phỏm.\n* Nếu người kế tiếp không thể ăn hay không muốn ăn lá bài rác người tay trên đánh xuống, người đó phải nhận thêm 1 lá bài từ bộ bài ở giữa bàn.\n* Ván bài kết thúc khi có một người ù (Số lá bài trên tay người chơi có thể sắp xếp thành phỏm và không thừa lá bài nào, hoặc tương đương với sau khi hạ hết phỏm người đó còn 0 điểm).\n* Nếu không có ai ù, ván bài sẽ kết thúc sau 4 vòng đánh. Trước khi vứt đi lá bài rác trong vòng 4, người chơi cần trình tất cả những phỏm mình có cho mọi người biết.";
		rulesTexts[2] = "- Bắt đầu mỗi ván bài, mỗi người chơi sẽ được chia 2 lá bài, người chơi chỉ có thể thấy 2 lá bài của mình, chúng được gọi là hole card.\n- Sau đó lần lượt 5 lá bài tiếp theo sẽ được chia làm ba đợt và hiển thị trên bàn, 5 lá này đều được mở ra và mọi người đều có thể thấy nó, và chúng được gọi là community card. Đợt chia bài community cards đầu tiên sẽ là 3 lá, đợt thứ 2 và đợt chia cuối cùng, mỗi đợt là 1 lá. Và qua mỗi đợt đó, người chơi sẽ có quyền đặt cược, như vậy tính cả vòng đầu tiên, khi chỉ mới có 2 lá bài, là tổng cộng sẽ có 4 vòng cược cho các người chơi, các vòng này được gọi là betting round.";
		rulesTexts[3] = "Game sử dụng bộ bài 52 lá (từ bộ tứ 7 đến bộ tứ A).\n+ Thứ tự đánh bài ngược chiều kim đồng hồ\n+ Sau khi bắt đầu, bài sẽ được chia cho mỗi người trong phòng 2 cây và mỗi người sẽ được quyền lựa chọn 1 lá bài ngửa ra, còn 1 lá úp xuống\n+ Tố tất cả: cược tất cả tiền bạn có. Số tiền này không vượt quá mức cược tối đa.\n+ Theo: Khi bạn nhấn Theo, bạn sẽ cược thêm số tiền bằng với số tiền người trước đã Tố.\n+ Úp bỏ: Trong trường hợp bài của bạn quá yếu so với đối phương hoặc bạn muốn bỏ cuộc, bạn có thể sử dụng nút Úp bỏ. Lúc này bạn sẽ bị mất số gold mà mình đã đặt cược.\n+ Sau khi mỗi người đã có đủ 5 lá, người có bộ bài lớn nhất sẽ là người thắng\n+ Trong trường hợp hai người chơi có bộ bài giống hệt nhau về số, trật tự chất của bài Bridge sẽ quyết định: Bích > Cơ > Rô > Tép/Chuồn";
		rulesTexts[4] = "- Phải có ít nhất từ 2 người chơi để tham gia chơi Liêng. Trước khi chia bài, tất cả người chơi sẽ bỏ ra một số tiền bằng nhau (Tiền sàn).\n- Mỗi người chơi sẽ được chia 3 lá và ba lá bài này đối thủ không hề biết trước.\n- Sau đó người chơi bắt đầu đặt cược. Chỉ có một vòng cược duy nhất.\n- Sau khi mọi người đặt tiền cược, người nào có bộ bài mang giá trị cao nhất sẽ là người thắng cuộc.\nNgoài việc ăn khi tố bình thường nếu người chơi lên sáp thì mỗi nhà phải trả cho người lên sáp gấp 3 lần số tiền bàn cược ";
		rulesTexts[5] = "- Bộ bài Game 3 cây Online gồm 36 cây sau khi loại bỏ các quân bài 10, J(bồi), Q(đầm), K(già).\n- Số lượng người chơi giới hạn: từ 2 đến 12 người.\n- Sau khi người chơi đặt cược, ván bài được bắt đầu.\n- Mỗi người chơi được chia lần lượt 3 quân bài ngẫu nhiên, tính tổng điểm 3 lá bài và trừ đi bội số của 10 (lấy phân lẻ) làm kết quả so sánh.\n- Nếu điểm bằng nhau sẽ so sánh từng quân bài của hai bên. Trước tiên là so theo chất theo thứ tự Rô, Cơ, Tép, Bích. Sau đó so theo con số của chất, lớn ăn bé. Trường hợp đặc biệt, bài có Át rô là bài có chất cao nhất\nĐánh tới : Nếu người chơi có bài tổng điểm là 8, 9, 10 sẽ được hoặc thua 1 số tiền gấp đôi số tiền đã đặt. \n- Mười Át rô nhân 3 số tiền đã đặt.\n- Sáp nhân 4 số tiền đã đặt. ";
		rulesTexts[6] = "- Người chơi có 60s để sắp xếp bài của mình trước khi đọ bài với những người chơi còn lại trong ván chơi đánh bài mậu binh.\n- Mỗi người chơi sẽ được chia 13 lá bài, được chia thành 3 chi. Chi đầu và giữa gồm 5 lá bài. Chi cuối gồm 3 lá bài.\n- Yêu cầu người chơi đánh bài mậu binh phải sắp xếp sao cho chi trước mạnh hơn chi sau. Nếu người chơi đánh bài không tuân thủ đúng quy tắc rất dễ bị hệ thống đánh dấu là Binh Lủng tương đương với ván bài sập làng.";
		rulesTexts[7] = "\n1. Sơ lược về game:\nSâm là game bài dành cho 2-4 người chơi. Mỗi người sẽ được chia 10 lá bài. Ván bài kết thúc khi có một người hết bài, người thắng ăn hết tiền của những người còn lại.\nTrong game Sâm bộ bài không phân biệt chất Cơ, Rô, Tép, Bích.\nBộ bài có giá trị bé đến lớn như sau: 3, 4, 5, 6, 7, 8, 9, 10, J, Q, K, A, 2. 3 là bé nhất, 2 là lớn nhất.\n\nCác bộ bài trong game Sâm:\n-Đôi: 2 quân bài cùng giá trị: 33, 44, 77\n-Xám cô:3 cây cùng giá trị: 777\n-Sảnh: Có 3 cây trở lên có giá trị liên tiếp: 345, 5678\n-Tứ quý: 4 cây cùng giá trị\nHệ thống sẽ chọn ngẫu nhiên người đánh trước, nếu không có ai báo sâm. Từ ván thứ 2 trở đi, người thắng ván trước sẽ được đánh trước. Lượt chơi theo ngược chiều kim đồng hồ. Bắt đầu ván bài người chơi được quyền báo Sâm.\n\n2. Cách đánh\n\nNhững ngươi chơi khác sẽ chặt để cướp lượt hoặc thôi bỏ lượt. Khi người chơi đánh ra 1 lá bài/1 bộ bài, người chơi tiếp theo sẽ phải chặt bằng 1 lá bài/1 bộ bài có giá trị mạnh hơn. Người nào thắng ở lượt đó sẽ bắt đầu đánh lượt mới. Người chơi đã bỏ lượt có thể đánh tiếp nếu chặt được 2.\nNgười hết bài đầu tiên sẽ thắng.\n\n3. Luật chặt\nCác loại bài giá trị lớn hơn, có thể chặt các loại bài nhỏ hơn\nSảnh QKA,JQKA là lớn nhất. Không có sảnh KA2, QKA2,...\nTrường hợp đặc biệt: Tứ quý>2\n\n4. Báo Sâm\nSau khi chia bài người chơi có thế lựa chọn báo Sâm. Người báo Sâm nhanh nhất sẽ được đánh đầu tiên.\nNgười báo Sâm, nếu có thể đánh hết lá bài mà không bị ai chặn thì sẽ báo Sâm thành công.\nNếu người báo Sâm bị chặn trước khi hết bài thì sẽ báo Sâm không thành công.\nNếu không báo Sâm thì lượt chơi sẽ bắt đầu từ nhà cái như bình thường.* Tỉ Lệ Tính Tiền Các Cược Đặc Biệt Như Sau:\n - Tứ quý chặt 2 = 10 lá \n - Thối 2  nhân 10 lá + số cây bài bình thường trên tay  \n - Thối tứ quý nhân 20 lá + số cây bài bình thường trên tay\n";
		rulesTexts[8] = "Bước 1: Chọn nút Dự đoán Tài hoặc Xỉu*\nBước 2: Nhập số Xu muốn dự đoán\nBước 3: Chọn nút Đồng ý để xác nhận**\nBước 4: Theo dõi kết quả để biết Thắng hay Thua***\n\n(*)Tài  =>11 điểm, Xỉu=<10 điểm\n(**)Cách chơi game:\n+ Tham gia dự đoán phiên chơi về tài hoặc xỉu\n+ Khi kết thúc thời gian lựa chọn, nếu số Xu hai bên chênh lệch, số chênh lệch sẽ được hoàn trả lại cho người chơi (ưu tiên người chơi dự đoán sớm hơn)\n+Người chơi dự đoán tối thiểu là 50Xu và tối đa là số dư tài khoản\n(***)Trả thưởng khi có kết quả \n+ Hệ thống tính phí 2% số Xu dựa trên tiền thắng\n+ Có thể chọn nút (!) để xem lịch sử giao dịch\nVD: Khi game có 1000 Xu bên Tài  - 900 Xu bên Xỉu A chọn 200 Xu bên Xỉu, sau đó B chọn 200 Xu bên Xỉu -> hết giờ chọn cược hệ thống trả lại 200 Xu cho bên B, 100 Xu cho bên A (để tổng Xu hai bên đạt 1000 Xu ). Kết quả bên Xỉu -> A thắng nhận được (100x2) - (100x2%) = 198Xu)\n";
		rulesTexts[9] = " Luật chơi xóc đĩa:\n1. Hệ thống làm nhà cái:\nNgười chơi vào bàn, nhà cái sẽ xóc đĩa, trong khoảng thời gian 20s người chơi có thể đặt cược vào các cửa:\n+ Chẵn (1x1)\n+ Lẻ (1x1)\n+ Tứ chẵn (1x10)\n+ Tứ lẻ (1x10)\n+ 3 trắng 1 đỏ (1x3)\n+ 3 đỏ 1 trắng (1x3).\n- Thế nào là chẵn: Kết quả có 2 vị (xúc xắc) úp và 2 vị ngửa hoặc 4 vị úp hoặc 4 vị ngửa. Có thể phân biệt úp, ngửa bằng màu sắc của con xúc xắc.\n- Thế nào là lẻ: Kết quả có 1 con úp, 3 con ngửa hoặc 1 con ngửa, 3 con úp.\n2. Người chơi làm nhà cái:\n- 20s đầu tiên: hệ thống sẽ xóc dĩa, để cho người chơi đặt cược, hủy cược, đặt gấp đôi, chọn mức cược.\n- 10s tiếp theo là thời gian dành cho người chơi là nhà cái có thể chọn 1 trong các lựa chọn sau: bán cửa chẵn, bán cửa lẻ, cân hết.\nNhư nào gọi là bán cửa chẵn, bán cửa lẻ, cân hết???\n+ Bán cửa chẵn/lẻ là: nhà cái bán hết cửa lẻ để trả lại tiền cho người chơi, không ôm cửa đó nữa. Trong trường hợp về cửa đó cũng không được ăn.\n+ Cân hết: nhà cái cân hết nghĩa là: số tiền cược của người chơi cùng đặt vào cửa nào không về nhà cái sẽ được thu hết, số tiền ở cửa thắng thì trả cho người chơi.\n- Trường hợp tổng số tiền thắng/thua trong ván vượt quá số tiền của nhà cái đang có thì nhà cái chỉ được nhận/mất đi số tiền mà nhà cái đang có. Số tiền còn lại hệ thống sẽ tự cân.\n- Khi số tiền của người chơi làm nhà cái nhỏ hơn số tiền min để làm nhà cái, thì người chơi đó sẽ không được làm nhà cái nữa và nhận được alert thông báo: “bạn không đủ tiền để làm nhà cái, cần ít nhất xxx tiền để làm nhà cái của bàn cược xxx Xu";
		
		// Runs last because it reads rulesTexts. Index 8 matches the tab selected earlier, so the
		// first view is consistent.
		showRules(8);// tai xiu
	}

	/**
	 * Replaces the whole label text. An index outside 0 to 9 throws ArrayIndexOutOfBoundsException
	 * before setText runs, so the current text stays in place. Tab selection is not changed here.
	 */
	public final void showRules(int index) {
		rulesLabel.setText(rulesTexts[index]);
	}

	/** The text of page index (GameRules maps a game to its page). */
	final String rulesText(int index) {
		// Has the same bounds as showRules; it returns the stored string without touching the
		// label or the selection.
		return rulesTexts[index];
	}

}
