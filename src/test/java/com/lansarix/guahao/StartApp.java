/*
 * Launches the app and gets past the first-run guide if it shows, then prints the visible texts of
 * the screen it reaches. It draws that screen's decor view into an ARGB bitmap and saves it as a
 * PNG. Native graphics mode is set so that drawing produces real pixels.
 */
package com.lansarix.guahao;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lansarix.guahao.ui.guide.FirstTimeGuideActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README): launches it as its user does, prints each screen's texts and writes
 * target/screenshots/login.png. Run alone with -Dtest=StartApp; the test run leaves it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppDriver {

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        // A launch may land on the guide. If so, the guide pager's page count is printed, and
        // entering the guide leads to the login screen once its captcha has loaded.
        if (screen instanceof FirstTimeGuideActivity) {
            View guide = ((FirstTimeGuideActivity) screen).getSupportFragmentManager()
                    .findFragmentByTag("guide").getView();
            System.out.println("[guide] " + ((ViewPager) guide.findViewById(R.id.viewpager))
                    .getAdapter().getCount() + " pages");
            enterGuide((FirstTimeGuideActivity) screen);
            screen = captchaLoaded(next(com.lansarix.guahao.ui.personal.LoginActivity.class));
        }
        settle();
        View root = screen.getWindow().getDecorView();
        System.out.println("[" + screen.getClass().getSimpleName() + "] " + visibleTexts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/login.png");
        // mkdirs creates target/screenshots when it is missing. FileOutputStream replaces any
        // earlier screenshot.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
