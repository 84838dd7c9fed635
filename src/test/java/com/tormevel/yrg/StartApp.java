package com.tormevel.yrg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the app as the phone does and prints each screen, then
 * does the steps given in -Dsteps, one after another, separated by ';':
 * "tap:ID_OR_TEXT", "type:ID=TEXT", "enter:ID" (the keyboard's action key on a field),
 * "sms:ID=PHONE" (types the last SMS code that the backend sent to PHONE), "back", "rotate" (turns
 * the phone).
 * Each screen is also drawn into target/start-N.png, and the toast that the app showed since the
 * screen before is printed under it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        try {
            app.launch();
            show(app, 0);
            String steps = System.getProperty("steps", "");
            int n = 0;
            for (String step : steps.split(";")) {
                step = step.trim();
                if (step.isEmpty()) {
                    continue;
                }
                System.out.println("-- " + step);
                if (step.equals("back")) {
                    app.back();
                } else if (step.equals("rotate")) {
                    app.rotate();
                } else if (step.startsWith("tap:")) {
                    app.tap(step.substring(4));
                } else if (step.startsWith("type:")) {
                    String[] idText = step.substring(5).split("=", 2);
                    app.type(idText[0], idText[1]);
                } else if (step.startsWith("sms:")) {
                    String[] idPhone = step.substring(4).split("=", 2);
                    app.type(idPhone[0], app.server.getState().lastSmsCode(idPhone[1]));
                } else if (step.startsWith("enter:")) {
                    app.enter(step.substring(6));
                } else {
                    throw new IllegalArgumentException("unknown step " + step);
                }
                show(app, ++n);
            }
        } finally {
            app.close();
        }
    }

    private static void show(AppDriver app, int n) throws Exception {
        System.out.print(app.describe());
        String toast = app.newToast();
        if (toast != null) {
            System.out.println("  toast: " + toast);
        }
        System.out.println("  picture: " + app.screenshot("start-" + n));
    }
}
