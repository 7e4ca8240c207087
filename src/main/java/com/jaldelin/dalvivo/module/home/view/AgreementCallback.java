package com.jaldelin.dalvivo.module.home.view;

/**
 * Told when the user agrees in the damage-cover (abatement) agreement dialog of a reserve-car screen.
 */
public interface AgreementCallback {
    void onAgree();
}
