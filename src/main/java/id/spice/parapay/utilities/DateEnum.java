package id.spice.parapay.utilities;

/**
 * How a date picker is limited: MAX_DATE allows no date after the given one.
 */
public enum DateEnum {
    MAX_DATE
}
