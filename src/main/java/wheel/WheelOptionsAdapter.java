package wheel;

import android.view.View;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.wheel.view.MyWheelView;

import java.util.ArrayList;
import java.util.List;

import app.wheel.ListWheelAdapter;

/**
 * Drives the option wheels (options1, options2) of a picker: fills them from the option lists,
 * keeps the second wheel in step with the first when linked, and reads back the selection.
 */
public class WheelOptionsAdapter<T> {

    public View view;
    public MyWheelView wv_option1;
    public MyWheelView wv_option2;
    public ArrayList<T> options1Items;
    public ArrayList<ArrayList<T>> options2Items;
    public ArrayList<ArrayList<ArrayList<T>>> options3Items;
    public boolean linkage;
    public boolean enabled = true;

    /**
     * The wheels are looked up from the picker's root, so view may be the wheels' container or
     * any view beside them.
     */
    public WheelOptionsAdapter(View view) {
        this.view = view;
        View root = view.getRootView();
        wv_option1 = (MyWheelView) root.findViewById(R.id.options1);
        wv_option2 = (MyWheelView) root.findViewById(R.id.options2);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (wv_option1 != null) {
            wv_option1.setEnabled(enabled);
        }
        if (wv_option2 != null) {
            wv_option2.setEnabled(enabled);
        }
    }

    /**
     * With linkage the second wheel shows options2Items.get(first wheel's index); without it, it
     * shows options2Items.get(0). A null options2Items hides the second wheel. Only two wheels
     * exist, so options3Items is kept but not shown.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.linkage = linkage;
        if (wv_option1 != null) {
            wv_option1.setAdapter(new ListWheelAdapter<T>(options1Items == null ? new ArrayList<T>() : options1Items));
            wv_option1.setCurrentItem(0);
            wv_option1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    if (WheelOptionsAdapter.this.linkage) {
                        showSecondOptions(index, 0);
                    }
                }
            });
        }
        if (wv_option2 != null) {
            if (options2Items == null || options2Items.isEmpty()) {
                wv_option2.setVisibility(View.GONE);
            } else {
                wv_option2.setVisibility(View.VISIBLE);
                showSecondOptions(0, 0);
            }
        }
    }

    public void showSecondOptions(int option1, int option2) {
        if (wv_option2 == null || options2Items == null || options2Items.isEmpty()) {
            return;
        }
        int index = linkage ? Math.min(option1, options2Items.size() - 1) : 0;
        List<T> items = options2Items.get(Math.max(index, 0));
        wv_option2.setAdapter(new ListWheelAdapter<T>(items == null ? new ArrayList<T>() : items));
        wv_option2.setCurrentItem(option2);
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        if (wv_option1 != null) {
            wv_option1.setCurrentItem(option1);
        }
        showSecondOptions(option1, option2);
    }

    /**
     * Indexes of the first, second and third wheel; a missing wheel counts as 0.
     */
    public int[] getCurrentItems() {
        int[] current = new int[3];
        current[0] = wv_option1 == null ? 0 : wv_option1.getCurrentItem();
        current[1] = wv_option2 == null ? 0 : wv_option2.getCurrentItem();
        return current;
    }

    public void setCyclic(boolean cyclic) {
        setCyclicFlags(cyclic, cyclic, cyclic);
    }

    public void setCyclicFlags(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        if (wv_option1 != null) {
            wv_option1.setCyclic(cyclic1);
        }
        if (wv_option2 != null) {
            wv_option2.setCyclic(cyclic2);
        }
    }

    /**
     * Text shown after each wheel's selected item; null leaves a wheel without one.
     */
    public void setLabels(String label1, String label2, String label3) {
        if (label1 != null && wv_option1 != null) {
            wv_option1.setLabel(label1);
        }
        if (label2 != null && wv_option2 != null) {
            wv_option2.setLabel(label2);
        }
    }

    /**
     * The text of the selected item(s): the first wheel's, followed by the second's when it shows.
     */
    public String getSelectedLabel() {
        StringBuilder label = new StringBuilder();
        if (wv_option1 != null && wv_option1.getAdapter() != null) {
            label.append(wv_option1.getContentText(wv_option1.getAdapter().getItem(wv_option1.getCurrentItem())));
        }
        if (wv_option2 != null && wv_option2.getVisibility() == View.VISIBLE && wv_option2.getAdapter() != null
                && wv_option2.getItemsCount() > 0) {
            label.append(wv_option2.getContentText(wv_option2.getAdapter().getItem(wv_option2.getCurrentItem())));
        }
        return label.toString();
    }
}
