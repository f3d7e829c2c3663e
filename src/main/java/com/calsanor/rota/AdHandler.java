package com.calsanor.rota;

/**
 * Platform hook for showing or hiding ads.
 */
public interface AdHandler {
    /**
     * True asks the platform layer to show ads, false to hide them.
     */
    void showAds(boolean show);
}
