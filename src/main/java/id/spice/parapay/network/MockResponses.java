/*
 * Hands back fixed JSON text for a given ApiEnumeration constant, with one hard-coded body per
 * supported call and null for any constant that has no case. The bodies come in two envelope
 * shapes. The launch, question, language, screen, promo, coupon and payment-method cases use a
 * flat statusCode/status/message/object wrapper. The validate, OTP, registration,
 * security-question and pay cases nest their data under mfsCommonServiceResponse, mfsResponseInfo
 * and mfsOptionalInfo. All members are static, so no state carries between calls except the public
 * mockEnabled flag, which getMockResponse never reads; callers decide when to use these bodies.
 */
package id.spice.parapay.network;

/**
 * Holds only static members and no instance state, so every use goes through the class name and an
 * instance would add nothing.
 */
public class MockResponses {

    /**
     * Public, static and non-final, so any code in the process can read or change it, and all
     * readers share the one value, which starts false. getMockResponse returns its body whatever
     * this flag holds, so a caller that wants canned data only when enabled must test the flag
     * itself before calling.
     */
    public static boolean mockEnabled = false;

    /**
     * Picks the body with a switch on the constant and returns it directly, with no parsing,
     * copying or I/O. Each literal is a chain of + joined string constants, which Java folds into
     * one compile-time constant, so nothing is concatenated at run time and every call for a given
     * constant yields the same interned String. Outcomes are a JSON body for the cases with
     * content, an empty string for three cases, and null for every constant that reaches default.
     */
    public static String getMockResponse(ApiEnumeration enumeration) {

        // Starts as null because the default branch assigns nothing, so the method returns null
        // there and a caller can read null as no canned body for that constant. It is declared
        // before the switch because each case body is its own braced block, and a local declared
        // inside one could not carry the value out to the return.
        String response = null;

        // A switch on an enum throws NullPointerException when the argument is null, before any
        // case or default runs, so a null constant never reaches the null-returning default. Each
        // case ends in break. If the break after the launch body were removed, control would fall
        // into the next case and overwrite response, so a launch request would return the
        // question-list body instead.
        switch (enumeration) {
            // Launch payload: object carries terms and privacy link fields, a contact block with
            // one email and a three-entry contactList, and two booleans. With isUpdateAvailable
            // true and isForceUpdate false, code that branches on these flags takes the path where
            // an update is offered but not required.
            case RU_APP_LAUNCH: {

                // This is the flat wrapper: statusCode 100, with status and message both "Success"
                // in mixed case. The promo, coupon and payment-method bodies send "SUCCESS" in
                // upper case with the same code. A case-sensitive comparison on status therefore
                // treats the two groups differently, while a check on statusCode treats them
                // alike.
                response = "{" +
                        " \"statusCode\": 100," +
                        " \"status\": \"Success\"," +
                        " \"message\": \"Success\"," +
                        " \"object\": { " +
                            "\"termsAndContionsURL\": \"http://static.wallet.example/apk/terms-conditions.html\", " +
                            "\"privacyURL\": \"http://static.wallet.example/apk/privacy-policy.html\", " +
                            "\"contact\": {" +
                                " \"email\": \"admin@wallet.example\"," +
                                " \"contactList\": [" +
                                " \"+62 000000001\"," +
                                " \"+62 000000002\"," +
                                " \"+62 000000003\"" +
                                " ] " +
                            "}," +
                            "\"isUpdateAvailable\": true," +
                            "\"isForceUpdate\": false" +
                            " } " +
                        "}";
                break;
            }

            // Ten security questions, each with a 24-character hex _id, status "Active", a numeric
            // order from 1 to 10, a string questionId from "1" to "10" and language "ENG". Because
            // order is a number but questionId is text, code that matches a question by id must
            // compare strings, for example "10" rather than 10.
            case RU_QUESTION_LIST: {
                // Only the first entry carries the __v key and the other nine omit it, so a mapper
                // must treat that field as optional. Entries already arrive in ascending order, so
                // a list kept in arrival order and one sorted by the order field come out the
                // same.
                response = "{" +
                        " \"statusCode\": 100," +
                        " \"status\": \"Success\"," +
                        " \"message\": \"Success\"," +
                        " \"object\": [ " +
                        "{ \"_id\": \"5a3b798332310b0e43328180\", " +
                        "\"status\": \"Active\", " +
                        "\"order\": 1, " +
                        "\"questionId\": \"1\", " +
                        "\"question\": \"What was the last name of your third grade teacher?\", " +
                        "\"language\": \"ENG\", " +
                        "\"__v\": 0 }, " +
                        "{ \"_id\": \"5a3b7a065701fda370027ca6\", " +
                        "\"status\": \"Active\", " +
                        "\"order\": 2, " +
                        "\"questionId\": \"2\", " +
                        "\"question\": \"Who was your favorite teacher in school?\", " +
                        "\"language\": \"ENG\" }, " +
                        "{ \"_id\": \"5a3b7a235701fda370027cb7\", " +
                        "\"status\": \"Active\", " +
                        "\"order\": 3, " +
                        "\"questionId\": \"3\", " +
                        "\"question\": \"What is the name of your favorite pet?\", " +
                        "\"language\": \"ENG\" }, " +
                        "{ \"_id\": \"5a3b7a3a5701fda370027cc2\", " +
                        "\"status\": \"Active\", " +
                        "\"order\": 4, " +
                        "\"questionId\": \"4\", " +
                        "\"question\": \"What is your lucky number?\", " +
                        "\"language\": \"ENG\" }, " +
                        "{ \"_id\": \"5a3b7a6f5701fda370027cde\", " +
                        "\"status\": \"Active\", " +
                        "\"order\": 5, " +
                        "\"questionId\": \"5\", " +
                        "\"question\": \"What was your favorite sport in high school?\", " +
                        "\"language\": \"ENG\" }, " +
                        "{ \"_id\": \"5a3b7acf5701fda370027d1b\", " +
                        "\"status\": \"Active\", " +
                        "\"order\": 6, " +
                        "\"questionId\": \"6\", " +
                        "\"question\": \"Who is your childhood sports hero?\", " +
                        "\"language\": \"ENG\" }, " +
                        "{ \"_id\": \"5a3b7ae85701fda370027d28\", " +
                        "\"status\": \"Active\", " +
                        "\"order\": 7, " +
                        "\"questionId\": \"7\", " +
                        "\"question\": \"What was the make and model of your first car?\", " +
                        "\"language\": \"ENG\" }, " +
                        "{ \"_id\": \"5a3b7b0a5701fda370027d3d\", " +
                        "\"status\": \"Active\", " +
                        "\"order\": 8, " +
                        "\"questionId\": \"8\", " +
                        "\"question\": \"Which phone number do you remember most from your childhood?\", " +
                        "\"language\": \"ENG\" }, " +
                        "{ \"_id\": \"5a3b7b245701fda370027d4a\", " +
                        "\"status\": \"Active\", " +
                        "\"order\": 9, " +
                        "\"questionId\": \"9\", " +
                        "\"question\": \"Which is your favorite movie?\", " +
                        "\"language\": \"ENG\" }, " +
                        "{ \"_id\": \"5a3b7b525701fda370027d62\", " +
                        "\"status\": \"Active\", " +
                        "\"order\": 10, " +
                        "\"questionId\": \"10\", " +
                        "\"question\": \"In which city did you meet your spouse/significant other?\", " +
                        "\"language\": \"ENG\" } ] }";
                break;
            }

            // Two language entries, with codes "ENG" and "BHS", each with country, name, status
            // and __v. The code values are the same strings used in the language field of the
            // question list and the screen data, so those bodies can be filtered by a code taken
            // from this list. With this data only "ENG" matches any entry there.
            case RU_LANGUAGE_LIST: {
                // Both entries carry __v 0, unlike the question list, and both are "Active", so a
                // filter on status keeps both languages.
                response = "{" +
                        " \"statusCode\": 100," +
                        " \"status\": \"Success\"," +
                        " \"message\": \"Success\"," +
                        " \"object\": [ " +
                        "{ \"_id\": \"5a27999b0288587d09ef4891\", " +
                        "\"status\": \"Active\", " +
                        "\"country\": \"UK\", " +
                        "\"name\": \"English\", " +
                        "\"code\": \"ENG\", " +
                        "\"__v\": 0 }, " +
                        "{ \"_id\": \"5a2799b10288587d09ef4892\", " +
                        "\"status\": \"Active\", " +
                        "\"country\": \"Indonesia\", " +
                        "\"name\": \"Indonesian\", " +
                        "\"code\": \"BHS\", " +
                        "\"__v\": 0 } ] }";
                break;
            }

            // Home-screen layout: object holds five arrays keyed payfor, recharge, offers,
            // services and footer, with 4, 5, 1, 6 and 0 entries, 16 items in all. Every item
            // shares screen "home", channel "app", platform "Android" and resolution "xhdpi", and
            // each item's name repeats its icon link, so either field yields the same image
            // location.
            case RU_SCREEN_DATA: {
                // The order field restarts at 1 inside each array, so ordering only makes sense
                // within one group: payfor runs 1 to 4, recharge 1 to 5 and services 1 to 6. The
                // contentId values run from SERVICE_000001 to SERVICE_000015 across payfor,
                // recharge and services in that sequence, so each is unique across the object. The
                // single offers item has type "OFFER" and order 2, and has neither group nor
                // contentId, so code that reads those two fields must allow them to be absent.
                response = "{" +
                        " \"statusCode\": 100," +
                        " \"status\": \"Success\"," +
                        " \"message\": \"Success\"," +
                        " \"object\": { " +
                        "\"payfor\": [" +
                            "{ \"_id\": \"5a4f24625701fda3700ac60c\", " +
                            "\"status\": \"Active\", " +
                            "\"publishedBy\": \"168\", " +
                            "\"publishedDate\": \"Wed Dec 06 2017 13:14:07 GMT+0700 (WIB)\", " +
                            "\"order\": 1, " +
                            "\"screen\": \"home\", " +
                            "\"title\": \"Send Money\", " +
                            "\"language\": \"ENG\", " +
                            "\"type\": \"SERVICE\", " +
                            "\"icon\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_send_money.png\", " +
                            "\"channel\": \"app\", " +
                            "\"platform\": \"Android\", " +
                            "\"resolution\": \"xhdpi\", " +
                            "\"group\": \"Pay-For\", " +
                            "\"contentId\": \"SERVICE_000001\", " +
                            "\"name\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_send_money.png\", " +
                            "\"subContents\": [] }, " +

                            "{ \"_id\": \"5a4f271f5701fda3700ac7da\", " +
                            "\"status\": \"Active\", " +
                            "\"publishedBy\": \"168\", " +
                            "\"publishedDate\": \"Wed Dec 06 2017 13:14:07 GMT+0700 (WIB)\", " +
                            "\"order\": 2, " +
                            "\"screen\": \"home\", " +
                            "\"title\": \"Request Money\", " +
                            "\"language\": \"ENG\", " +
                            "\"type\": \"SERVICE\", " +
                            "\"icon\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_request_money.png\", " +
                            "\"channel\": \"app\", " +
                            "\"platform\": \"Android\", " +
                            "\"resolution\": \"xhdpi\", " +
                            "\"group\": \"Pay-For\", " +
                            "\"contentId\": \"SERVICE_000002\", " +
                            "\"name\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_request_money.png\", " +
                            "\"subContents\": [] }, " +

                            "{ \"_id\": \"5a4f29005701fda3700ac90f\", " +
                            "\"status\": \"Active\", " +
                            "\"publishedBy\": \"168\", " +
                            "\"publishedDate\": \"Wed Dec 06 2017 13:14:07 GMT+0700 (WIB)\", " +
                            "\"order\": 3, " +
                            "\"screen\": \"home\", " +
                            "\"title\": \"Transaction History\", " +
                            "\"language\": \"ENG\", " +
                            "\"type\": \"SERVICE\", " +
                            "\"icon\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_trans_history.png\", " +
                            "\"channel\": \"app\", " +
                            "\"platform\": \"Android\", " +
                            "\"resolution\": \"xhdpi\", " +
                            "\"group\": \"Pay-For\", " +
                            "\"contentId\": \"SERVICE_000003\", " +
                            "\"name\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_trans_history.png\", " +
                            "\"subContents\": [] }, " +

                            "{ \"_id\": \"5a4f2a455701fda3700ac9eb\", " +
                            "\"status\": \"Active\", " +
                            "\"publishedBy\": \"168\", " +
                            "\"publishedDate\": \"Wed Dec 06 2017 13:14:07 GMT+0700 (WIB)\", " +
                            "\"order\": 4, " +
                            "\"screen\": \"home\", " +
                            "\"title\": \"Pay To Merchant\", " +
                            "\"language\": \"ENG\", " +
                            "\"type\": \"SERVICE\", " +
                            "\"icon\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_pay_merchant.png\", " +
                            "\"channel\": \"app\", " +
                            "\"platform\": \"Android\", " +
                            "\"resolution\": \"xhdpi\", " +
                            "\"group\": \"Pay-For\", " +
                            "\"contentId\": \"SERVICE_000004\", " +
                            "\"name\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_pay_merchant.png\", " +
                            "\"subContents\": [] }], " +

                            "\"recharge\": [" +
                            "{ \"_id\": \"5a4f2c545701fda3700acc15\", " +
                            "\"status\": \"Active\", " +
                            "\"publishedBy\": \"168\", " +
                            "\"publishedDate\": \"Wed Dec 06 2017 13:14:07 GMT+0700 (WIB)\", " +
                            "\"order\": 1, " +
                            "\"screen\": \"home\", " +
                            "\"title\": \"Pulsa\", " +
                            "\"language\": \"ENG\", " +
                            "\"type\": \"SERVICE\", " +
                            "\"icon\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_pulsa.png\", " +
                            "\"channel\": \"app\", " +
                            "\"platform\": \"Android\", " +
                            "\"resolution\": \"xhdpi\", " +
                            "\"group\": \"Recharge\", " +
                            "\"contentId\": \"SERVICE_000005\", " +
                            "\"name\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_pulsa.png\", " +
                            "\"subContents\": [] }, " +

                            "{ \"_id\": \"5a4f2d5f5701fda3700acd06\", " +
                            "\"status\": \"Active\", " +
                            "\"publishedBy\": \"168\", " +
                            "\"publishedDate\": \"Wed Dec 06 2017 13:14:07 GMT+0700 (WIB)\", " +
                            "\"order\": 2, " +
                            "\"screen\": \"home\", " +
                            "\"title\": \"Datapack\", " +
                            "\"language\": \"ENG\", " +
                            "\"type\": \"SERVICE\", " +
                            "\"icon\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_data_pack.png\", " +
                            "\"channel\": \"app\", " +
                            "\"platform\": \"Android\", " +
                            "\"resolution\": \"xhdpi\", " +
                            "\"group\": \"Recharge\", " +
                            "\"contentId\": \"SERVICE_000006\", " +
                            "\"name\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_data_pack.png\", " +
                            "\"subContents\": [] }, " +

                            "{ \"_id\": \"5a4f2e7c5701fda3700acdf6\", " +
                            "\"status\": \"Active\", " +
                            "\"publishedBy\": \"168\", " +
                            "\"publishedDate\": \"Wed Dec 06 2017 13:14:07 GMT+0700 (WIB)\", " +
                            "\"order\": 3, " +
                            "\"screen\": \"home\", " +
                            "\"title\": \"Internet\", " +
                            "\"language\": \"ENG\", " +
                            "\"type\": \"SERVICE\", " +
                            "\"icon\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_internet.png\", " +
                            "\"channel\": \"app\", " +
                            "\"platform\": \"Android\", " +
                            "\"resolution\": \"xhdpi\", " +
                            "\"group\": \"Recharge\", " +
                            "\"contentId\": \"SERVICE_000007\", " +
                            "\"name\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_internet.png\", " +
                            "\"subContents\": [] }, " +

                            "{ \"_id\": \"5a4f2fa95701fda3700aceb2\", " +
                            "\"status\": \"Active\", " +
                            "\"publishedBy\": \"168\", " +
                            "\"publishedDate\": \"Wed Dec 06 2017 13:14:07 GMT+0700 (WIB)\", " +
                            "\"order\": 4, " +
                            "\"screen\": \"home\", " +
                            "\"title\": \"Television\", " +
                            "\"language\": \"ENG\", " +
                            "\"type\": \"SERVICE\", " +
                            "\"icon\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_television.png\", " +
                            "\"channel\": \"app\", " +
                            "\"platform\": \"Android\", " +
                            "\"resolution\": \"xhdpi\", " +
                            "\"group\": \"Recharge\", " +
                            "\"contentId\": \"SERVICE_000008\", " +
                            "\"name\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_television.png\", " +
                            "\"subContents\": [] }, " +

                            "{ \"_id\": \"5a4f30f25701fda3700acf96\", " +
                            "\"status\": \"Active\", " +
                            "\"publishedBy\": \"168\", " +
                            "\"publishedDate\": \"Wed Dec 06 2017 13:14:07 GMT+0700 (WIB)\", " +
                            "\"order\": 5, " +
                            "\"screen\": \"home\", " +
                            "\"title\": \"PLN\", " +
                            "\"language\": \"ENG\", " +
                            "\"type\": \"SERVICE\", " +
                            "\"icon\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_pln.png\", " +
                            "\"channel\": \"app\", " +
                            "\"platform\": \"Android\", " +
                            "\"resolution\": \"xhdpi\", " +
                            "\"group\": \"Recharge\", " +
                            "\"contentId\": \"SERVICE_000009\", " +
                            "\"name\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_pln.png\", " +
                            "\"subContents\": [] }], " +

                            "\"offers\": [" +
                            "{ \"_id\": \"5a56fd135701fda3700e334f\", " +
                            "\"status\": \"Active\", " +
                            "\"publishedBy\": \"168\", " +
                            "\"publishedDate\": \"Wed Dec 06 2017 13:14:07 GMT+0700 (WIB)\", " +
                            "\"order\": 2, " +
                            "\"screen\": \"home\", " +
                            "\"title\": \"Banner\", " +
                            "\"language\": \"ENG\", " +
                            "\"type\": \"OFFER\", " +
                            "\"icon\": \"https://assets.wallet.example/assets/offer-banner2.png\", " +
                            "\"channel\": \"app\", " +
                            "\"platform\": \"Android\", " +
                            "\"resolution\": \"xhdpi\", " +
                            "\"name\": \"https://assets.wallet.example/assets/offer-banner2.png\", " +
                            "\"subContents\": [] }], " +

                            "\"services\": [" +
                            "{ \"_id\": \"5a4f48645701fda3700adcba\", " +
                            "\"status\": \"Active\", " +
                            "\"publishedBy\": \"168\", " +
                            "\"publishedDate\": \"Wed Dec 06 2017 13:14:07 GMT+0700 (WIB)\", " +
                            "\"order\": 1, " +
                            "\"screen\": \"home\", " +
                            "\"title\": \"Water Bill\", " +
                            "\"language\": \"ENG\", " +
                            "\"type\": \"SERVICE\", " +
                            "\"icon\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_water_bill.png\", " +
                            "\"channel\": \"app\", " +
                            "\"platform\": \"Android\", " +
                            "\"resolution\": \"xhdpi\", " +
                            "\"group\": \"Services\", " +
                            "\"contentId\": \"SERVICE_000010\", " +
                            "\"name\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_water_bill.png\", " +
                            "\"subContents\": [] }, " +

                            "{ \"_id\": \"5a4f49a05701fda3700add8c\", " +
                            "\"status\": \"Active\", " +
                            "\"publishedBy\": \"168\", " +
                            "\"publishedDate\": \"Wed Dec 06 2017 13:14:07 GMT+0700 (WIB)\", " +
                            "\"order\": 2, " +
                            "\"screen\": \"home\", " +
                            "\"title\": \"Travel\", " +
                            "\"language\": \"ENG\", " +
                            "\"type\": \"SERVICE\", " +
                            "\"icon\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_travel.png\", " +
                            "\"channel\": \"app\", " +
                            "\"platform\": \"Android\", " +
                            "\"resolution\": \"xhdpi\", " +
                            "\"group\": \"Services\", " +
                            "\"contentId\": \"SERVICE_000011\", " +
                            "\"name\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_travel.png\", " +
                            "\"subContents\": [] }, " +

                            "{ \"_id\": \"5a4f4b165701fda3700ade70\", " +
                            "\"status\": \"Active\", " +
                            "\"publishedBy\": \"168\", " +
                            "\"publishedDate\": \"Wed Dec 06 2017 13:14:07 GMT+0700 (WIB)\", " +
                            "\"order\": 3, " +
                            "\"screen\": \"home\", " +
                            "\"title\": \"Money Transfer\", " +
                            "\"language\": \"ENG\", " +
                            "\"type\": \"SERVICE\", " +
                            "\"icon\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_money_transfer.png\", " +
                            "\"channel\": \"app\", " +
                            "\"platform\": \"Android\", " +
                            "\"resolution\": \"xhdpi\", " +
                            "\"group\": \"Services\", " +
                            "\"contentId\": \"SERVICE_000012\", " +
                            "\"name\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_money_transfer.png\", " +
                            "\"subContents\": [] }, " +

                            "{ \"_id\": \"5a4f4c415701fda3700adf2b\", " +
                            "\"status\": \"Active\", " +
                            "\"publishedBy\": \"168\", " +
                            "\"publishedDate\": \"Wed Dec 06 2017 13:14:07 GMT+0700 (WIB)\", " +
                            "\"order\": 4, " +
                            "\"screen\": \"home\", " +
                            "\"title\": \"Insurance\", " +
                            "\"language\": \"ENG\", " +
                            "\"type\": \"SERVICE\", " +
                            "\"icon\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_insurance.png\", " +
                            "\"channel\": \"app\", " +
                            "\"platform\": \"Android\", " +
                            "\"resolution\": \"xhdpi\", " +
                            "\"group\": \"Services\", " +
                            "\"contentId\": \"SERVICE_000013\", " +
                            "\"name\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_insurance.png\", " +
                            "\"subContents\": [] }, " +

                            "{ \"_id\": \"5a4f4d3d5701fda3700adfcc\", " +
                            "\"status\": \"Active\", " +
                            "\"publishedBy\": \"168\", " +
                            "\"publishedDate\": \"Wed Dec 06 2017 13:14:07 GMT+0700 (WIB)\", " +
                            "\"order\": 5, " +
                            "\"screen\": \"home\", " +
                            "\"title\": \"Investment\", " +
                            "\"language\": \"ENG\", " +
                            "\"type\": \"SERVICE\", " +
                            "\"icon\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_investment.png\", " +
                            "\"channel\": \"app\", " +
                            "\"platform\": \"Android\", " +
                            "\"resolution\": \"xhdpi\", " +
                            "\"group\": \"Services\", " +
                            "\"contentId\": \"SERVICE_000014\", " +
                            "\"name\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_investment.png\", " +
                            "\"subContents\": [] }, " +

                            "{ \"_id\": \"5a4f51455701fda3700ae258\", " +
                            "\"status\": \"Active\", " +
                            "\"publishedBy\": \"168\", " +
                            "\"publishedDate\": \"Wed Dec 06 2017 13:14:07 GMT+0700 (WIB)\", " +
                            "\"order\": 6, " +
                            "\"screen\": \"home\", " +
                            "\"title\": \"Loan\", " +
                            "\"language\": \"ENG\", " +
                            "\"type\": \"SERVICE\", " +
                            "\"icon\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_loan.png\", " +
                            "\"channel\": \"app\", " +
                            "\"platform\": \"Android\", " +
                            "\"resolution\": \"xhdpi\", " +
                            "\"group\": \"Services\", " +
                            "\"contentId\": \"SERVICE_000015\", " +
                            "\"name\": \"https://assets.wallet.example/assets/Android-icons/xhdpi/ic_loan.png\", " +
                            "\"subContents\": [] }], " +

                            "\"footer\": [] " +
                        "} " +
                        "}";
                // The body just closed ends with footer as an empty array rather than null or a
                // missing key, so iterating it yields zero items without a null check.
                break;
            }

            // User-validation body in the nested envelope. mfsStatusInfo carries status "Success"
            // with a numeric errorCode of 100, and mfsTransactionInfo carries timestamp, requestId
            // and responseId as strings. requestId is "0" here and in the next four cases but
            // "121212123" from RU_SAVE_QUESTION on, so nothing should rely on it being fixed.
            case RU_VALIDATE_USER: {

                // mfsResponseInfo holds single-letter text values for msisdn, deviceId,
                // securityQuestions and emailStatus, status "1" as text, and a hyphenated token.
                // These are all strings, so comparisons must use string equality, for example
                // status against "1" rather than the number 1. mfsOptionalInfo.info is null here,
                // as in every mfs body except the two pay cases, where it is an array.
                response ="{" +
                        "\"mfsCommonServiceResponse\":{" +
                        "\"mfsStatusInfo\":{" +
                        "\"status\":\"Success\"," +
                        "\"errorCode\":100," +
                        "\"errorDescription\":\"Success.\"" +
                        "}," +
                        "\"mfsTransactionInfo\":{" +
                        "\"timestamp\":\"1516683318867\"," +
                        "\"requestId\":\"0\"," +
                        "\"responseId\":\"7218831285356916\"" +
                        "}" +
                        "}," +
                        "\"mfsResponseInfo\":{" +
                        "\"msisdn\":\"S\"," +
                        "\"deviceId\":\"F\"," +
                        "\"securityQuestions\":\"S\"," +
                        "\"status\":\"1\"," +
                        "\"emailStatus\":\"F\"," +
                        "\"token\":\"e33801ab-a93e-4f91-b14e-810b67935529\"" +
                        "}," +
                        "\"mfsOptionalInfo\":{" +
                        "\"info\":null" +
                        "}" +
                        "}";
                break;
            }

            // Password check: mfsResponseInfo returns an entityId, status "1" and flag "FALSE".
            // The flag is upper-case text, not a JSON boolean. Boolean.parseBoolean reads it as
            // false because that method ignores case, whereas an equals comparison against "false"
            // would not match it.
            case RU_VALIDATE_PASSWORD: {
                // entityId is an eleven-digit string, as it is in the registration and pay bodies.
                // At that length it is larger than Integer.MAX_VALUE, so parsing it into an int
                // would overflow; keep it as a String or a long.
                response = "{" +
                        "\"mfsCommonServiceResponse\":{" +
                        "\"mfsStatusInfo\":{" +
                        "\"status\":\"Success\"," +
                        "\"errorCode\":100," +
                        "\"errorDescription\":\"Success.\"" +
                        "}," +
                        "\"mfsTransactionInfo\":{" +
                        "\"timestamp\":\"1516683378195\"," +
                        "\"requestId\":\"0\"," +
                        "\"responseId\":\"8936357043447250\"" +
                        "}" +
                        "}," +
                        "\"mfsResponseInfo\":{" +
                        "\"entityId\":\"85000007716\"," +
                        "\"status\":\"1\"," +
                        "\"flag\":\"FALSE\"" +
                        "}," +
                        "\"mfsOptionalInfo\":{" +
                        "\"info\":null" +
                        "}" +
                        "}";
                break;
            }

            // OTP generation: mfsResponseInfo has only a token, here a six-digit string. The key
            // name matches the token in the RU_VALIDATE_USER body, but the value there is a long
            // hyphenated string, so code reading token must handle both shapes and cannot assume a
            // length.
            case RU_GENERATE_OTP: {
                // This body has a single field under mfsResponseInfo, so a caller that expects
                // entityId or status there will find neither.
                response = "{" +
                        "\"mfsCommonServiceResponse\":{" +
                        "\"mfsStatusInfo\":{" +
                        "\"status\":\"Success\"," +
                        "\"errorCode\":100," +
                        "\"errorDescription\":\"Success.\"" +
                        "}," +
                        "\"mfsTransactionInfo\":{" +
                        "\"timestamp\":\"1516683378537\"," +
                        "\"requestId\":\"0\"," +
                        "\"responseId\":\"5023522409765986\"" +
                        "}" +
                        "}," +
                        "\"mfsResponseInfo\":{" +
                        "\"token\":\"172151\"" +
                        "}," +
                        "\"mfsOptionalInfo\":{" +
                        "\"info\":null" +
                        "}" +
                        "}";
                break;
            }

            // OTP validation: mfsResponseInfo is JSON null, not an empty object, so success is
            // carried only by mfsStatusInfo, and any access to response-info fields needs a null
            // check first. RU_SAVE_QUESTION and RU_VALIDATE_SECURITY_ANSWER follow the same
            // pattern.
            case RU_VALIDATE_OTP: {
                // mfsTransactionInfo still carries timestamp, requestId and responseId as strings,
                // so they can be read even when the response info is null.
                response = "{" +
                        "\"mfsCommonServiceResponse\":{" +
                        "\"mfsStatusInfo\":{" +
                        "\"status\":\"Success\"," +
                        "\"errorCode\":100," +
                        "\"errorDescription\":\"Success.\"" +
                        "}," +
                        "\"mfsTransactionInfo\":{" +
                        "\"timestamp\":\"1516683476254\"," +
                        "\"requestId\":\"0\"," +
                        "\"responseId\":\"9720801621263444\"" +
                        "}" +
                        "}," +
                        "\"mfsResponseInfo\":null," +
                        "\"mfsOptionalInfo\":{" +
                        "\"info\":null" +
                        "}" +
                        "}";
                break;
            }

            // Registration: mfsResponseInfo gives the new entityId and walletInfo.wallet, an array
            // of four wallets with walletType 1 to 4. Every balance is the string "0.0" and
            // currency is null, so balances must be parsed from text, and display code cannot take
            // a currency from this field.
            case RU_USER_REGISTRATION: {
                // Balances here have a decimal part, "0.0", while the pay bodies send whole-number
                // text such as "30". new BigDecimal or Double.parseDouble accepts both forms,
                // whereas Integer.parseInt would throw NumberFormatException on "0.0".
                response = "{" +
                        "\"mfsCommonServiceResponse\":{" +
                        "\"mfsStatusInfo\":{" +
                        "\"status\":\"Success\"," +
                        "\"errorCode\":100," +
                        "\"errorDescription\":\"Success.\"" +
                        "}," +
                        "\"mfsTransactionInfo\":{" +
                        "\"timestamp\":\"1516683853988\"," +
                        "\"requestId\":\"0\"," +
                        "\"responseId\":\"4640209942074727\"" +
                        "}" +
                        "}," +
                        "\"mfsResponseInfo\":{" +
                        "\"entityId\":\"85000007757\"," +
                        "\"walletInfo\":{" +
                        "\"wallet\":[" +
                        "{" +
                        "\"walletType\":1," +
                        "\"curBalance\":\"0.0\"," +
                        "\"availBalance\":\"0.0\"," +
                        "\"reservedBalance\":\"0.0\"," +
                        "\"currency\":null" +
                        "}," +
                        "{" +
                        "\"walletType\":2," +
                        "\"curBalance\":\"0.0\"," +
                        "\"availBalance\":\"0.0\"," +
                        "\"reservedBalance\":\"0.0\"," +
                        "\"currency\":null" +
                        "}," +
                        "{" +
                        "\"walletType\":3," +
                        "\"curBalance\":\"0.0\"," +
                        "\"availBalance\":\"0.0\"," +
                        "\"reservedBalance\":\"0.0\"," +
                        "\"currency\":null" +
                        "}," +
                        "{" +
                        "\"walletType\":4," +
                        "\"curBalance\":\"0.0\"," +
                        "\"availBalance\":\"0.0\"," +
                        "\"reservedBalance\":\"0.0\"," +
                        "\"currency\":null" +
                        "}" +
                        "]" +
                        "}" +
                        "}," +
                        "\"mfsOptionalInfo\":{" +
                        "\"info\":null" +
                        "}" +
                        "}";
                break;
            }

            // Saving security questions returns only status and transaction info, with
            // mfsResponseInfo null, so success must be read from mfsStatusInfo. From this case on,
            // the bodies put a space after each colon and comma. JSON parsers ignore that
            // whitespace, so the structure matches the compact bodies above.
            case RU_SAVE_QUESTION: {
                response = "{ " +
                        "\"mfsCommonServiceResponse\": { " +
                        "\"mfsStatusInfo\": { " +
                        "\"status\": \"Success\", " +
                        "\"errorCode\": 100, " +
                        "\"errorDescription\": \"Success.\" " +
                        "}, " +
                        "\"mfsTransactionInfo\": { " +
                        "\"timestamp\": \"1516686210469\", " +
                        "\"requestId\": \"121212123\", " +
                        "\"responseId\": \"3782841301582990\" " +
                        "} " +
                        "}, " +
                        "\"mfsResponseInfo\": null, " +
                        "\"mfsOptionalInfo\": { " +
                        "\"info\": null " +
                        "} " +
                        "}";
                break;
            }

            // Returns the two questions the user saved: firstQuestion 1 and secondQuestion 2 as
            // numbers, with their texts in firstQueDesc and secondQueDesc. The texts equal those
            // of questionId "1" and "2" in RU_QUESTION_LIST, but that list gives ids as strings,
            // so matching needs a conversion, for example String.valueOf(1) equals "1".
            case RU_GET_SAVED_SECURITY_QUESTION: {
                // The pair is given as four named fields rather than an array, so code that reads
                // saved questions gets exactly two and cannot loop over them.
                response = "{ " +
                        "\"mfsCommonServiceResponse\": { " +
                        "\"mfsStatusInfo\": { " +
                        "\"status\": \"Success\", " +
                        "\"errorCode\": 100, " +
                        "\"errorDescription\": \"Success.\" " +
                        "}, " +
                        "\"mfsTransactionInfo\": { " +
                        "\"timestamp\": \"1516685524896\", " +
                        "\"requestId\": \"121212123\", " +
                        "\"responseId\": \"7691581334852958\" " +
                        "} " +
                        "}, " +
                        "\"mfsResponseInfo\": { " +
                        "\"firstQuestion\": 1, " +
                        "\"firstQueDesc\": \"What was the last name of your third grade teacher?\", " +
                        "\"secondQuestion\": 2, " +
                        "\"secondQueDesc\": \"Who was your favorite teacher in school?\" " +
                        "}, " +
                        "\"mfsOptionalInfo\": { " +
                        "\"info\": null " +
                        "} " +
                        "}";
                break;
            }

            // Answer validation: as with RU_SAVE_QUESTION, only status and transaction info are
            // filled in and mfsResponseInfo is null. An errorCode of 100 with status "Success" is
            // the whole result.
            case RU_VALIDATE_SECURITY_ANSWER: {
                response = "{ " +
                        "\"mfsCommonServiceResponse\": { " +
                        "\"mfsStatusInfo\": { " +
                        "\"status\": \"Success\", " +
                        "\"errorCode\": 100, " +
                        "\"errorDescription\": \"Success.\" " +
                        "}, " +
                        "\"mfsTransactionInfo\": { " +
                        "\"timestamp\": \"1516685660317\", " +
                        "\"requestId\": \"121212123\", " +
                        "\"responseId\": \"9998167415430257\" " +
                        "} " +
                        "}, " +
                        "\"mfsResponseInfo\": null, " +
                        "\"mfsOptionalInfo\": { " +
                        "\"info\": null " +
                        "} " +
                        "}";
                break;
            }

            case RU_RESET_PASSWORD: {
                response = "";
                break;
            }

            case RU_RESET_PASSWORD_VIA_EMAIL: {
                response = "";
                break;
            }

            case RU_NEW_AUTH_TOKEN: {
                response = "";
                break;
            }

            // Pay-via-mobile lookup: the entity sits three levels down, at
            // mfsResponseInfo.mfsEntityDetailsListInfo.mfsEntityInfo, an array holding one entity.
            // That entity carries entityId, entityType, entitySubType, segment and status as text,
            // a four-wallet walletInfo shaped like the registration one, contact and profile
            // fields, and many fields that are null.
            case RU_PAY_VIA_MOBILE: {
                // last_modified_date is snake_case among camelCase keys, so a field mapping must
                // use that exact name, and createdOn is text, not a number. Wallet type 1 shows
                // curBalance "8619932" while every availBalance is "0", so a screen showing
                // available balance shows 0 for this body even though the current balance is not
                // zero.
                response = "{ " +
                        "\"mfsCommonServiceResponse\": { " +
                        "\"mfsStatusInfo\": { " +
                        "\"status\": \"Success\", " +
                        "\"errorCode\": 100, " +
                        "\"errorDescription\": \"Success.\" " +
                        "}, " +
                        "\"mfsTransactionInfo\": { " +
                        "\"timestamp\": \"1516684957497\", " +
                        "\"requestId\": \"121212123\", " +
                        "\"responseId\": \"8762629693275986\" " +
                        "} " +
                        "}, " +
                        "\"mfsResponseInfo\": { " +
                        "\"mfsEntityDetailsListInfo\": { " +
                        "\"mfsEntityInfo\": [ " +
                        "{ " +
                        "\"entityId\": \"85000002515\", " +
                        "\"entityType\": \"85\", " +
                        "\"entitySubType\": \"9\", " +
                        "\"segment\": \"0\", " +
                        "\"status\": \"1\", " +
                        "\"last_modified_date\": null, " +
                        "\"createdOn\": \"07/11/2017\", " +
                        "\"createdBy\": \"ADMIN\", " +
                        "\"walletInfo\": { " +
                        "\"wallet\": [ " +
                        "{ " +
                        "\"walletType\": 1, " +
                        "\"curBalance\": \"8619932\", " +
                        "\"availBalance\": \"0\", " +
                        "\"reservedBalance\": \"0\", " +
                        "\"currency\": null " +
                        "}, " +
                        "{ " +
                        "\"walletType\": 2, " +
                        "\"curBalance\": \"30\", " +
                        "\"availBalance\": \"0\", " +
                        "\"reservedBalance\": \"0\", " +
                        "\"currency\": null " +
                        "}, " +
                        "{ " +
                        "\"walletType\": 3, " +
                        "\"curBalance\": \"93\", " +
                        "\"availBalance\": \"0\", " +
                        "\"reservedBalance\": \"0\", " +
                        "\"currency\": null " +
                        "}, " +
                        "{ " +
                        "\"walletType\": 4, " +
                        "\"curBalance\": \"0\", " +
                        "\"availBalance\": \"0\", " +
                        "\"reservedBalance\": \"0\", " +
                        "\"currency\": null " +
                        "} " +
                        "] " +
                        "}, " +
                        "\"email\": \"user1@mail.example\", " +
                        "\"msisdn\": \"8100000001\", " +
                        "\"language\": \"0\", " +
                        "\"regionName\": null, " +
                        "\"regionCode\": \"0\", " +
                        "\"firstName\": null, " +
                        "\"lastName\": null, " +
                        "\"middleName\": null, " +
                        "\"idPhoto\": null, " +
                        "\"idType\": null, " +
                        "\"idNo\": \"\\ufffd\\ufffde\", " +
                        "\"address\": null, " +
                        "\"dob\": null, " +
                        "\"gender\": \"M\", " +
                        "\"motherName\": \"djhfjdsgfjdsg\", " +
                        "\"profilePic\": null, " +
                        "\"cityId\": null, " +
                        "\"countryCode\": \"1\", " +
                        "\"placeOfBirth\": null, " +
                        "\"idPhotoSelfie\": null, " +
                        "\"cityName\": null, " +
                        "\"kycRequest\": null " +
                        "} " +
                        "] " +
                        "} " +
                        "}, " +
                        "\"mfsOptionalInfo\": { " +
                        "\"info\": [ " +
                        "{ " +
                        "\"key\": \"platform\", " +
                        "\"value\": \"1\" " +
                        "} " +
                        "] " +
                        "} " +
                        "}";
                // mfsOptionalInfo.info in the body just closed is an array of key/value objects
                // holding one pair, key "platform" with value "1", whereas the other mfs bodies
                // send null. A parser must accept both forms, and code looking up a key has to
                // scan the array for a matching key field rather than index a map.
                break;
            }

            // Pay-via-QR lookup uses the same nesting and one-entity array as RU_PAY_VIA_MOBILE.
            // It fills firstName, middleName and lastName but leaves gender and countryCode null,
            // and the mobile body does the reverse for those fields. Name and profile display code
            // therefore meets null names in one case and a null gender in the other.
            case RU_PAY_VIA_QR_CODE: {
                // Only walletType 1 has a non-zero curBalance, "899993"; the other three wallets
                // show "0" in every balance field. createdBy is "Admin" here but "ADMIN" in the
                // mobile body, so a comparison that should treat the two alike must ignore case.
                response = "{ " +
                        "\"mfsCommonServiceResponse\": { " +
                        "\"mfsStatusInfo\": { " +
                        "\"status\": \"Success\", " +
                        "\"errorCode\": 100, " +
                        "\"errorDescription\": \"Success.\" " +
                        "}, " +
                        "\"mfsTransactionInfo\": { " +
                        "\"timestamp\": \"1516782760334\", " +
                        "\"requestId\": \"121212123\", " +
                        "\"responseId\": \"6363318649692890\" " +
                        "} " +
                        "}, " +
                        "\"mfsResponseInfo\": { " +
                        "\"mfsEntityDetailsListInfo\": { " +
                        "\"mfsEntityInfo\": [ " +
                        "{ " +
                        "\"entityId\": \"84000001599\", " +
                        "\"entityType\": \"84\", " +
                        "\"entitySubType\": \"6\", " +
                        "\"segment\": \"0\", " +
                        "\"status\": \"1\", " +
                        "\"last_modified_date\": null, " +
                        "\"createdOn\": \"20/11/2017\", " +
                        "\"createdBy\": \"Admin\", " +
                        "\"walletInfo\": { " +
                        "\"wallet\": [ " +
                        "{ " +
                        "\"walletType\": 1, " +
                        "\"curBalance\": \"899993\", " +
                        "\"availBalance\": \"0\", " +
                        "\"reservedBalance\": \"0\", " +
                        "\"currency\": null " +
                        "}, " +
                        "{ " +
                        "\"walletType\": 2, " +
                        "\"curBalance\": \"0\", " +
                        "\"availBalance\": \"0\", " +
                        "\"reservedBalance\": \"0\", " +
                        "\"currency\": null " +
                        "}, " +
                        "{ " +
                        "\"walletType\": 3, " +
                        "\"curBalance\": \"0\", " +
                        "\"availBalance\": \"0\", " +
                        "\"reservedBalance\": \"0\", " +
                        "\"currency\": null " +
                        "}, " +
                        "{ " +
                        "\"walletType\": 4, " +
                        "\"curBalance\": \"0\", " +
                        "\"availBalance\": \"0\", " +
                        "\"reservedBalance\": \"0\", " +
                        "\"currency\": null " +
                        "} " +
                        "] " +
                        "}, " +
                        "\"email\": \"user2@mail.example\", " +
                        "\"msisdn\": \"123123123\", " +
                        "\"language\": \"0\", " +
                        "\"regionName\": null, " +
                        "\"regionCode\": \"0\", " +
                        "\"firstName\": \"test\", " +
                        "\"lastName\": \"user\", " +
                        "\"middleName\": \"sample\", " +
                        "\"idPhoto\": null, " +
                        "\"idType\": null, " +
                        "\"idNo\": \"\\ufffd\\ufffde\", " +
                        "\"address\": null, " +
                        "\"dob\": null, " +
                        "\"gender\": null, " +
                        "\"motherName\": null, " +
                        "\"profilePic\": null, " +
                        "\"cityId\": null, " +
                        "\"countryCode\": null, " +
                        "\"placeOfBirth\": null, " +
                        "\"idPhotoSelfie\": null, " +
                        "\"cityName\": null, " +
                        "\"kycRequest\": null " +
                        "} " +
                        "] " +
                        "} " +
                        "}, " +
                        "\"mfsOptionalInfo\": { " +
                        "\"info\": [ " +
                        "{ " +
                        "\"key\": \"platform\", " +
                        "\"value\": \"1\" " +
                        "} " +
                        "] " +
                        "} " +
                        "}";
                // The optional-info block just closed is the same as RU_PAY_VIA_MOBILE's: one
                // platform pair with value "1".
                break;
            }

            // Merchant promotions: object is an array of two named groups, each with its own
            // offers array, holding three and two offers. Promo codes repeat across groups, so
            // TESTPROMO and TESTPROMO3 each appear twice and a promocode alone does not identify
            // an offer. In this data, pairing the code with the group name does.
            case RU_MERCHANT_PROMO_LIST: {
                // The offer keys "expiry Date" and "start Date" contain a space, so a mapper must
                // use that exact key text. Both hold the same number in every offer, and every
                // priority is 1, so sorting on any of these fields leaves arrival order in place
                // only because Collections.sort is stable. imageUrl is null in every offer.
                response = "{" +
                        " \"statusCode\":100," +
                        " \"status\":\"SUCCESS\"," +
                        " \"message\":\"SUCCESS\"," +
                        " \"object\":[" +
                        " {" +
                        " \"name\":\"Test Promotion\"," +
                        " \"offers\":[" +
                        " {" +
                        " \"promocode\":\"TESTPROMO\"," +
                        " \"name\":\"Test Promotion\"," +
                        " \"shortDesc\":\"Test Promotion short desc\"," +
                        " \"longDesc\":\"Test Promotion long desc\"," +
                        " \"priority\":1," +
                        " \"expiry Date\":1530273394302," +
                        " \"start Date\":1530273394302," +
                        " \"imageUrl\":null" +
                        " }," +
                        " {" +
                        " \"promocode\":\"TESTPROMO3\"," +
                        " \"name\":\"Test Promotion\"," +
                        " \"shortDesc\":\"Test Promotion short desc 3\"," +
                        " \"longDesc\":\"Test Promotion long desc 3\"," +
                        " \"priority\":1," +
                        " \"expiry Date\":1530273394302," +
                        " \"start Date\":1530273394302," +
                        " \"imageUrl\":null" +
                        " }," +
                        " {" +
                        " \"promocode\":\"TESTPROMONEW\"," +
                        " \"name\":\"Test Promotion\"," +
                        " \"shortDesc\":\"Test Promotion short desc new\"," +
                        " \"longDesc\":\"Test Promotion long desc new\"," +
                        " \"priority\":1," +
                        " \"expiry Date\":1530273394302," +
                        " \"start Date\":1530273394302," +
                        " \"imageUrl\":null" +
                        " }" +
                        " ]" +
                        " }," +
                        " {" +
                        " \"name\":\"Dummy Promotion\"," +
                        " \"offers\":[" +
                        " {" +
                        " \"promocode\":\"TESTPROMO\"," +
                        " \"name\":\"Dummy Promotion\"," +
                        " \"shortDesc\":\"Test Promotion short desc\"," +
                        " \"longDesc\":\"Test Promotion long desc\"," +
                        " \"priority\":1," +
                        " \"expiry Date\":1530273394302," +
                        " \"start Date\":1530273394302," +
                        " \"imageUrl\":null" +
                        " }," +
                        " {" +
                        " \"promocode\":\"TESTPROMO3\"," +
                        " \"name\":\"Dummy Promotion\"," +
                        " \"shortDesc\":\"Test Promotion short desc 3\"," +
                        " \"longDesc\":\"Test Promotion long desc 3\"," +
                        " \"priority\":1," +
                        " \"expiry Date\":1530273394302," +
                        " \"start Date\":1530273394302," +
                        " \"imageUrl\":null" +
                        " }" +
                        " ]" +
                        " }" +
                        " ]," +
                        " \"requestId\":null," +
                        " \"responseId\":null" +
                        " }";

                // Unlike the nested mfs bodies, this flat wrapper ends with requestId and
                // responseId at the top level, and both are null.
                break;
            }

            // Coupon list: a flat array of six coupons with promocode, name, descriptions,
            // priority 1 and a null imageUrl, and no date fields. Some codes contain spaces, such
            // as "TEST PROMO 2", so they cannot be split on whitespace. The fourth entry repeats
            // the third field for field, so a map keyed by promocode ends up with five entries
            // while a plain list shows six.
            case RU_COUPON_LIST: {
                // The wrapper matches the promo list, with upper-case "SUCCESS" and null requestId
                // and responseId, but object is one flat list rather than coupons grouped under a
                // promotion name.
                response = "{" +
                        " \"statusCode\":100," +
                        " \"status\":\"SUCCESS\"," +
                        " \"message\":\"SUCCESS\"," +
                        " \"object\":[" +
                        " {" +
                        " \"promocode\":\"TESTPROMO\"," +
                        " \"name\":\"Test Promotion\"," +
                        " \"shortDesc\":\"Test Promotion short desc\"," +
                        " \"longDesc\":\"Test Promotion long desc\"," +
                        " \"priority\":1," +
                        " \"imageUrl\":null" +
                        " }," +
                        " {" +
                        " \"promocode\":\"TEST PROMO 2\"," +
                        " \"name\":\"Test Promotion 2\"," +
                        " \"shortDesc\":\"Test Promotion short desc\"," +
                        " \"longDesc\":\"Test Promotion long desc\"," +
                        " \"priority\":1," +
                        " \"imageUrl\":null" +
                        " }," +
                        " {" +
                        " \"promocode\":\"TEST PROMO 3\"," +
                        " \"name\":\"Test Promotion 3\"," +
                        " \"shortDesc\":\"Test Promotion short desc\"," +
                        " \"longDesc\":\"Test Promotion long desc\"," +
                        " \"priority\":1," +
                        " \"imageUrl\":null" +
                        " }," +
                        " {" +
                        " \"promocode\":\"TEST PROMO 3\"," +
                        " \"name\":\"Test Promotion 3\"," +
                        " \"shortDesc\":\"Test Promotion short desc\"," +
                        " \"longDesc\":\"Test Promotion long desc\"," +
                        " \"priority\":1," +
                        " \"imageUrl\":null" +
                        " }," +
                        " {" +
                        " \"promocode\":\"DUMMY_PROMO\"," +
                        " \"name\":\"Dummy Promotion\"," +
                        " \"shortDesc\":\"Test Promotion short desc\"," +
                        " \"longDesc\":\"Test Promotion long desc\"," +
                        " \"priority\":1," +
                        " \"imageUrl\":null" +
                        " }," +
                        " {" +
                        " \"promocode\":\"DUMMY_PROMO 2\"," +
                        " \"name\":\"Dummy Promotion 2\"," +
                        " \"shortDesc\":\"Test Promotion short desc\"," +
                        " \"longDesc\":\"Test Promotion long desc\"," +
                        " \"priority\":1," +
                        " \"imageUrl\":null" +
                        " }" +
                        " ]," +
                        " \"requestId\":null," +
                        " \"responseId\":null" +
                        " }";
                break;
            }

            // Payment methods: three entries with string ids "1" to "3", paymentMode "CARD" once
            // and "BANK" twice, a bank name, a digit-string walletId and a null imageUrl.
            // Filtering on paymentMode "BANK" gives the two entries with ids "2" and "3".
            case RU_PAYMENT_METHODS: {
                // The bin values "000", "008" and "009" keep leading zeros, so they must stay
                // strings. Integer.parseInt("008") gives 8, and printing that loses the zeros.
                // walletId is text as well.
                response = "{" +
                        " \"statusCode\":100," +
                        " \"status\":\"SUCCESS\"," +
                        " \"message\":\"SUCCESS\"," +
                        " \"object\":[" +
                        " {" +
                        " \"id\":\"1\"," +
                        " \"paymentMode\":\"CARD\"," +
                        " \"bin\":\"000\"," +
                        " \"bankName\":\"Master Card\"," +
                        " \"walletId\":\"109000000003\"," +
                        " \"imageUrl\":null" +
                        " }," +
                        " {" +
                        " \"id\":\"2\"," +
                        " \"paymentMode\":\"BANK\"," +
                        " \"bin\":\"008\"," +
                        " \"bankName\":\"Bank Mandiri\"," +
                        " \"walletId\":\"109000000001\"," +
                        " \"imageUrl\":null" +
                        " }," +
                        " {" +
                        " \"id\":\"3\"," +
                        " \"paymentMode\":\"BANK\"," +
                        " \"bin\":\"009\"," +
                        " \"bankName\":\"Bank BNI\"," +
                        " \"walletId\":\"109000000002\"," +
                        " \"imageUrl\":null" +
                        " }" +
                        " ]," +
                        " \"requestId\":null," +
                        " \"responseId\":null" +
                        " }";
                break;
            }

            // Any constant without a case lands here and leaves response at null. An
            // ApiEnumeration constant added without a matching case therefore compiles without
            // complaint and gets null from this method.
            default:
                break;
        }

        // Returns the literal chosen above. Nothing is built from the argument beyond selecting
        // the case, so every call for a given constant returns the same JSON text.
        return response;
    }
}
