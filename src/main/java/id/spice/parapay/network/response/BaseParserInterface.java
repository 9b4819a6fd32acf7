package id.spice.parapay.network.response;

/**
 * Create this class Parapay for Base Interface Parser
 */

public interface BaseParserInterface {
     /**
      * Every parsed response implements this, so callers can read one numeric status code whatever
      * the payload shape.
      */
     int getStatusCode();
}
