/*
 * Holds the markers, asset paths, image name suffixes and type codes used when question files are
 * parsed, plus two lookup maps that are filled once in the static block.
 */
package com.melteno.answer.util;

import java.util.HashMap;
import java.util.Map;

public class ConstantUtil {
    public static final String THIRD_APPID = "YOUR_THIRD_APPID";
    public static final String THIRD_APPSECRET = "YOUR_THIRD_APPSECRET";
    public static final String QQGROUP_KEY = "YOUR_QQGROUP_KEY";
    public static final String EXTRA_CATEGORY_TYPE = "extra_category_typ";
    public static final String ANSWER_LIST_A_START = "A、";
    public static final String ANSWER_LIST_B_START = "B、";
    public static final String ANSWER_LIST_C_START = "C、";
    public static final String ANSWER_LIST_D_START = "D、";
    /**
     * A line starting with this marker switches the parser into the explanation section, and every
     * stored explanation begins with it.
     */
    public static final String ANSWER_DESC_START = "解析";
    /**
     * The line with this prefix closes a question block, and its trimmed remainder becomes the
     * right answer.
     */
    public static final String RIGHT_ANSWER_START = "参考答案：";
    public static final String QUESTION_SPLIT_COMMA = "、";
    /**
     * Joined lists put this separator after every element, so a stored list of x and y reads
     * x######y######.
     */
    public static final String STRING_LIST_SPLIT = "######";
    /**
     * CATEGORY_TYPE_LIST keys are asset folder names and its values are display names; PERIOD_LIST
     * keys are the part after the dot in a sub-category entry name.
     */
    public static final Map<String, String> CATEGORY_TYPE_LIST;
    public static final Map<String, String> PERIOD_LIST;
    public static final String CATEGORY_IMAGE_DIR = "image/";
    public static final String QUESTION_TITLE_IMAGE = "_title";
    /**
     * Question image files are named by question number plus one of these suffixes, such as
     * 3_title.png.
     */
    public static final String QUESTION_ANSWER_LIST_IMAGE = "_answer_list";
    public static final String QUESTION_ANSWER_DESC_IMAGE = "_answer_desc";
    /**
     * These codes choose which of the three suffixes getQuestionImage looks for.
     */
    public static final int IMAGE_TYPE_TITLE = 0;
    public static final int IMAGE_TYPE_ANSWER_DESC = 1;
    public static final int IMAGE_TYPE_ANSWER_LIST = 2;
    public static final String EXT_INFO = "上午";
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_ANSWER_DESC = 1;
    public static final int TYPE_RIGHT_ANSWER = 2;
    public static final int TYPE_ANSWER_LIST = 3;

    static {
        // Each map is an anonymous HashMap subclass filled by an instance initializer; final fixes
        // only the reference, so the maps themselves can still be changed.
        CATEGORY_TYPE_LIST = new HashMap<String, String>() {
            {
                put("pm", "信息系统项目管理师");
            }
        };
        PERIOD_LIST = new HashMap<String, String>() {
            {
                put("05", "上半年");
                put("11", "下半年");
            }
        };
    }

}
