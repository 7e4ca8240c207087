package nf;

/**
 * Told each time a guide sequence moves to another page; nowAtStep is the page index, counted
 * from 0.
 */
public interface GuideStepListener {
    void onStepChanged(int nowAtStep);
}
