/*
 * Callback for announcing a winner; isBlue tells which side won.
 */
package com.calsanor.rota.Engine.Scene;

public interface WinWindow {
    void showWon(boolean isBlue);
}
