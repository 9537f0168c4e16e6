package com.calviria.rescue;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int gc_black=0x7f060004;
        public static final int gc_gray=0x7f060003;
        public static final int gc_green=0x7f060000;
        public static final int gc_light_green=0x7f060001;
        public static final int gc_white=0x7f060002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int auth_follow_cb_chd=0x7f020000;
        public static final int auth_follow_cb_unc=0x7f020001;
        public static final int auth_title_back=0x7f020002;
        public static final int btn_back_nor=0x7f020003;
        public static final int btn_cancel_back=0x7f020004;
        public static final int edittext_back=0x7f020005;
        public static final int egame_sdk_btn_close_selector=0x7f020006;
        public static final int egame_sdk_btn_green_selector=0x7f020007;
        public static final int egame_sdk_btn_grey_selector=0x7f020008;
        public static final int egame_sdk_egame_logo=0x7f020009;
        public static final int egame_sdk_icon_arrow_right=0x7f02000a;
        public static final int egame_sdk_icon_pay_alipay=0x7f02000b;
        public static final int egame_sdk_icon_pay_more=0x7f02000c;
        public static final int egame_sdk_icon_pay_phone=0x7f02000d;
        public static final int egame_sdk_list_item_selector=0x7f02000e;
        public static final int egame_sdk_popup_btn_close_normal=0x7f02000f;
        public static final int egame_sdk_popup_btn_close_pressed=0x7f020010;
        public static final int egame_sdk_popup_btn_green_normal=0x7f020011;
        public static final int egame_sdk_popup_btn_green_pressed=0x7f020012;
        public static final int egame_sdk_popup_btn_grey_normal=0x7f020013;
        public static final int egame_sdk_popup_btn_grey_pressed=0x7f020014;
        public static final int egame_sdk_popup_dotted_line=0x7f020015;
        public static final int egame_sdk_popup_import_box=0x7f020016;
        public static final int egame_sdk_popup_loading=0x7f020017;
        public static final int egame_sdk_popup_orange_bg=0x7f020018;
        public static final int egame_sdk_popup_parting=0x7f020019;
        public static final int egame_sdk_popup_title=0x7f02001a;
        public static final int egame_sdk_popup_white_bg=0x7f02001b;
        public static final int egame_sdk_pressed=0x7f02001c;
        public static final int egame_sdk_progress_loading_style=0x7f02001d;
        public static final int gc_anim_title=0x7f02001e;
        public static final int gc_arrow_big=0x7f02001f;
        public static final int gc_arrow_little=0x7f020020;
        public static final int gc_arrow_text=0x7f020021;
        public static final int gc_center_about=0x7f020022;
        public static final int gc_center_edit=0x7f020023;
        public static final int gc_center_gameshare=0x7f020024;
        public static final int gc_center_help=0x7f020025;
        public static final int gc_center_look=0x7f020026;
        public static final int gc_center_online_service=0x7f020027;
        public static final int gc_center_recharge=0x7f020028;
        public static final int gc_center_safely=0x7f020029;
        public static final int gc_center_save=0x7f02002a;
        public static final int gc_center_transaction_details=0x7f02002b;
        public static final int gc_contract_press=0x7f02002c;
        public static final int gc_default_icon=0x7f02002d;
        public static final int gc_drag_hide=0x7f02002e;
        public static final int gc_edit_del=0x7f02002f;
        public static final int gc_exit_share=0x7f020030;
        public static final int gc_game_service_tel=0x7f020031;
        public static final int gc_gamehall=0x7f020032;
        public static final int gc_icon_extend=0x7f020033;
        public static final int gc_icon_shrink=0x7f020034;
        public static final int gc_member_green=0x7f020035;
        public static final int gc_member_yellow=0x7f020036;
        public static final int gc_more_game=0x7f020037;
        public static final int gc_notification_icon=0x7f020038;
        public static final int gc_online_service_logo=0x7f020039;
        public static final int gc_piccode=0x7f02003a;
        public static final int gc_piccode_refresh=0x7f02003b;
        public static final int gc_recharge_sale=0x7f02003c;
        public static final int gc_recommend_flow_two=0x7f02003d;
        public static final int gc_recommend_hall=0x7f02003e;
        public static final int gc_share_qq=0x7f02003f;
        public static final int gc_share_sina=0x7f020040;
        public static final int gc_share_sms=0x7f020041;
        public static final int gc_share_weixin_timeline=0x7f020042;
        public static final int gc_share_weixinfriend=0x7f020043;
        public static final int gc_sound_off=0x7f020044;
        public static final int gc_sound_on=0x7f020045;
        public static final int gc_start_cmcc=0x7f020046;
        public static final int gc_start_game=0x7f020047;
        public static final int gc_start_login=0x7f020048;
        public static final int gc_start_logo=0x7f020049;
        public static final int gc_step_focused=0x7f02004a;
        public static final int gc_step_unfocus=0x7f02004b;
        public static final int gc_title_arrow=0x7f02004c;
        public static final int gc_title_exit=0x7f02004d;
        public static final int gc_title_logo=0x7f02004e;
        public static final int gc_user_center=0x7f02004f;
        public static final int gc_window=0x7f020050;
        public static final int gray_point=0x7f020051;
        public static final int ic_launcher=0x7f020052;
        public static final int img_cancel=0x7f020053;
        public static final int logo_facebook=0x7f020054;
        public static final int logo_sharesdk=0x7f020055;
        public static final int logo_twitter=0x7f020056;
        public static final int logo_wechat=0x7f020057;
        public static final int logo_wechatmoments=0x7f020058;
        public static final int man=0x7f020059;
        public static final int pin=0x7f02005a;
        public static final int share_tb_back=0x7f02005b;
        public static final int share_vp_back=0x7f02005c;
        public static final int ssdk_auth_title_back=0x7f02005d;
        public static final int ssdk_back_arr=0x7f02005e;
        public static final int ssdk_logo=0x7f02005f;
        public static final int ssdk_title_div=0x7f020060;
        public static final int title_back=0x7f020061;
        public static final int title_shadow=0x7f020062;
        public static final int white_point=0x7f020063;
    }
    public static final class id {
        public static final int action_settings=0x7f0a002c;
        public static final int alipay=0x7f0a000e;
        public static final int alipay_layout=0x7f0a0022;
        public static final int close=0x7f0a0002;
        public static final int confirm=0x7f0a0009;
        public static final int custom_service=0x7f0a002b;
        public static final int fee_info_layout=0x7f0a0003;
        public static final int fee_tip=0x7f0a0008;
        public static final int fee_two_layout=0x7f0a0010;
        public static final int game_name_text=0x7f0a0004;
        public static final int icon_alipay=0x7f0a0023;
        public static final int icon_more=0x7f0a0027;
        public static final int icon_phone=0x7f0a001f;
        public static final int input=0x7f0a0013;
        public static final int line=0x7f0a002a;
        public static final int list_layout=0x7f0a001d;
        public static final int logo=0x7f0a0000;
        public static final int more_layout=0x7f0a0026;
        public static final int morepay=0x7f0a000f;
        public static final int number_cancel=0x7f0a0016;
        public static final int number_layout=0x7f0a0012;
        public static final int number_pay=0x7f0a0015;
        public static final int number_tip=0x7f0a0014;
        public static final int one_cancel=0x7f0a000c;
        public static final int one_confirm=0x7f0a000b;
        public static final int one_confirm_btn_layout=0x7f0a000a;
        public static final int other_pay_layout=0x7f0a000d;
        public static final int progress=0x7f0a0018;
        public static final int progress_layout=0x7f0a0017;
        public static final int progress_tip=0x7f0a0019;
        public static final int result_tip=0x7f0a001b;
        public static final int return_game=0x7f0a001c;
        public static final int sms_layout=0x7f0a001e;
        public static final int text1_alipay=0x7f0a0025;
        public static final int text1_more=0x7f0a0029;
        public static final int text1_phone=0x7f0a0021;
        public static final int text_alipay=0x7f0a0024;
        public static final int text_more=0x7f0a0028;
        public static final int text_phone=0x7f0a0020;
        public static final int tip_layout=0x7f0a001a;
        public static final int title=0x7f0a0001;
        public static final int tools_desc_text=0x7f0a0007;
        public static final int tools_name_text=0x7f0a0005;
        public static final int tools_price_text=0x7f0a0006;
        public static final int two_tip=0x7f0a0011;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int egame_sdk_fee_layout=0x7f030001;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class raw {
        public static final int opening_sound=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f07002f;
        public static final int cancel=0x7f070001;
        public static final int douban=0x7f070022;
        public static final int dropbox=0x7f07002c;
        public static final int email=0x7f07001d;
        public static final int evernote=0x7f070024;
        public static final int facebook=0x7f070019;
        public static final int finish=0x7f070002;
        public static final int flickr=0x7f07002a;
        public static final int foursquare=0x7f070027;
        public static final int g_class_name=0x7f070000;
        public static final int google_plus_client_inavailable=0x7f070010;
        public static final int googleplus=0x7f070026;
        public static final int instagram=0x7f07002e;
        public static final int instagram_client_inavailable=0x7f070013;
        public static final int kaixin=0x7f07001c;
        public static final int linkedin=0x7f070025;
        public static final int list_friends=0x7f07000a;
        public static final int multi_share=0x7f070006;
        public static final int neteasemicroblog=0x7f070021;
        public static final int pinterest=0x7f070029;
        public static final int pinterest_client_inavailable=0x7f070012;
        public static final int qq=0x7f070028;
        public static final int qq_client_inavailable=0x7f070011;
        public static final int qzone=0x7f070016;
        public static final int renren=0x7f07001b;
        public static final int select_one_plat_at_least=0x7f070009;
        public static final int share=0x7f070005;
        public static final int share_canceled=0x7f070008;
        public static final int share_completed=0x7f070007;
        public static final int share_failed=0x7f07000b;
        public static final int share_to=0x7f070004;
        public static final int sharing=0x7f070003;
        public static final int shortmessage=0x7f07001e;
        public static final int sinaweibo=0x7f070014;
        public static final int sohumicroblog=0x7f07001f;
        public static final int sohusuishenkan=0x7f070020;
        public static final int tencentweibo=0x7f070015;
        public static final int tumblr=0x7f07002b;
        public static final int twitter=0x7f07001a;
        public static final int txt_order_check_failed=0x7f070031;
        public static final int txt_physical_full=0x7f070030;
        public static final int vkontakte=0x7f07002d;
        public static final int website=0x7f07000d;
        public static final int wechat=0x7f070017;
        public static final int wechat_client_inavailable=0x7f07000f;
        public static final int wechatmoments=0x7f070018;
        public static final int weibo_oauth_regiseter=0x7f07000c;
        public static final int weibo_upload_content=0x7f07000e;
        public static final int youdao=0x7f070023;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080001;
        public static final int AppTheme=0x7f080002;
        public static final int Theme_billing_dialog=0x7f080000;
    }
}
