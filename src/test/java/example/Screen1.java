package example;

import android.os.Bundle;
import android.os.SystemClock;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;

import nara.narisoft.kuszab86.FreeImageSlider.FreeImageSlider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * The example: starts Screen under Robolectric and lets it run for -Dseconds (10 by default),
 * showing the photos given as -Dphotos, a comma-separated list of paths as a user gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class Screen1 {

    /** Does what App Inventor's screen does for the slider, and prints each event it raises. */
    public static class Screen extends Form {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            HorizontalArrangement arrangement = new HorizontalArrangement(this);
            arrangement.Width(-2);
            arrangement.Height(200);
            FreeImageSlider slider = new FreeImageSlider(this);
            slider.Speed(1);
            slider.HeightIndicator(50);
            slider.AutoSlide(true);
            slider.NextWard(true);
            slider.EnableIndicator(true);
            slider.AutoSlideInterval(2000);
            slider.ClrIndicatorColor(0xFF000000);
            slider.RegisHorizontal(arrangement);
            for (String path : System.getProperty("photos", "").split(",")) {
                slider.AddPhoto(new File(path).getName(), path);
            }
        }

        @Override
        public void dispatchEvent(Component component, String eventName, Object... args) {
            System.out.println(eventName + (args.length > 0 ? " " + args[0] : ""));
        }
    }

    @Test
    public void run() throws InterruptedException {
        Robolectric.buildActivity(Screen.class).setup();
        long end = SystemClock.uptimeMillis() + 1000L * Integer.getInteger("seconds", 10);
        while (SystemClock.uptimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }
}
