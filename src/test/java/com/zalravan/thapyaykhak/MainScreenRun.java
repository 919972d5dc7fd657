package com.zalravan.thapyaykhak;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testing.TestApp;

/**
 * Not a test: the README's start command runs it (mvn -B test -Dtest=MainScreenRun). It starts the
 * backend stand-in, then the app from its manifest in Robolectric (the Application, the content
 * providers, then the launcher activity), prints the main screen's view tree and saves a screenshot to
 * target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenRun {

    @Test
    public void run() throws Exception {
        Activity activity = TestApp.launch().get();
        RecyclerView home = activity.findViewById(R.id.rvHomePosts);
        // home is null if the launched screen has no such list. The condition then just stays
        // false instead of throwing.
        TestApp.await(() -> home != null && home.getAdapter().getItemCount() > 0);
        // Idles 100 ms more so the rows are bound before the tree is printed and drawn.
        TestApp.idleFor(100);

        View root = activity.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's laid-out size. Native graphics mode makes draw()
        // produce real pixels.
        Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screenshot));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // The cause is kept and the message names the screenshot step.
            throw new IOException("The screenshot could not be saved.", e);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }

    private static void print(View view, String indent) {
        // getId() > 0 skips views with no id (NO_ID is -1).
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Both INVISIBLE and GONE print as hidden.
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        // Children are printed depth first, indented two more spaces per level.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
