/*
 * Precompiled regular expressions for checking user input such as wallet ids, emails, passwords,
 * names, numeric codes and OTP text.
 */
package id.spice.parapay.util;

import java.util.regex.Pattern;

public class ValidationPatterns {

    /**
     * Letters and digits, then a hyphen and "acme" in any case: "abc12-AcMe" matches, "abc12" does
     * not.
     */
    public static final Pattern WALLET_ID_PATTERN = Pattern.compile("^([A-Za-z0-9]*)([-][Aa][Cc][Mm][Ee])$");
    public static final Pattern EMAIL_PATTERN = Pattern.compile("[a-zA-Z0-9][a-zA-Z0-9\\.\\_\\-]{0,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    /**
     * Six to sixteen characters with at least one letter, at least one digit and no whitespace:
     * "abc123" matches, "abcdef" does not.
     */
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*[a-zA-Z])(?=.*\\d)(?!.*\\s).{6,16}$");
    public static final Pattern NAME_PATTERN = Pattern.compile("^(?=.*[a-zA-Z])(?!.*\\W)(?!.*\\d)(?!.*\\s).{2,30}$");

    // 1 to 30 characters, starting with a letter or digit
    public static final Pattern USERNAME_PATTERN = Pattern.compile("^(?=.*[A-Za-z0-9\\W])(?=[a-zA-Z0-9]).{1,30}$");

    public static final Pattern DIGITS_ONLY_PATTERN = Pattern.compile("^[0-9]*$");
    public static final Pattern LETTERS_ONLY_PATTERN = Pattern.compile("^[a-zA-Z]*$");
    public static final Pattern LETTERS_SPACE_PATTERN = Pattern.compile("^[a-zA-Z ]$");
    public static final Pattern NO_DOUBLE_SPACE_PATTERN = Pattern.compile("^((?!\\s{2}).)*$");
    public static final Pattern ALPHANUMERIC_PATTERN = Pattern.compile("^[a-zA-Z0-9]+$");
    /**
     * Matches text containing "otp" in any case followed later by six digits, such as "Your OTP is
     * 123456"; the digits are group 4.
     */
    public static final Pattern OTP_PATTERN = Pattern.compile("^(.*)([Oo][Tt][Pp])(.*)([0-9]{6})(.*)$");
    public static final Pattern SIX_DIGIT_OTP_PATTERN = Pattern.compile("^([0-9]{6})$");

}
