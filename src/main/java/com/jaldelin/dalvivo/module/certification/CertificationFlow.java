/*
 * Runs a fixed certification sequence of BINDID, FACE, BINDCAR, DEPOSITE and COMPLETE. Each
 * nextStep call asks the activity to show the fragment for the current step and then advances step
 * by one.
 */
package com.jaldelin.dalvivo.module.certification;

public class CertificationFlow {
    public Step step;
    public CertificationActivityNew activity;
    public CertificationFlow(Step step,CertificationActivityNew activity) {
        this.step = step;
        this.activity=activity;
    }
    /**
     * The fragment is shown first and step advances after. Starting at BINDID, the first call
     * shows BINDID and leaves step at FACE. At COMPLETE the call shows nothing and changes
     * nothing.
     */
    public void nextStep() {

        switch (step) {
            case BINDID:
                activity.setFragment(step);
                step=Step.FACE;
                break;
            case FACE:
                activity.setFragment(step);
                step=Step.BINDCAR;
                break;
            case BINDCAR:
                activity.setFragment(step);
                step=Step.DEPOSITE;
                break;
            case DEPOSITE:
                activity.setFragment(step);
                step=Step.COMPLETE;
                break;
            case COMPLETE:
                break;
        }
    }

    public void setStep(Step step) {
        this.step = step;
    }

    public enum Step {
        BINDID,
        FACE,
        BINDCAR,
        DEPOSITE,
        COMPLETE
    }

}
