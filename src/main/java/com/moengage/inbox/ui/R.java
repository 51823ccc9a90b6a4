package com.moengage.inbox.ui;

public final class R {
	private R() {
	}

	public final static class color {
		private color() {
		}

		public static final int moe_black = 0x7f060287;

		public static final int moe_inbox_background_color = 0x7f060288;

		public static final int moe_inbox_color_accent = 0x7f060289;

		public static final int moe_inbox_color_primary = 0x7f06028a;

		public static final int moe_inbox_color_primary_dark = 0x7f06028b;

		public static final int moe_inbox_control_color = 0x7f06028c;

		public static final int moe_inbox_header_color = 0x7f06028d;

		public static final int moe_inbox_item_clicked = 0x7f06028e;

		public static final int moe_inbox_item_divider_color = 0x7f06028f;

		public static final int moe_inbox_item_unclicked = 0x7f060290;

		public static final int moe_inbox_message_color = 0x7f060291;

		public static final int moe_inbox_scroll_thumb_color = 0x7f060292;

		public static final int moe_inbox_timestamp_color = 0x7f060293;

		public static final int moe_inbox_toolbar_text_color = 0x7f060294;

		public static final int moe_inbox_transparent_color = 0x7f060295;

		public static final int moe_white = 0x7f060299;
	}

	public final static class dimen {
		private dimen() {
		}

		public static final int moe_inbox_appbar_elevation = 0x7f070183;

		public static final int moe_inbox_content_font_size = 0x7f070184;

		public static final int moe_inbox_divider_height = 0x7f070185;

		public static final int moe_inbox_empty_box_text_size = 0x7f070186;

		public static final int moe_inbox_header_font_size = 0x7f070187;

		public static final int moe_inbox_margin_divider_margin = 0x7f070188;

		public static final int moe_inbox_margin_horizontal = 0x7f070189;

		public static final int moe_inbox_margin_title_margin_bottom = 0x7f07018a;

		public static final int moe_inbox_margin_vertical = 0x7f07018b;

		public static final int moe_inbox_scrollbar_size = 0x7f07018c;

		public static final int moe_inbox_scrollbar_thumb_height = 0x7f07018d;

		public static final int moe_inbox_scrollbar_thumb_radius = 0x7f07018e;

		public static final int moe_inbox_scrollbar_thumb_width = 0x7f07018f;

		public static final int moe_inbox_tab_font_size = 0x7f070190;

		public static final int moe_inbox_time_font_size = 0x7f070191;
	}

	public final static class drawable {
		private drawable() {
		}

		public static final int moe_inbox_divider = 0x7f08021f;

		public static final int moe_inbox_item_divider = 0x7f080220;

		public static final int moe_inbox_vertical_scroller_thumb = 0x7f080221;
	}

	public final static class font {
		private font() {
		}

		public static final int roboto = 0x7f090008;
	}

	public final static class id {
		private id() {
		}

		public static final int inboxFragment = 0x7f0a034b;

		public static final int moeDate = 0x7f0a04cf;

		public static final int moeInboxEmpty = 0x7f0a04d0;

		public static final int moeInboxFragmentFrameLayout = 0x7f0a04d1;

		public static final int moeInboxRecyclerView = 0x7f0a04d2;

		public static final int moeMessage = 0x7f0a04d3;

		public static final int moeTitle = 0x7f0a04d5;

		public static final int moeToolbar = 0x7f0a04d6;
	}

	public final static class layout {
		private layout() {
		}

		public static final int moe_activity_inbox = 0x7f0d0199;

		public static final int moe_fragment_inbox = 0x7f0d019a;

		public static final int moe_inbox_item_view = 0x7f0d019b;
	}

	public final static class string {
		private string() {
		}

		public static final int moe_inbox_notification_center_empty = 0x7f13020c;

		public static final int moe_inbox_notification_title = 0x7f13020d;
	}

	public final static class style {
		private style() {
		}

		public static final int MoEInboxEmptyBoxTextStyle = 0x7f140147;

		public static final int MoEInboxHeaderTextStyle = 0x7f140148;

		public static final int MoEInboxMessageTextStyle = 0x7f140149;

		public static final int MoEInboxScrollbarStyle = 0x7f14014a;

		public static final int MoEInboxSeparatorStyle = 0x7f14014b;

		public static final int MoEInboxTheme = 0x7f14014c;

		public static final int MoEInboxTheme_NoActionBar = 0x7f14014d;

		public static final int MoEInboxTimeTextStyle = 0x7f14014e;

		public static final int MoEInboxToolbarTextStyle = 0x7f14014f;

		public static final int MoETheme_AppBarOverlay = 0x7f14016c;

		public static final int MoETheme_PopupOverlay = 0x7f14016d;
	}
}
