package com.melteno.answer;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int isRightAnswer = 0x7f0301ae;
        public static final int viewType = 0x7f0303b5;
    }

    public static final class color {
        private color() {}

        public static final int backbtn = 0x7f050029;
        public static final int backtext = 0x7f05002e;
        public static final int black = 0x7f05002f;
        public static final int blue = 0x7f050030;
        public static final int colorAccent = 0x7f05003e;
        public static final int colorPrimary = 0x7f05003f;
        public static final int colorPrimaryDark = 0x7f050040;
        public static final int purple_200 = 0x7f0500d8;
        public static final int purple_500 = 0x7f0500d9;
        public static final int purple_700 = 0x7f0500da;
        public static final int teal_200 = 0x7f0500e8;
        public static final int teal_700 = 0x7f0500e9;
        public static final int white = 0x7f0500ee;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 0x7f06005a;
        public static final int activity_vertical_margin = 0x7f06005b;
    }

    public static final class drawable {
        private drawable() {}

        public static final int about = 0x7f070056;
        public static final int background = 0x7f070061;
        public static final int bg_divider = 0x7f070062;
        public static final int ic_a_1 = 0x7f070071;
        public static final int ic_b = 0x7f070072;
        public static final int ic_b_1 = 0x7f070073;
        public static final int ic_baseline_apps_24 = 0x7f070074;
        public static final int ic_baseline_cast_for_education_24 = 0x7f070075;
        public static final int ic_baseline_create_24 = 0x7f070076;
        public static final int ic_baseline_error_24 = 0x7f070077;
        public static final int ic_c_1 = 0x7f070078;
        public static final int ic_d_1 = 0x7f07007a;
        public static final int ic_dashboard_black_24dp = 0x7f07007b;
        public static final int ic_error_1 = 0x7f07007c;
        public static final int ic_home_black_24dp = 0x7f07007d;
        public static final int ic_launcher_background = 0x7f07007f;
        public static final int ic_launcher_foreground = 0x7f070080;
        public static final int ic_notifications_black_24dp = 0x7f070085;
        public static final int ic_right_1 = 0x7f070086;
        public static final int text_underline = 0x7f0700b6;
    }

    public static final class id {
        private id() {}

        public static final int action_current_result = 0x7f08003b;
        public static final int action_restart_category = 0x7f080043;
        public static final int activity_question_detail_view_pager = 0x7f080047;
        public static final int answer_ic_iv = 0x7f08004f;
        public static final int answer_text_tv = 0x7f080050;
        public static final int bt_cancel_id = 0x7f08005f;
        public static final int bt_ok_id = 0x7f080060;
        public static final int button1 = 0x7f080061;
        public static final int button2 = 0x7f080062;
        public static final int category_list = 0x7f080067;
        public static final int category_period_tv = 0x7f080068;
        public static final int category_question_all = 0x7f080069;
        public static final int category_question_done = 0x7f08006a;
        public static final int container = 0x7f080080;
        public static final int id_web = 0x7f0800ce;
        public static final int layout_web = 0x7f0800dc;
        public static final int mobile_navigation = 0x7f08011c;
        public static final int name_tv = 0x7f08013c;
        public static final int nav_host_fragment_activity_main = 0x7f08013e;
        public static final int nav_view = 0x7f080140;
        public static final int navigation_about = 0x7f080141;
        public static final int navigation_error = 0x7f080146;
        public static final int navigation_file = 0x7f080147;
        public static final int navigation_home = 0x7f080149;
        public static final int progress_bar = 0x7f080163;
        public static final int question_answer_analysis_iv = 0x7f080166;
        public static final int question_answer_analysis_ll = 0x7f080167;
        public static final int question_answer_analysis_tv = 0x7f080168;
        public static final int question_answer_list_container = 0x7f080169;
        public static final int question_common_footer_content = 0x7f08016a;
        public static final int question_common_header_content = 0x7f08016b;
        public static final int question_illustration_iv = 0x7f08016c;
        public static final int question_title_tv = 0x7f08016d;
        public static final int text_dashboard = 0x7f0801c9;
        public static final int yszc = 0x7f0801f2;
        public static final int yszcll = 0x7f0801f3;
        public static final int yszctxt = 0x7f0801f4;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_book = 0x7f0b001e;
        public static final int activity_main = 0x7f0b001f;
        public static final int activity_question_answer_list = 0x7f0b0020;
        public static final int activity_question_detail = 0x7f0b0021;
        public static final int activity_question_detail_question_container = 0x7f0b0022;
        public static final int activity_web = 0x7f0b0023;
        public static final int activity_welcome = 0x7f0b0024;
        public static final int book_list_item = 0x7f0b0025;
        public static final int category_list_item = 0x7f0b0026;
        public static final int fragment_about = 0x7f0b0037;
        public static final int fragment_error = 0x7f0b0038;
        public static final int fragment_file = 0x7f0b0039;
        public static final int fragment_home = 0x7f0b003a;
    }

    public static final class menu {
        private menu() {}

        public static final int navigation = 0x7f0c0000;
        public static final int question_menu = 0x7f0c0001;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0d0000;
        public static final int ic_launcher_adaptive_back = 0x7f0d0001;
        public static final int ic_launcher_adaptive_fore = 0x7f0d0002;
    }

    public static final class navigation {
        private navigation() {}

        public static final int mobile_navigation = 0x7f0e0000;
    }

    public static final class string {
        private string() {}

        public static final int all_string = 0x7f100024;
        public static final int app_name = 0x7f100025;
        public static final int category_list_title = 0x7f100029;
        public static final int current_result = 0x7f10002f;
        public static final int error_questions_category = 0x7f100031;
        public static final int project = 0x7f10007f;
        public static final int question_answer_b = 0x7f100080;
        public static final int question_answer_textview = 0x7f100081;
        public static final int restart_category = 0x7f100082;
        public static final int title_about = 0x7f100085;
        public static final int title_error_questions = 0x7f100086;
        public static final int title_file = 0x7f100087;
        public static final int title_old_exams = 0x7f100088;
    }

    public static final class style {
        private style() {}

        public static final int AnswerIconImageView = 0x7f110008;
        public static final int AnswerTextImageView = 0x7f110009;
        public static final int AnswerTextView = 0x7f11000a;
        public static final int CategoryListSubInfo = 0x7f1100ea;
        public static final int CategoryListSubText = 0x7f1100eb;
        public static final int CategoryListSubTitle = 0x7f1100ec;
        public static final int CategoryListTitle = 0x7f1100ed;
        public static final int QuestionCommonFooter = 0x7f11010d;
        public static final int QuestionCommonHeader = 0x7f11010e;
        public static final int QuestionDescTextView = 0x7f11010f;
        public static final int QuestionTitleTextView = 0x7f110110;
        public static final int Theme_AnswerApp = 0x7f11019b;
        public static final int common_horizontal_division_line_style = 0x7f1102f8;
    }

    public static final class styleable {
        private styleable() {}

        public static final int AnswerDetailView_isRightAnswer = 0;
        public static final int AnswerDetailView_viewType = 1;
        public static final int[] AnswerDetailView = { 0x7f0301ae, 0x7f0303b5 };
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f130000;
        public static final int data_extraction_rules = 0x7f130001;
    }
}
