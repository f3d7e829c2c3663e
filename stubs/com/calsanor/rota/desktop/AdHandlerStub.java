package com.calsanor.rota.desktop;

import com.calsanor.rota.AdHandler;

/**
 * Stand-in for the platform's ad service, which the desktop has none of: it only prints each
 * request.
 */
public class AdHandlerStub implements AdHandler {
    @Override
    public void showAds(boolean show) {
        System.out.println(show ? "ads shown" : "ads hidden");
    }
}
