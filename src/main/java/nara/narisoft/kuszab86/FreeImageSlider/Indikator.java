/*
 * Draws the slide indicator: one 8 by 8 oval dot per image, each followed by a small spacer,
 * inside an inner row created on first use. Buat removes the previous dots through Hapus and
 * rebuilds them from images. SetPilih repaints one dot in the highlight colour and returns the
 * previously chosen dot to the base colour. dots and spacers are parallel lists, so index i is
 * slide i.
 */
package nara.narisoft.kuszab86.FreeImageSlider;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.google.appinventor.components.runtime.HVArrangement;
import com.google.appinventor.components.runtime.HorizontalArrangement;

import java.util.ArrayList;
import java.util.List;

public class Indikator 
{
    private HorizontalArrangement ha;
    private GradientDrawable shape,shape2;
    private List<View> dots = new ArrayList<View>();
    private List<View> spacers = new ArrayList<View>();
    private View selectedDot;
    
    public void Buat(HVArrangement hva,FreeImageSlider caller)
	{
        hva.AlignHorizontal(3);
        hva.AlignVertical(2);
        hva.Width(-1);
        // Both drawables are made anew on each build, so the highlight colour is the caller's
        // indicatorColor at that moment, and all dots share the base drawable.
        shape = new GradientDrawable();
		shape.setShape(GradientDrawable.OVAL);
		shape.setColor(0x50000000);
        shape2 = new GradientDrawable();
		shape2.setShape(GradientDrawable.OVAL);
		shape2.setColor(caller.indicatorColor);
        if(ha == null){
            ha = new HorizontalArrangement(hva);
        }
        Hapus();
        
        for(int i =0;i <caller.images.size();i++){
            HorizontalArrangement dot = new HorizontalArrangement(ha);
            dot.Width(8);
            dot.Height(8);
            dot.getView().setBackgroundDrawable(shape);
            dots.add(dot.getView());
            HorizontalArrangement spacer = new HorizontalArrangement(ha);
            spacer.Width(3);
            spacer.Height(3);
            spacers.add(spacer.getView());
            
        }
        
    }
    public void Hapus(){
        for(int i =0;i <dots.size();i++){
            // Each pair is removed inside its own try, so a failure on one pair does not stop the
            // rest.
            try{
                View view = dots.get(i);
                View view2 = spacers.get(i);
                    if(view !=null){
                        ((ViewGroup) view.getParent()).removeView(view);
                        ((ViewGroup) view2.getParent()).removeView(view2);
                    }
            }catch(Exception e){}
        }
        
        dots.clear();
        spacers.clear();
        // Cleared so that SetPilih does not repaint a dot that is no longer shown.
        selectedDot=null;
        
    }
    
    public void SetPilih(int idx){
        // Out-of-range indices are ignored, and before the first call no dot is highlighted.
        if(idx<dots.size() && idx>=0){
            if(selectedDot ==null){
                selectedDot = dots.get(idx);
                selectedDot.setBackgroundDrawable(shape2);
                
            }
            else{
                selectedDot.setBackgroundDrawable(shape);
                dots.get(idx).setBackgroundDrawable(shape2);
                selectedDot = dots.get(idx);
            }
        }
    }
}
