/*
 * Tests drive FreeImageSlider under Robolectric on a Screen that records each event dispatched to
 * it as its name plus first argument. build() registers the slider on a horizontal arrangement and
 * adds three 2x2 PNGs, each filled with one of COLORS, so a shown photo can be identified by one
 * pixel. Time moves only when run(ms) idles the main looper, so timers and animations advance only
 * inside those calls. slide() pairs one move with the checks on event, position, shown color and
 * marked dot.
 */
package nara.narisoft.kuszab86.FreeImageSlider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.ReplForm;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FreeImageSliderTest {
    /**
     * The photo at 1-based position p is filled with COLORS[p - 1]; e.g. position 3 shows
     * 0xFF0000FF.
     */
    private static final int[] COLORS = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF};
    /**
     * setUp sets this as ClrIndicatorColor, and markedDot finds the dot whose background carries
     * it.
     */
    private static final int MARKED = 0xFFFFFF00;

    /** A screen that keeps the events its components raise. */
    public static class Screen extends Form {
        final List<String> events = new ArrayList<>();

        @Override
        public void dispatchEvent(Component component, String eventName, Object... args) {
            // AfterScroll with argument 2 is stored as "AfterScroll 2"; events without arguments
            // keep only their name, so lists compare directly with Arrays.asList.
            events.add(args.length > 0 ? eventName + " " + args[0] : eventName);
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Screen screen;
    private HorizontalArrangement arrangement;
    private FreeImageSlider slider;
    private final List<String> paths = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() runs onCreate, so the Form's layout exists before the arrangement is added to
        // it.
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        arrangement = new HorizontalArrangement(screen);
        arrangement.Width(-2);
        arrangement.Height(200);
        slider = new FreeImageSlider(screen);
        slider.ClrIndicatorColor(MARKED);
    }

    /**
     * RegisHorizontal runs before any AddPhoto; the final run(100) lets work the slider posted to
     * the looper happen before a test checks anything.
     */
    private void build() throws IOException {
        slider.RegisHorizontal(arrangement);
        for (int color : COLORS) {
            Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            File file = folder.newFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            String path = "file://" + file.getPath();
            paths.add(path);
            slider.AddPhoto("photo", path);
        }
        run(100);
    }

    private static void run(int ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static int shown(Image image) {
        // Each photo is one solid color, so the top-left pixel of the ImageView's bitmap tells
        // which photo is shown.
        return ((BitmapDrawable) ((ImageView) image.getView()).getDrawable()).getBitmap().getPixel(0, 0);
    }

    private ViewGroup dots() {
        return (ViewGroup) ((ViewGroup) slider.hatitik2.getView()).getChildAt(0);
    }

    private int markedDot() {
        // The tests expect six children for three photos, with photo i's dot at child 2 * i; e.g.
        // child 4 gives dot 2. It returns -1 when no dot has MARKED, as right after build.
        for (int i = 0; i < dots().getChildCount(); i += 2) {
            if (((GradientDrawable) dots().getChildAt(i).getBackground()).getColor().getDefaultColor() == MARKED) {
                return i / 2;
            }
        }
        return -1;
    }

    private void slide(Runnable move, String event, int position, Image image, int marked) {
        // Clearing first means only the events raised by this move are compared; marked is 0-based
        // while position is 1-based.
        screen.events.clear();
        move.run();
        run(3000);
        assertEquals(Arrays.asList(event), screen.events);
        assertEquals(position, slider.Position());
        assertEquals(COLORS[position - 1], shown(image));
        assertEquals(marked, markedDot());
    }

    private void touch(View view, int action, float x) {
        // Only x varies; y stays 50 and both times are 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 50, 0));
    }

    @Test
    public void regisHorizontalAndAddPhotoBuildTheSlider() throws IOException {
        build();
        assertTrue(screen.events.isEmpty());
        ViewGroup row = (ViewGroup) slider.hva.getView();
        // The row holds exactly the two images, and the indicator is the second child of the row's
        // parent.
        assertEquals(2, row.getChildCount());
        assertEquals(slider.img1.getView(), row.getChildAt(0));
        assertEquals(slider.img2.getView(), row.getChildAt(1));
        assertEquals(slider.hatitik.getView(), ((ViewGroup) row.getParent()).getChildAt(1));
        // With none of the dots marked yet, markedDot returns -1 right after build.
        assertEquals(6, dots().getChildCount());
        assertEquals(-1, markedDot());
        assertEquals(paths, slider.ListImage());
        assertTrue(row.getHeight() > 0);
    }

    @Test
    public void nextAndPreviousWrapAroundBothEnds() throws IOException {
        build();
        // Next wraps from 3 to 1 and Previous from 1 to 3; after Next the photo is expected on
        // img2, after Previous on img1.
        slide(slider::Next, "AfterScroll 2", 2, slider.img2, 1);
        slide(slider::Next, "AfterScroll 3", 3, slider.img2, 2);
        slide(slider::Next, "AfterScroll 1", 1, slider.img2, 0);
        slide(slider::Previous, "AfterScroll 3", 3, slider.img1, 2);
        slide(slider::Previous, "AfterScroll 2", 2, slider.img1, 1);
    }

    @Test
    public void gotoSlideGoesForwardAndBackward() throws IOException {
        build();
        slide(() -> slider.GotoSlide(3), "AfterScroll 3", 3, slider.img2, 2);
        // Going back from 3 to 1 shows on img1, like Previous, while going forward used img2.
        slide(() -> slider.GotoSlide(1), "AfterScroll 1", 1, slider.img1, 0);
    }

    @Test
    public void autoSlideAdvancesEveryIntervalInTheChosenDirection() throws IOException {
        slider.AutoSlide(true);
        slider.AutoSlideInterval(1000);
        slider.NextWard(true);
        build();
        // With a 1000 ms interval nothing may happen in the first 800 ms, and by 2800 ms there
        // must be exactly one move, to 2.
        run(800);
        assertEquals(0, screen.events.size());
        run(2000);
        assertEquals(Arrays.asList("AfterScroll 2"), screen.events);
        // Reversing direction mid-run must produce exactly one backward move within the next 2500
        // ms; after AutoSlide(false), 10 s bring no more events.
        slider.NextWard(false);
        run(2500);
        assertEquals(Arrays.asList("AfterScroll 2", "AfterScroll 1"), screen.events);
        slider.AutoSlide(false);
        run(10000);
        assertEquals(2, screen.events.size());
    }

    @Test
    public void swipeMovesThePhotoAndTapRaisesAfterClick() throws IOException {
        build();
        View image = slider.img1.getView();
        touch(image, MotionEvent.ACTION_DOWN, 200);
        touch(image, MotionEvent.ACTION_MOVE, 100);
        assertEquals(Arrays.asList("OnScrolling"), screen.events);
        // A drag from x 200 to 100 must give pvalue 67, and the image width then follows it: 320 *
        // 67 / 100 = 214 by integer division.
        assertEquals(67, slider.pvalue);
        assertEquals(320 * 67 / 100, image.getLayoutParams().width);
        touch(image, MotionEvent.ACTION_UP, 100);
        run(3000);
        assertEquals(Arrays.asList("OnScrolling", "AfterScroll 2"), screen.events);
        // After release the slide completes to 2 and the dragged image's width returns to 0.
        assertEquals(0, image.getLayoutParams().width);

        touch(slider.hva.getView(), MotionEvent.ACTION_DOWN, 100);
        // Down and up only 1 px apart on the row must count as a tap, raising AfterClick with the
        // current position.
        touch(slider.hva.getView(), MotionEvent.ACTION_UP, 101);
        assertEquals("AfterClick 2", screen.events.get(2));

        touch(image, MotionEvent.ACTION_DOWN, 200);
        touch(image, MotionEvent.ACTION_MOVE, 120);
        // A cancelled drag must still complete a slide, here from 2 to 3.
        touch(image, MotionEvent.ACTION_CANCEL, 120);
        run(3000);
        assertEquals(Arrays.asList("OnScrolling", "AfterScroll 3"), screen.events.subList(3, screen.events.size()));
    }

    @Test
    public void indicatorPropertiesApplyBeforeAndAfterRegisHorizontal() throws IOException {
        // Values set before build must take effect at RegisHorizontal; values set afterwards must
        // apply at once.
        slider.EnableIndicator(false);
        slider.HeightIndicator(20);
        build();
        assertEquals(View.GONE, slider.hatitik.getView().getVisibility());
        assertEquals(20, slider.hatitik2.getView().getLayoutParams().height);
        slider.EnableIndicator(true);
        slider.HeightIndicator(30);
        assertEquals(View.VISIBLE, slider.hatitik.getView().getVisibility());
        assertEquals(30, slider.hatitik2.getView().getLayoutParams().height);
    }

    @Test
    public void speedIsThePercentOfEachAnimationStep() throws IOException {
        build();
        slider.Speed(10);
        slider.Next();
        // Calling alarm() directly avoids looper timing: two ticks at Speed 10 must leave pvalue
        // 20 below maks, 10 per tick.
        slider.clock.alarm();
        slider.clock.alarm();
        assertEquals(slider.maks - 20, slider.pvalue);
    }

    @Test
    public void realPathResolvesEachForm() {
        String storage = Environment.getExternalStorageDirectory().getPath();
        assertEquals("/tmp/a.png", slider.RealPath("file:///tmp/a.png"));
        assertEquals("a.png", slider.RealPath("//a.png"));
        assertEquals(storage + "/pics/a.png", slider.RealPath("/pics/a.png"));
        assertEquals("a.png", slider.RealPath("a.png"));
        FreeImageSlider companion = new FreeImageSlider(Robolectric.buildActivity(ReplForm.class).setup().get());
        // On a ReplForm, "//" names resolve under storage/AppInventor/assets instead of staying
        // bare.
        assertEquals(storage + "/AppInventor/assets/a.png", companion.RealPath("//a.png"));
    }

    @Test
    public void clockTicksRunTimerAtItsInterval() {
        int[] ticks = {0};
        // The asserts require a new Clock to be enabled with a 1000 ms interval: one tick in the
        // first second, then ten at 100 ms, then none once disabled.
        Clock clock = new Clock(screen, slider) {
            @Override
            public void Timer() {
                ticks[0]++;
            }
        };
        run(1000);
        assertEquals(1, ticks[0]);
        clock.TimerInterval(100);
        run(1000);
        assertEquals(11, ticks[0]);
        clock.TimerEnabled(false);
        run(1000);
        assertEquals(11, ticks[0]);
    }
}
