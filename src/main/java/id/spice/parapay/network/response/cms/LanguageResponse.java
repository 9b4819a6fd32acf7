/*
 * Holds one question entry from the language response: its order, status, id, question text,
 * language, the __v value and questionId. No getters are declared, so nothing here reads the
 * fields after parsing.
 */
package id.spice.parapay.network.response.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Create this class Parapay for responseParser for Language Response
 */

public class LanguageResponse {



    private @Expose @SerializedName("order")
    Integer order;
    private @Expose @SerializedName("status")
    String status;
    private @Expose @SerializedName("_id")
    String id;
    private @Expose @SerializedName("question")
    String question;
    private @Expose @SerializedName("language")
    String language;
    private @Expose @SerializedName("__v")
    Integer v;
    private @Expose @SerializedName("questionId")
    String questionId;
}
