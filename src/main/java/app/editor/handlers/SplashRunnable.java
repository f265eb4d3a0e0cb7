/*
 * Runnable that moves the splash screen on by calling its goToDashboard each time it runs.
 */
package app.editor.handlers;

import com.miberen.textonphoto.Activities.SplashScreen;

public final class SplashRunnable
        implements Runnable {

    public final SplashScreen splash;
    public final int mode;

    public SplashRunnable(SplashScreen splash, int mode) {
        this.mode = mode;
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.goToDashboard();
    }
}
