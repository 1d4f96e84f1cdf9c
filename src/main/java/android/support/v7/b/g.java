/*
 * Declares integer id constants, one per name, all sharing the 0x7f0a prefix in their upper half.
 * Each is a public static final int set from a literal, so the compiler copies the value into
 * every class that uses it, and changing a value here has no effect on those classes until they
 * are recompiled. Declaration order does not follow numeric order, so a new value has to be
 * checked against the whole list rather than only its neighbours.
 */
package android.support.v7.b;

/**
 * The class holds no instance state and declares no constructor, so Java supplies a public
 * no-argument one. All use goes through the static fields.
 */
public final class g {
	/**
	 * The first five values fall between 0x7f0a0077 and 0x7f0a008a, yet split_action_bar drops
	 * back to 0x7f0a0007, an early case of declaration order and value order disagreeing.
	 */
	public static final int action0 = 0x7f0a0077;
	public static final int actions = 0x7f0a0084;
	public static final int chronometer = 0x7f0a0080;
	public static final int end_padder = 0x7f0a008a;
	public static final int status_bar_latest_event_content = 0x7f0a0079;
	public static final int split_action_bar = 0x7f0a0007;
	public static final int action_bar_activity_content = 0x7f0a0000;
	public static final int action_menu_divider = 0x7f0a0002;
	public static final int action_menu_presenter = 0x7f0a0003;
	public static final int action_bar_spinner = 0x7f0a0001;
	public static final int listMode = 0x7f0a0009;
	public static final int progress_circular = 0x7f0a0005;
	public static final int progress_horizontal = 0x7f0a0006;
	public static final int home = 0x7f0a0004;
	public static final int up = 0x7f0a0008;
	/**
	 * From normal down to top the values run without gaps from 0x7f0a000a to 0x7f0a0023, one step
	 * per line, so here declaration order and value order agree.
	 */
	public static final int normal = 0x7f0a000a;
	public static final int tabMode = 0x7f0a000b;
	public static final int disableHome = 0x7f0a000c;
	public static final int homeAsUp = 0x7f0a000d;
	public static final int none = 0x7f0a000e;
	public static final int showCustom = 0x7f0a000f;
	public static final int showHome = 0x7f0a0010;
	public static final int showTitle = 0x7f0a0011;
	public static final int useLogo = 0x7f0a0012;
	public static final int add = 0x7f0a0013;
	public static final int multiply = 0x7f0a0014;
	public static final int screen = 0x7f0a0015;
	public static final int src_atop = 0x7f0a0016;
	public static final int src_in = 0x7f0a0017;
	public static final int src_over = 0x7f0a0018;
	public static final int wrap_content = 0x7f0a0019;
	public static final int beginning = 0x7f0a001a;
	public static final int end = 0x7f0a001b;
	public static final int middle = 0x7f0a001c;
	public static final int always = 0x7f0a001d;
	public static final int collapseActionView = 0x7f0a001e;
	public static final int ifRoom = 0x7f0a001f;
	public static final int never = 0x7f0a0020;
	public static final int withText = 0x7f0a0021;
	public static final int bottom = 0x7f0a0022;
	public static final int top = 0x7f0a0023;
	/**
	 * No field in this class takes a value from 0x7f0a0024 through 0x7f0a0032; the next lowest
	 * after top is action_bar_title at 0x7f0a0033.
	 */
	public static final int list_item = 0x7f0a003a;
	public static final int title_template = 0x7f0a0041;
	public static final int buttonPanel = 0x7f0a003d;
	public static final int topPanel = 0x7f0a0040;
	public static final int parentPanel = 0x7f0a003f;
	public static final int contentPanel = 0x7f0a0043;
	public static final int scrollIndicatorUp = 0x7f0a0044;
	public static final int scrollView = 0x7f0a0045;
	public static final int textSpacerNoButtons = 0x7f0a0046;
	public static final int scrollIndicatorDown = 0x7f0a0047;
	public static final int customPanel = 0x7f0a0048;
	public static final int custom = 0x7f0a0049;
	public static final int expanded_menu = 0x7f0a004a;
	/**
	 * checkbox, radio and shortcut hold 0x7f0a004b, 0x7f0a004d and 0x7f0a004c, so radio is
	 * declared before a smaller value.
	 */
	public static final int checkbox = 0x7f0a004b;
	public static final int radio = 0x7f0a004d;
	public static final int shortcut = 0x7f0a004c;
	public static final int submenuarrow = 0x7f0a004e;
	public static final int action_bar = 0x7f0a0054;
	public static final int action_bar_container = 0x7f0a0053;
	public static final int action_context_bar = 0x7f0a0055;
	public static final int action_bar_root = 0x7f0a004f;
	public static final int decor_content_parent = 0x7f0a0052;
	public static final int action_mode_bar_stub = 0x7f0a0050;
	public static final int action_mode_bar = 0x7f0a0051;
	public static final int spacer = 0x7f0a003e;
	public static final int icon = 0x7f0a003b;
	public static final int title = 0x7f0a003c;
	public static final int activity_chooser_view_content = 0x7f0a0036;
	public static final int expand_activities_button = 0x7f0a0037;
	public static final int image = 0x7f0a0038;
	public static final int default_activity_button = 0x7f0a0039;
	public static final int action_mode_close_button = 0x7f0a0035;
	public static final int action_bar_title = 0x7f0a0033;
	public static final int action_bar_subtitle = 0x7f0a0034;
	public static final int alertTitle = 0x7f0a0042;
	/**
	 * edit_query through select_dialog_listview run consecutively from 0x7f0a0056 to 0x7f0a0062 in
	 * declaration order.
	 */
	public static final int edit_query = 0x7f0a0056;
	public static final int search_bar = 0x7f0a0057;
	public static final int search_badge = 0x7f0a0058;
	public static final int search_button = 0x7f0a0059;
	public static final int search_edit_frame = 0x7f0a005a;
	public static final int search_mag_icon = 0x7f0a005b;
	public static final int search_plate = 0x7f0a005c;
	public static final int search_src_text = 0x7f0a005d;
	public static final int search_close_btn = 0x7f0a005e;
	public static final int submit_area = 0x7f0a005f;
	public static final int search_go_btn = 0x7f0a0060;
	public static final int search_voice_btn = 0x7f0a0061;
	public static final int select_dialog_listview = 0x7f0a0062;
	/**
	 * The remaining fields use values between 0x7f0a0074 and 0x7f0a0089 in mixed order. Together
	 * with action0 and its neighbours above, nothing here falls in 0x7f0a0063 through 0x7f0a0073.
	 */
	public static final int notification_background = 0x7f0a0083;
	public static final int icon_group = 0x7f0a0085;
	public static final int time = 0x7f0a007f;
	public static final int right_side = 0x7f0a007e;
	public static final int cancel_action = 0x7f0a0078;
	public static final int action_divider = 0x7f0a007b;
	public static final int action_image = 0x7f0a0075;
	public static final int action_text = 0x7f0a0076;
	public static final int info = 0x7f0a0081;
	public static final int media_actions = 0x7f0a007a;
	public static final int notification_main_column = 0x7f0a007d;
	public static final int notification_main_column_container = 0x7f0a007c;
	public static final int right_icon = 0x7f0a0082;
	public static final int action_container = 0x7f0a0074;
	public static final int line1 = 0x7f0a0086;
	public static final int line3 = 0x7f0a0088;
	public static final int text = 0x7f0a0089;
	public static final int text2 = 0x7f0a0087;
}
