package com.mivorio.dev354518.app411391;

/**
 * Enumerates the different app stores.
 */
public enum AppStore {
    /**
     * The Google Play app store.
     */
    GOOGLE_PLAY(0),

    /**
     * The Amazon Store app store.
     */
    AMAZON_APP_STORE(1),

    /**
     * The Samsung Apps store.
     */
    SAMSUNG_APP_STORE(2);

    /**
     * Google Play is given code 0 here, so getDefault returns it.
     */
    private final int code;

    AppStore(int code) {
        this.code = code;
    }

    /**
     * Returns the first store whose code is 0, or Google Play if none is.
     */
    public static AppStore getDefault() {
        // The checks run in declaration order, so the first store with code 0 wins. Google Play is
        // the fallback.
        if (GOOGLE_PLAY.code == 0) return GOOGLE_PLAY;
        if (AMAZON_APP_STORE.code == 0) return AMAZON_APP_STORE;
        if (SAMSUNG_APP_STORE.code == 0) return SAMSUNG_APP_STORE;
        return GOOGLE_PLAY;
    }
}
