package net.lucode.hackware.magicindicator.b.b.d;

import android.view.View;

import net.lucode.hackware.magicindicator.b.b.a.d;

/**
 * A text title of the navigator with a normal and a selected colour.
 */
public interface e extends d {

    void setNormalColor(int normalColor);

    void setSelectedColor(int selectedColor);

    void setText(CharSequence text);

    void setOnClickListener(View.OnClickListener listener);
}
