// Small replacement for the web view wrapper's DefaultWebClient (com.just.agentweb), written from the app's calls.
package com.just.agentweb;

/**
 * Holds how links to other apps are opened.
 */
public class DefaultWebClient {

    /**
     * ASK: a dialog asks the user before another app is opened.
     */
    public enum OpenOtherPageWays {
        ASK
    }

    private DefaultWebClient() {
    }
}
