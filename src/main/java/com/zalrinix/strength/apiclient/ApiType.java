package com.zalrinix.strength.apiclient;

/**
 * Flag to indicate which type of API client to create.
 *
 * @see ApiClientFactory
 */
public enum ApiType {
    /** Creates a client configured for Google Fit **/
    FIT,

    /** Creates a client configured for Google Plus **/
    PLUS
}
