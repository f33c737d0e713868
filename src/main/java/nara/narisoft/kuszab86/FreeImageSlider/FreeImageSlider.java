/*
 * Builds an image slider inside a given arrangement and animates the change from one picture to
 * the next. RegisHorizontal must run first, because it creates the row with two Image components,
 * the indicator bar and two Clocks. Next and Previous load the outgoing and incoming pictures into
 * img1 and img2. A 10 ms clock then calls Scrolling, which moves img1's width percent pvalue by
 * gap per tick toward 0 or maks, uncovering one image over the other; at the end it stops, re-arms
 * auto sliding and fires AfterScroll. ImageSliderTouchListener drives the same Scrolling from
 * finger drags, and pos, pvalue and dleft are shared by all these paths.
 */
package nara.narisoft.kuszab86.FreeImageSlider;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.ViewGroup;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.HVArrangement;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.util.YailList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@DesignerComponent(version = FreeImageSlider.VERSION,
        description = "FreeImageSlider By Example Author",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "https://images.example/ext.png")
@SimpleObject(external = true)
public class FreeImageSlider extends AndroidNonvisibleComponent  implements Component {
    public static final int VERSION = 1;

    private static final String LOG_TAG = "FreeImageSlider";
    public Activity acty;
    public Clock clock,autoSlideClock,clockmuncul;
    public Context context;
    public ComponentContainer container;
    
    public HVArrangement bhva,hva;
    public HorizontalArrangement hamuncul,hatitik,hatitik2;
    private ImageSliderTouchListener tListener;
    private Indikator titik;
    
    
    public Label lbl;
    public List<String> images = new ArrayList<String>();
    private List<String> caption = new ArrayList<String>();
    
    /**
     * pos is the 0-based current slide, pvalue is img1's width percent kept within 0..maks, gap is
     * the step per clock tick, and maks is the row width as a screen percent, recomputed by Maks.
     */
    public int autoSlideInterval = 2000,ftcolor,gap=1,indicatorHeight=50,hpop=50,indicatorColor,maks=100,pos=0,pvalue=100;
    public float ftsize=12f;
    /**
     * dleft picks the direction of the animation: true shrinks img1 toward 0 and false grows it
     * toward maks. auto says whether the auto-slide clock runs.
     */
    public boolean dleft,auto;
    
    public  String nunggu;
    
    /**
     * next picks what the auto-slide clock calls: Next when true, Previous when false.
     */
    public boolean isRepl = false,next,indicatorVisible=true,spop=true;
    
    public Image img1,img2;

    public FreeImageSlider(ComponentContainer container) 
	{
        super(container.$form());
        if (form instanceof ReplForm) {
            isRepl = true;
        }
        this.container = container;
        context = container.$context();
        Log.d(LOG_TAG, "FreeImageSlider Created");
        
        titik = new Indikator();
        tListener = new ImageSliderTouchListener(this);
		
		
    }
    //event
    @SimpleEvent
    public void AfterClick(int idx){
        // The event carries pos+1, the 1-based current slide, rather than the argument.
        EventDispatcher.dispatchEvent(this, "AfterClick",pos+1);
    }
    @SimpleEvent
    public void AfterScroll(int idx){
        // Highlights the indicator dot of the slide now showing before the event fires.
        titik.SetPilih(pos);
        EventDispatcher.dispatchEvent(this, "AfterScroll",pos+1);
    }
    @SimpleEvent
    public void OnScrolling(){
        EventDispatcher.dispatchEvent(this, "OnScrolling");
    }

    
	
	
	//function
	@SimpleFunction(description = "Regis Layout") 
    public void RegisHorizontal(HVArrangement hva){
        // -2 is fill parent, so the column and the row inside it take all the space of hva.
        VerticalArrangement va = new VerticalArrangement(hva);
        va.Height(-2);
        va.Width(-2);
		
		
        va.AlignVertical(3);
        HorizontalArrangement ha = new HorizontalArrangement(va);
        ha.Height(-2);
        ha.Width(-2);
        
        bhva =va;
        this.hva=ha;
        // Maks reads this.hva, so it can run only after the row is assigned.
        Maks();
		
		
        clock = new Clock(container,this) {
            @Override
            public void Timer() {
				
                // Each tick moves pvalue one gap further, and Scrolling itself turns this clock
                // off when an end is reached.
                Scrolling(pvalue);
            }
        };


        autoSlideClock= new Clock(container,this) {
            @Override
            public void Timer() {
                // Ticks are skipped while there are no images, since Next and Previous index into
                // images.
                if(images.size()>0){
                    if(next){
                        Next();
                    }else{
                        Previous();
                    }
                }
            }
        };
        // Clocks start enabled, so both are set explicitly: the scroll clock stays off until Next
        // or Previous, and the auto-slide clock follows auto.
        autoSlideClock.TimerEnabled(auto);
        clock.TimerEnabled(false);
        autoSlideClock.TimerInterval(autoSlideInterval);
        // A 10 ms tick with gap 1 covers 100 percent in about 100 ticks, roughly one second.
        clock.TimerInterval(10);
        
        img1 = new Image(this.hva);
        img2 = new Image(this.hva);
        
        // img1 starts as wide as the row, so it covers img2 until a transition resizes it.
        img1.Width(this.hva.Width());
        img1.Height(-2);
        img2.Width(-2);
        img2.Height(-2);
            // The listener is attached to the row and to both images, so a drag that starts
            // anywhere in the slider reaches the same listener state.
            ViewGroup vglistener =((ViewGroup)img1.getView().getParent());
            vglistener.setOnTouchListener(tListener);
        img1.getView().setOnTouchListener(tListener);
        img2.getView().setOnTouchListener(tListener);
        
        mMuncul(va);
        acty = (Activity)context;
    }
	
	/**
	 * Adds the indicator bar under the row: an outer strip with a translucent background and an
	 * inner strip of indicatorHeight that Indikator fills with dots. Height and visibility come
	 * from the fields, so property values set earlier take effect here.
	 */
	private void mMuncul(HVArrangement va){
        hatitik = new HorizontalArrangement(va);
        hatitik2 = new HorizontalArrangement(hatitik);
        hatitik.Width(-2);
        hatitik2.Width(-2);
        hatitik2.Height(indicatorHeight);
        hatitik.BackgroundColor(0x50000000);
        hatitik.Visible(indicatorVisible);

    }
	
	
	@SimpleFunction(description = "") 
    public void AddPhoto(String caption,String path){
        // Paths and captions are parallel lists, so index i in both belongs to slide i.
        images.add(path);
        this.caption.add(caption);
        // Rebuilds every dot, which keeps the dot count equal to images.size(). hatitik2 comes
        // from RegisHorizontal, so this needs that call first.
        titik.Buat(hatitik2,this);
        
        hatitik.AlignHorizontal(3);
        hatitik.AlignVertical(2);
		
		
        
        
    }
	
	
	@SimpleFunction(description = "") 
    public void Previous(){
        Maks();
        // While a transition is running, only the direction flips and the slide in progress
        // reverses; otherwise setRight loads a new pair of pictures and steps pos back.
        if(clock.TimerEnabled()){
            dleft=false;
		}
        else{
            setRight();
		}
        
        clock.TimerEnabled(true);
        
    }
    
    @SimpleFunction(description = "") 
    public void Next(){
        Maks();
        // Works like Previous but forward: mid-transition it only sets dleft, and otherwise
        // setLeft loads the current and next pictures.
        if(clock.TimerEnabled()){
            dleft=true;
		}
        else{
            setLeft();
		}
        
        clock.TimerEnabled(true);
        
    }
	
	
	
	@SimpleFunction(description = "") 
    public void GotoSlide(int idx)
	{
		
        Maks();
        // idx is 1-based. For a later slide, pos is set one before the target so that Next,
        // through setLeft, steps onto it: pos 0 and idx 3 give pos 2, then 1, and setLeft shows
        // slides 1 and 2 and leaves pos at 2. For an earlier or equal slide, pos is set one after
        // the target, so that setRight steps back onto idx-1.
        if(idx-1>pos){
			
            pos=idx-1;

            pos=cekpos(pos,-1);
           
			
            Next();
        }else{
			pos=idx-1;

            pos=cekpos(pos,1);
            
			
            Previous();
        }
        
    }


	
	
	
	
    public int Maks(){
        // Screen width in dp; if the row is wider than that, the screen height in dp is used
        // instead.
        double width = context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density;
        if((int)width<hva.Width()){
            width = context.getResources().getDisplayMetrics().heightPixels / context.getResources().getDisplayMetrics().density;
        }
        // WidthPercent is a percent of the screen, so maks is the percent img1 needs to fill the
        // row: a row 180 wide on a screen 360 dp wide gives maks 50.
        maks =(int)( (hva.Width()/ width)*100 );
        
        
        return maks;
    }

    public void Scrolling(int val){
		
        if(dleft){
            // In the shrinking direction the auto-slide clock is held off, so it cannot start
            // another slide in the middle of this transition.
            autoSlideClock.TimerEnabled(false);
            // An end clamps pvalue, stops the scroll clock, re-arms auto sliding if it is set and
            // fires AfterScroll. For example, val 2 and gap 3 give pvalue 0 rather than -1.
            if(val-gap<0){
                clock.TimerEnabled(false);
				
                pvalue=0;
                if(auto){autoSlideClock.TimerEnabled(true);}
                AfterScroll(pos);
            }else{
				
                pvalue=val-gap;}
        }
        else
		{
			
            // The growing end works the same way: maks 100, gap 3 and val 98 give 101, which is
            // clamped to 100.
            if(gap+val>maks)
			{
                clock.TimerEnabled(false);
                pvalue=maks;
                if(auto){autoSlideClock.TimerEnabled(true);}
                AfterScroll(pos);
            }else
			{
                pvalue=val+gap;
				
			}
        }
        if(pvalue>=0 && pvalue<=maks){
			
			
            img1.WidthPercent(pvalue);
        }
    }
    
    public int cekpos(int val,int gap){
        // Wraps around the list: with 3 images, cekpos(2,1) is 0 and cekpos(0,-1) is 2.
        return val+gap>=images.size()? 0:val+gap<0?images.size()-1:val+gap;
    }
    
    public void setLeft(){
       
        // img1 covers the row with the current picture and img2 behind it holds the next one. pos
        // advances, and with dleft true Scrolling shrinks img1 to uncover img2.
        img1.Picture(RealPath(images.get(pos)));
        pos= cekpos(pos,1);
        img2.Picture(RealPath(images.get(pos)));
        pvalue=maks;
        img1.WidthPercent(pvalue);
        img1.ScalePictureToFit(true);
        img2.ScalePictureToFit(true);
        dleft=true;
    }
    public void setRight(){
        
            // img2 keeps the current picture while img1, starting at width 0, gets the previous
            // one. pos steps back, and Scrolling grows img1 until it covers the row.
            img2.Picture(RealPath(images.get(pos)));
            pos =cekpos(pos,-1);
            
            img1.Picture(RealPath(images.get(pos)));
            pvalue=0;
            img1.WidthPercent(0);
            img1.ScalePictureToFit(true);
            img2.ScalePictureToFit(true);
            dleft=false;
        
    }
	
	
	
	@SimpleFunction(description = "") 
	public int Position(){
		return (pos+1);
	}
	
	@SimpleFunction(description = "") 
    public YailList ListImage(){
        // Returns the paths as added, before RealPath resolves them.
        return  YailList.makeList(images);
    }

	
	//properties
	@DesignerProperty(defaultValue = "1", editorType = "int")
    @SimpleProperty
	public void Speed(int val) {
		// Sets the percent added or removed per 10 ms tick of the scroll clock, so larger values
		// slide faster.
		gap = val;
	}

    @DesignerProperty(defaultValue = "50", editorType = "int")
    @SimpleProperty
	public void HeightIndicator(int val) {
		indicatorHeight = val;
        // Before RegisHorizontal only the field is stored, and mMuncul applies it later;
        // EnableIndicator and AutoSlideInterval follow the same pattern.
        if(hatitik2 != null){
            hatitik2.Height(val);
        }
	}
    
    @DesignerProperty(defaultValue = "true", editorType = "boolean")
    @SimpleProperty
	public void AutoSlide(boolean val) {
		auto = val;
        // autoSlideClock exists only after RegisHorizontal, which reads auto itself.
        if(autoSlideClock != null){
            autoSlideClock.TimerEnabled(auto);
        }
	}
    
    @DesignerProperty(defaultValue = "true", editorType = "boolean")
    @SimpleProperty
	public void NextWard(boolean val) {
		next = val;
	}
	
	
	@DesignerProperty(defaultValue = "True", editorType = "boolean")
    @SimpleProperty
	public void EnableIndicator(boolean val) {
		indicatorVisible = val;
        if(hatitik != null){
            if(val){
                hatitik.Visible(true);
            }else{
                hatitik.Visible(false);
            }
        }
	}

    @DesignerProperty(defaultValue = "2000", editorType = "int")
    @SimpleProperty
	public void AutoSlideInterval(int val) {
		autoSlideInterval = val;
        if(autoSlideClock != null){
            autoSlideClock.TimerInterval(autoSlideInterval);
        }
	}



	/**
	 * indicatorColor is read only when Buat builds the dots, so it affects only dots created afterwards.
	 */
	@DesignerProperty(defaultValue = "&HFF000000", editorType = "color")
    @SimpleProperty
	public void ClrIndicatorColor(int val) {
		indicatorColor = val;
	}

	
	
	
	public String RealPath(String fileName) {
        String s = "";
        File sd = Environment.getExternalStorageDirectory();
        if (fileName.startsWith("file:///")) {
            s = fileName.substring(7);
        } else if (fileName.startsWith("//")) {
            String s1 = fileName.substring(2);
            // A path starting with // names an app asset: in the companion it is read from the
            // assets folder on external storage, and in a built app the bare name is handed to
            // Image.
            if (isRepl) {
                s = Environment.getExternalStorageDirectory().getPath() + "/AppInventor/assets/" + s1;
            } else {
                s = s1;
            }
        } else if (fileName.startsWith("/")) {
            s = sd + fileName;
        } else {
            s = fileName;
        }
        return s;
    }
    

	
}
