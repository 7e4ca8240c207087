/*
 * ListView that measures itself tall enough for all of its rows, instead of limiting its height to
 * the space the parent offers.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {  
    public MyListView(Context context) {  
        super(context);  
    }  
      
    public MyListView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
    } 
    
    public MyListView(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
    }  
      
    @Override  
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        // Integer.MAX_VALUE >> 2 is large enough to act as unbounded yet small enough to fit below
        // the two mode bits a MeasureSpec packs in. Paired with AT_MOST, it lets every row be
        // measured at full height; the width spec passes through unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  
                MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, expandSpec);  
    }  
}
