package id.spice.parapay.network.response.cms;

import java.util.ArrayList;
import java.util.List;

/**
 * Create this class Parapay for Language response Model
 */

public class LanguageResponseModel extends ArrayList<LanguageResponse> {
    /**
     * The entries live in the list itself. This field is separate and is not filled from them.
     */
    List<LanguageResponse> languageResponseList;
}
