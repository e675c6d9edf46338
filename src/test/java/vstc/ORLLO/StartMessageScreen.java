/*
 * Native graphics mode lets draw() put real pixels into the bitmap that is saved.
 */
package vstc.ORLLO;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import vstc.ORLLO.activity.IHomeMainActivity;

import static org.robolectric.Shadows.shadowOf;

/** The README's start: hosts IHomeMainActivity until the summary came, then writes its screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMessageScreen {
    @Test
    public void start() throws Exception {
        IHomeMainActivity activity = Robolectric.buildActivity(IHomeMainActivity.class).setup().get();
        // Polls at most 100 × 50 ms = 5 s, idling the main looper each round so the posted summary
        // callback can run. If no answer comes, it carries on and still writes the screen.
        for (int i = 0; i < 100 && IHomeMainActivity.mNewInterFaceResult == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more second of looper time lets pending animations finish before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must exist.
        FileOutputStream out = new FileOutputStream("target/message-screen.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
