/*
 * Drives the certification sequence BINDID, FACE, BINDCAR, DEPOSITE, COMPLETE: each advance call
 * has the activity show the step for the current state, then moves the state one ahead.
 */
package com.jaldelin.dalvivo.module.certification;

public class CertificationFSM {
    private CertificationState state;
    private CertificationActivityNew activity;

    public void setState(CertificationState state) {
        this.state = state;

    }

    public CertificationFSM(CertificationState state, CertificationActivityNew activity) {
        this.state = state;
        this.activity = activity;
    }

    // Shows the fragment for the current step, then moves to the next step
    public void advance() {
        switch (state) {
            case BINDID:
                // Step.valueOf looks up a constant by name, so each state handled here needs a
                // Step constant of the same name, or valueOf throws IllegalArgumentException.
                activity.setFragment(CertificationFlow.Step.valueOf(state.name()));
                state = CertificationState.FACE;
                break;
            case FACE:
                activity.setFragment(CertificationFlow.Step.valueOf(state.name()));
                state = CertificationState.BINDCAR;
                break;
            case BINDCAR:
                activity.setFragment(CertificationFlow.Step.valueOf(state.name()));
                state = CertificationState.DEPOSITE;
                break;
            case DEPOSITE:
                activity.setFragment(CertificationFlow.Step.valueOf(state.name()));
                state = CertificationState.COMPLETE;
                break;
            // At COMPLETE nothing is shown and the state stays put, so further calls do nothing
            // until setState moves it.
            default:
        }
    }


    public enum CertificationState {
        BINDID,  // 绑定身份证
        FACE,   //人脸识别
        BINDCAR,
        DEPOSITE,//连接押金
        COMPLETE //结束
    }
}
