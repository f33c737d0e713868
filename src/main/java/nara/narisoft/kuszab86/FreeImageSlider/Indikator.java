package nara.narisoft.kuszab86.FreeImageSlider;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.google.appinventor.components.runtime.HVArrangement;
import com.google.appinventor.components.runtime.HorizontalArrangement;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of dots with one per image. shape marks normal dots and shape2 marks the selected one.
 */
public class Indikator 
{
    private HorizontalArrangement ha;
    private GradientDrawable shape,shape2;
    private List<View> lstimg = new ArrayList<View>();
    private List<View> lstimg2 = new ArrayList<View>();
    private View lastimg;
    
    public void Buat(HVArrangement hva,FreeImageSlider caller)
	{
        hva.AlignHorizontal(3);
        hva.AlignVertical(2);
        hva.Width(-1);
        shape = new GradientDrawable();
		shape.setShape(GradientDrawable.OVAL);
		shape.setColor(0x50000000);
        shape2 = new GradientDrawable();
		shape2.setShape(GradientDrawable.OVAL);
		shape2.setColor(caller.indi);
        // The inner row is created once and reused on every rebuild.
        if(ha == null){
            ha = new HorizontalArrangement(hva);
        }
        // Old dots are removed before rebuilding, so repeated calls from AddPhoto never duplicate
        // them.
        Hapus();
        
        for(int i =0;i <caller.images.size();i++){
            HorizontalArrangement img = new HorizontalArrangement(ha);
            img.Width(8);
            img.Height(8);
            img.getView().setBackgroundDrawable(shape);
            lstimg.add(img.getView());
            // Each dot is followed by a 3x3 spacer, and both lists stay the same length.
            HorizontalArrangement img1 = new HorizontalArrangement(ha);
            img1.Width(3);
            img1.Height(3);
            lstimg2.add(img1.getView());
            
        }
        
    }
    public void Hapus(){
        for(int i =0;i <lstimg.size();i++){
            try{
                View view = lstimg.get(i);
                View view2 = lstimg2.get(i);
                    if(view !=null){
                        ((ViewGroup) view.getParent()).removeView(view);
                        ((ViewGroup) view2.getParent()).removeView(view2);
                    }
            }catch(Exception e){}
        }
        
        lstimg.clear();
        lstimg2.clear();
        // Cleared so that SetPilih never restyles a view that was removed.
        lastimg=null;
        
    }
    
    public void SetPilih(int idx){
        // An out-of-range index is ignored and leaves the current selection unchanged.
        if(idx<lstimg.size() && idx>=0){
            if(lastimg ==null){
                lastimg = lstimg.get(idx);
                lastimg.setBackgroundDrawable(shape2);
                
            }
            else{
                lastimg.setBackgroundDrawable(shape);
                lstimg.get(idx).setBackgroundDrawable(shape2);
                lastimg = lstimg.get(idx);
            }
        }
    }
}
