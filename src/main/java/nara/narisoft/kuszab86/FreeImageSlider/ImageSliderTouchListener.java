/*
 * Turns touches on the slider into transitions. The first horizontal move of a gesture loads a
 * picture pair once through setLeft or setRight, and later moves map the finger offset to a width
 * percent that is passed to Scrolling. On release, the scroll clock finishes the slide in the
 * current direction, while a gesture with no counted move is a tap and fires AfterClick. Touches
 * do nothing while no images exist, and every event is consumed.
 */
package nara.narisoft.kuszab86.FreeImageSlider;

import android.view.MotionEvent;
import android.view.View;

public class ImageSliderTouchListener implements View.OnTouchListener {
    private float downX, downY, upX, upY;
    static final int MIN_DISTANCE = 100;
    private int latestx=0,lastx=0;

    public FreeImageSlider caller;
    /**
     * sets records that this gesture has already loaded pictures, and it is cleared on release.
     */
    private boolean right= false,sets=false,dleft=false;
	
	public ImageSliderTouchListener(FreeImageSlider caller){
		this.caller = caller;
	}
	
	public void onTouchDown(int valx, int valy){
		caller.pvalue=0;
	}

	public void onTouchUp(int valx, int valy){
        if(sets){
            caller.clock.TimerEnabled(true);
        }else{
            caller.AfterClick(0);
        }
        sets = false;
	}

	public void onTouchMove(int valx,int valy){
		
        if(latestx != valx){

            latestx = valx;
            
            // valx is the down x minus the current x, so a negative value means the finger moved
            // right, toward the previous slide.
            if(valx<0){
                dleft=false;
                if(!sets){
                    caller.setRight();

                    sets = true;
                }
            }
            else{
				
                dleft=true;
                if(!sets){
                    caller.setLeft();
                    sets = true;
                }
            }
			if(valx==0){return;}
            
            // The offset becomes a share of the row scaled to maks: 90 of a row 360 wide with maks
            // 100 gives 25, and when shrinking, 100 - 25 = 75 is passed on.
            double tmp=((double)valx/caller.hva.Width())* caller.Maks();
            
            if((int)tmp<0){
                tmp *= -1;
            }

			

            if(dleft){
                tmp =caller.Maks()-tmp;}
            caller.Scrolling((int)tmp);
            caller.OnScrolling();
        }
	}

    @Override
    public boolean onTouch(View v, MotionEvent event) {
            if(caller.images.size()>0){
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = event.getX();
                    downY = event.getY();
                    onTouchDown((int)downX,(int)downY);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    upX = event.getX();
                    upY = event.getY();
                    onTouchUp((int) (downX - upX), (int) (downY - upY));

                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    // A parent took the gesture: a drag is finished as on release, never as a tap.
                    if(sets){
                        onTouchUp(0, 0);
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    upX = event.getX();
                    upY = event.getY();

                    float deltaX = downX - upX;
                    float deltaY = downY - upY;
                    // ignore jitter of a few pixels
                    if((int)(deltaX)<-2 || (int)(deltaX)>2){
                        onTouchMove((int)deltaX,(int) deltaY);
                    }
                    break;
                }
            }
        }
        return true;
    }
}
