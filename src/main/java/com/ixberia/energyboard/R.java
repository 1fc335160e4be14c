package com.ixberia.energyboard;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int hideTitle = 2130903607;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int eb_color_accent = 2131034217;
        public static final int eb_color_accent25 = 2131034218;
        public static final int eb_color_error = 2131034219;
        public static final int eb_color_error35 = 2131034220;
        public static final int eb_color_secondary = 2131034221;
        public static final int eb_color_secondary25 = 2131034222;
        public static final int eb_color_secondary5 = 2131034223;
        public static final int eb_color_secondary50 = 2131034224;
        public static final int eb_color_secondary60 = 2131034225;
        public static final int eb_color_warning = 2131034226;
        public static final int eb_color_warning35 = 2131034227;
        public static final int eb_color_white = 2131034228;
        public static final int gray_400 = 2131034233;
        public static final int gray_600 = 2131034234;
        public static final int ic_launcher_background = 2131034237;
        public static final int light_blue_400 = 2131034238;
        public static final int light_blue_600 = 2131034239;
        public static final int white = 2131034916;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099729;
        public static final int activity_vertical_margin = 2131099730;
        public static final int chart_height = 2131099735;
        public static final int chart_height_big = 2131099736;
        public static final int header1_textSize = 2131099799;
        public static final int header1_textSize_lineHeight = 2131099800;
        public static final int header2_textSize = 2131099801;
        public static final int header2_textSize_lineHeight = 2131099802;
        public static final int icon_textSize = 2131099810;
        public static final int icon_textSize_lineHeight = 2131099811;
        public static final int link_textSize = 2131099815;
        public static final int link_textSize_lineHeight = 2131099816;
        public static final int navigation_title_lineHeight = 2131100433;
        public static final int navigation_title_textSize = 2131100434;
        public static final int padding = 2131100450;
        public static final int text_textSize = 2131100463;
        public static final int text_textSize_lineHeight = 2131100464;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int avatar = 2131165304;
        public static final int check = 2131165315;
        public static final int custom_button = 2131165337;
        public static final int custom_button_active = 2131165338;
        public static final int custom_linear_layout_round_corners = 2131165339;
        public static final int custom_primary_button = 2131165340;
        public static final int custom_rectangle = 2131165341;
        public static final int custom_subbutton_active = 2131165342;
        public static final int custom_subbutton_inactive = 2131165343;
        public static final int custom_view_warning = 2131165344;
        public static final int eb_ic_arrow_right = 2131165354;
        public static final int eb_ic_chevron_left = 2131165355;
        public static final int eb_ic_face_id = 2131165356;
        public static final int eb_ic_finger_print_id = 2131165357;
        public static final int eb_ic_icon_bar_chart_2 = 2131165358;
        public static final int eb_ic_icon_consumption = 2131165359;
        public static final int eb_ic_icon_drop = 2131165360;
        public static final int eb_ic_icon_eye = 2131165361;
        public static final int eb_ic_icon_eye_off = 2131165362;
        public static final int eb_ic_icon_file_text = 2131165363;
        public static final int eb_ic_icon_flamme = 2131165364;
        public static final int eb_ic_icon_heat = 2131165365;
        public static final int eb_ic_icon_home = 2131165366;
        public static final int eb_ic_icon_live = 2131165367;
        public static final int eb_ic_icon_live2 = 2131165368;
        public static final int eb_ic_icon_live3 = 2131165369;
        public static final int eb_ic_icon_lock = 2131165370;
        public static final int eb_ic_icon_mail = 2131165371;
        public static final int eb_ic_icon_maximize = 2131165372;
        public static final int eb_ic_icon_minimize = 2131165373;
        public static final int eb_ic_icon_pdf = 2131165374;
        public static final int eb_ic_icon_production = 2131165375;
        public static final int eb_ic_icon_share = 2131165376;
        public static final int eb_ic_icon_share_2 = 2131165377;
        public static final int eb_ic_icon_user = 2131165378;
        public static final int eb_ic_icon_zap = 2131165379;
        public static final int eb_ic_spinner = 2131165380;
        public static final int eb_ic_wifi_off = 2131165381;
        public static final int edit_text_background = 2131165382;
        public static final int ic_baseline_clear_24 = 2131165386;
        public static final int ic_baseline_error_outline_24 = 2131165387;
        public static final int ic_launcher_background = 2131165397;
        public static final int ic_launcher_foreground = 2131165398;
        public static final int ic_lock_24 = 2131165399;
        public static final int ic_logo = 2131165400;
        public static final int ic_notifications_black_24dp = 2131165408;
        public static final int ic_profile_24 = 2131165409;
        public static final int icon_live_smaller = 2131165412;
        public static final int shadow = 2131165485;
        public static final int zoom_button = 2131165490;
        public static final int zoom_button_active = 2131165491;

        private drawable() {
        }
    }

    public static final class font {
        public static final int metropolis = 2131230720;
        public static final int proximanova = 2131230721;

        private font() {
        }
    }

    public static final class id {
        public static final int address = 2131296328;
        public static final int address_type = 2131296329;
        public static final int avatar = 2131296349;
        public static final int back_button = 2131296350;
        public static final int ben_button = 2131296355;
        public static final int bgView = 2131296357;
        public static final int branch_layout = 2131296364;
        public static final int btn_zoom1 = 2131296365;
        public static final int btn_zoom30 = 2131296366;
        public static final int btn_zoom5 = 2131296367;
        public static final int burdenStatus = 2131296368;
        public static final int button_create_account = 2131296370;
        public static final int button_forgot_password = 2131296371;
        public static final int caretaker_object_button = 2131296376;
        public static final int category = 2131296378;
        public static final int check_button = 2131296387;
        public static final int cons_disclaimer_warning = 2131296400;
        public static final int cons_disclaimer_warning_icon = 2131296401;
        public static final int cons_disclaimer_warning_text = 2131296402;
        public static final int cons_nocons_warning = 2131296403;
        public static final int cons_nocons_warning_icon = 2131296404;
        public static final int cons_nocons_warning_text = 2131296405;
        public static final int contact_button = 2131296407;
        public static final int container = 2131296408;
        public static final int content = 2131296409;
        public static final int contentWrapper = 2131296411;
        public static final int credits = 2131296418;
        public static final int currentDatepicker = 2131296419;
        public static final int current_objects_button = 2131296421;
        public static final int dashboard_barchart = 2131296426;
        public static final int dashboard_branches = 2131296427;
        public static final int dashboard_branches_gridview = 2131296428;
        public static final int dashboard_gridview = 2131296429;
        public static final int dashboard_gridview_title = 2131296430;
        public static final int data_protection_button = 2131296431;
        public static final int date_range = 2131296433;
        public static final int description = 2131296440;
        public static final int eb_pie_chart_left = 2131296467;
        public static final int eb_pie_chart_right = 2131296468;
        public static final int eb_pie_chart_title_left = 2131296469;
        public static final int eb_pie_chart_title_right = 2131296470;
        public static final int eb_serivce_type_button = 2131296471;
        public static final int eb_spinner = 2131296472;
        public static final int errorImageView = 2131296483;
        public static final int errorTextView = 2131296484;
        public static final int errormsgTextView = 2131296485;
        public static final int face_id = 2131296489;
        public static final int history_branch_tab_menu = 2131296519;
        public static final int history_chart = 2131296520;
        public static final int history_chart_listview = 2131296521;
        public static final int history_date_select = 2131296522;
        public static final int history_day = 2131296523;
        public static final int history_month = 2131296524;
        public static final int history_pie_charts = 2131296525;
        public static final int history_scale = 2131296526;
        public static final int history_week = 2131296527;
        public static final int history_year = 2131296528;
        public static final int icon = 2131296534;
        public static final int imageContainerView = 2131296541;
        public static final int invoice_date = 2131296547;
        public static final int invoice_detail_listview = 2131296548;
        public static final int invoice_id = 2131296549;
        public static final int invoice_pdf = 2131296550;
        public static final int invoice_row_item = 2131296551;
        public static final int invoice_title = 2131296552;
        public static final int invoice_type = 2131296553;
        public static final int invoices_chart = 2131296554;
        public static final int label = 2131296561;
        public static final int legend_charges = 2131296567;
        public static final int legend_credits = 2131296568;
        public static final int legend_row = 2131296569;
        public static final int liveDataLeftItem = 2131296576;
        public static final int liveDataRightItem = 2131296577;
        public static final int liveTickImg = 2131296578;
        public static final int liveTickRow = 2131296579;
        public static final int liveTickTitle = 2131296580;
        public static final int liveTickTxt = 2131296581;
        public static final int livedata_linechart = 2131296582;
        public static final int login_button = 2131296584;
        public static final int login_container = 2131296585;
        public static final int login_error_message = 2131296586;
        public static final int login_info_message = 2131296587;
        public static final int logo = 2131296588;
        public static final int logoDeeplink = 2131296589;
        public static final int logout_button = 2131296590;
        public static final int main_scroll_view = 2131296593;
        public static final int mobile_navigation = 2131296623;
        public static final int nav_host_fragment_activity_main_navigation = 2131296656;
        public static final int nav_view = 2131296658;
        public static final int navigation_dashboard = 2131296665;
        public static final int navigation_history = 2131296667;
        public static final int navigation_invoice = 2131296668;
        public static final int navigation_live_data = 2131296669;
        public static final int navigation_profile = 2131296670;
        public static final int networkError = 2131296671;
        public static final int nextDatepicker = 2131296675;
        public static final int notification_settings_button = 2131296684;
        public static final int notifications_button = 2131296685;
        public static final int objectRow = 2131296686;
        public static final int object_button = 2131296687;
        public static final int object_listview = 2131296688;
        public static final int object_name = 2131296689;
        public static final int object_view_button = 2131296690;
        public static final int owner_object_button = 2131296711;
        public static final int pageControl = 2131296713;
        public static final int page_name = 2131296714;
        public static final int pager = 2131296715;
        public static final int password = 2131296721;
        public static final int past_object_button = 2131296723;
        public static final int payment_data_button = 2131296726;
        public static final int pdfView = 2131296727;
        public static final int personal_data_button = 2131296730;
        public static final int prevDatepicker = 2131296735;
        public static final int rootLayout = 2131296747;
        public static final int scrolling_area = 2131296761;
        public static final int search_text = 2131296771;
        public static final int setup_error_message = 2131296776;
        public static final int setup_error_message_deeplink = 2131296777;
        public static final int share_button = 2131296778;
        public static final int status = 2131296815;
        public static final int subject_listview = 2131296819;
        public static final int subject_view_button = 2131296820;
        public static final int subtitle_label = 2131296823;
        public static final int text_dashboard_date = 2131296846;
        public static final int text_dashboard_title = 2131296847;
        public static final int text_livedata_title = 2131296851;
        public static final int titleRow = 2131296861;
        public static final int tvColor = 2131296876;
        public static final int tvContent = 2131296877;
        public static final int tvLine = 2131296878;
        public static final int tvTitle = 2131296879;
        public static final int two_factor = 2131296881;
        public static final int unit = 2131296884;
        public static final int username = 2131296888;
        public static final int value = 2131296890;
        public static final int version_code = 2131296891;
        public static final int viewpager = 2131296900;
        public static final int warning = 2131296903;
        public static final int webview = 2131296904;
        public static final int zoom_btns = 2131296915;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_deeplink = 2131492892;
        public static final int activity_login = 2131492893;
        public static final int activity_main = 2131492894;
        public static final int activity_main_navigation = 2131492895;
        public static final int activity_objects = 2131492896;
        public static final int activity_pdf = 2131492897;
        public static final int activity_subjects = 2131492898;
        public static final int activity_webview = 2131492899;
        public static final int component_custom_marker = 2131492900;
        public static final int component_date_select_view = 2131492901;
        public static final int component_eb_loading_spinner = 2131492902;
        public static final int component_scale_view = 2131492903;
        public static final int dashboard_gridview_item = 2131492906;
        public static final int eb_bar_chart = 2131492922;
        public static final int eb_dashboard_branches = 2131492923;
        public static final int eb_livedata_stackrow_view = 2131492924;
        public static final int eb_livedata_view = 2131492925;
        public static final int eb_pie_charts = 2131492926;
        public static final int eb_servicetype_button = 2131492927;
        public static final int eb_servicetype_view = 2131492928;
        public static final int fragment_dashboard = 2131492929;
        public static final int fragment_history = 2131492930;
        public static final int fragment_invoice = 2131492931;
        public static final int fragment_live = 2131492932;
        public static final int fragment_profile = 2131492933;
        public static final int history_chart_listview = 2131492934;
        public static final int history_chart_listview2 = 2131492935;
        public static final int history_chart_listview_item = 2131492936;
        public static final int invoice_chart_listview = 2131492939;
        public static final int invoice_details_listview_item = 2131492940;
        public static final int network_error = 2131492992;
        public static final int object_view_item = 2131493008;
        public static final int subjectview_item = 2131493013;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_nav_menu = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131755008;

        private navigation() {
        }
    }

    public static final class string {
        public static final int action_sign_in = 2131951643;
        public static final int action_sign_in_short = 2131951644;
        public static final int app_name = 2131951646;
        public static final int common_livedata = 2131951680;
        public static final int common_power = 2131951682;
        public static final int default_web_client_id = 2131951685;
        public static final int gcm_defaultSenderId = 2131951693;
        public static final int google_api_key = 2131951694;
        public static final int google_app_id = 2131951695;
        public static final int google_crash_reporting_api_key = 2131951696;
        public static final int google_storage_bucket = 2131951697;
        public static final int hello_blank_fragment = 2131951698;
        public static final int invalid_password = 2131951701;
        public static final int invalid_username = 2131951702;
        public static final int login_failed = 2131951704;
        public static final int project_id = 2131951812;
        public static final int prompt_email = 2131951813;
        public static final int prompt_password = 2131951814;
        public static final int prompt_two_factor = 2131951815;
        public static final int tab_dashboard = 2131951823;
        public static final int tab_history = 2131951824;
        public static final int tab_invoice = 2131951825;
        public static final int tab_profile = 2131951826;
        public static final int title_activity_login = 2131951827;
        public static final int title_activity_main_navigation = 2131951828;
        public static final int title_dashboard = 2131951829;
        public static final int title_history = 2131951830;
        public static final int title_invoice = 2131951831;
        public static final int title_live_data = 2131951832;
        public static final int title_profile = 2131951833;
        public static final int welcome = 2131951834;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_App_Starting = 2132017687;
        public static final int Theme_Energyboard = 2132017716;
        public static final int Theme_Energyboard_NoActionBar = 2132017717;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] EbLiveDataView = {2130903607};
        public static final int EbLiveDataView_hideTitle = 0;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int provider_paths = 2132148224;

        private xml() {
        }
    }
}
