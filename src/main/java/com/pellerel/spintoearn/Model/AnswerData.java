/*
 * Holds one help-desk question as Gson reads it: the date it was asked, its type, its text and up
 * to two images, followed by the answer's date, text and image. SerializedName maps the server's
 * snake_case keys onto camelCase fields, and fields without it use the same name on both sides.
 */
package com.pellerel.spintoearn.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A help question with its answer (AnswerHelpSupport); status 1 means answered.
 */
public class AnswerData {

    @SerializedName("req_date")
    private String reqDate;

    @SerializedName("question_type")
    private String questionType;

    private String question;

    private String img1;

    private String img2;

    /**
     * The class comment gives 1 as answered. A missing status key leaves the int at 0.
     */
    private int status;

    /**
     * When the JSON has no value for any of the answer fields, their getters return null.
     */
    @SerializedName("ans_date")
    private String ansDate;

    @SerializedName("answer_text")
    private String answerText;

    @SerializedName("answer_img")
    private String answerImg;

    public String getReqDate() {
        return reqDate;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getQuestion() {
        return question;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public int getStatus() {
        return status;
    }

    public String getAnsDate() {
        return ansDate;
    }

    public String getAnswerText() {
        return answerText;
    }

    public String getAnswerImg() {
        return answerImg;
    }
}
