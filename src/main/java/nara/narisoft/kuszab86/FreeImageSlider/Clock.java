/*
 * Wraps an App Inventor TimerInternal so that each tick reaches an overridable Timer method: the
 * timer calls alarm, which calls Timer, and FreeImageSlider puts the real work in anonymous
 * subclasses that override Timer. Interval and enabled state live in the TimerInternal, while
 * timerAlwaysFires and onScreen are held only in this class.
 */
package nara.narisoft.kuszab86.FreeImageSlider;

import com.google.appinventor.components.runtime.AlarmHandler;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.util.TimerInternal;

public class Clock extends AndroidNonvisibleComponent implements AlarmHandler, Component {

    private FreeImageSlider ims;
    private TimerInternal timerInternal;
    private boolean timerAlwaysFires;
	private boolean onScreen;

    private static final boolean DEFAULT_ENABLED = true;
    private static final int DEFAULT_INTERVAL = 1000;

    public Clock(ComponentContainer container, FreeImageSlider ims) {
        super(container.$form());
		this.ims=ims;
        timerAlwaysFires = true;
        onScreen = false;

        // The timer starts enabled at 1000 ms, so a caller that wants it quiet must switch it off
        // right after construction, as RegisHorizontal does.
        timerInternal = new TimerInternal(this, DEFAULT_ENABLED, DEFAULT_INTERVAL);
        if (form instanceof ReplForm) {
            onScreen = true;
        }
    }
    public Clock() {
        super(null);

        timerAlwaysFires = true;
        onScreen = false;
    }
    public void Timer() {
        if (!timerAlwaysFires && onScreen){
        }
    }

    public int TimerInterval() {
        return timerInternal.Interval();
    }
    public void TimerInterval(int interval) {
        timerInternal.Interval(interval);
    }

    public boolean TimerEnabled() {
        return timerInternal.Enabled();
    }
	

    public void TimerEnabled(boolean enabled) {
		
        timerInternal.Enabled(enabled);
    }

    public boolean TimerAlwaysFires() {
		
        return timerAlwaysFires;
    }

    public void TimerAlwaysFires(boolean always) {
		
        timerAlwaysFires = always;
    }

    /**
     * This is the tick callback from TimerInternal; it goes through Timer so that an override
     * takes effect.
     */
    public void alarm() {
        Timer();
    }
}
